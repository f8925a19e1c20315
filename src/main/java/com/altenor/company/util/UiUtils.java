/*
 * Small view and window helpers: full-screen setup, visibility and button toggles, and one reused
 * toast slot so a new message replaces the one still showing.
 */
package com.altenor.company.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.altenor.company.activity.BaseApplication;

public class UiUtils {

    /**
     * Holds the last toast so showToast can cancel it before showing the next one.
     */
    public static Toast toast;

    public static void setFullScreen(Activity activity) {
        // Window features must be requested before the content view is set, so call this early in
        // onCreate.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    public static void hideView(View view) {
        // Only VISIBLE or INVISIBLE views are changed to GONE; null is ignored.
        if (view != null && (view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.VISIBLE)) {
            view.setVisibility(View.GONE);
        }

    }

    public static void enableButton(Button btn, float alpha) {
        btn.setEnabled(true);
        btn.setAlpha(alpha);
    }

    public static void showToast(final String text) {
        try {
            if (null != toast) {
                toast.cancel();
            }
            // Built with the application context; any failure is printed and ignored.
            toast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showView(View view) {

        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

    }

    public static void disableButton(Button btn, float alpha) {

        if (btn != null) {
            btn.setEnabled(false);
            btn.setAlpha(alpha);
        }

    }
}
