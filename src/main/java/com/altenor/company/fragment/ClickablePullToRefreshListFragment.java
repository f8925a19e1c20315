/*
 * Adds item clicks to the pull-to-refresh list. After the parent builds the view, it sets the
 * empty_list_selector drawable and a transparent cache colour hint, then registers this fragment
 * as the item-click listener, so subclasses only implement onItemClick.
 */
package com.altenor.company.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altenor.company.R;

/**处理点击事件的下拉刷新*/
public abstract class ClickablePullToRefreshListFragment
        extends PullToRefreshListFragment
        implements AdapterView.OnItemClickListener {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView = this.listView.getRefreshableView();

        listView.setSelector(R.drawable.empty_list_selector);
        this.listView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
        setOnItemClickListener(this);
    }
}
