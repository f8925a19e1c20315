/*
 * Downloads an app package in the background and shows its progress in a notification.
 * onStartCommand hands the url extra to PrepareDownloadThread, which learns the size, picks
 * fileName and pre-sizes the file; DownloadHandler then starts DownloadThread and calls
 * showNotification, and DownloadThread reports through updateProgress until the handler installs
 * the finished file. The threads and the handler share the package-private fields contentLength,
 * fileName and downloadUrl, and every outcome comes back as a message code from 0 to 3 on handler.
 * showNotification must run before updateProgress, since it creates the views, notification and
 * manager that updateProgress uses.
 */
package com.altenor.company.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.altenor.company.R;

import java.io.File;

public class DownloadService extends Service {

    private RemoteViews remoteViews;
    private Notification notification;
    private NotificationManager notificationManager;

    /**
     * Built once when the class loads, from the external storage root plus a Download folder; both
     * worker threads and the install step resolve their files against it.
     */
    public static final String DOWNLOAD_DIR = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Download/";

    int contentLength;
    String fileName = null;
    String downloadUrl;
    // 接收下载的url地址
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored, so that start does nothing; the return value is whatever
        // Service gives by default.
        if (intent != null) {
            downloadUrl = intent.getStringExtra("url");
            if (downloadUrl == null || TextUtils.isEmpty(downloadUrl)) {
                // Message 1 makes the handler show the url-error toast, and no thread is started.
                handler.sendEmptyMessage(1);
            } else {
                new PrepareDownloadThread(this, downloadUrl).start();
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Built along with the service, so the handler binds to the looper of the thread that creates
     * the service, and the worker threads' messages are handled there rather than on their own
     * threads.
     */
    Handler handler = new DownloadHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only ever started.
        return null;
    }

    /**
     * The percentage is computed in long arithmetic before dividing, e.g. mFinished 3000 and
     * length 12000 give 300000 / 12000 = 25, shown as 25%; length must be above zero, which
     * PrepareDownloadThread ensures by rejecting sizes of 0 or less.
     */
    void updateProgress(long mFinished, long length) {
        remoteViews.setTextViewText(R.id.tv_progress, mFinished * 100 / length
                + "%");
        remoteViews.setProgressBar(R.id.progress, (int) length,
                (int) mFinished, false);
        // 通过通知名管理器来发起通知。如果id不同，则每click，在statu那里增加一个提示
        notification.contentView = remoteViews;
        // Reuses the layout id as the notification id, so each update replaces the notification
        // posted by showNotification instead of adding another.
        notificationManager.notify(R.layout.notification_item, notification);
    }

    public static void installApk(Context context, File file) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be a service, which can only
        // start an activity in a new task.
        Intent intent = new Intent();
        // 执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 发出Notification的method
     */
    public void showNotification() {
        int icon = R.mipmap.logo;
        // 创建一个Notification
        notification = new Notification(icon, "安装包正在下载...",
                System.currentTimeMillis());
        // 放置在"正在运行"栏目中
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        // Progress starts at 0 out of 100; later calls to updateProgress switch the maximum to the
        // real byte length.
        remoteViews = new RemoteViews(getPackageName(),
                R.layout.notification_item);
        // 初始化下载进度
        remoteViews.setProgressBar(R.id.progress, 100, 0, false);
        remoteViews.setTextViewText(R.id.tv_progress, 0 + "%");

        // 指定个性化视图
        notification.contentView = remoteViews;

        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // 通过通知管理器来发起通知。如果id不同，则每click，在statu那里增加一个提示
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The manager is kept in a field for updateProgress, and the notification is posted under
        // the same id that updateProgress reuses.
        notificationManager.notify(R.layout.notification_item, notification);
    }
}
