package com.altenor.company.activity;

/**
 * Takes one flag, allChecked, as described on the method.
 */
public interface CheckedCallback {

    /**
     * 选中
     *
     * @param allChecked 是否选中
     */
    void onChecked(boolean allChecked);
}
