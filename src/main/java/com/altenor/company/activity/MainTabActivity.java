/*
 * Hosts three tab fragments in one container and switches between them by adding, showing and
 * hiding, never by replacing, so each page keeps its state. TAB_KEYS, TAB_VIEW_IDS and the addTab
 * calls share one order: a tab's index picks its key, which is also its fragment tag, and its tab
 * view. The tab to open comes from the "target_tab" extra, both at creation and when a new intent
 * arrives, and a missing or unknown key opens the first tab.
 */
package com.altenor.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.fragment.MyCircleTabFragment;
import com.altenor.company.fragment.OrderTabFragment;
import com.altenor.company.fragment.PerCenterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面: 订单管理, 我的圈子, 个人中心
 */
public class MainTabActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The "target_tab" keys, in tab order; "order_manager" is the default.
     */
    private static final String[] TAB_KEYS = {"order_manager", "my_circle", "per_center"};
    /**
     * Tab text views in tab order; must have as many entries as TAB_KEYS, since addTab indexes
     * both with the same value.
     */
    private static final int[] TAB_VIEW_IDS = {R.id.tab_order, R.id.tab_circle, R.id.tab_mine};

    private final List<TabInfo> tabs = new ArrayList<>();
    private TextView[] tabViews = new TextView[TAB_VIEW_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        // OrderTabFragment has its own title bar.
        hideTitleBar();
        addTab(getString(R.string.tab_order), new OrderTabFragment());
        addTab(getString(R.string.tab_circle), new MyCircleTabFragment());
        addTab(getString(R.string.tab_mine), new PerCenterFragment());
        selectTab(getIntent().getStringExtra("target_tab"));
    }

    private void addTab(String title, Fragment fragment) {
        TabInfo tab = new TabInfo();
        tab.title = title;
        // The index is the tab's position in add order, so the addTab calls must follow TAB_KEYS;
        // a fourth call would read past both arrays.
        tab.tabIndex = tabs.size();
        // after recreation the fragment manager already holds the page under the tab's tag
        Fragment restored = getSupportFragmentManager().findFragmentByTag(TAB_KEYS[tab.tabIndex]);
        // Reusing the restored fragment stops selectTab from adding a second copy under the same
        // tag; in that case the new instance passed in is dropped.
        tab.fragment = restored != null ? restored : fragment;
        tab.tabCount = TAB_KEYS.length;
        tabs.add(tab);
        tabViews[tab.tabIndex] = (TextView) findViewById(TAB_VIEW_IDS[tab.tabIndex]);
        tabViews[tab.tabIndex].setOnClickListener(this);
    }

    private void selectTab(String key) {
        int index = 0;
        // There is no break, so a key listed twice would pick its last index. A null key matches
        // nothing because equals is called on the array entry, and index stays 0.
        for (int i = 0; i < TAB_KEYS.length; i++) {
            if (TAB_KEYS[i].equals(key)) {
                index = i;
            }
        }
        selectTab(index);
    }

    /**
     * Example: the first time index 1 is chosen, the circle fragment is added with tag my_circle
     * and the order fragment is hidden if it was added; choosing 0 later shows the order fragment
     * and hides the circle one.
     */
    private void selectTab(int index) {
        // Each fragment is added the first time its tab is shown, then only hidden and shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (TabInfo tab : tabs) {
            boolean selected = tab.tabIndex == index;
            if (selected && !tab.fragment.isAdded()) {
                transaction.add(R.id.tab_content, tab.fragment, TAB_KEYS[tab.tabIndex]);
            } else if (selected) {
                transaction.show(tab.fragment);
            } else if (tab.fragment.isAdded()) {
                transaction.hide(tab.fragment);
            }
            tabViews[tab.tabIndex].setSelected(selected);
            tabViews[tab.tabIndex].setTextColor(getResources().getColor(selected ? R.color.c_4a90e2 : R.color.c_666666));
        }
        // One commit covers the add, show and hide steps, so the switch happens in a single
        // transaction.
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_VIEW_IDS.length; i++) {
            if (v.getId() == TAB_VIEW_IDS[i]) {
                selectTab(i);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras instead of the ones from
        // creation.
        setIntent(intent);
        selectTab(intent.getStringExtra("target_tab"));
    }
}
