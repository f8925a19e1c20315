/*
 * Forwards a click to the order activity's onClick; ButterKnife's debouncing base class filters
 * rapid repeat taps before doClick is reached.
 */
package com.altenor.company.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnnounceOrderClickHandler extends DebouncingOnClickListener {
    final AnnounceOrderActivity activity;
    final AnnounceOrderActivity_ViewBinding binding;

    AnnounceOrderClickHandler(AnnounceOrderActivity_ViewBinding binding, AnnounceOrderActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
