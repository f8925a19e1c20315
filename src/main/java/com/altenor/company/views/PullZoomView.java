/*
 * Touches are intercepted before the ScrollView handles them. A downward drag while scrolled to
 * the top resizes the zoom view's layout height instead of scrolling. On release, restoreAnimator
 * animates the height back to the rest height, and onScrollChanged offsets the header separately.
 */
package com.altenor.company.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView whose zoom view grows when the user pulls down at the top and springs back on
 * release. Inside its child, the views tagged "header", "zoom" and "content" are used; "content"
 * must exist. With parallax on, the header scrolls at half the content's speed.
 */
public class PullZoomView extends ScrollView implements ValueAnimator.AnimatorUpdateListener {

	View contentView;
	int contentTop;
	private View headerView;
	private View zoomView;
	private boolean isParallax = true;
	private boolean isZoomEnable = true;
	private float sensitive = 1.5F;
	private int zoomTime = 500;
	/**
	 * Rest height of the zoom view, taken from its measured height on the first touch and kept
	 * from then on. Every pull grows from it and springs back to it.
	 */
	private int zoomHeight;
	private float downY;
	private boolean isZooming;
	private ValueAnimator restoreAnimator;

	public PullZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
		getViewTreeObserver().addOnGlobalLayoutListener(new PullZoomLayoutListener(this));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		headerView = findViewWithTag("header");
		zoomView = findViewWithTag("zoom");
		contentView = findViewWithTag("content");
	}

	public void setIsParallax(boolean isParallax) {
		this.isParallax = isParallax;
	}

	public void setIsZoomEnable(boolean isZoomEnable) {
		this.isZoomEnable = isZoomEnable;
	}

	/**
	 * The zoom view grows by the pulled distance divided by this.
	 */
	public void setSensitive(float sensitive) {
		this.sensitive = sensitive;
	}

	/**
	 * Duration in ms of the spring back.
	 */
	public void setZoomTime(int zoomTime) {
		this.zoomTime = zoomTime;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (isZoomEnable && zoomView != null) {
			switch (ev.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					// A new touch stops a running spring back, and the next pull is measured from
					// the rest height again.
					if (restoreAnimator != null) {
						restoreAnimator.cancel();
					}
					if (zoomHeight == 0) {
						zoomHeight = zoomView.getHeight();
					}
					downY = ev.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					if (getScrollY() != 0) {
						// The pull is measured from where the content reached the top.
						downY = ev.getY();
					} else if (ev.getY() > downY) {
						isZooming = true;
						// For example, a 90 px drag at sensitivity 1.5 adds 60 px to the rest
						// height. Returning true without calling super keeps this move from
						// scrolling the ScrollView.
						setZoomHeight(zoomHeight + (int) ((ev.getY() - downY) / sensitive));
						return true;
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (isZooming) {
						isZooming = false;
						// Animates from the current stretched height back to the rest height.
						restoreAnimator = ValueAnimator.ofInt(zoomView.getHeight(), zoomHeight);
						restoreAnimator.setDuration(zoomTime);
						restoreAnimator.addUpdateListener(this);
						restoreAnimator.start();
						// A pull is not a click on the view under the finger.
						ev.setAction(MotionEvent.ACTION_CANCEL);
					}
					break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		setZoomHeight((Integer) animation.getAnimatedValue());
	}

	/**
	 * The height is written through the layout params, so every change triggers a new layout.
	 */
	private void setZoomHeight(int height) {
		ViewGroup.LayoutParams params = zoomView.getLayoutParams();
		params.height = height;
		zoomView.setLayoutParams(params);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (isParallax && headerView != null) {
			// At scroll 200 the header is shifted down 100 px, so on screen it rises only 100 px.
			headerView.setTranslationY(t / 2.0F);
		}
	}
}
