/*
 * Adapter that delegates every query to a wrapped ListAdapter. At construction it registers an
 * AdapterDataObserver on that adapter, so the wrapped adapter's change and invalidation events are
 * announced again as the wrapper's own. Subclasses override single methods to add rows, while the
 * wrapped data is left as it is.
 */
package com.altenor.company.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public class ListAdapterWrapper extends BaseAdapter {

	private ListAdapter wrappedAdapter = null;

	public ListAdapterWrapper(ListAdapter adapter) {
		this.wrappedAdapter = adapter;
		// A null adapter fails here with a NullPointerException, because registration dereferences
		// it.
		wrappedAdapter.registerDataSetObserver(new AdapterDataObserver(this));
	}
	
	public ListAdapter getWrappedAdapter(){
		return this.wrappedAdapter;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return wrappedAdapter.areAllItemsEnabled();
	}

	@Override
	public int getCount() {
		return wrappedAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return  wrappedAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return wrappedAdapter.getItemId(position);
	}

	@Override
	public int getItemViewType(int position) {
		return wrappedAdapter.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return wrappedAdapter.getView(position, convertView, parent);	
	}

	@Override
	public int getViewTypeCount() {
		return wrappedAdapter.getViewTypeCount();
	}

	@Override
	public boolean isEnabled(int position) {
		return wrappedAdapter.isEnabled(position);
	}
}
