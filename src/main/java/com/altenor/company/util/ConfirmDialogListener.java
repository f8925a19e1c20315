/*
 * Click listener for the right button of DialogUtils.showTwoButtonDialog; it only closes the
 * dialog via DialogUtils.dismissDialog.
 */
package com.altenor.company.util;

import android.app.Dialog;
import android.view.View;

final class ConfirmDialogListener implements View.OnClickListener {
    final Dialog dialog;

    ConfirmDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog(dialog);
    }
}
