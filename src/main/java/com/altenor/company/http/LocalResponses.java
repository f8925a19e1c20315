/*
 * Opens a bundled asset as a stream, with dir and name joined by a slash unless dir is empty. The
 * caller must close the stream.
 */
package com.altenor.company.http;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Canned replies for AppConstants.USE_LOCAL_DATA: the asset dir/name.
 */
public class LocalResponses {

    public static InputStream open(Context context, String dir, String name) throws IOException {
        return context.getAssets().open(dir.length() == 0 ? name : dir + "/" + name);
    }
}
