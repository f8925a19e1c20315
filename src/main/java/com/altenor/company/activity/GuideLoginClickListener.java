/*
 * Opens the login screen from the guide and then finishes the guide activity, so it is removed
 * from the back stack.
 */
package com.altenor.company.activity;

import android.content.Intent;
import android.view.View;

class GuideLoginClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideLoginClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
