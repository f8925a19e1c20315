/*
 * Shows cars grouped into expandable sections. Group and child views each reuse a tagged holder or
 * inflate a new layout. Child rows show plate and owner name from a ListBean. Group headers get a
 * count label, chosen by the type of their first entry, and an arrow icon that follows the
 * expanded state. Label strings and drawables are resolved through the owning ManagerCarFragment.
 */
package com.altenor.company.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.adapter.ExpandableListDataAdapter;
import com.altenor.company.constants.GroupViewHolder;
import com.altenor.company.constants.ItemViewHolder;
import com.altenor.company.response.CompanyCarAllocateAlllistResponse;
import com.altenor.company.util.CommonHelper;

class ManagerCarExpandableAdapter extends ExpandableListDataAdapter {

    final ManagerCarFragment fragment;

    ManagerCarExpandableAdapter(ManagerCarFragment managerCarFragment) {
        this.fragment = managerCarFragment;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car, null);
            holder.text1 = (TextView) convertView.findViewById(R.id.tv_car_id);
            holder.text2 = (TextView) convertView.findViewById(R.id.tv_scope);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Children must be ListBean objects whose car is non-null, since car's fields are read
        // directly.
        CompanyCarAllocateAlllistResponse.ValueBean.ListBean bean = (CompanyCarAllocateAlllistResponse.ValueBean.ListBean)getChild(groupPosition, childPosition);
        // The label and value are joined by plain concatenation with no null check on platesv or
        // selfname.
        holder.text1.setText(fragment.getString(R.string.car_id_) + bean.car.platesv);
        holder.text2.setText(fragment.getString(R.string.apply_car_owner_) + bean.car.selfname);
        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        GroupViewHolder holder;
        if (view == null) {
            holder = new GroupViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_item_car_type, null);
            holder.textView = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        // Header binding is split out so the same steps run for both new and reused group views.
        bindGroupHeader(groupPosition, isExpanded, view, holder);
        return view;
    }

    private void bindGroupHeader(int groupPosition, boolean isExpanded, View convertView, GroupViewHolder holder) {
        CompanyCarAllocateAlllistResponse.CustomBean bean = (CompanyCarAllocateAlllistResponse.CustomBean)getGroup(groupPosition);
        // A null group leaves the header text as it was, which on a reused view is the previous
        // group's label.
        if (bean != null) {
            // Only the first entry's type picks the label, so ownerlist must hold at least one
            // entry or get(0) throws. For example, three entries of type 2 give formatCarApply(3),
            // and a type other than 1 or 2 leaves the text untouched.
            if (bean.ownerlist.get(0).type == 1) {
                holder.textView.setText(CommonHelper.formatCarOwner(bean.ownerlist.size()) );
            }
            if (bean.ownerlist.get(0).type == 2) {
                holder.textView.setText(CommonHelper.formatCarApply(bean.ownerlist.size()));
            }
        }

        // The icon is looked up by id on each bind rather than cached in the holder.
        ImageView ivGroupIcon = ((ImageView)convertView.findViewById(R.id.iv_group_icon));
        // arrow_open is set first and then replaced by arrow_open_ when collapsed, so only
        // expanded groups end with arrow_open.
        ivGroupIcon.setImageDrawable(fragment.getContext().getResources().getDrawable(R.mipmap.arrow_open));
        if (!isExpanded) {
            ivGroupIcon.setImageDrawable(fragment.getContext().getResources().getDrawable(R.mipmap.arrow_open_));
        }
    }
}
