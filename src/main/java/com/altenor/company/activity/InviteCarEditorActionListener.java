/*
 * Reloads the invite-car fragment whenever the search field reports an editor action, for any
 * action id.
 */
package com.altenor.company.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class InviteCarEditorActionListener implements TextView.OnEditorActionListener {
    final InviteCarActivity activity;

    InviteCarEditorActionListener(InviteCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks the action as handled.
        activity.inviteFragment.reload(true);
        return true;
    }
}
