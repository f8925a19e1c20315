/*
 * Lists driver invoices. getView reuses a recycled row's tagged DriverOrderViewHolder or inflates
 * item_driver_order_list and caches four TextViews. It then fills order id, state text, plate and
 * grabbed tonnage from the InvoiceVo, and setStateColor tints the state text by its numeric code.
 * The ResultCallback given at construction is kept in a field.
 */
package com.altenor.company.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.callback.ResultCallback;
import com.altenor.company.response.GoodsOrderListResponse;
import com.altenor.company.views.ListDataAdapter;

class DriverOrderAdapter extends ListDataAdapter<GoodsOrderListResponse.InvoiceVo> {
    /**
     * Used both to inflate rows and to resolve color resources in setStateColor.
     */
    private Activity activity;
    private ResultCallback listener;

    public DriverOrderAdapter(Activity activity, ResultCallback listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DriverOrderViewHolder holder;
        // A reused row still shows the previous item's data, so every field below is rewritten on
        // each call rather than only when the view is new.
        if (view == null) {
            holder = new DriverOrderViewHolder(this);
            view = LayoutInflater.from(activity).inflate(R.layout.item_driver_order_list, null);
            holder.orderNum = (TextView) view.findViewById(R.id.order_num);
            holder.orderState = (TextView) view.findViewById(R.id.order_state);
            holder.carNum = (TextView) view.findViewById(R.id.car_num);
            holder.transWeight = (TextView) view.findViewById(R.id.trans_weight);
            view.setTag(holder);
        } else {
            holder = (DriverOrderViewHolder) view.getTag();
        }
        GoodsOrderListResponse.InvoiceVo bean = getItem(i);
        holder.orderNum.setText(String.valueOf(bean.id));
        // Null state text becomes empty, so a recycled row never keeps the earlier item's label.
        holder.orderState.setText(bean.statev != null ? bean.statev : "");
        // Color is reset on every bind for the same reason; each branch of setStateColor writes a
        // color.
        setStateColor(bean.state, holder.orderState);
        // A missing carvo leaves the plate empty instead of throwing.
        holder.carNum.setText(bean.carvo != null ? bean.carvo.plates : "");
        holder.transWeight.setText(String.valueOf(bean.grabton));
        return view;
    }

    /**
     * Colors states 0, 1, 2, 4, 7, 8, 9 and 14. Pairs 0/2, 1/4 and 7/8/9 share a color. Other
     * states get the item layout's color.
     */
    private void setStateColor(int state, TextView textView) {
        // For example, state 8 matches the 7/8/9 branches and gets c_2db85b, while state 3 matches
        // nothing and falls to the final else.
        if (state == 0)
            textView.setTextColor(activity.getResources().getColor(R.color.c_feac11));
        else if (state == 1)
            textView.setTextColor(activity.getResources().getColor(R.color.c_ef5032));
        else if (state == 2)
            textView.setTextColor(activity.getResources().getColor(R.color.c_feac11));
        else if (state == 4)
            textView.setTextColor(activity.getResources().getColor(R.color.c_ef5032));
        else if (state == 7)
            textView.setTextColor(activity.getResources().getColor(R.color.c_2db85b));
        else if (state == 8)
            textView.setTextColor(activity.getResources().getColor(R.color.c_2db85b));
        else if (state == 9)
            textView.setTextColor(activity.getResources().getColor(R.color.c_2db85b));
        else if (state == 14)
            textView.setTextColor(activity.getResources().getColor(R.color.c_919191));
        else
            textView.setTextColor(activity.getResources().getColor(R.color.c_666666));
    }
}
