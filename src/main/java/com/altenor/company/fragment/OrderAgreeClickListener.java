/*
 * Per-row click handler that keeps its adapter and row position. On click it reports that row's
 * item to the adapter's listener with an empty message.
 */
package com.altenor.company.fragment;

import android.view.View;

/**
 * Sends code 0 to onResult.
 */
class OrderAgreeClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final int position;

    OrderAgreeClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The item is read at click time using the position saved when the row was bound.
        adapter.listener.onResult(adapter.getItem(position), 0, "");
    }
}
