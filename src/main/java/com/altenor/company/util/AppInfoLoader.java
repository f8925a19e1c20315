/*
 * Reads this app's own package entry from PackageManager and converts it into an AppInfo,
 * returning null when the lookup fails.
 */
package com.altenor.company.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppInfoLoader {
    public static AppInfo getAppInfo(Context context) {
        AppInfo appInfo = null;
        PackageInfo packageInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flags 0 requests only the basic package fields; a NameNotFoundException is printed
            // and leaves packageInfo null.
            packageInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            appInfo = buildAppInfo(packageManager, packageInfo);
        }
        return appInfo;
    }

    private static AppInfo buildAppInfo(PackageManager packageManager, PackageInfo packageInfo) {
        ApplicationInfo ai = packageInfo.applicationInfo;
        // Label and icon are loaded through the package manager.
        String name = ai.loadLabel(packageManager).toString();
        Drawable icon = ai.loadIcon(packageManager);
        String packageName = packageInfo.packageName;
        String sourceDir = ai.sourceDir;
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        // A system app has FLAG_SYSTEM set, so userApp is true only when that bit is clear;
        // debuggable is true when FLAG_DEBUGGABLE is set.
        boolean userApp = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM;
        boolean debuggable = (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE;
        return new AppInfo(name, icon, packageName, sourceDir,
                versionName, versionCode, userApp, debuggable);
    }

}
