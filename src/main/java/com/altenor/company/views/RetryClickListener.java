package com.altenor.company.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

class RetryClickListener implements View.OnClickListener {

	final LoadMoreAdapter owner;
	final ViewGroup group;

	RetryClickListener(LoadMoreAdapter owner, ViewGroup group) {
		this.owner = owner;
		this.group = group;
	}

	@Override
	public void onClick(View view) {
		// Same order as click-to-load: LOADING replaces the failed footer, then the callback.
		owner.setLoadState(LoadState.LOADING);
		if (owner.listener != null) {
			synchronized (owner.lock) {
				owner.listener.onItemSelected((AdapterView<?>) group);
			}
		}
	}
}
