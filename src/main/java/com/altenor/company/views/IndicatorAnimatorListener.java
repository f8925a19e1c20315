/*
 * Animator callbacks for an IndicateTab's indicator: at start it reports the selected tab's text
 * and index to the tab listener, and at end it reports scroll end unless the tab has set
 * scrollEndSuppressed. Both read selectedIndex when they fire, so it must already be valid for
 * tabTexts.
 */
package com.altenor.company.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class IndicatorAnimatorListener extends AnimatorListenerAdapter {

	final IndicateTab tab;

	IndicatorAnimatorListener(IndicateTab tab) {
		this.tab = tab;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (!tab.scrollEndSuppressed) {
			animation.removeListener(this);
			animation.addListener(this);
			if (tab.tabListener != null) {
				tab.tabListener.onTabScrollEnd(tab.tabTexts[tab.selectedIndex], tab.selectedIndex);
			}
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
		if (tab.tabListener != null) {
			tab.tabListener.onTabSelected(tab.tabTexts[tab.selectedIndex], tab.selectedIndex);
		}
		animation.removeListener(this);
		animation.addListener(this);
	}
}
