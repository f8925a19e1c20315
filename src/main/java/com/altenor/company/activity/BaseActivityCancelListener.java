/*
 * Handles the user cancelling a BaseActivity progress dialog by clearing the activity's
 * pending-request state, stopping the network task, reloading data and, if the task asks for it,
 * leaving the screen.
 */
package com.altenor.company.activity;

import android.content.DialogInterface;

import com.altenor.company.http.NetworkTask;

class BaseActivityCancelListener implements DialogInterface.OnCancelListener {
    final BaseActivity activity;
    final NetworkTask task;

    BaseActivityCancelListener(BaseActivity baseActivity, NetworkTask networkTask) {
        this.activity = baseActivity;
        this.task = networkTask;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The count and dialog are reset first, so the activity holds no pending request or dialog
        // by the time the task is cancelled and data reloads.
        this.activity.requestCount = 0;
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        this.activity.progressDialog = null;
        this.task.cancel();
        this.activity.onLoadData();
        if (this.task.shouldExitOnCancel()) {
            this.activity.onBackPressed();
        }
    }
}
