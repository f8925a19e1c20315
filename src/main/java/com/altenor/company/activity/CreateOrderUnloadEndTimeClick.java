/*
 * Keeps the CreateOrderActivity_ViewBinding and the activity given at construction. It does no
 * filtering besides the debouncing base, so each accepted click reaches the one onClick method
 * that serves every control of the form.
 */
package com.altenor.company.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the clicked view on to activity.onClick(view). ButterKnife debouncing drops repeats
 * posted before the next frame.
 */
class CreateOrderUnloadEndTimeClick extends DebouncingOnClickListener {
    final CreateOrderActivity activity;
    final CreateOrderActivity_ViewBinding binding;

    CreateOrderUnloadEndTimeClick(CreateOrderActivity_ViewBinding binding, CreateOrderActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
