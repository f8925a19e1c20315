/*
 * Sends one of two requests for a car, chosen by the id of the clicked view. Both send the car's
 * id as targetId and report to the fragment. A click on tv_inv_owner requests the add-attached
 * service and shows a progress message. A click on tv_inv_sky requests the add-own service.
 */
package com.altenor.company.activity;

import android.view.View;

import com.altenor.company.R;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyCarAllocateAddattachedPar;
import com.altenor.company.param.CompanyCarAllocateAddownPar;
import com.altenor.company.response.CompanyCarAllocateQuerycarResponse;

class InviteCarClickListener implements View.OnClickListener {
    final InviteCarActivity.InviteCarFragment fragment;

    private CompanyCarAllocateQuerycarResponse.ValueBean carItem;
    private InviteCarActivity.InviteCarFragment fragment2;

    public InviteCarClickListener(InviteCarActivity.InviteCarFragment inviteCarFragment, InviteCarActivity.InviteCarFragment fragment, CompanyCarAllocateQuerycarResponse.ValueBean carItem) {
        this.fragment = inviteCarFragment;
        this.fragment2 = fragment;
        this.carItem = carItem;
    }

    @Override
    public void onClick(View v) {
        // A view with any other id falls through both cases and sends nothing.
        switch (v.getId()) {
            case R.id.tv_inv_owner:
                CompanyCarAllocateAddattachedPar par = new CompanyCarAllocateAddattachedPar();
                par.targetId = "" + carItem.id;
                // The fragment receives the reply. The int array is passed to the sender exactly
                // as it is in the other case.
                RequestSender.send(par, ServiceMap.COMPANY_CAR_ALLOCATE_ADDATTACHED, fragment2, "获取中...", new int[]{18, 28});
                break;
            case R.id.tv_inv_sky:
                CompanyCarAllocateAddownPar par2 = new CompanyCarAllocateAddownPar();
                par2.targetId = "" + carItem.id;
                RequestSender.send(par2, ServiceMap.COMPANY_CAR_ALLOCATE_ADDOWN, fragment2, new int[]{18, 28});
                break;
        }
    }

}
