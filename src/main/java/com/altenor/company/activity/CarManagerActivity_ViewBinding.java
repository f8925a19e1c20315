/*
 * Binds CarManagerActivity's tab indicator and pager from a source view; unbind clears both fields
 * and drops the target.
 */
package com.altenor.company.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.altenor.company.R;
import com.altenor.company.views.IndicateTab;

public class CarManagerActivity_ViewBinding<T extends CarManagerActivity> implements Unbinder {
    protected T target;

    public CarManagerActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mIndicateTab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.indicate_tab, "field 'mIndicateTab'", IndicateTab.class);
        target.mViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // Fields are cleared before the target is released, so the activity no longer holds the
        // views.
        target.mIndicateTab = null;
        target.mViewPager = null;

        this.target = null;
    }
}
