/*
 * Downloads the whole file into the file PrepareDownloadThread already created and sized, starting
 * at byte 0. Data goes through a 4 KB buffer straight to disk, and progress reaches the service's
 * notification at most about once a second. When the stream ends it sends message 3, so the
 * handler shows 100% and starts the install; a bad status or any exception sends message 2
 * instead.
 */
package com.altenor.company.service;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadThread extends Thread {
    String url;
    int length;
    final DownloadService service;

    public DownloadThread(DownloadService service, String url, int length) {
        super();
        this.service = service;
        this.url = url;
        this.length = length;
    }

    @Override
    public void run() {
        HttpURLConnection mConnection = null;
        InputStream is = null;
        RandomAccessFile mRandomAccessFile = null;

        try {
            URL url = new URL(this.url);
            mConnection = (HttpURLConnection) url.openConnection();
            mConnection.setConnectTimeout(3000);
            mConnection.setRequestMethod("GET");

            // Asks for the range from byte 0 up to the known length; the check below accepts
            // either a 206 partial reply or a plain 200 full reply and writes from offset 0 in
            // both cases.
            mConnection.setRequestProperty("Range", "bytes=0-" + length);

            File file = new File(DownloadService.DOWNLOAD_DIR, service.fileName);// 如果为手机内存，则前面加上getFilesDir()方法
            // Mode rwd writes each chunk's content to the device synchronously, so bytes are on
            // storage as the loop goes.
            mRandomAccessFile = new RandomAccessFile(file, "rwd");
            mRandomAccessFile.seek(0);
            long finished = 0;

            int mResponseCode = mConnection.getResponseCode();
            if (mResponseCode == HttpURLConnection.HTTP_PARTIAL || mResponseCode == HttpURLConnection.HTTP_OK) {
                is = mConnection.getInputStream();
                // 1024 << 2 is 4096 bytes per read.
                byte[] buf = new byte[1024 << 2];
                int len = -1;
                long time = System.currentTimeMillis();
                long speed = 0;
                while ((len = is.read(buf)) != -1) {
                    mRandomAccessFile.write(buf, 0, len);
                    finished += len;
                    speed += len;
                    // Throttles updates to when more than 1000 ms have passed since the last one,
                    // so a fast download does not flood the notification; speed counts the bytes
                    // read in that window and is reset after logging.
                    if (System.currentTimeMillis() - time > 1000) {
                        time = System.currentTimeMillis();
                        service.updateProgress(finished, length);
                        Log.i("download", "mFinished==" + finished);
                        Log.i("download", "length==" + length);
                        Log.i("download", "speed==" + speed);
                        speed = 0;
                    }
                }
                // Sent only once read returns -1; the bytes of the last partial second are not
                // reported here, because the handler sets 100% itself.
                service.handler.sendEmptyMessage(3);
                Log.i("download", "下载完成了。。。");
            } else {
                Log.i("download", "下载出错了。。。");
                service.handler.sendEmptyMessage(2);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a connect that exceeds the 3000 ms limit, becomes message 2
            // and the connect-error toast.
            service.handler.sendEmptyMessage(2);
        } finally {
            // Closes the file, the stream and the connection in that order, whether or not the
            // copy finished.
            try {
                if (mRandomAccessFile != null)
                    mRandomAccessFile.close();
                if (is != null)
                    is.close();
                if (mConnection != null)
                    mConnection.disconnect();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
