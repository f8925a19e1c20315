/*
 * Binds each car allocation audit row. The item is cast to a
 * CompanyCarAllocateAuditsResponse.ValueBean, and its apply type and car fields are written with
 * string-resource prefixes into a recycled ItemViewHolder. Then the state label, its colour and
 * the button bar are set, and the agree and refuse views get a listener for that bean. The
 * fragment passed in is given to each listener, which sends the matching request.
 */
package com.altenor.company.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.constants.CarInviteState;
import com.altenor.company.constants.ItemViewHolder;
import com.altenor.company.response.CompanyCarAllocateAuditsResponse;
import com.altenor.company.util.UiUtils;
import com.altenor.company.views.ListDataAdapter;

class ReceiveCarManagerAdapter extends ListDataAdapter {
    /**
     * Shared by every listener this adapter creates.
     */
    final ReceiveApplyCarManagerFragment fragment;
    /**
     * Read only for the prefix strings of the row fields.
     */
    Activity activity;

    public ReceiveCarManagerAdapter(ReceiveApplyCarManagerFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;

        // Nine TextViews and the button bar are cached here. text2 is the state label and text8
        // and text9 are agree and refuse, a slot mapping unlike the invitation adapter's, so a
        // holder field's meaning depends on which adapter filled it.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_car_manager, null);
            holder.text1 = (TextView) convertView.findViewById(R.id.tv_type);
            holder.text2 = (TextView) convertView.findViewById(R.id.tv_state);
            holder.text3 = (TextView) convertView.findViewById(R.id.tv_car_id);
            holder.text4 = (TextView) convertView.findViewById(R.id.tv_car_type);
            holder.text5 = (TextView) convertView.findViewById(R.id.tv_max_load);
            holder.text6 = (TextView) convertView.findViewById(R.id.tv_car_owner_name);
            holder.text7 = (TextView) convertView.findViewById(R.id.tv_link_phone);
            holder.text8 = (TextView) convertView.findViewById(R.id.tv_agree);
            holder.text9 = (TextView) convertView.findViewById(R.id.tv_refuse);
            holder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.ll_btn);

            convertView.setTag(holder);

        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Every item must be of this bean type, or the cast throws ClassCastException.
        CompanyCarAllocateAuditsResponse.ValueBean bean = (CompanyCarAllocateAuditsResponse.ValueBean) getItem(position);

        holder.text1.setText(activity.getResources().getString(R.string.apply_type_) + bean.typev);
        // bean.car must be non-null, since five fields are read from it for this and the next
        // lines.
        holder.text3.setText(activity.getResources().getString(R.string.car_id_) + bean.car.platesv);
        holder.text4.setText(activity.getResources().getString(R.string.car_type_) + bean.car.models);
        holder.text5.setText(activity.getResources().getString(R.string.max_load_) + bean.car.carloadv);
        holder.text6.setText(activity.getResources().getString(R.string.owner_car_name_) + bean.car.selfname);
        holder.text7.setText(activity.getResources().getString(R.string.linkphone_) + bean.car.phone);

        // Run on every bind so a recycled row's buttons, label and listeners match the current
        // bean.
        bindState(holder, bean);
        bindActions(holder, bean);
        return convertView;

    }

    /**
     * Hides the buttons first, so a recycled row keeps none; only a pending request shows agree
     * and refuse.
     */
    private void bindState(ItemViewHolder holder, CompanyCarAllocateAuditsResponse.ValueBean bean) {
        UiUtils.hideView(holder.buttonLayout);
        if (bean.state == CarInviteState.UNCOOPERATE.getCode()) {
            holder.text2.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_feac11));
            UiUtils.showView(holder.buttonLayout);
        } else if (bean.state == CarInviteState.COOPERATION.getCode()) {
            holder.text2.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_f56740));
            UiUtils.hideView(holder.buttonLayout);
        }
        holder.text2.setText(bean.statev);
    }

    private void bindActions(final ItemViewHolder holder, final CompanyCarAllocateAuditsResponse.ValueBean bean) {

        // A fresh listener per bind carries this bean's id, so a recycled row never sends a
        // request for the item it showed before.
        ReceiveCarManagerClickListener listener = new ReceiveCarManagerClickListener(fragment, bean);

        holder.text8.setOnClickListener(listener);
        holder.text9.setOnClickListener(listener);
    }
}
