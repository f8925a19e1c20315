/*
 * Click listener for the cancel button of DialogUtils.showNormalDialog when not in update mode; it
 * only closes the dialog via DialogUtils.dismissDialog.
 */
package com.altenor.company.util;

import android.app.Dialog;
import android.view.View;

final class SkipDialogListener implements View.OnClickListener {
    final Dialog dialog;

    SkipDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog(dialog);
    }
}
