/*
 * Caches a checklist row's text and check box views so a recycled row skips findViewById.
 */
package com.altenor.company.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class CheckBoxViewHolder {
    TextView text;
    CheckBox checkBox;
    final CheckBoxAdapter adapter;

    CheckBoxViewHolder(CheckBoxAdapter adapter) {
        this.adapter = adapter;
    }

}
