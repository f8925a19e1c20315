/*
 * Resends an earlier circle application when the reapply control is tapped. It builds the request
 * from the row's bean and sends it through RequestSender, with the fragment held in
 * SendApplyAdapter's static field as the receiver.
 */
package com.altenor.company.fragment;

import android.view.View;

import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyappCircleAgainsendPar;
import com.altenor.company.response.CompanyappCircleSendResponse;

class ApplyAgainClickListener implements View.OnClickListener {
    private CompanyappCircleSendResponse.ValueBean bean;

    public ApplyAgainClickListener(CompanyappCircleSendResponse.ValueBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        CompanyappCircleAgainsendPar param = new CompanyappCircleAgainsendPar();
        // The numeric bean id becomes the request's targetId by string concatenation.
        param.targetId ="" + bean.id;
        // The receiver is whichever SendApplyAdapter was constructed last, because that field is
        // static and each constructor overwrites it.
        RequestSender.send(param, ServiceMap.COMPANYAPP_CIRCLE_AGAINSEND, SendApplyAdapter.applyFragment);
    }
}
