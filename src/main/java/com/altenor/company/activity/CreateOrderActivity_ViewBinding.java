package com.altenor.company.activity;

import android.view.View;

import butterknife.Unbinder;

public class CreateOrderActivity_ViewBinding<T extends CreateOrderActivity> implements Unbinder {
    protected T target;

    public CreateOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        this.target = null;
    }
}
