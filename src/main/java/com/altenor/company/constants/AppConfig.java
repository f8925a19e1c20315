/*
 * Holds one mutable static switch for the request scheme.
 */
package com.altenor.company.constants;

public class AppConfig {

    /**
     * false: requests go out over plain http.
     */
    public static boolean USE_HTTPS = false;
}
