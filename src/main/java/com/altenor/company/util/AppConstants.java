/*
 * Holds app-wide constants: a splash delay that depends on the build environment, and HTTP method
 * names.
 */
package com.altenor.company.util;

import com.altenor.company.constants.AppEnvironment;

public class AppConstants {


    /**
     * SPLASH_DELAY_MS is 1 for DEBUG and 1000 otherwise.
     */
    public static final int SPLASH_DELAY_MS = AppEnvironment.CURRENT == AppEnvironment.DEBUG ? 1 : 1000;

    public static String GET_METHOD = "GET";

    public static String POST_METHOD = "POST";
}
