package com.altenor.company.util;

import com.altenor.company.constants.AppEnvironment;

public class AppConstants {


    /**
     * SERVER_MODE is 1 for DEBUG and 1000 otherwise.
     */
    public static final int SERVER_MODE = AppEnvironment.CURRENT == AppEnvironment.DEBUG ? 1 : 1000;

    public static String GET_METHOD = "GET";

    public static String POST_METHOD = "POST";
}
