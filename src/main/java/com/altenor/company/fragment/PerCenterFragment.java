/*
 * Builds the personal center page: it shows the saved phone number and app version, configures a
 * pull-zoom header and handles taps on its rows and dialogs. Tapping check update sends
 * START_COMPANYINIT. handleInitResponse stores the response value in initValue and shows either an
 * update dialog or a toast, and the dialog's right button later reads initValue for the download
 * address. Logging out takes two steps: a confirmation dialog, then an EMPLOYEE_LOGOUT request
 * whose success clears stored preferences and starts the login screen.
 */
package com.altenor.company.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.activity.CarManagerActivity;
import com.altenor.company.activity.FeedBackActivity;
import com.altenor.company.activity.LoginActivity;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyEmployeeLogoutPar;
import com.altenor.company.response.StartInitResponse;
import com.altenor.company.util.AppInfoLoader;
import com.altenor.company.util.CommonHelper;
import com.altenor.company.util.DialogUtils;
import com.altenor.company.util.SharedPrefsUtils;
import com.altenor.company.util.UiUtils;
import com.altenor.company.views.PullZoomView;

public class PerCenterFragment extends BaseFragment implements View.OnClickListener {
    private TextView phoneText;
    private TextView versionText;
    private PullZoomView pullZoomView;
    private Dialog logoutDialog;
    private Dialog updateDialog;
    /**
     * Set only by an init response with code 100. It stays null until then, which onClick checks
     * before reading the download address.
     */
    private StartInitResponse.ValueBean initValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_per_center, container, false);
        initViews(view);
        return view;
    }

    private void refreshInfo() {
        // Reads the phone number from shared preferences and shows an empty string when none is
        // stored.
        phoneText.setText((String) SharedPrefsUtils.getValue("phone", ""));
        versionText.setText("检查更新 当前v"
                + AppInfoLoader.getAppInfo(BaseApplication.getInstance()).getVersionName() + "版本");
        setupPullZoom();
    }

    private void initViews(View view) {
        phoneText = (TextView) view.findViewById(R.id.my_phone);
        versionText = (TextView) view.findViewById(R.id.tv_versionCode);
        pullZoomView = (PullZoomView) view.findViewById(R.id.pullZoomView);
        bindClickListeners(view);
        // Runs after the views are found, since refreshInfo writes to phoneText, versionText and
        // pullZoomView.
        refreshInfo();
    }

    private void setupPullZoom() {
        pullZoomView.setIsParallax(true);
        pullZoomView.setIsZoomEnable(true);
        pullZoomView.setSensitive(3.0f);
        pullZoomView.setZoomTime(500);
    }

    private void bindClickListeners(View view) {
        phoneText.setOnClickListener(this);
        view.findViewById(R.id.exit_login).setOnClickListener(this);
        view.findViewById(R.id.ll_feedback).setOnClickListener(this);
        view.findViewById(R.id.ll_rely_company).setOnClickListener(this);
        view.findViewById(R.id.ll_check_update).setOnClickListener(this);
    }

    @Override
    public void onResult(NetworkTask task) {
        // The base class sees every task first, and this fragment acts only on logout and init
        // results.
        super.onResult(task);
        switch (task.serviceMap) {
            case EMPLOYEE_LOGOUT:
                if (task.response.code == 100) {
                    // Stored preferences are cleared before the login screen is started.
                    SharedPrefsUtils.clearAll(BaseApplication.getInstance());
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    CommonHelper.startActivityClearTask(getActivity(), intent);
                }
                break;
            case START_COMPANYINIT:
                handleInitResponse(task);
                break;
        }
    }

    private void handleInitResponse(NetworkTask task) {
        StartInitResponse response = (StartInitResponse) task.response;
        if (response.code == 100) {
            initValue = response.getValue();
            // The update dialog appears only when the upgrade field is non-zero. Its
            // right button starts the download in onClick.
            if (CommonHelper.isNonZero(initValue.upgrade)) {
                updateDialog = DialogUtils.showNormalDialog(getActivity(), false, initValue.upgradecontent);
                updateDialog.findViewById(R.id.bt_alert_right).setOnClickListener(this);
            } else {
                UiUtils.showToast(getString(R.string.no_update));
            }
        } else {
            // Any code other than 100 shows the response message and leaves initValue unchanged.
            UiUtils.showToast(response.message);
        }
    }

    @Override
    public void onClick(View v) {
        // The logout and update dialogs reuse the bt_alert_left and bt_alert_right ids. A click's
        // source dialog is known only because this fragment listens on the logout dialog's left
        // button and the update dialog's right button.
        switch (v.getId()) {
            case R.id.exit_login:
                logoutDialog = DialogUtils.showLogoutDialog(getActivity());
                logoutDialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
                break;
            case R.id.ll_check_update:
                CommonHelper.requestInitData(this, ServiceMap.START_COMPANYINIT);
                break;
            case R.id.bt_alert_right:
                DialogUtils.dismissDialog(updateDialog);
                // Falls back to a null address when no successful init response has arrived.
                String url = initValue == null ? null : initValue.upgradeurl;
                CommonHelper.downloadFile(getActivity(), url);
                break;
            // Closes the confirmation before sending the logout request, whose result arrives in
            // onResult as EMPLOYEE_LOGOUT.
            case R.id.bt_alert_left:
                DialogUtils.dismissDialog(logoutDialog);
                CompanyEmployeeLogoutPar param = new CompanyEmployeeLogoutPar();
                RequestSender.send(param, ServiceMap.EMPLOYEE_LOGOUT, this, "获取中...", 18, 28);
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(getActivity(),FeedBackActivity.class));
                break;
            case R.id.ll_rely_company:
                startActivity(new Intent(getActivity(),CarManagerActivity.class));
                break;
        }
    }
}
