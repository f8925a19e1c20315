/*
 * Splash screen that asks the server for start-up data and then waits a fixed delay before moving
 * on. If the reply reports an upgrade whose forced flag is 1, it shows a dialog instead. The
 * dialog's right button starts a download of the upgrade URL and closes the screen. Otherwise the
 * delayed jump shows the guide on first launch. On later launches it opens login when no user key
 * is stored and the main tabs when one is. The back key is swallowed, so only these paths leave
 * the screen.
 */
package com.altenor.company.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.altenor.company.R;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.response.StartInitResponse;
import com.altenor.company.util.AppConstants;
import com.altenor.company.util.CommonHelper;
import com.altenor.company.util.DialogUtils;
import com.altenor.company.util.SharedPrefsUtils;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    private Dialog upgradeDialog;
    private StartInitResponse.ValueBean upgradeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        hideTitleBar();
        // The reply arrives in onResult, onTaskFailed and onTaskSucceeded below, each keyed
        // on START_OWNERINIT.
        CommonHelper.requestInitData(this, ServiceMap.START_OWNERINIT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back; every other key returns false without reaching the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)  //拦截返回键
        {
            return true;
        }
        return false;
    }

    private void handleStartInit(NetworkTask task) {
        StartInitResponse response = (StartInitResponse) task.response;
        // A code other than 100, like a failed request, leads straight to the delayed jump.
        if (response.code == 100) {
            upgradeInfo = response.getValue();
            if (CommonHelper.isNonZero(upgradeInfo.upgrade) && upgradeInfo.getUpgradeforced() == 1) {
                upgradeDialog = DialogUtils.showNormalDialog(this, CommonHelper.isTypeOne(upgradeInfo.upgradeforced),
                        upgradeInfo.upgradecontent);
                View rightButton = upgradeDialog.findViewById(R.id.bt_alert_right);
                rightButton.setOnClickListener(this);
            } else {
                scheduleJump();
            }
        } else {
            scheduleJump();
        }
    }


    private void scheduleJump() {
        Handler handler = new Handler();
        // Each call posts a new delayed run of jumpToNextScreen through SplashJumpRunnable on a
        // handler built on this thread.
        handler.postDelayed(new SplashJumpRunnable(this), AppConstants.SPLASH_DELAY_MS);
    }

    final void jumpToNextScreen() {
        SharedPreferences sp = this.getSharedPreferences("SplashScreenActivity", Context
                .MODE_PRIVATE);
        // The flag defaults to false, so the first launch shows the guide. It is then written as
        // true before the activity starts, so later launches skip the guide. commit writes it
        // synchronously.
        boolean guideShown = sp.getBoolean("isFirst", false);
        if (!guideShown) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isFirst", true);
            editor.commit();
            Intent guideIntent = new Intent(this, GuideActivity.class);
            startActivity(guideIntent);
        } else {
            openLoginOrMainTabs();
        }
        finish();
    }

    private void openLoginOrMainTabs() {
        String key = SharedPrefsUtils.getUserKey();
        // An empty or null key sends the user to login. Otherwise the main tabs open on the
        // order_manager tab through the clear-task helper.
        if (TextUtils.isEmpty(key)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.putExtra("target_tab", "order_manager");
            CommonHelper.startActivityClearTask(this, intent);
        }
    }

    @Override
    public void onResult(NetworkTask task) {
        super.onResult(task);
        switch (task.serviceMap) {
            case START_OWNERINIT:
                handleStartInit(task);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTaskFailed(NetworkTask task) {
        super.onTaskFailed(task);
        switch (task.serviceMap) {
            default:
                break;
            case START_OWNERINIT:
                scheduleJump();
                break;
        }
    }

    @Override
    public void onTaskSucceeded(NetworkTask task) {
        super.onTaskSucceeded(task);
        switch (task.serviceMap) {
            default:
                break;
            case START_OWNERINIT:
                // a forced upgrade's dialog stays; no jump leaves it
                if (upgradeDialog == null)
                    scheduleJump();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_alert_right:
                DialogUtils.dismissDialog(upgradeDialog);
                // upgradeInfo is checked for null here, so the helper may receive a null URL.
                String downloadUrl = upgradeInfo == null ? null : upgradeInfo.upgradeurl;
                CommonHelper.downloadFile(this, downloadUrl);
                // The splash closes after the download starts, so no jump follows the upgrade
                // path.
                finish();
                break;
            default:
                break;
        }
    }
}
