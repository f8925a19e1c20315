/*
 * Deferred task that calls setTabIndex on its IndicateTab with the stored index and true.
 */
package com.altenor.company.views;

class TabSelectRunnable implements Runnable {
	
	final IndicateTab tab;
	final int index;

	TabSelectRunnable(IndicateTab tab, int index) {
		this.tab = tab;
		this.index = index;
	}

	@Override
	public void run() {
		tab.setTabIndex(index, true);
	}
}
