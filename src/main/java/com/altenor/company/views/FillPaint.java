/*
 * Solid-fill paint tied to an IndicateTab; no colour is set here.
 */
package com.altenor.company.views;

import android.graphics.Paint;

class FillPaint extends Paint{
	
	final IndicateTab tab;

	FillPaint(IndicateTab tab,int flags) {
		super(flags);
		this.tab = tab;
		this.setStyle(Style.FILL);
	}

}
