/*
 * Caches the four row TextViews that DriverOrderAdapter looks up once per inflated view and stores
 * as the row's tag, along with the adapter that built it.
 */
package com.altenor.company.fragment;

import android.widget.TextView;

class DriverOrderViewHolder {
    TextView orderNum;
    TextView orderState;
    TextView carNum;
    TextView transWeight;

    final DriverOrderAdapter adapter;
    DriverOrderViewHolder(DriverOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
