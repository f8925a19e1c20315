/*
 * Wraps another child-click listener so that taps on an expandable list reach it only while the
 * adapter held by the LoadMoreAdapter exists and has at least one group; otherwise the tap is
 * swallowed.
 */
package com.altenor.company.fragment;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.altenor.company.adapter.LoadMoreAdapter;

class GuardedChildClickListener implements ExpandableListView.OnChildClickListener {

    private final ExpandableListView.OnChildClickListener delegate;
    private final LoadMoreAdapter adapterSource;

    public GuardedChildClickListener(ExpandableListView.OnChildClickListener delegate, LoadMoreAdapter adapterSource) {
        this.delegate = delegate;
        this.adapterSource = adapterSource;
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int position, long id) {
        // Fetched anew on each click, so the check reflects the wrapped adapter at that moment
        // rather than at construction.
        ExpandableListAdapter adapter = adapterSource.getWrapped();
        // Only forward the click when the wrapped adapter actually has data
        if (adapter != null && adapter.getGroupCount() > 0) {
            delegate.onChildClick(parent, view, groupPosition, position, id);
        }
        // Returns true even when nothing is forwarded, and the delegate's own result is dropped,
        // so the list treats every child click as handled.
        return true;
    }
}
