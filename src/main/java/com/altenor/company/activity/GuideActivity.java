/*
 * First-launch guide without a title bar. A ViewPager shows the guide images through
 * BannerPagerAdapter, and clicks on the login button go to GuideLoginClickListener.
 */
package com.altenor.company.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.altenor.company.R;
import com.altenor.company.adapter.BannerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动引导页
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        hideTitleBar();
        List<Integer> images = new ArrayList<>();
        // The list holds one image, so the pager has a single page; each drawable added here adds
        // another page.
        images.add(R.mipmap.guide_1);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new BannerPagerAdapter(this, images, false));
        findViewById(R.id.btn_guide_login).setOnClickListener(new GuideLoginClickListener(this));
    }
}
