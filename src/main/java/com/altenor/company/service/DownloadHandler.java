/*
 * Turns the download threads' message codes into actions on the service, running on the looper the
 * handler was built on. Codes outside 0 to 3 are ignored.
 */
package com.altenor.company.service;

import android.os.Handler;
import android.os.Message;

import com.altenor.company.R;
import com.altenor.company.util.UiUtils;

import java.io.File;

class DownloadHandler extends Handler {
    final DownloadService service;

    DownloadHandler(DownloadService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Code 0 from PrepareDownloadThread: the file is already sized, so store the
                // length, start the actual copy, then show the notification.
                service.contentLength = (Integer) msg.obj;
                new DownloadThread(service, service.downloadUrl, service.contentLength).start();
                service.showNotification();
                break;
            case 1:
                // Code 1: the url extra was missing, or PrepareDownloadThread threw.
                UiUtils.showToast(service.getString(R.string.url_error));
                break;
            case 2:
                // Code 2: a bad response, an unknown size or a failed transfer.
                UiUtils.showToast(service.getString(R.string.connect_error));
                break;
            case 3:
                // Code 3: forces the bar to 100% before installing the file named by
                // service.fileName from the download folder.
                service.updateProgress(100, 100);
                File file = new File(DownloadService.DOWNLOAD_DIR, service.fileName);
                DownloadService.installApk(service, file);
                UiUtils.showToast(service.getString(R.string.download_suc));
                break;
        }
    }
}
