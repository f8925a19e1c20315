/*
 * Click listener placed on the left cancel button of DialogUtils.showNormalDialog in update mode.
 * It finishes the activity first, then closes the dialog via DialogUtils.dismissDialog.
 */
package com.altenor.company.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class UpgradeExitListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    UpgradeExitListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        DialogUtils.dismissDialog(dialog);
    }
}
