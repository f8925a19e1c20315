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
		// The switch to LOADING comes before the callback, so a state the callback sets
		// synchronously is kept.
		owner.setLoadState(LoadState.LOADING);
		if (owner.listener != null) {
			synchronized (owner.lock) {
				owner.listener.onItemSelected((AdapterView<?>) group);
			}
		}
	}
}
