/*
 * Holds one mutable static naming the HTTP method for uploads.
 */
package com.altenor.company.util;

public class HttpConfig {

    public static String UPLOAD_METHOD = "POST";
}
