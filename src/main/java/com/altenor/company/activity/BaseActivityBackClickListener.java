/*
 * Click listener that passes every click to the owning BaseActivity's goBack(), whatever view was
 * clicked.
 */
package com.altenor.company.activity;

import android.view.View;

/**
 * Sends clicks to the activity's goBack().
 */
class BaseActivityBackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityBackClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}
