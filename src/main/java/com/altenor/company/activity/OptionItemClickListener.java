package com.altenor.company.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Records the tapped option. Nothing is shown until the user confirms.
 */
class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final CreateOrderActivity activity;
    final List items;

    OptionItemClickListener(CreateOrderActivity createOrderActivity, List list) {
        this.activity = createOrderActivity;
        this.items = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Every item must be a String, or this cast throws.
        this.activity.emptyText = (String) this.items.get(position);
    }
}
