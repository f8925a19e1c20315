package com.altenor.company.views;

/**
 * Base class whose callbacks do nothing by default;
 * subclasses override the ones they need.
 */
public abstract class SimpleTabListener {
	
	/**
	 * Declared abstract only to block direct instantiation; it has no abstract methods.
	 */
	public void onReset(){}
	
	public void onPageScrolled(int currentIndex,int offset){}
}
