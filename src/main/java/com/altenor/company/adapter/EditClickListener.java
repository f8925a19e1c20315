/*
 * Forwards a tap on a row's edit button to the adapter's callback, passing the row's item, code 2
 * and an empty string.
 */
package com.altenor.company.adapter;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final ProductOrderAdapter adapter;
    final int position;

    EditClickListener(ProductOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onResult(adapter.getItem(position), 2, "");
    }
}
