/*
 * Resends a car allocation request for one bean when clicked, sending its id as targetId through
 * RequestSender. Unlike ApplyAgainClickListener, the fragment that receives the response is held
 * per instance and passed in at construction, not read from a static field.
 */
package com.altenor.company.fragment;

import android.view.View;

import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyCarAllocateAgainPar;
import com.altenor.company.response.CompanyCarAllocateActivesResponse;

class CarAgainClickListener implements View.OnClickListener {
    /**
     * Package-visible, so other classes in this package can read the receiver that responses are
     * delivered to.
     */
    final SendInviteFragment fragment;
    private CompanyCarAllocateActivesResponse.ValueBean bean;

    public CarAgainClickListener(SendInviteFragment fragment, CompanyCarAllocateActivesResponse.ValueBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        CompanyCarAllocateAgainPar param = new CompanyCarAllocateAgainPar();
        param.targetId = ""+bean.id;
        RequestSender.send(param, ServiceMap.COMPANY_CAR_ALLOCATE_AGAIN, fragment);
    }
}
