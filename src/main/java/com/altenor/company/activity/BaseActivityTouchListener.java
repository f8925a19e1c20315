/*
 * When the bound view is touched, it finds the focused view in the activity window and closes the
 * soft keyboard for it.
 */
package com.altenor.company.activity;

import android.view.MotionEvent;
import android.view.View;

import com.altenor.company.util.KeyboardUtils;

class BaseActivityTouchListener implements View.OnTouchListener {
    final BaseActivity activity;

    BaseActivityTouchListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View focusView = this.activity.getWindow().getDecorView().findFocus();
        if (focusView != null) {
            KeyboardUtils.setSoftInputVisible(focusView, false);
        }
        // Returning false does not consume the event, so normal touch handling of the view
        // continues.
        return false;
    }
}
