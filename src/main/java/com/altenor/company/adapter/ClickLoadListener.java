package com.altenor.company.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.altenor.company.views.LoadState;

class ClickLoadListener implements View.OnClickListener {
    final LoadMoreAdapter adapter;
    final ViewGroup parent;

    ClickLoadListener(LoadMoreAdapter adapter, ViewGroup parent) {
        this.adapter = adapter;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Moves to LOADING first, which notifies and redraws the footer as the loading view, then
        // sends the load request, so a state the request sets synchronously is kept.
        adapter.setLoadState(LoadState.LOADING);
        if (adapter.loadMoreListener != null) {
            synchronized (adapter.lock) {
                adapter.loadMoreListener.onItemSelected((AdapterView) parent);
            }
        }
    }
}
