/*
 * All indicator movement goes through tabIndicatorX. setTabIndex animates it to index times tab
 * width, a pager swipe sets it directly, and onDraw paints the bar there. A tap picks the cell
 * under the finger and pushes the change to the pager, while a page change from the pager only
 * moves the strip.
 */
package com.altenor.company.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.altenor.company.R;
import com.altenor.company.util.DensityUtils;

import java.lang.reflect.Field;

/**
 * Tab strip over a ViewPager: equal-width cells labelled from the string-array in the layout's
 * tabTexts attribute, with an indicator bar under the selected cell. A tap selects the tab and
 * moves the pager; a swipe of the pager moves the indicator.
 */
public class IndicateTab extends View implements ViewPager.OnPageChangeListener {

	String[] tabTexts;
	int selectedIndex;
	TabListener tabListener;
	/**
	 * Set while a running animation is cancelled for a new one, so only the last one reports its end.
	 */
	boolean scrollEndSuppressed;
	/**
	 * Duration in ms of both the indicator animation and the pager scroll (through TabScroller).
	 */
	int scrollDuration = 300;

	private float tabIndicatorX;
	private ViewPager viewPager;
	private final ValueAnimator indicatorAnimator;
	private final CenterTextPaint textPaint;
	private final FillPaint indicatorPaint;
	private final BorderPaint borderPaint;
	private final int textColor = Color.parseColor("#333333");
	private final int selectedColor = Color.parseColor("#f56740");
	private final float indicatorHeight;

	public IndicateTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicateTab);
		// A missing attribute gives id 0 and no tabs. getTabWidth then returns 0, so drawing shows
		// no labels and taps are ignored.
		int textsId = a.getResourceId(R.styleable.IndicateTab_tabTexts, 0);
		a.recycle();
		tabTexts = textsId != 0 ? getResources().getStringArray(textsId) : new String[0];

		textPaint = new CenterTextPaint(this, Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(DensityUtils.dpToPx(context, 15.0F));
		indicatorPaint = new FillPaint(this, Paint.ANTI_ALIAS_FLAG);
		indicatorPaint.setColor(selectedColor);
		borderPaint = new BorderPaint(this, Paint.ANTI_ALIAS_FLAG);
		indicatorHeight = DensityUtils.dpToPx(context, 3.0F);

		// setTabIndex replaces the start and end values before each run, so one animator serves
		// every tab change.
		indicatorAnimator = ValueAnimator.ofFloat(0.0F, 0.0F);
		indicatorAnimator.setDuration(scrollDuration);
		indicatorAnimator.addUpdateListener(new IndicatorUpdateListener(this));
		indicatorAnimator.addListener(new IndicatorAnimatorListener(this));
	}

	/**
	 * Follows the pager's swipes, lets a tab tap scroll the pager in step with the indicator, and
	 * selects initialIndex once the view is attached.
	 */
	public void setViewPager(ViewPager pager, int initialIndex) {
		this.viewPager = pager;
		pager.addOnPageChangeListener(this);
		try {
			// Reflection swaps ViewPager's private scroller for a TabScroller, so a setCurrentItem
			// after a tap scrolls in step with the indicator. If the field is not found, the
			// exception is swallowed.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(pager, new TabScroller(this, getContext()));
		} catch (Exception e) {
			// The pager keeps its own scroller and duration.
		}
		// Posted so that it runs after layout, when getWidth is known.
		post(new TabSelectRunnable(this, initialIndex));
	}

	/**
	 * Selects the tab and animates the indicator to it; movePager also shows its page.
	 */
	void setTabIndex(int index, boolean movePager) {
		if (index < 0 || index >= tabTexts.length) {
			return;
		}
		scrollEndSuppressed = true;
		indicatorAnimator.cancel();
		// The flag is cleared only after cancel returns, so the end of the new animation is
		// reported normally.
		scrollEndSuppressed = false;
		selectedIndex = index;
		// The animation starts from the bar's current position, even mid-animation or mid-swipe,
		// so the bar never jumps. For example, at width 900 with 3 tabs, index 2 ends at 600.
		indicatorAnimator.setFloatValues(tabIndicatorX, index * getTabWidth());
		indicatorAnimator.start();
		// onPageSelected passes false, since the pager already shows that page.
		if (movePager && viewPager != null) {
			viewPager.setCurrentItem(index);
		}
	}

	void setTabIndicatorX(float x) {
		tabIndicatorX = x;
		invalidate();
	}

	private float getTabWidth() {
		return tabTexts.length == 0 ? 0 : (float) getWidth() / tabTexts.length;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Re-places the bar at the selected tab without animation, since the old offset was based
		// on the old tab width.
		tabIndicatorX = selectedIndex * getTabWidth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float tabWidth = getTabWidth();
		int height = getHeight();
		canvas.drawLine(0, height, getWidth(), height, borderPaint);
		canvas.drawRect(tabIndicatorX, height - indicatorHeight, tabIndicatorX + tabWidth, height, indicatorPaint);
		// The ascent is negative, so subtracting half of ascent plus descent puts the middle of
		// the glyphs on the view's vertical middle.
		float baseline = height / 2.0F - (textPaint.ascent() + textPaint.descent()) / 2.0F;
		for (int i = 0; i < tabTexts.length; i++) {
			textPaint.setColor(i == selectedIndex ? selectedColor : textColor);
			canvas.drawText(tabTexts[i], tabWidth * i + tabWidth / 2.0F, baseline, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && getTabWidth() > 0) {
			// The cell is x divided by tab width, clamped to the last cell when x is at or past
			// the right edge; for example, x 650 with 300 px cells gives 2. Returning true for
			// every event, DOWN included, is what lets the later UP arrive.
			setTabIndex(Math.min((int) (event.getX() / getTabWidth()), tabTexts.length - 1), true);
		}
		return true;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// A tap's own animation drives the indicator; only a swipe is followed here.
		if (!indicatorAnimator.isRunning()) {
			// position plus offset is the fractional page; for example, page 1 swiped halfway puts
			// the bar at 1.5 tab widths.
			setTabIndicatorX((position + positionOffset) * getTabWidth());
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (position != selectedIndex) {
			setTabIndex(position, false);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
