/*
 * Click listener that closes its dialog through DialogUtils.dismissDialog, which does nothing for
 * a null dialog.
 */
package com.altenor.company.util;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
    final Dialog dialog;

    CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog(dialog);

    }
}
