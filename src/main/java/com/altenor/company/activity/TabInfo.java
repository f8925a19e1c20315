package com.altenor.company.activity;

import android.support.v4.app.Fragment;

/**
 * 维护Tab信息的类
 */
class TabInfo {
    /**
     * Plain holder; the caller sets every field.
     */
    String title;
    Fragment fragment;
    int tabCount;
    int tabIndex;
}
