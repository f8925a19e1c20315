/*
 * Forwards item clicks to another listener only when the adapter wrapped by the LoadMoreAdapter is
 * non-null and holds at least one item; with a null or empty adapter the click does nothing.
 */
package com.altenor.company.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.altenor.company.views.LoadMoreAdapter;

class GuardedItemClickListener implements AdapterView.OnItemClickListener {

    private final AdapterView.OnItemClickListener delegate;
    private final LoadMoreAdapter adapterSource;

    public GuardedItemClickListener(AdapterView.OnItemClickListener delegate, LoadMoreAdapter adapterSource) {
        this.delegate = delegate;
        this.adapterSource = adapterSource;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looked up on every click instead of being stored, so the count checked is the wrapped
        // adapter's at that moment.
        ListAdapter adapter = adapterSource.getWrappedAdapter();
        // Only forward the click when the wrapped adapter actually has data
        if (adapter != null && adapter.getCount() > 0) {
            delegate.onItemClick(parent, view, position, id);
        }
    }
}
