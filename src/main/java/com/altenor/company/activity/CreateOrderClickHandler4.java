package com.altenor.company.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the clicked view on to activity.onClick(view). ButterKnife debouncing drops repeats
 * posted before the next frame.
 */
class CreateOrderClickHandler4 extends DebouncingOnClickListener {
    final CreateOrderActivity activity;
    final CreateOrderActivity_ViewBinding binding;

    CreateOrderClickHandler4(CreateOrderActivity_ViewBinding create_order_activity_viewbinding, CreateOrderActivity create_order_activity) {
        super();
        this.binding = create_order_activity_viewbinding;
        this.activity = create_order_activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
