package com.altenor.company.activity;

import android.view.View;

/**
 * Sends clicks to the activity's goBack().
 */
class BaseActivityFirstClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityFirstClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}
