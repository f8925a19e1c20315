/*
 * An Application subclass whose onCreate only calls the superclass.
 */
package com.dalvetix.pickerview;

import android.app.Application;

public class MyAPP extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
