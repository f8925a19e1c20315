/*
 * Lists the circle applications this company sent, loaded from COMPANYAP_CIRCLE_SEND with
 * SendApplyAdapter rows. A COMPANYAPP_CIRCLE_AGAINSEND reply with response code 100 triggers a
 * forced reload. That reload goes through the fragment held in SendApplyAdapter.applyFragment, not
 * through this instance directly. The first load runs when the fragment first becomes visible.
 */
package com.altenor.company.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyappCircleSendPar;
import com.altenor.company.param.RequestParam;
import com.altenor.company.views.ListDataAdapter;

public class SendApplyFragment extends ClickablePullToRefreshListFragment {
    private SendApplyAdapter adapter = null;
    /**
     * Marks only whether the first visible load has happened; it is not the base class's page
     * counter.
     */
    private int page = 1;

    @Override
    protected ListDataAdapter<?> createAdapter() {
        if (adapter == null)
            adapter = new SendApplyAdapter(getContext(), this);
        return adapter;
    }

    @Override
    public void onResult(NetworkTask data) {
        super.onResult(data);
        switch (data.serviceMap) {
            case COMPANYAPP_CIRCLE_AGAINSEND:   // 再次申请
                if (data.response.code == 100) {
                    // The reload goes to whichever fragment SendApplyAdapter.applyFragment holds
                    // at that moment.
                    SendApplyAdapter.applyFragment.reload(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public RequestParam createParam() {
        RequestParam param = new RequestParam();
        param.productList = new CompanyappCircleSendPar();
        param.serviceMap = ServiceMap.COMPANYAP_CIRCLE_SEND;
        return param;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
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
