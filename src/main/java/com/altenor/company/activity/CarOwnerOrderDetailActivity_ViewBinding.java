/*
 * Binds CarOwnerOrderDetailActivity's order list container from a source view; unbind clears that
 * field and releases the target.
 */
package com.altenor.company.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.altenor.company.R;

public class CarOwnerOrderDetailActivity_ViewBinding<T extends CarOwnerOrderDetailActivity> implements Unbinder {
    protected T target;

    public CarOwnerOrderDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.driverOrderList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.driver_order_list, "field 'driverOrderList'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // Cleared before the target is released, so the activity no longer holds the container.
        target.driverOrderList = null;

        this.target = null;
    }
}
