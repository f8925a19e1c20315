package com.altenor.company.adapter;

import android.view.View;

/**
 * Click handler that does nothing; once attached, it makes the no-more footer take taps without
 * any action.
 */
class NoMoreClickListener implements View.OnClickListener {
    final LoadMoreAdapter adapter;

    NoMoreClickListener(LoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
