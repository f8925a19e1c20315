/*
 * Callback reporting which list view had an item selected.
 */
package com.altenor.company.callback;

import android.widget.AdapterView;

public interface ItemSelectedCallback {


    /**
     * 列表选中监听
     *
     * @param group 被选中的列表
     */
    void onItemSelected(AdapterView<?> group);
}
