/*
 * Click listener that finishes its activity and then closes its dialog through
 * DialogUtils.dismissDialog, which ignores a null dialog; the activity must be non-null.
 */
package com.altenor.company.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class FinishAndCloseListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    FinishAndCloseListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        DialogUtils.dismissDialog(dialog);

    }
}
