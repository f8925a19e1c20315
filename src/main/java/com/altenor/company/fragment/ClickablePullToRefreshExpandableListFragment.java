package com.altenor.company.fragment;

import android.graphics.Color;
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
        // A transparent cache colour hint means no solid background is drawn behind the list
        // while it scrolls.
        ExpandableListView listView = this.listView.getRefreshableView();
        listView.setSelector(R.drawable.empty_list_selector);
        this.listView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
        setOnChildClickListener(this);
    }

}
