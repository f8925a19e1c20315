package com.altenor.company.fragment;

import android.view.View;

/**
 * Forwards clicks to MyCircleTabFragment.onClick through ButterKnife's DebouncingOnClickListener.
 * That class calls doClick only when its debounce check passes, so closely repeated taps do not
 * all reach the fragment.
 */
class MyCircleTabClickAction extends butterknife.internal.DebouncingOnClickListener {
    final MyCircleTabFragment_ViewBinding binding;
    final MyCircleTabFragment fragment;

    MyCircleTabClickAction(MyCircleTabFragment_ViewBinding binding, MyCircleTabFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
