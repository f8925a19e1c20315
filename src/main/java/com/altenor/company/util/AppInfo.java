/*
 * Value holder for one package's label, icon, package name, APK path, version and two flags,
 * filled by AppInfoLoader; only the version name and code have getters.
 */
package com.altenor.company.util;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private String name;
    private Drawable icon;
    private String packageName;
    /**
     * Path of the package's APK, taken from ApplicationInfo.sourceDir.
     */
    private String sourceDir;
    private String versionName;
    /**
     * Integer version code; CommonHelper.requestInitData sends it as the version string.
     */
    private int versionCode;
    /**
     * 是否为用户开发提供的应用,此处值为：true;
     * 否则为false
     */
    private boolean userApp;
    /**
     * 是否开发测试模式下安装的应用
     */
    private boolean debuggable;

    /**
     * Each argument goes through its matching setter; the order must match the call in
     * AppInfoLoader.buildAppInfo, because the adjacent String and boolean arguments can be swapped
     * without a compile error.
     */
    public AppInfo(String name, Drawable icon, String packageName,
                   String sourceDir, String versionName, int versionCode,
                   boolean userApp, boolean debuggable) {
        setName(name);
        setIcon(icon);
        setPackageName(packageName);
        setSourceDir(sourceDir);
        setVersionName(versionName);
        setVersionCode(versionCode);
        setUserApp(userApp);
        setDebuggable(debuggable);
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
