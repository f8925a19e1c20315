/*
 * Makes a first request to the download url to learn its size, then prepares the local target
 * before any data is fetched. On success it sets service.fileName, creates the Download folder if
 * needed, creates a file of exactly contentLength bytes and sends message 0 with the length, which
 * makes the handler start DownloadThread. A missing size sends message 2, and any exception sends
 * message 1.
 */
package com.altenor.company.service;

import android.text.TextUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class PrepareDownloadThread extends Thread {
    final DownloadService service;
    String url = "";

    public PrepareDownloadThread(DownloadService service, String url) {
        super();
        this.service = service;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection mConnection = null;
        RandomAccessFile mRandomAccessFile = null;
        // Stays -1 unless the server answers 200, so any other status falls into the check below.
        int contentLength = -1;
        try {
            URL url = new URL(this.url);
            mConnection = (HttpURLConnection) url.openConnection();
            mConnection.setConnectTimeout(3000);
            mConnection.setRequestMethod("GET");

            int responseCode = mConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                contentLength = mConnection.getContentLength();
            }
            // A size of 0 or less, including the -1 that HttpURLConnection reports for an unknown
            // length, stops here before any file is touched.
            if (contentLength <= 0) {
                service.handler.sendEmptyMessage(2);
                return;
            }

            File dir = new File(DownloadService.DOWNLOAD_DIR);

            if (!dir.exists()) {
                // mkdir creates only the last folder, so this relies on the parent directory
                // already existing.
                dir.mkdir();
            }

            // 本地已经下载好的安装包路径
            service.fileName = this.url.substring(this.url.lastIndexOf("/") + 1, this.url.length());
            // 如果连接url的时候，没有返回过来想要的已apk结尾的文件，则设置默认文件名
            if (service.fileName == null || TextUtils.isEmpty(this.service.fileName) || !this.service.fileName.contains(".apk")) {
                // Falls back to the package name plus .apk when the text after the last slash is
                // empty or lacks .apk; e.g. a url ending in /get?id=7 gives get?id=7, which has no
                // .apk, so the package name is used.
                this.service.fileName = service.getPackageName() + ".apk";
            }
            File file = new File(dir, this.service.fileName);
            mRandomAccessFile = new RandomAccessFile(file, "rwd");
            // Pre-sizes the file to the full length so DownloadThread can write into it from
            // offset 0.
            mRandomAccessFile.setLength(contentLength);

            // The length is boxed as an Integer in msg.obj, which DownloadHandler casts back;
            // sendToTarget posts the message to the service's handler.
            service.handler.obtainMessage(0, contentLength).sendToTarget();

        } catch (Exception e) {
            // 提示用户url错误
            this.service.handler.sendEmptyMessage(1);
            // Every exception, from a malformed url to a failed connect or a file error, is
            // reported as message 1, the url-error toast.
            e.printStackTrace();
        } finally {
            try {
                mConnection.disconnect();
                mRandomAccessFile.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
