/*
 * Reloads a PullToRefreshListFragment whenever the view it is attached to is clicked, calling
 * reload with true each time.
 */
package com.altenor.company.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final PullToRefreshListFragment fragment;


    RefreshClickListener(PullToRefreshListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.reload(true);

    }
}
