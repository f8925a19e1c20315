/*
 * Toggles one checklist row on click, in both the check box and its CheckItem, and then tells the
 * callback whether every item is now checked.
 */
package com.altenor.company.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.altenor.company.entity.CheckItem;

class CheckBoxClickListener implements View.OnClickListener {
    final int position;
    final CheckBoxViewHolder holder;
    final CheckBoxAdapter adapter;

    CheckBoxClickListener(CheckBoxAdapter adapter, CheckBoxViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        CheckBox ckb = holder.checkBox;
        if (ckb.isChecked()) {
            ckb.setChecked(false);
            adapter.items.get(position).setChecked(false);
        } else {
            ckb.setChecked(true);
            adapter.items.get(position).setChecked(true);
        }
        // Example: three items, two of them checked; clicking the third leaves none unchecked, so
        // onChecked(true) is sent. Unchecking any item sends false.
        boolean hasUnchecked = false;
        for (CheckItem item : adapter.items) {
            if (!item.isChecked()) {
                hasUnchecked = true;
                break;
            }
        }
        if (hasUnchecked) {
            adapter.listener.onChecked(false);
        } else {
            adapter.listener.onChecked(true);
        }
    }
}
