/*
 * Maps file names onto one app folder under external storage, creating that folder once when the
 * class loads.
 */
package com.altenor.company.util;

import android.os.Environment;

import java.io.File;

/**
 * Resolves files under a "altenor" folder in external storage.
 */
public class AppDirectory {
    private static File appDirectory = new File(
            Environment.getExternalStorageDirectory(), "altenor");

    static {
        if (!appDirectory.exists()) {
            appDirectory.mkdirs();
        }
    }

    /**
     * Only builds the path; the file itself is not created here.
     */
    public static File getFile(String fileName) {
        return new File(appDirectory, fileName);
    }
}
