package com.altenor.company.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Unbinder;

import com.altenor.company.R;

public class AnnounceOrderActivity_ViewBinding<T extends AnnounceOrderActivity> implements Unbinder {
    protected T target;

    private View completeView;

    public AnnounceOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Views are found by id and written straight into the target's fields, so those fields
        // must not be private.
        target.mMainCkb = butterknife.a.c.a(source, R.id.ckb_main, "field 'mMainCkb'", CheckBox.class);
        target.listMain = butterknife.a.c.a(source, R.id.list_main, "field 'listMain'", ListView.class);
        View btnCompleteView = butterknife.a.c.a(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");

        target.btnComplete = butterknife.a.c.b(btnCompleteView, R.id.btn_complete, "field 'btnComplete'", Button.class);
        completeView = btnCompleteView;
        // Clicks on the complete button go through AnnounceOrderClickHandler, which holds both
        // this binding and the target.
        completeView.setOnClickListener(new AnnounceOrderClickHandler(this, target));
    }
}
