/*
 * Reports whether the app holds WRITE_EXTERNAL_STORAGE. The PackageManager is taken from
 * BaseApplication when the class loads, so the application instance must exist before this class
 * is first used.
 */
package com.altenor.company.util;

import android.Manifest;
import android.content.pm.PackageManager;

import com.altenor.company.activity.BaseApplication;

public class PermissionUtils {

    private static PackageManager packageManager = BaseApplication.getInstance().getPackageManager();

    public static boolean hasStoragePermission() {
        return PackageManager.PERMISSION_GRANTED == packageManager
                .checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        BaseApplication.getInstance().getPackageName());
    }
}
