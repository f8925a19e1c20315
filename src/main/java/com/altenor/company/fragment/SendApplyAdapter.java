/*
 * Lists circle applications the company has sent. getView reuses or inflates item_send_invi and
 * fills company, address, scope and contact from a ValueBean and its ownervo. bindState colors the
 * state text and shows the reapply button only for refused entries. The constructor stores its
 * fragment in a static field that ApplyAgainClickListener reads, so responses to reapply requests
 * go to the fragment of the adapter built last.
 */
package com.altenor.company.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.constants.InvitationState;
import com.altenor.company.constants.ItemViewHolder;
import com.altenor.company.response.CompanyappCircleSendResponse;
import com.altenor.company.util.CommonHelper;
import com.altenor.company.util.UiUtils;
import com.altenor.company.views.ListDataAdapter;

public class SendApplyAdapter extends ListDataAdapter {
    /**
     * Shared by all instances and overwritten by each constructor call.
     */
    static SendApplyFragment applyFragment;

    public SendApplyAdapter(Context context, SendApplyFragment fragment) {
        super(context);
        applyFragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_invi, null);
            holder.text1 = (TextView) convertView.findViewById(R.id.tv_company);
            holder.text2 = (TextView) convertView.findViewById(R.id.tv_type);
            holder.text3 = (TextView) convertView.findViewById(R.id.tv_company_address);
            holder.text4 = (TextView) convertView.findViewById(R.id.tv_scope);
            holder.text5 = (TextView) convertView.findViewById(R.id.tv_linkman);
            holder.text6 = (TextView) convertView.findViewById(R.id.tv_reapply);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Items must be Send ValueBean objects, and ownervo must be non-null, because its fields
        // are read below without a check.
        final CompanyappCircleSendResponse.ValueBean bean = (CompanyappCircleSendResponse.ValueBean) this.getItem(position);
        CompanyappCircleSendResponse.ValueBean.OwnervoBean ownervoBean = bean.ownervo;

        holder.text1.setText(CommonHelper.replaceEmpty(bean.companyname));

        // State and reapply binding run before the address lines, but they touch only text2 and
        // text6.
        bindState(holder, bean);

        holder.text3.setText(context.getString(R.string.comp_address_) + ownervoBean.cityname + ownervoBean.address);
        holder.text4.setText(context.getString(R.string.scope_) + CommonHelper.replaceEmpty(ownervoBean.mainbusiness));
        holder.text5.setText(context.getString(R.string.linkman_) + CommonHelper.replaceEmpty(ownervoBean.contacts));
        return convertView;
    }

    /**
     * Only UNTREATED and REFUSE set the color; every state other than REFUSE hides the reapply
     * button.
     */
    private void bindState(ItemViewHolder holder, CompanyappCircleSendResponse.ValueBean bean) {
        // For example, a bean whose state equals REFUSE's code gets c_f56740 and a visible button,
        // and a state matching neither code gets c_666666. Every branch writes a color, so
        // recycled rows never keep an old one.
        if (bean.state == InvitationState.UNTREATED.getCode()) {
            holder.text2.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_feac11));
            UiUtils.hideView(holder.text6);
        } else if (bean.state == InvitationState.REFUSE.getCode()) {
            holder.text2.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_f56740));
            UiUtils.showView(holder.text6);
        } else {
            holder.text2.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_666666));
            UiUtils.hideView(holder.text6);
        }

        // A fresh listener is attached on each bind, even when the button is hidden, so a tap
        // always targets the bean now shown rather than an earlier item of the recycled row.
        View.OnClickListener listener = new ApplyAgainClickListener(bean);
        holder.text6.setOnClickListener(listener);

        // replaceEmpty is applied to the server-given state text before display.
        holder.text2.setText(CommonHelper.replaceEmpty(bean.invitationstatev));
    }
}
