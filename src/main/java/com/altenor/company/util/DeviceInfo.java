/*
 * Lazily created singleton that gathers device and app facts once, when first requested: device
 * id, IMSI and a carrier label, build info, screen size, version and channel. It reads them all
 * through BaseApplication's context. The constructor runs five init steps in a fixed order. Each
 * step swallows its own failures, so any value that cannot be read keeps the default set in
 * initTelephony. getCommonParams then packs the device id and the stored user key into a map of
 * request parameters.
 */
package com.altenor.company.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.altenor.company.activity.BaseApplication;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {
    private static DeviceInfo instance = null;

    /**
     * Double-checked locking: only the first call builds the instance and runs every lookup. That
     * first call needs BaseApplication's instance to be available already.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Reads ANDROID_ID fresh on every call, unlike deviceId, which is fixed when the singleton is
     * built.
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(BaseApplication.getInstance().getContentResolver()
                , Settings.Secure.ANDROID_ID);
    }

    /**
     * initTelephony must run first because it sets defaults for every field, including those the
     * later steps fill. Running it later would wipe their results.
     */
    private DeviceInfo() {
        initTelephony();
        initDeviceInfo();
        initScreenSize();
        initVersionInfo();
        initChannel();
    }

    public String channel;
    public String versionCode;
    public String versionName;

    public String deviceId;
    public String imsi;
    public String carrier;

    public String manufacturer;
    public String model;
    public String osVersion;

    public int screenWidth;
    public int screenHeight;

    private void initTelephony() {

        // These defaults are what callers see for any value whose lookup below fails or is
        // skipped.
        channel = "rrdweb";
        versionCode = "10000";
        versionName = "1.0";

        deviceId = "";
        imsi = "";
        carrier = "";

        manufacturer = "";
        model = "";
        osVersion = "";

        screenWidth = 0;
        screenHeight = 0;
        // The Throwable catch means a failure in getSystemService or getSubscriberId leaves
        // deviceId, imsi and carrier at whatever they held at that point.
        try {
            TelephonyManager tm = (TelephonyManager) BaseApplication.getInstance()
                    .getSystemService(
                            Context.TELEPHONY_SERVICE);

            // Without the phone-state permission the lookup throws; the fallback below still runs.
            try {
                deviceId = tm.getDeviceId();
            } catch (SecurityException e) {
            }

            // Falls back to ANDROID_ID when getDeviceId returns null or empty, or threw.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver()
                        , Settings.Secure.ANDROID_ID);
            }

            // getSubscriberId may return null; TextUtils.isEmpty treats null as empty, so carrier
            // then stays "".
            imsi = tm.getSubscriberId();

            if (!TextUtils.isEmpty(imsi)) {

                // The label is chosen by the IMSI's first five digits, and two prefixes share the
                // first label. For example, "46002…" takes the first branch and "46001…" the
                // second. Any other non-empty IMSI gets the last label.
                if (imsi.startsWith("46000") || imsi.startsWith("46002")) {

                    carrier = "中国移动";

                } else if (imsi.startsWith("46001")) {

                    carrier = "中国联通";

                } else if (imsi.startsWith("46003")) {

                    carrier = "中国电信";

                } else {

                    carrier = "其他";

                }
            }

        } catch (Throwable exp) {

        }
    }

    private void initDeviceInfo() {

        // Build fields are static constants, so this step cannot fail and needs no context.
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;

    }

    private void initScreenSize() {
        // The top context must be an Activity or null for this cast to succeed. When it is null,
        // both screen sizes stay 0.
        Activity activity = (Activity) (BaseApplication.getInstance().getTopContext());
        if (activity != null) {
            WindowManager wm = activity.getWindowManager();
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metric = new DisplayMetrics();
            // The metrics height may leave out system bars. So below, the height is replaced by
            // the full display height where the platform offers it, while the width keeps the
            // metrics value.
            display.getMetrics(metric);

            screenWidth = metric.widthPixels;
            screenHeight = metric.heightPixels;

            // API 14 to 16 use getRawHeight and API 17 and up use getRealSize, both called by
            // reflection. If either call throws, the metrics height from above is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {

                try {
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    screenHeight = (Integer) mGetRawH.invoke(display);
                } catch (Exception e) {

                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                try {

                    Point realSize = new Point();
                    Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                    screenHeight = realSize.y;

                } catch (Exception e) {

                }

            }

        }
    }

    private void initVersionInfo() {

        try {
            // A missing package or a missing versionName leaves versionName as the lookup returned
            // it, or keeps "1.0" if the lookup threw before assigning.
            versionName = BaseApplication.getInstance().getPackageManager()
                    .getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).versionName;
            // "1.2.3" becomes 1*10000 + 2*100 + 3 = 10203. A name with a non-numeric part or more
            // than three parts keeps the default versionCode. Parts above 99 spill into the next
            // place.
            String[] verStrings = versionName.split("\\.");

            // Three slots with zero defaults pad short names. For example, "2.5" gives {2, 5, 0},
            // which becomes 20500.
            int[] values = {0, 0, 0};

            for (int i = 0; i < verStrings.length; i++) {
                values[i] = Integer.parseInt(verStrings[i]);
            }
            int result = 0;
            for (int i = 0; i < values.length; i++) {
                // Math.pow returns a double, and the compound assignment converts the sum back to
                // int. For "1.2.3": 1*10000 + 2*100 + 3*1 = 10203.
                result += values[i] * Math.pow(100, values.length - i - 1);
            }

            versionCode = String.valueOf(result);

        } catch (PackageManager.NameNotFoundException | NumberFormatException | ArrayIndexOutOfBoundsException e1) {

        }

    }

    private void initChannel() {

        try {
            // The channel comes from the manifest meta-data key "CHANNEL". If metaData is null,
            // the exception is caught and channel stays "rrdweb". A non-string value is stored as
            // its toString.
            ApplicationInfo info = BaseApplication.getInstance().getPackageManager()
                    .getApplicationInfo(BaseApplication.getInstance().getPackageName(),
                            PackageManager.GET_META_DATA);
            Object object = info.metaData.get("CHANNEL");
            if (object != null) {
                channel = object.toString();
            }

        } catch (Exception e) {

        }

    }

    /**
     * 返回App通用参数
     */
    public Map<String, String> getCommonParams() {
        // "version" is the fixed "1.0", not versionName. "uk" is "" when no user key has been
        // saved.
        Map<String, String> values = new HashMap<>();
        values.put("version", "1.0");
        values.put("deviceid", deviceId);
        values.put("source", "1");
        values.put("uk", SharedPrefsUtils.getUserKey());
        return values;
    }
}
