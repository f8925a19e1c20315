/*
 * Thin wrapper over android.util.Log. Every call does nothing when debugEnabled, read once from
 * AppConstants.DEBUG, is false. verbose, info and error run String.format only when extra args are
 * given and return Log's result, or 0 when disabled.
 */
package com.altenor.company.util;

import android.util.Log;

import com.altenor.company.constants.AppConstants;

import java.util.Calendar;

public final class Logger {
    private static boolean debugEnabled = AppConstants.DEBUG;
    private static final Calendar calendar = Calendar.getInstance();

    static {
        calendar.set(2012, Calendar.JANUARY, 0, 0, 0, 0);
    }

    public static int verbose(String tag, String msg, Object... args) {
        if (debugEnabled) {
            // Without args, msg is logged verbatim, so a '%' in it is harmless. With args, a
            // malformed format makes String.format throw.
            if (args != null && args.length != 0) {
                return Log.v(tag, String.format(msg, args));
            } else {
                return Log.v(tag, msg);
            }
        }
        return 0;
    }

    /**
     * Uses the fixed tag "altenor".
     */
    public static void debug(String msg) {
        if (debugEnabled) {
            Log.d("altenor", msg);
        }
    }

    public static int info(String tag, String msg, Object... args) {
        if (debugEnabled) {
            if (args != null && args.length != 0) {
                return Log.i(tag, String.format(msg, args));
            } else {
                return Log.i(tag, msg);
            }
        }
        return 0;
    }

    public static int error(String tag, String msg, Object... args) {
        if (debugEnabled) {
            if (args != null && args.length != 0) {
                return Log.e(tag, String.format(msg, args));
            } else {
                return Log.e(tag, msg);
            }
        }
        return 0;
    }
}
