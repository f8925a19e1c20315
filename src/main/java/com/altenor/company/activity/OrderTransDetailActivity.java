/*
 * Shows the transport orders of one goods order by placing a CarOwnerOrderListFragment in
 * car_owner_order_list and giving it the order id from the intent.
 */
package com.altenor.company.activity;

import android.os.Bundle;

import com.altenor.company.R;
import com.altenor.company.fragment.CarOwnerOrderListFragment;

/**
 * 货单运输详情
 */
public class OrderTransDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_trans_detail);
        setTitle(R.string.order_trans_detail);
        // The order lists pass the order's id as an int under this key.
        CarOwnerOrderListFragment coolFrag = new CarOwnerOrderListFragment();
        // The id is set before the fragment is added, so its first load asks for this order.
        coolFrag.setOrderId(String.valueOf(getIntent().getIntExtra("goods_order_item", 0)));
        // Without the extra, getIntExtra returns its default 0 and the fragment is given "0" as
        // its order id.
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.car_owner_order_list, coolFrag);
        transaction.commit();
    }
}
