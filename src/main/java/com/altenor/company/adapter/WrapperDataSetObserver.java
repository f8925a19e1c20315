/*
 * Passes change and invalidation events from the wrapped adapter on to the
 * ExpandableAdapterWrapper, so lists bound to the wrapper refresh whenever the wrapped data
 * changes.
 */
package com.altenor.company.adapter;

import android.database.DataSetObserver;

class WrapperDataSetObserver extends DataSetObserver {
    final ExpandableAdapterWrapper wrapper;

    WrapperDataSetObserver(ExpandableAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        wrapper.notifyDataSetInvalidated();
    }
}
