/*
 * Caches one timeline row's upper and lower lines, dot, title and time views, so that recycled
 * rows skip findViewById.
 */
package com.altenor.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 时间线viewholder
 */
class TimelineViewHolder {
    final TimelineAdapter adapter;

    TimelineViewHolder(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    View lineUp;
    ImageView circle;
    View lineDown;
    TextView titleView;
    TextView timeView;
}
