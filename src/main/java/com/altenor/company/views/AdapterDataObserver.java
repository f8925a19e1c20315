/*
 * Forwards change and invalidation events from a wrapped adapter to its ListAdapterWrapper, so
 * anything observing the wrapper refreshes as well.
 */
package com.altenor.company.views;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver{
	
	final ListAdapterWrapper wrapper;
	
	AdapterDataObserver(ListAdapterWrapper wrapper) {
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
