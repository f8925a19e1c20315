package com.altenor.company.fragment;

import android.view.View;

/**
 * A second debounced forwarder from OrderTabFragment_ViewBinding to OrderTabFragment.onClick.
 * Every click that passes DebouncingOnClickListener's check reaches the same handler.
 */
class OrderTabClickAction extends butterknife.internal.DebouncingOnClickListener {
    final OrderTabFragment_ViewBinding binding;
    final OrderTabFragment fragment;

    OrderTabClickAction(OrderTabFragment_ViewBinding binding, OrderTabFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
