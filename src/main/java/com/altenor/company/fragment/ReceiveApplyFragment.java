/*
 * Lists the circle applications this company received, loaded from COMPANYAPP_CIRCLE_RECEIVE
 * through the base paging list with ReceiveApplyAdapter rows. A pass or no-pass reply with
 * response code 100 force-reloads the whole list from page 1, and other codes are ignored. Loading
 * starts the first time the fragment becomes visible.
 */
package com.altenor.company.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyappCircleReceivePar;
import com.altenor.company.param.RequestParam;
import com.altenor.company.views.ListDataAdapter;

public class ReceiveApplyFragment extends ClickablePullToRefreshListFragment {
    private ReceiveApplyAdapter adapter = null;
    /**
     * Only gates the first visible load and is separate from the base page counter.
     * setUserVisibleHint moves it from 1 to 2, so later visibility changes do not reload.
     */
    private int page = 1;

    @Override
    protected ListDataAdapter<?> createAdapter() {
        // Cached in this field as well as by getAdapter; the adapter receives this fragment.
        if (adapter == null)
            adapter = new ReceiveApplyAdapter(this, getActivity());
        return adapter;
    }

    @Override
    public void onResult(NetworkTask data) {
        // Page replies are handled by the base class before the service type is checked here.
        super.onResult(data);
        switch (data.serviceMap) {
            case COMPANYAPP_CIRCLE_PASS:
                if (data.response.code == 100) {
                    reload(true);   // 重新加载一遍数据
                }
                break;
            case COMPANYAPP_CIRCLE_NOPASS:
                if (data.response.code == 100) {
                    reload(true);   // 重新加载一遍数据
                }
                break;
            default:
                break;
        }
    }

    @Override
    public RequestParam createParam() {
        RequestParam param = new RequestParam();
        param.productList = new CompanyappCircleReceivePar();
        param.serviceMap = ServiceMap.COMPANYAPP_CIRCLE_RECEIVE;
        return param;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (page == 1) {
                reload(true);
                page++;
            }
        }
    }
}
