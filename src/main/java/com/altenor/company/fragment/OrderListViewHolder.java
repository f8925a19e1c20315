/*
 * Caches the TextViews and the deal panel of one order row, so OrderListAdapter looks them up once
 * per inflated view. It also keeps the adapter that created it.
 */
package com.altenor.company.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

class OrderListViewHolder {
    final OrderListAdapter adapter;

    OrderListViewHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView orderNum;
    TextView orderState;
    TextView carCount;
    TextView transWeight;
    TextView applyTime;
    TextView refuse;
    TextView agree;
    LinearLayout dealLayout;
}
