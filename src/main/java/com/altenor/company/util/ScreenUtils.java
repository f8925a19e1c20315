/*
 * Returns the display height in pixels minus the titlebar_height dimension and a fixed 85 px. For
 * example, 1920 − 144 − 85 = 1691.
 */
package com.altenor.company.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.altenor.company.R;
import com.altenor.company.activity.BaseApplication;

public class ScreenUtils {
    public static int getContentHeight() {
        BaseApplication mApplication = BaseApplication.getInstance();
        WindowManager wm = (WindowManager) mApplication.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels - mApplication.getResources().getDimensionPixelOffset(R.dimen.titlebar_height) - 85;
    }

}
