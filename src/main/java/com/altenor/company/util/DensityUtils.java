/*
 * Converts dp to pixels by the screen density factor; for example, 3 dp at density 2.0 is 6 px.
 */
package com.altenor.company.util;

import android.content.Context;

public class DensityUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
