/*
 * Binds AnnounceOrderActivity's three view fields from a source view and wires the complete button
 * to a click handler. unbind reverses this, clearing the fields and the listener and dropping the
 * target.
 */
package com.altenor.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Unbinder;

import com.altenor.company.R;

public class AnnounceOrderActivity_ViewBinding<T extends AnnounceOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener it installed.
     */
    private View completeView;

    public AnnounceOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing from the
        // layout.
        target.mMainCkb = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ckb_main, "field 'mMainCkb'", CheckBox.class);
        target.listMain = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list_main, "field 'listMain'", ListView.class);
        // Looked up as a plain View first because it serves both the field and the click listener.
        View btnCompleteView = butterknife.internal.Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");

        target.btnComplete = butterknife.internal.Utils.castView(btnCompleteView, R.id.btn_complete, "field 'btnComplete'", Button.class);
        completeView = btnCompleteView;
        completeView.setOnClickListener(new AnnounceOrderClickHandler(this, target));
    }

    @Override
    public void unbind() {
        // Read into a local first because the field is cleared at the end.
        T target = this.target;

        target.mMainCkb = null;
        target.listMain = null;
        target.btnComplete = null;

        completeView.setOnClickListener(null);
        completeView = null;
        this.target = null;
    }
}
