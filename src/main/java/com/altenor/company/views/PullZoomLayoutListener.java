/*
 * One-shot layout listener that records the top of the PullZoomView's content view after layout,
 * then removes itself.
 */
package com.altenor.company.views;

import android.view.ViewTreeObserver;

class PullZoomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final PullZoomView view;
	
	PullZoomLayoutListener(PullZoomView view) {
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		view.contentTop = view.contentView.getTop();
	}
}
