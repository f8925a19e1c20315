/*
 * Click listener that passes every click to the owning BaseActivity's onRightAction(), without
 * looking at the clicked view.
 */
package com.altenor.company.activity;

import android.view.View;

/**
 * Sends clicks to the activity's onRightAction().
 */
class BaseActivityRightClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityRightClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onRightAction();
    }
}
