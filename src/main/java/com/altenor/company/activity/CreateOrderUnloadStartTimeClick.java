/*
 * Stores the binding and the activity from its constructor. It is the same forwarding listener as
 * the other CreateOrder click classes, and only the view it is attached to differs; the action
 * itself is decided in CreateOrderActivity.onClick.
 */
package com.altenor.company.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the clicked view to activity.onClick(view). ButterKnife's debouncing ignores repeats
 * within one frame.
 */
class CreateOrderUnloadStartTimeClick extends DebouncingOnClickListener {
    final CreateOrderActivity activity;
    final CreateOrderActivity_ViewBinding binding;

    CreateOrderUnloadStartTimeClick(CreateOrderActivity_ViewBinding binding, CreateOrderActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
