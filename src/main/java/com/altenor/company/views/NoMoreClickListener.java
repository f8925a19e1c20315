/*
 * Click handler for the no-more footer; it keeps its adapter but takes no action on click.
 */
package com.altenor.company.views;

import android.view.View;

class NoMoreClickListener implements View.OnClickListener {

	final LoadMoreAdapter owner;

	NoMoreClickListener(LoadMoreAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
	}

}
