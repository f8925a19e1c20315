/*
 * Hides the soft keyboard when the bound view is touched, using whichever view in the activity
 * window currently holds focus.
 */
package com.altenor.company.activity;

import android.view.MotionEvent;
import android.view.View;

import com.altenor.company.util.KeyboardUtils;

class BaseActivityFocusTouchListener implements View.OnTouchListener {
    final BaseActivity activity;

    BaseActivityFocusTouchListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View focusView = this.activity.getWindow().getDecorView().findFocus();
        if (focusView != null) {
            KeyboardUtils.setSoftInputVisible(focusView, false);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
