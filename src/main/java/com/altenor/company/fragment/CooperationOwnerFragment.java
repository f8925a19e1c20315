/*
 * Lists cooperating car owners from the COMPANYAPP_CIRCLE_CIRCLES service. A tapped row opens
 * OwnerDetailActivity with that row's ValueBean, stored under EXTRA_OWNER.
 */
package com.altenor.company.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.altenor.company.activity.OwnerDetailActivity;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyappCircleCirclesPar;
import com.altenor.company.param.RequestParam;
import com.altenor.company.response.CompanyappCircleCirCirclesResponse;
import com.altenor.company.views.ListDataAdapter;

/**
 * 合作车主
 */
public class CooperationOwnerFragment extends ClickablePullToRefreshListFragment {

    /**
     * Intent extra key; OwnerDetailActivity presumably reads the same key, so the two must stay in
     * step.
     */
    public static String EXTRA_OWNER = "ownerVo";

    private CooperationOwnerAdapter adapter;

    @Override
    protected ListDataAdapter<?> createAdapter() {
        // Created once and reused, so repeated calls keep the same adapter and its rows.
        if (adapter == null) {
            adapter = new CooperationOwnerAdapter(getContext());
        }
        return adapter;
    }

    @Override
    public RequestParam createParam() {
        RequestParam param = new RequestParam();
        param.productList = new CompanyappCircleCirclesPar();
        param.serviceMap = ServiceMap.COMPANYAPP_CIRCLE_CIRCLES;
        return param;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), OwnerDetailActivity.class);
        // One list row comes before the data, so the first data row, at position 1, maps to item
        // 0.
        intent.putExtra(EXTRA_OWNER, (CompanyappCircleCirCirclesResponse.ValueBean) adapter.getItem(position - 1));
        startActivity(intent);
    }
}
