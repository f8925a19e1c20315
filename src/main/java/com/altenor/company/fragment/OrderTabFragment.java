/*
 * Shows a titled tab bar over a ViewPager holding two order lists, and opens the order editor from
 * the title bar's right button. onCreateView binds the views first. It then builds the pages and
 * their titles, wires the tabs to the pager and attaches the page-change listener.
 */
package com.altenor.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenor.company.R;
import com.altenor.company.activity.CreateOrderActivity;
import com.altenor.company.adapter.TitledFragmentPagerAdapter;

import java.util.ArrayList;

public class OrderTabFragment extends BaseFragment {
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.titleBarLayout)
    FrameLayout titleBarLayout;
    @BindView(R.id.detail_tabs)
    TabLayout detailTabs;
    @BindView(R.id.detail_viewpager)
    ViewPager detailViewpager;
    /**
     * Filled in onCreateView and replaced with a new list each time the view is created.
     */
    ArrayList<Fragment> fragments;

    @OnClick(R.id.title_right)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right:
                // Opens the editor without any extras, unlike the list rows, which pass an item
                // and an intent_type.
                Intent intent = new Intent(getActivity(), CreateOrderActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tab, container, false);
        ButterKnife.bind(this, view);
         // List order must match the titles array: index 0 is the P list and index 1 is the M
         // list. The page-change listener casts by these same indexes.
         fragments = new ArrayList<>();
        fragments.add(new PGoodsOrderFragment());
        fragments.add(new MGoodsOrderFragment());
        // Titles are passed as a parallel array, so its length and order must match fragments.
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), fragments, new
                String[]{getString(R.string.p_goods_order), getString(R.string.m_goods_order)});
        detailViewpager.setAdapter(adapter);

        // Called after setAdapter because the tabs are built from the pager's adapter.
        detailTabs.setupWithViewPager(detailViewpager);
        // The page that is selected reloads its list.
        detailViewpager.setOnPageChangeListener(new OrderTabPageChangeListener(this));
        return view;
    }
}
