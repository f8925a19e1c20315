/*
 * Shows the car allocation requests this company received, loaded from COMPANY_CAR_ALLOCATE_AUDITS
 * through the base paging list with ReceiveCarManagerAdapter rows. Agree and refuse replies are
 * handled in onResult: with a response code of 100, it shows the matching toast and force-reloads
 * the list. Any other code does nothing. The first load waits until the fragment first becomes
 * visible to the user.
 */
package com.altenor.company.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.company.R;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyCarAllocateAuditsPar;
import com.altenor.company.param.RequestParam;
import com.altenor.company.util.UiUtils;
import com.altenor.company.views.ListDataAdapter;

/*
车辆管理-收到的申请VC
 */
public class ReceiveApplyCarManagerFragment extends ClickablePullToRefreshListFragment {
    private ReceiveCarManagerAdapter adapter = null;
    /**
     * Separate from the base class's private page counter: it only records whether the first
     * visible load has run, going from 1 to 2 afterwards.
     */
    private int page = 1;

    @Override
    protected ListDataAdapter<?> createAdapter() {
        if (adapter == null) {
            adapter = new ReceiveCarManagerAdapter(this, getActivity());
        }
        return adapter;
    }

    @Override
    public void onResult(NetworkTask data) {
        // The base class handles the tag-20 page reply first; this switch then looks only at the
        // service type.
        super.onResult(data);
        switch (data.serviceMap) {
            case COMPANY_CAR_ALLOCATE_AGREE:    // 同意合作
                if (data.response.code == 100) {
                    UiUtils.showToast(getString(R.string.agree_invite));
                    reload(true);
                }
                break;
            case COMPANY_CAR_ALLOCATE_REFUSE:   // 拒绝合作
                if (data.response.code == 100) {
                    UiUtils.showToast(getString(R.string.refuse_invite));
                    reload(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public RequestParam createParam() {
        RequestParam param = new RequestParam();
        param.productList = new CompanyCarAllocateAuditsPar();
        param.serviceMap = ServiceMap.COMPANY_CAR_ALLOCATE_AUDITS;
        return param;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first time the fragment becomes visible triggers a forced reload; later
        // visibility changes find page at 2 and skip it.
        if (isVisibleToUser) {
            if (page == 1) {
                reload(true);
                page++;
            }
        }
    }
}
