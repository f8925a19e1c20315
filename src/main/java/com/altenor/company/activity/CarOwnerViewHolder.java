package com.altenor.company.activity;

import android.widget.TextView;

/**
 * car owner viewholder
 */
class CarOwnerViewHolder {
    /**
     * Holds the name view found once, so recycled rows reuse it.
     */
    final CarOwnerAdapter adapter;

    CarOwnerViewHolder(CarOwnerAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
}
