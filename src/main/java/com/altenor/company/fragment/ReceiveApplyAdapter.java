/*
 * Binds each received invitation row of a list. The item is cast to a
 * CompanyappCircleReceiveReponse.ValueBean, and its company name and prefixed owner fields are
 * written into a recycled ItemViewHolder. Then the state label, its colour and the button bar are
 * set, and the refuse and agree views get a listener tied to that bean. The fragment is handed to
 * each listener, which sends the matching request.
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
import com.altenor.company.constants.InvitationState;
import com.altenor.company.constants.ItemViewHolder;
import com.altenor.company.response.CompanyappCircleReceiveReponse;
import com.altenor.company.util.CommonHelper;
import com.altenor.company.util.UiUtils;
import com.altenor.company.views.ListDataAdapter;

class ReceiveApplyAdapter extends ListDataAdapter {
    /**
     * Passed to every click listener this adapter creates, so all rows report to the same
     * fragment.
     */
    final ReceiveApplyFragment fragment;
    /**
     * Used here only to read the string resources that prefix the owner fields.
     */
    Activity activity;

    public ReceiveApplyAdapter(ReceiveApplyFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;

        // A fresh row inflates the layout once and caches its seven TextViews and button bar in
        // the holder kept as the view tag; a recycled row reads them back from the tag, so the
        // layout ids and holder fields must stay paired.
        if (convertView == null) {
            holder = new ItemViewHolder();
            // Inflated with a null parent, so the list does not apply the root element's layout
            // params from the XML.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive, null);
            holder.text1 = (TextView) convertView.findViewById(R.id.tv_company);
            holder.text2 = (TextView) convertView.findViewById(R.id.tv_company_address);
            holder.text3 = (TextView) convertView.findViewById(R.id.tv_linkman);
            holder.text4 = (TextView) convertView.findViewById(R.id.tv_scope);
            holder.text5 = (TextView) convertView.findViewById(R.id.tv_state);
            holder.text6 = (TextView) convertView.findViewById(R.id.tv_refuse);
            holder.text7 = (TextView) convertView.findViewById(R.id.tv_agree);
            holder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.ll_btn);

            convertView.setTag(holder);

        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // The adapter's data must hold only this bean type; any other item makes this cast throw
        // ClassCastException.
        CompanyappCircleReceiveReponse.ValueBean bean = (CompanyappCircleReceiveReponse.ValueBean) getItem(position);

        holder.text1.setText(bean.companyname);
        // bean.ownervo is dereferenced for three fields, so it must be non-null for every item;
        // replaceEmpty is applied to these owner fields but not to companyname.
        holder.text2.setText(activity.getResources().getString(R.string.comp_address_) + CommonHelper.replaceEmpty(bean.ownervo.address));
        holder.text3.setText(activity.getResources().getString(R.string.scope_) + CommonHelper.replaceEmpty(bean.ownervo.mainbusiness));
        holder.text4.setText(activity.getResources().getString(R.string.linkman_) + CommonHelper.replaceEmpty(bean.ownervo.contacts));

        // Both run on every bind, recycled or not, so no state colour, button visibility or
        // listener from a row's earlier item survives.
        bindState(holder, bean);
        bindActions(holder, bean);
        return convertView;

    }

    /**
     * Untreated and refused have their own colour and every other state the item layout's; every
     * state other than untreated hides the buttons, and the label is always reset.
     */
    private void bindState(ItemViewHolder holder, CompanyappCircleReceiveReponse.ValueBean bean) {
        if (bean.state == InvitationState.UNTREATED.getCode()) {
            holder.text5.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_feac11));
            UiUtils.showView(holder.buttonLayout);
        } else if (bean.state == InvitationState.REFUSE.getCode()) {
            holder.text5.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_f56740));
            UiUtils.hideView(holder.buttonLayout);
        } else {
            holder.text5.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_666666));
            UiUtils.hideView(holder.buttonLayout);
        }
        holder.text5.setText(bean.invitationstatev);
    }

    private void bindActions(final ItemViewHolder holder, final CompanyappCircleReceiveReponse.ValueBean bean) {

        // A new listener per bind ties the buttons to the bean now shown; one kept from the row's
        // earlier use would send the previous item's id.
        ReceiveApplyClickListener listener = new ReceiveApplyClickListener(fragment, bean);

        holder.text6.setOnClickListener(listener);
        holder.text7.setOnClickListener(listener);
    }
}
