package com.altenor.company.activity;

/**
 * Takes one flag, isCanceleAll, as described on the method.
 */
public interface CheckedCallback {

    /**
     * 选中
     *
     * @param isCanceleAll 是否选中
     */
    void onChecked(boolean isCanceleAll);
}
