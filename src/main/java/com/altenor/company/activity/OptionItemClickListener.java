/*
 * Records the tapped list entry as the activity's pending choice, which a confirm listener later
 * writes into a form field.
 */
package com.altenor.company.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final CreateOrderActivity activity;
    final List<String> items;

    OptionItemClickListener(CreateOrderActivity createOrderActivity, List<String> list) {
        this.activity = createOrderActivity;
        this.items = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position indexes into the list given at construction.
        this.activity.selectedOption = this.items.get(position);
    }
}
