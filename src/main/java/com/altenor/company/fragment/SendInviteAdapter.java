/*
 * Lists car allocation requests the company has sent. getView reuses or inflates
 * item_send_invi_car_mananger and fills type, plate, model, maximum load and owner name from a
 * ValueBean and its car. It then hands the holder and bean to SendInviteFragment.bindStatus for
 * the state and reapply views. The constructor takes two fragment references, and bindStatus is
 * called on the one stored in fragment.
 */
package com.altenor.company.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.constants.ItemViewHolder;
import com.altenor.company.response.CompanyCarAllocateActivesResponse;
import com.altenor.company.views.ListDataAdapter;

public class SendInviteAdapter extends ListDataAdapter {

    private SendInviteFragment inviteFragment;
    /**
     * The fragment whose bindStatus fills the state text and the reapply view of each row.
     */
    final SendInviteFragment fragment;

    public SendInviteAdapter(SendInviteFragment fragment, Context context, SendInviteFragment inviteFragment) {
        super(context);
        this.fragment = fragment;
        this.inviteFragment = inviteFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_invi_car_mananger, null);
            holder.text1 = (TextView) convertView.findViewById(R.id.tv_type);
            holder.text2 = (TextView) convertView.findViewById(R.id.tv_state);
            holder.text3 = (TextView) convertView.findViewById(R.id.tv_car_id);
            holder.text4 = (TextView) convertView.findViewById(R.id.tv_car_type);
            holder.text5 = (TextView) convertView.findViewById(R.id.tv_max_load);
            holder.text6 = (TextView) convertView.findViewById(R.id.tv_car_owner_name);
            holder.text7 = (TextView) convertView.findViewById(R.id.tv_reapply);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Items must be Actives ValueBean objects with a non-null car, since car's fields are read
        // directly.
        final CompanyCarAllocateActivesResponse.ValueBean bean = (CompanyCarAllocateActivesResponse.ValueBean) this.getItem(position);

        // Each line joins a string-resource label and a raw value by concatenation, with no
        // empty-value replacement.
        holder.text1.setText(context.getString(R.string.apply_type_) + bean.typev);
        holder.text3.setText(context.getString(R.string.car_id_) + bean.car.platesv);
        holder.text4.setText(context.getString(R.string.car_type_) + bean.car.models);
        holder.text5.setText(context.getString(R.string.max_load_) + bean.car.carloadv);
        holder.text6.setText(context.getString(R.string.owner_car_name_) + bean.car.selfname);
        // text2 and text7 are left to the fragment.
        fragment.bindStatus(holder, bean);
        return convertView;
    }
}
