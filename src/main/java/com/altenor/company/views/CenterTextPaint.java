/*
 * Text paint for an IndicateTab that draws each string centred on its given x coordinate.
 */
package com.altenor.company.views;

import android.text.TextPaint;

class CenterTextPaint extends TextPaint{

	final IndicateTab tab;
	
	CenterTextPaint(IndicateTab tab, int flags) {
		super(flags);
		this.tab = tab;
		this.setTextAlign(Align.CENTER);
	}
}
