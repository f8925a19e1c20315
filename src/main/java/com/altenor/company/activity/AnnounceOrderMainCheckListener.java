/*
 * Lets one master checkbox set every entry of the announce-order activity's checkItems list and
 * then redraws the list through the activity's adapter. The listener keeps no state of its own and
 * works only on the activity's shared fields. The activity can set ignoreNextMainCheck so that the
 * next change of the master box leaves the items as they are.
 */
package com.altenor.company.activity;

import android.widget.CompoundButton;

import com.altenor.company.entity.CheckItem;

import java.util.Iterator;

/**
 * Applies one checkbox's state to every CheckItem, unless the change is consumed by the
 * ignoreNextMainCheck flag.
 */
class AnnounceOrderMainCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AnnounceOrderActivity activity;

    AnnounceOrderMainCheckListener(AnnounceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When ignoreNextMainCheck is set, this one callback is swallowed: the flag resets and the items
        // keep their states.
        if (this.activity.ignoreNextMainCheck) {
            this.activity.ignoreNextMainCheck = false;
            return;
        }
        // Every item gets the same state, so an empty list only causes a redraw.
        Iterator<CheckItem> it = this.activity.checkItems.iterator();
        while (it.hasNext()) {
            it.next().setChecked(isChecked);
        }
        // Without this the list keeps drawing the old states.
        this.activity.adapter.notifyDataSetChanged();
    }
}
