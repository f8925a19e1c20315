package com.altenor.company.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

class ClickLoadListener implements View.OnClickListener {
	final LoadMoreAdapter owner;
	final ViewGroup group;

	ClickLoadListener(LoadMoreAdapter owner, ViewGroup group) {
		this.owner = owner;
		this.group = group;
	}

	@Override
	public void onClick(View view) {
		// The callback runs before the switch to LOADING. A state it sets synchronously is then
		// overwritten.
		if (owner.listener != null) {
			synchronized (owner.lock) {
				owner.listener.onItemSelected((AdapterView<?>) group);
			}
		}
		owner.setLoadState(LoadState.LOADING);
	}
}
