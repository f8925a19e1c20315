/*
 * Sends a circle invite for one owner when its row's button is clicked. The reply goes to the
 * activity held in AddOwnerAdapter's static field.
 */
package com.altenor.company.activity;

import android.view.View;

import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyAppCircleInvitePar;
import com.altenor.company.response.CompanyappCircleOwnersResponse;

class CircleInviteClickListener implements View.OnClickListener {
    private CompanyappCircleOwnersResponse.ValueBean item;


    public CircleInviteClickListener(CompanyappCircleOwnersResponse.ValueBean item) {
        this.item = item;
    }


    @Override
    public void onClick(View v) {
        CompanyAppCircleInvitePar par = new CompanyAppCircleInvitePar();
        // The numeric id is turned into a string by concatenating it with an empty string.
        par.targetId = "" + item.id;
        RequestSender.send(par, ServiceMap.COMPANYAPP_CIRCLE_INVITE, AddOwnerAdapter.ownerActivity);
    }
}
