package com.altenor.company.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the clicked view to activity.onClick(view). ButterKnife's debouncing ignores repeats
 * within one frame.
 */
class CreateOrderClickHandler3 extends DebouncingOnClickListener {
    final CreateOrderActivity activity;
    final CreateOrderActivity_ViewBinding binding;

    CreateOrderClickHandler3(CreateOrderActivity_ViewBinding create_order_activity_viewbinding, CreateOrderActivity create_order_activity) {
        super();
        this.binding = create_order_activity_viewbinding;
        this.activity = create_order_activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
