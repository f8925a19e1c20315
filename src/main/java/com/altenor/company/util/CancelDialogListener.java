/*
 * Click listener that cancels and then dismisses its dialog directly, so the dialog it gets must
 * be non-null.
 */
package com.altenor.company.util;

import android.app.Dialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {
    final Dialog dialog;

    CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        dialog.dismiss();
    }
}
