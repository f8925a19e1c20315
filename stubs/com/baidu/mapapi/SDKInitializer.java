// Stand-in for the Baidu map SDK's SDKInitializer (the map SDK is not served by any registry here).
// The app only calls initialize(Context) at start-up; this stand-in accepts the call and does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
