/*
 * Renders one row per owner company of a circle. getView inflates item_cooperation_owner, keeps
 * its five TextViews in an ItemViewHolder set as the view's tag, and fills them from the ValueBean
 * at that position and its nested ownervo. Each field after the company name has a string-resource
 * label prefixed to its value.
 */
package com.altenor.company.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.constants.ItemViewHolder;
import com.altenor.company.response.CompanyappCircleCirCirclesResponse;
import com.altenor.company.util.CommonHelper;
import com.altenor.company.views.ListDataAdapter;

public class CooperationOwnerAdapter extends ListDataAdapter {

    public CooperationOwnerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // A new row view is inflated every time; convertView is not reused.
        if (true) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperation_owner, null);
            holder.text1 = (TextView) convertView.findViewById(R.id.tv_company);
            holder.text2 = (TextView) convertView.findViewById(R.id.tv_company_address);
            holder.text3 = (TextView) convertView.findViewById(R.id.tv_scope);
            holder.text4 = (TextView) convertView.findViewById(R.id.tv_linkman);
            holder.text5 = (TextView) convertView.findViewById(R.id.tv_link_phone);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // The cast requires every list item to be a CirCircles ValueBean; any other type throws
        // ClassCastException here.
        CompanyappCircleCirCirclesResponse.ValueBean bean = (CompanyappCircleCirCirclesResponse.ValueBean) this.getItem(position);
        // ownervo must be non-null, because its fields are read on the following lines without a
        // check.
        CompanyappCircleCirCirclesResponse.ValueBean.OwnervoBean ownerVo = bean.ownervo;
        holder.text1.setText(CommonHelper.replaceEmpty(bean.companyname));
        // cityname and address are joined directly with no separator. Every field goes through
        // replaceEmpty.
        holder.text2.setText(context.getString(R.string.comp_address_) + CommonHelper.replaceEmpty(ownerVo.cityname) + CommonHelper.replaceEmpty(ownerVo.address));
        // Each line below is label plus value, so a missing value leaves the label standing alone
        // rather than hiding the row.
        holder.text3.setText(context.getString(R.string.scope_) + CommonHelper.replaceEmpty(ownerVo.mainbusiness));
        holder.text4.setText(context.getString(R.string.linkman_) + CommonHelper.replaceEmpty(ownerVo.contacts));
        holder.text5.setText(context.getString(R.string.linkphone_) + CommonHelper.replaceEmpty(ownerVo.phone));
        // The view returned is the one just inflated, so the recycled view passed in is replaced
        // on every call.
        return convertView;
    }
}
