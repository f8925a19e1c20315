/*
 * Lists cars from the car query response, showing plate, model, maximum load and owner name, each
 * after a label from string resources. Rows are recycled through an ItemViewHolder stored in each
 * view's tag. Every row has two action views, and both share one InviteCarClickListener bound to
 * that row's car. The listener tells the two apart by view id and reports results to the fragment
 * given to the constructor.
 */
package com.altenor.company.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.constants.ItemViewHolder;
import com.altenor.company.response.CompanyCarAllocateQuerycarResponse;
import com.altenor.company.views.ListDataAdapter;

class InviteCarAdapter extends ListDataAdapter<CompanyCarAllocateQuerycarResponse.ValueBean> {
    final InviteCarActivity.InviteCarFragment fragment;
    Activity activity;

    public InviteCarAdapter(InviteCarActivity.InviteCarFragment inviteCarFragment, Activity context) {
        super(context);
        this.fragment = inviteCarFragment;
        this.activity = context;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ItemViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ItemViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_car, null);
            viewHolder.text1 = (TextView) convertView.findViewById(R.id.tv_car_id);
            viewHolder.text2 = (TextView) convertView.findViewById(R.id.tv_car_type);
            viewHolder.text3 = (TextView) convertView.findViewById(R.id.tv_max_load);
            viewHolder.text4 = (TextView) convertView.findViewById(R.id.tv_car_owner_name);
            viewHolder.text5 = (TextView) convertView.findViewById(R.id.tv_inv_owner);
            viewHolder.text6 = (TextView) convertView.findViewById(R.id.tv_inv_sky);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        CompanyCarAllocateQuerycarResponse.ValueBean item = getItem(position);
        // Fields are concatenated as they are, so a null field is appended as the text "null".
        viewHolder.text1.setText(activity.getString(R.string.car_id_) + item.platesv);
        viewHolder.text2.setText(activity.getString(R.string.car_type_) + item.models);
        viewHolder.text3.setText(activity.getString(R.string.max_load_) + item.carloadv);
        viewHolder.text4.setText(activity.getString(R.string.owner_car_name_) + item.selfname);

        // The fragment is passed twice: the listener stores one copy as a field and sends its
        // requests with the other. A fresh listener per call keeps a recycled row tied to its
        // current car.
        InviteCarClickListener listener = new InviteCarClickListener(fragment, fragment, item);
        viewHolder.text5.setOnClickListener(listener);
        viewHolder.text6.setOnClickListener(listener);


        return convertView;
    }
}
