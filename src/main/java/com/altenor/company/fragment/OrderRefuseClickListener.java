/*
 * Passes the order at its stored position to the adapter's ResultCallback, with code 1 and an
 * empty message, when refuse is tapped.
 */
package com.altenor.company.fragment;

import android.view.View;

class OrderRefuseClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final int position;

    OrderRefuseClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The item is fetched at click time, so the position must still be inside the adapter's
        // current list.
        adapter.listener.onResult(adapter.getItem(position), 1, "");
    }
}
