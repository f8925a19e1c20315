/*
 * Turns a tap on a received invitation's refuse or agree view into a server request carrying the
 * bean's id as targetId. Refuse goes to COMPANYAPP_CIRCLE_NOPASS and passes a progress message,
 * while agree goes to COMPANYAPP_CIRCLE_PASS without one. Both hand the fragment and the values 18
 * and 28 to RequestSender.send.
 */
package com.altenor.company.fragment;

import android.view.View;

import com.altenor.company.R;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyappCircleNopassPar;
import com.altenor.company.param.CompanyappCirclePassPar;
import com.altenor.company.response.CompanyappCircleReceiveReponse;

class ReceiveApplyClickListener implements View.OnClickListener {
    final ReceiveApplyFragment fragment;
    private CompanyappCircleReceiveReponse.ValueBean bean;

    public ReceiveApplyClickListener(ReceiveApplyFragment fragment, CompanyappCircleReceiveReponse.ValueBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Ids other than tv_refuse and tv_agree match no case and send nothing.
        switch (view.getId()) {
            case R.id.tv_refuse:
                CompanyappCircleNopassPar nopassParam = new CompanyappCircleNopassPar();
                // Concatenating with an empty string turns the id into the String that targetId
                // takes.
                nopassParam.targetId = "" + bean.id;
                RequestSender.send(nopassParam, ServiceMap.COMPANYAPP_CIRCLE_NOPASS, fragment, "获取中...", 18, 28);
                break;
            case R.id.tv_agree:
                CompanyappCirclePassPar passParam = new CompanyappCirclePassPar();
                passParam.targetId = "" + bean.id;
                RequestSender.send(passParam, ServiceMap.COMPANYAPP_CIRCLE_PASS, fragment, 18, 28);
                break;
        }
    }
}
