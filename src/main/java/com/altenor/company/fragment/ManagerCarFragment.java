/*
 * Loads the company car allocation list into an expandable pull-to-refresh list, using a lazily
 * created adapter and a request built with a default parameter object.
 */
package com.altenor.company.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import com.altenor.company.adapter.ExpandableListDataAdapter;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyCarAllocateAlllistPar;
import com.altenor.company.param.RequestParam;

public class ManagerCarFragment extends ClickablePullToRefreshExpandableListFragment {
    private ManagerCarExpandableAdapter adapter;

    @Override
    protected ExpandableListDataAdapter<?> createAdapter() {
        // Created once and reused, so later createAdapter calls return the same instance.
        if (adapter==null){
            adapter = new ManagerCarExpandableAdapter(this);
        }
        return adapter;
    }

    @Override
    public RequestParam createParam() {
        RequestParam vo = new RequestParam();
        vo.productList = new CompanyCarAllocateAlllistPar();
        vo.serviceMap = ServiceMap.COMPANY_CAR_ALLOCATE_ALLLIST;
        return vo;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning false leaves child clicks unhandled, so the ExpandableListView applies its
        // default handling.
        return false;
    }
}
