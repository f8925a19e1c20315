/*
 * Passes each animated value of the indicator's ValueAnimator to the tab as its indicator x; the
 * values must be Floats.
 */
package com.altenor.company.views;

import android.animation.ValueAnimator;

class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final IndicateTab tab;

	IndicatorUpdateListener(IndicateTab tab) {
		this.tab = tab;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		tab.setTabIndicatorX((Float) animator.getAnimatedValue());
	}
}
