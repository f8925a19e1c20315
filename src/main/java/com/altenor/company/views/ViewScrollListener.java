package com.altenor.company.views;

/**
 * Base class whose scroll callbacks do nothing by default;
 * subclasses override the ones they need.
 */
public abstract class ViewScrollListener {
	
	/**
	 * Declared abstract only to block direct instantiation; no method here is abstract.
	 */
	public void onScrolled(int left,int top,int oLeft,int oTop){
	}

	public void onPositionChanged(int left,int top){
	}

	public void onScrollEnded(int left,int top,int oLeft,int oTop){
	}
}
