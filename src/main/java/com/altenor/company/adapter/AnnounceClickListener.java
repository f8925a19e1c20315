/*
 * Click handler bound to one order row. On click it passes that row's item from the adapter, with
 * a fixed code and an empty message, to the adapter's listener.
 */
package com.altenor.company.adapter;

import android.view.View;

class AnnounceClickListener implements View.OnClickListener {
    final ProductOrderAdapter adapter;
    final int position;

    AnnounceClickListener(ProductOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Code 3 asks the list to open the announce screen for the item.
        adapter.listener.onResult(adapter.getItem(position), 3, "");
    }
}
