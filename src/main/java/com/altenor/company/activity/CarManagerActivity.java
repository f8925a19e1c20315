/*
 * Car management screen with three tabs in a ViewPager: managed cars, received applications, and
 * sent invites. The title bar's right text leads to InviteCarActivity.
 */
package com.altenor.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altenor.company.R;
import com.altenor.company.adapter.FragmentListPagerAdapter;
import com.altenor.company.fragment.ManagerCarFragment;
import com.altenor.company.fragment.ReceiveApplyCarManagerFragment;
import com.altenor.company.fragment.SendInviteFragment;
import com.altenor.company.views.IndicateTab;

import java.util.ArrayList;

public class CarManagerActivity extends BaseActivity {
    @BindView(R.id.indicate_tab)
    IndicateTab mIndicateTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private void initViews() {
        setTitle(getString(R.string.car_manager));
        setRightText(getString(R.string.invite_car));
        initPager();
    }


    /**
     * List order sets the tab positions 0, 1 and 2, and the indicator starts on tab 0.
     */
    private void initPager() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new ManagerCarFragment());
        list.add(new ReceiveApplyCarManagerFragment());
        list.add(new SendInviteFragment());
        mViewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), list));
        mIndicateTab.setViewPager(mViewPager, 0);
    }

    /**
     * Opens the invite screen from the title bar's right-hand action.
     */
    @Override
    protected void onRightAction() {
        super.onRightAction();
        startActivity(new Intent(this, InviteCarActivity.class));
    }

    /**
     * Views are bound before initViews, which uses the pager and the tab indicator.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_manager);
        ButterKnife.bind(this);
        initViews();
    }
}
