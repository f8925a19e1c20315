/*
 * Forwards a tap on a row's confirm button to the adapter's callback, passing the row's item, code
 * 1 and an empty string.
 */
package com.altenor.company.adapter;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ProductOrderAdapter adapter;
    final int position;

    ConfirmClickListener(ProductOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onResult(adapter.getItem(position), 1, "");
    }
}
