/*
 * Click handler for the load-more footer's failure row; it retries the load through the
 * LoadMoreAdapter.
 */
package com.altenor.company.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.altenor.company.views.LoadState;

class FailedClickListener implements View.OnClickListener {
    final LoadMoreAdapter adapter;
    final ViewGroup parent;

    FailedClickListener(LoadMoreAdapter adapter, ViewGroup parent) {
        this.adapter = adapter;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Switches to LOADING so the footer shows the loading view, then retries the load.
        adapter.setLoadState(LoadState.LOADING);
        if (adapter.loadMoreListener != null) {
            // Held on the adapter's lock, the same lock taken by every other load request.
            synchronized (adapter.lock) {
                adapter.loadMoreListener.onItemSelected((AdapterView) parent);
            }
        }
    }
}
