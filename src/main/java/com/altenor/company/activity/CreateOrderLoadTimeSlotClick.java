/*
 * Holds the binding and the activity in final fields and forwards the view of each accepted click.
 * Since all form controls share one handler, its action depends only on how
 * CreateOrderActivity.onClick matches the view.
 */
package com.altenor.company.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The base class debounces clicks; each accepted click goes to CreateOrderActivity.onClick, which
 * branches on the view.
 */
class CreateOrderLoadTimeSlotClick extends DebouncingOnClickListener {
    final CreateOrderActivity_ViewBinding binding;
    final CreateOrderActivity activity;

    CreateOrderLoadTimeSlotClick(CreateOrderActivity_ViewBinding binding, CreateOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
