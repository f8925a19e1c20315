/*
 * Field bag for one order row, filled and read by ProductOrderAdapter. Every view field stays null
 * until the adapter assigns it.
 */
package com.altenor.company.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches one order row's views in the convertView tag. Type-one rows fill the buttons, type-two
 * rows the bottom texts.
 */
class ProductOrderViewHolder {
    Button itemButton;
    Button announceButton;
    TextView bottomLeft;
    TextView bottomRight;
    TextView name;
    TextView weight;
    TextView state;
    TextView from;
    TextView to;
    TextView fromAddress;
    TextView fromTime;
    TextView toAddress;
    TextView toTime;
    /**
     * Back reference to the adapter that created this holder.
     */
    final ProductOrderAdapter adapter;

    ProductOrderViewHolder(ProductOrderAdapter adapter) {
        this.adapter = adapter;
    }

}
