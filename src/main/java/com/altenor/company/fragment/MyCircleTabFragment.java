/*
 * Hosts three child pages in a ViewPager with a tab indicator, and opens the add-owner screen from
 * a text button. onCreateView inflates the layout, binds the views with ButterKnife and then fills
 * the pager.
 */
package com.altenor.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenor.company.R;
import com.altenor.company.activity.AddOwnerActivity;
import com.altenor.company.adapter.FragmentListPagerAdapter;
import com.altenor.company.views.IndicateTab;

import java.util.ArrayList;

/**
 * Description:我的圈子
 */

public class MyCircleTabFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicate_tab)
    IndicateTab mTitleTab;
    @BindView(R.id.tv_add_owner)
    TextView mAddOwner;

    /**
     * The order of fragmentList fixes the page order: cooperation owners, received applications,
     * then sent applications. The child fragment manager is used because these pages live inside
     * this fragment, and the indicator starts on page 0.
     */
    private void setupViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CooperationOwnerFragment());
        fragmentList.add(new ReceiveApplyFragment());
        fragmentList.add(new SendApplyFragment());
        mViewPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragmentList));
        mTitleTab.setViewPager(mViewPager, 0);
    }

    @OnClick(R.id.tv_add_owner)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_owner:
                startActivity(new Intent(getActivity(),AddOwnerActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_cirle, container, false);
        // Binding must come before setupViewPager, which reads mViewPager and mTitleTab.
        ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }
}
