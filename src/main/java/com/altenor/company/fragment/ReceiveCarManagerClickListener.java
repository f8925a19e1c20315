package com.altenor.company.fragment;

import android.view.View;

import com.altenor.company.R;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyCarAllocateAgreePar;
import com.altenor.company.param.CompanyCarAllocateRefusePar;
import com.altenor.company.response.CompanyCarAllocateAuditsResponse;

/**
 * Handles the agree and refuse buttons of one audit row; the bean is fixed at construction.
 */
class ReceiveCarManagerClickListener implements View.OnClickListener {
    final ReceiveApplyCarManagerFragment fragment;
    private CompanyCarAllocateAuditsResponse.ValueBean bean;

    public ReceiveCarManagerClickListener(ReceiveApplyCarManagerFragment fragment, CompanyCarAllocateAuditsResponse.ValueBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; a view with any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_refuse:
                CompanyCarAllocateRefusePar para = new CompanyCarAllocateRefusePar();
                para.targetId = "" + bean.id;
                // Refuse passes an extra message string that agree does not; both hand the
                // fragment to RequestSender.
                RequestSender.send(para, ServiceMap.COMPANY_CAR_ALLOCATE_REFUSE, fragment, "获取中...", new int[]{18, 28});
                break;
            case R.id.tv_agree:
                CompanyCarAllocateAgreePar para2 = new CompanyCarAllocateAgreePar();
                para2.targetId = "" + bean.id;
                RequestSender.send(para2, ServiceMap.COMPANY_CAR_ALLOCATE_AGREE, fragment, new int[]{18, 28});
                break;
        }
    }
}
