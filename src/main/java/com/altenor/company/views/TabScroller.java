/*
 * Scroller for IndicateTab motion that eases in and out. Each scroll's length is read from the
 * tab's scrollDuration when the scroll starts, so a change to that value applies from the next
 * scroll on.
 */
package com.altenor.company.views;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

class TabScroller extends Scroller{
	
	final IndicateTab tab;
	
	public TabScroller(IndicateTab tab,Context context) {
		super(context, new AccelerateDecelerateInterpolator());
		this.tab= tab;
	}
	
	// Both overloads ignore the requested duration and use the tab's own
	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, tab.scrollDuration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy,int duration) {
		super.startScroll(startX, startY, dx, dy, tab.scrollDuration);
	}

}
