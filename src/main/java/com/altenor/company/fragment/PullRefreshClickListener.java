/*
 * Reloads the owning expandable pull-to-refresh fragment with reload(true) whenever the view it is
 * attached to is clicked. It has no debounce, so each tap starts a reload.
 */
package com.altenor.company.fragment;

import android.view.View;

class PullRefreshClickListener implements View.OnClickListener {
    final PullToRefreshExpandableListFragment fragment;

    PullRefreshClickListener(PullToRefreshExpandableListFragment pullToRefreshExpandableListFragment) {
        this.fragment = pullToRefreshExpandableListFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.reload(true);
    }
}
