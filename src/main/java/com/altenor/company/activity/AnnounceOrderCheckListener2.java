package com.altenor.company.activity;

import android.widget.CompoundButton;

import com.altenor.company.entity.CheckItem;

import java.util.Iterator;

/**
 * Applies one checkbox's state to every CheckItem, unless the change is consumed by the
 * isAllSelected flag.
 */
class AnnounceOrderCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    final AnnounceOrderActivity activity;

    AnnounceOrderCheckListener2(AnnounceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When isAllSelected is set, this one callback is swallowed: the flag resets and the items
        // keep their states.
        if (this.activity.isAllSelected) {
            this.activity.isAllSelected = false;
            return;
        }
        Iterator it = this.activity.checkItems.iterator();
        while (it.hasNext()) {
            ((CheckItem) it.next()).setChecked(isChecked);
        }
        // Without this the list keeps drawing the old states.
        this.activity.adapter.notifyDataSetChanged();
    }
}
