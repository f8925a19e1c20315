package com.altenor.company.fragment;

import android.view.View;

/**
 * Sends clicks from a view bound by OrderTabFragment_ViewBinding to OrderTabFragment.onClick.
 * ButterKnife's debouncing base class calls doClick only after its debounce check passes.
 */
class OrderTabBindingClickAction extends butterknife.internal.DebouncingOnClickListener {
    final OrderTabFragment_ViewBinding binding;
    final OrderTabFragment fragment;

    OrderTabBindingClickAction(OrderTabFragment_ViewBinding binding, OrderTabFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
