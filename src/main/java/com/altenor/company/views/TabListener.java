package com.altenor.company.views;

/**
 * Both callbacks come from IndicatorAnimatorListener, with text taken from
 * tabTexts[selectedIndex].
 */
public interface TabListener {
	/**
	 * Callback being invoked when the scroll to a tab starts.
	 * @param text name of the tab scroll to.
	 * @param index index of the tab scroll to.
	 */
	abstract void onTabSelected(String text,int index);
	/**
	 * Callback being invoked when tab scroll is ended.
	 * @param text name of the tab scroll to.
	 * @param index index of the tab scroll to.
	 */
	abstract void onTabScrollEnd(String text,int index);
}
