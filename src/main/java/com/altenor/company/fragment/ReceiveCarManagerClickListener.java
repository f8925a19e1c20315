/*
 * Sends an agree or refuse request for one car allocation audit when its agree or refuse view is
 * tapped, with the bean's id set as targetId. Refuse goes to COMPANY_CAR_ALLOCATE_REFUSE with a
 * progress message, and agree goes to COMPANY_CAR_ALLOCATE_AGREE without one. Both pass the
 * fragment and the values 18 and 28 on to RequestSender.send.
 */
package com.altenor.company.fragment;

import android.view.View;

import com.altenor.company.R;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyCarAllocateAgreePar;
import com.altenor.company.param.CompanyCarAllocateRefusePar;
import com.altenor.company.response.CompanyCarAllocateAuditsResponse;

class ReceiveCarManagerClickListener implements View.OnClickListener {
    final ReceiveApplyCarManagerFragment fragment;
    /**
     * Captured when the row is bound; each tap reads this bean's id.
     */
    private CompanyCarAllocateAuditsResponse.ValueBean bean;

    public ReceiveCarManagerClickListener(ReceiveApplyCarManagerFragment fragment, CompanyCarAllocateAuditsResponse.ValueBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Any view id besides tv_refuse and tv_agree is ignored.
        switch (view.getId()) {
            case R.id.tv_refuse:
                CompanyCarAllocateRefusePar refuseParam = new CompanyCarAllocateRefusePar();
                refuseParam.targetId = "" + bean.id;
                RequestSender.send(refuseParam, ServiceMap.COMPANY_CAR_ALLOCATE_REFUSE, fragment, "获取中...", 18, 28);
                break;
            case R.id.tv_agree:
                CompanyCarAllocateAgreePar agreeParam = new CompanyCarAllocateAgreePar();
                agreeParam.targetId = "" + bean.id;
                RequestSender.send(agreeParam, ServiceMap.COMPANY_CAR_ALLOCATE_AGREE, fragment, 18, 28);
                break;
        }
    }
}
