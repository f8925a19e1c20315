package com.altenor.company.activity;

import android.view.View;

/**
 * Sends clicks to the activity's onRightAction().
 */
class BaseActivitySecondClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivitySecondClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onRightAction();
    }
}
