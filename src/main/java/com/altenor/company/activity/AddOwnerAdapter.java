/*
 * Fills each row of the owner list with one owner's short name, address, business scope and
 * contact, each label read from string resources. The fifth text view in each row sends an invite
 * for that row's owner through CircleInviteClickListener. Rows are recycled: a new row inflates
 * item_add_owner and stores an ItemViewHolder in its tag, and a reused row reads the holder back
 * from that tag. The constructor stores the activity in a static field that the invite listener
 * reads when it sends its request, so the adapter must be built before any invite click.
 */
package com.altenor.company.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.constants.ItemViewHolder;
import com.altenor.company.response.CompanyappCircleOwnersResponse;
import com.altenor.company.util.CommonHelper;
import com.altenor.company.views.ListDataAdapter;

public class AddOwnerAdapter extends ListDataAdapter<CompanyappCircleOwnersResponse.ValueBean> {
    /**
     * Static and shared by every instance, so each new adapter replaces the activity used by all
     * invite clicks, including clicks from rows made by an earlier adapter.
     */
    static AddOwnerActivity ownerActivity;

    public AddOwnerAdapter(AddOwnerActivity activity) {
        super(activity);
        this.ownerActivity = activity;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ItemViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ItemViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_owner, null);
            viewHolder.text1 = (TextView) convertView.findViewById(R.id.tv_company);
            viewHolder.text2 = (TextView) convertView.findViewById(R.id.tv_company_address);
            viewHolder.text3 = (TextView) convertView.findViewById(R.id.tv_scope);
            viewHolder.text4 = (TextView) convertView.findViewById(R.id.tv_linkman);
            viewHolder.text5 = (TextView) convertView.findViewById(R.id.tvApplyAdjunct);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        CompanyappCircleOwnersResponse.ValueBean item = getItem(position);
        viewHolder.text1.setText(CommonHelper.replaceEmpty(item.shortname));
        // cityname and address are joined by plain concatenation, each through replaceEmpty.
        viewHolder.text2.setText(context.getString(R.string.comp_address_) + CommonHelper.replaceEmpty(item.cityname) + CommonHelper.replaceEmpty(item.address));
        viewHolder.text3.setText(context.getString(R.string.scope_) + CommonHelper.replaceEmpty(item.mainbusiness));
        viewHolder.text4.setText(context.getString(R.string.linkman_) + CommonHelper.replaceEmpty(item.contacts));

        // A new listener is bound on every call, so a recycled row always invites the owner it now
        // shows, not the one it showed before.
        viewHolder.text5.setOnClickListener(new CircleInviteClickListener(item));

        return convertView;
    }
}
