/*
 * Stroke paint for an IndicateTab border: a fixed light grey, outline only, two
 * density-independent pixels wide, converted with the tab's context.
 */
package com.altenor.company.views;

import android.graphics.Color;
import android.graphics.Paint;

import com.altenor.company.util.DensityUtils;

class BorderPaint extends Paint{
	
	final IndicateTab tab; 

	BorderPaint(IndicateTab tab, int flags) {
		super(flags);
		this.tab = tab;
		this.setColor(Color.parseColor("#e0e0e0"));
		this.setStrokeWidth(DensityUtils.dpToPx(tab.getContext(), 2.0F));
		this.setStyle(Style.STROKE);
	}
}
