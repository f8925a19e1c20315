/*
 * Shows a list of car owners, one company name per row, taken from the circles response. It
 * recycles rows through a CarOwnerViewHolder kept in each view's tag and inflates new rows with
 * the activity passed to the constructor.
 */
package com.altenor.company.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.response.CompanyappCircleCirCirclesResponse;
import com.altenor.company.views.ListDataAdapter;

/**
 * 车主adapter
 */
public final class CarOwnerAdapter extends ListDataAdapter<CompanyappCircleCirCirclesResponse.ValueBean> {
    private Activity activity;

    public CarOwnerAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        CarOwnerViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new CarOwnerViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_car_owner, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.company_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CarOwnerViewHolder) convertView.getTag();
        }
        CompanyappCircleCirCirclesResponse.ValueBean item = getItem(position);
        // The name is set as given, without the empty-value replacement that the owner list uses.
        viewHolder.nameView.setText(item.companyname);
        return convertView;
    }
}
