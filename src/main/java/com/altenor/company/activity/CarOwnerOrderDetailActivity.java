/*
 * Shows the orders for one car-owner order id, taken from the intent and handed to a
 * DriverOrderListFragment in the driver_order_list container.
 */
package com.altenor.company.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altenor.company.R;
import com.altenor.company.fragment.DriverOrderListFragment;

/**
 * 车主订单详情
 */
public class CarOwnerOrderDetailActivity extends BaseActivity {
    @BindView(R.id.driver_order_list)
     FrameLayout driverOrderList;
    private String orderId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_order_detail);
        ButterKnife.bind(this);
        setTitle(R.string.car_owner_order_detail);
        // A missing extra falls back to 0, giving the string "0".
        orderId = String.valueOf(getIntent().getIntExtra("car_owner_order_item",0));
        // A rebuilt screen gets its list back from the saved state and keeps it; only a new one adds it.
        DriverOrderListFragment restored = (DriverOrderListFragment) getSupportFragmentManager().findFragmentById(R.id.driver_order_list);
        DriverOrderListFragment dolFrag = restored != null ? restored : new DriverOrderListFragment();
        // Set on restored and new fragments alike, so each sees the id from the current intent.
        dolFrag.setOrderId(orderId);
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (restored == null)
            transaction.add(R.id.driver_order_list, dolFrag);
        transaction.commit();
    }
}
