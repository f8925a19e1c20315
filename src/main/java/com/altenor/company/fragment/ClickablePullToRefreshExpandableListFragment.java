package com.altenor.company.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.altenor.company.R;

/**
 * 处理子项点击事件的下拉刷新
 */
public abstract class ClickablePullToRefreshExpandableListFragment extends PullToRefreshExpandableListFragment implements ExpandableListView.OnChildClickListener {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setCacheColorHint(0) makes the hint transparent, so no solid background is drawn behind
        // the list while it scrolls.
        ExpandableListView listView = (ExpandableListView) this.listView.getRefreshableView();
        listView.setSelector(R.drawable.empty_list_selector);
        this.listView.getRefreshableView().setCacheColorHint(0);
        setOnChildClickListener2(this);
    }

}
