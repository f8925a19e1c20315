/*
 * Renders car-owner order rows. getView reuses a tagged OrderListViewHolder or inflates
 * item_car_owner_order_list, then fills id, state, car count, tonnage and add time from an
 * OrderVo. The refuse/agree panel shows only for state 1. Taps on those buttons go to listener
 * objects that read this adapter's listener field and getItem, so the field is package-visible.
 */
package com.altenor.company.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.callback.ResultCallback;
import com.altenor.company.response.GoodsOrderListResponse;
import com.altenor.company.views.ListDataAdapter;

class OrderListAdapter extends ListDataAdapter<GoodsOrderListResponse.OrderVo> {
    private Activity activity;
    /**
     * Called by OrderRefuseClickListener with the tapped item, and also handed to
     * OrderAgreeClickListener.
     */
    ResultCallback listener;

    public OrderListAdapter(Activity activity, ResultCallback listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        OrderListViewHolder holder;
        if (convertView == null) {
            holder = new OrderListViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_car_owner_order_list, null);
            holder.orderNum = (TextView) convertView.findViewById(R.id.order_num);
            holder.orderState = (TextView) convertView.findViewById(R.id.order_state);
            holder.carCount = (TextView) convertView.findViewById(R.id.car_count);
            holder.transWeight = (TextView) convertView.findViewById(R.id.trans_weight);
            holder.applyTime = (TextView) convertView.findViewById(R.id.apply_time);
            holder.refuse = (TextView) convertView.findViewById(R.id.refuse);
            holder.agree = (TextView) convertView.findViewById(R.id.agree);
            holder.dealLayout = (LinearLayout) convertView.findViewById(R.id.deal_layout);
            convertView.setTag(holder);
        } else {
            holder = (OrderListViewHolder) convertView.getTag();
        }
        GoodsOrderListResponse.OrderVo bean = getItem(i);
        holder.orderNum.setText(String.valueOf(bean.id));
        // Null text becomes empty so a recycled row does not keep the previous order's values;
        // addtime below follows the same rule.
        holder.orderState.setText(bean.statev != null ? bean.statev : "");
        setStateColor(bean.state, holder.orderState);
        holder.carCount.setText(String.valueOf(bean.carcou));
        holder.transWeight.setText(String.valueOf(bean.grabton));
        holder.applyTime.setText(bean.addtime != null ? bean.addtime : "");
        // Visibility is written both ways because a reused row may come from a state-1 item whose
        // panel was visible.
        if (bean.state == 1)
            holder.dealLayout.setVisibility(View.VISIBLE);
        else
            holder.dealLayout.setVisibility(View.GONE);

        // New listeners are made on each bind so they capture the current position; a recycled
        // row's buttons then act on the order now shown, not the one the view was first built for.
        holder.refuse.setOnClickListener(new OrderRefuseClickListener(this,i));

        // The agree listener gets the same adapter and position; its handling is in
        // OrderAgreeClickListener.
        holder.agree.setOnClickListener(new OrderAgreeClickListener(this,i));
        return convertView;
    }

    /**
     * States 1, 2, 4, 5 and 11 set a color. States 2 and 11 share one. Any other state gets the
     * item layout's color.
     */
    private void setStateColor(int state, TextView textView) {
        // For example, state 4 gets c_ef5032, while state 3 matches no branch and gets c_666666.
        if (state == 1)
            textView.setTextColor(activity.getResources().getColor(R.color.c_feac11));
        else if (state == 2)
            textView.setTextColor(activity.getResources().getColor(R.color.c_2db85b));
        else if (state == 4)
            textView.setTextColor(activity.getResources().getColor(R.color.c_ef5032));
        else if (state == 5)
            textView.setTextColor(activity.getResources().getColor(R.color.c_919191));
        else if (state == 11)
            textView.setTextColor(activity.getResources().getColor(R.color.c_2db85b));
        else
            textView.setTextColor(activity.getResources().getColor(R.color.c_666666));
    }
}
