/*
 * Provides a pull-to-refresh widget whose content is a LinearLayout, with the pull direction fixed
 * to vertical. The base class gets the content view from createRefreshableView. It asks
 * isReadyForPullStart and isReadyForPullEnd whether that content sits at its top or bottom edge.
 * On newer API levels the inner subclass also forwards each over-scroll to OverscrollHelper
 * together with this widget.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.altenor.company.R;

public class PullToRefreshLinearLayout extends PullToRefreshBase<LinearLayout> {
    public PullToRefreshLinearLayout(Context context) {
        super(context);
    }

    public PullToRefreshLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected LinearLayout createRefreshableView(Context context,
                                                 AttributeSet attrs) {
        LinearLayout lsv;
        // From API level GINGERBREAD on, the view is built as InternalLinearLayoutSDK9 and given this layout; older
        // levels get a plain LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            lsv = new InternalLinearLayoutSDK9(context, attrs);
        } else {
            lsv = new LinearLayout(context, attrs);
        }

        // Gives the content view the scrollview id from the app's R class, whichever branch built
        // it.
        lsv.setId(R.id.scrollview);
        return lsv;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Ready to pull from the start only when the content is scrolled to exactly 0; any
        // positive scrollY means it is not at the top.
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View scrollViewChild = mRefreshableView.getChildAt(0);
        if (null != scrollViewChild) {
            // Example: a first child 1200 px tall in an 800 px widget needs scrollY of at least
            // 400. With no child, an end pull is never ready.
            return mRefreshableView.getScrollY() >= (scrollViewChild.getHeight() - getHeight());
        }
        return false;
    }

    final class InternalLinearLayoutSDK9 extends LinearLayout {

        public InternalLinearLayoutSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                    scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            // Runs after the superclass call and passes the outer widget with only the Y scroll
            // range; the superclass result is still what gets returned.
            OverscrollHelper.overScrollBy(PullToRefreshLinearLayout.this, deltaX, scrollX, deltaY, scrollY,
                    scrollRangeY, isTouchEvent);
            return returnValue;
        }
    }
}
