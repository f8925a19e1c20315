/*
 * Employee login. The login button checks the trimmed account name with
 * CommonHelper.isValidAccount and sends it with the password as OWNER_EMPLOYEE_LOGIN, while the
 * agreement link opens AgreementActivity. On code 100 the response's uk, the current time and the
 * account type are saved as the session and the phone is stored. MainTabActivity is then started
 * on its order_manager tab through CommonHelper.startActivityClearTask. On any other code the
 * server's message is shown.
 */
package com.altenor.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.altenor.company.R;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.CompanyEmployeeLoginParam;
import com.altenor.company.response.EmployeeLoginResponse;
import com.altenor.company.util.CommonHelper;
import com.altenor.company.util.SharedPrefsUtils;
import com.altenor.company.util.UiUtils;

/**
 * 员工登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText usernameInput;
    private EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle(R.string.login);
        usernameInput = (EditText) findViewById(R.id.et_username);
        passwordInput = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both registered views share this handler, so it branches on the view id.
        switch (v.getId()) {
            case R.id.btn_login:
                String username = usernameInput.getText().toString().trim();
                // An invalid name returns without sending a request; the password is not checked
                // here at all.
                if (!CommonHelper.isValidAccount(username)) {
                    return;
                }
                CompanyEmployeeLoginParam param = new CompanyEmployeeLoginParam();
                param.username = username;
                // Unlike the name, the password is not trimmed, so leading or trailing spaces are
                // sent as part of it.
                param.password = passwordInput.getText().toString();
                RequestSender.send(param, ServiceMap.OWNER_EMPLOYEE_LOGIN, this, getString(R.string.logining));
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
        }
    }

    @Override
    public void onResult(NetworkTask task) {
        super.onResult(task);
        switch (task.serviceMap) {
            case OWNER_EMPLOYEE_LOGIN:
                EmployeeLoginResponse response = (EmployeeLoginResponse) task.response;
                if (response.code == 100) {
                    EmployeeLoginResponse.ValueBean value = response.getValue();
                    // The login moment is saved as System.currentTimeMillis() turned into a
                    // string, next to the uk and the account type.
                    SharedPrefsUtils.saveUserSession(value.getUk(), String.valueOf(System.currentTimeMillis()), value.getType());
                    SharedPrefsUtils.putValue("phone", value.getPhone());
                    Intent intent = new Intent(this, MainTabActivity.class);
                    // MainTabActivity looks this key up in its TAB_KEYS; order_manager matches
                    // index 0, the first tab.
                    intent.putExtra("target_tab", "order_manager");
                    CommonHelper.startActivityClearTask(this, intent);
                } else {
                    UiUtils.showToast(response.message);
                }
                break;
            default:
                break;
        }
    }
}
