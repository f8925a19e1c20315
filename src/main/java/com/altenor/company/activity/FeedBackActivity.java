/*
 * Feedback screen: the typed text is sent as a UserFeedbackParam to COMPANY_EMPLOYEE_FEEDBACK
 * through RequestSender, with a progress label. onResult closes the screen on code 100 and
 * otherwise shows the server's message. The confirm button starts disabled, and a
 * FeedBackTextWatcher on the input changes it as the user types.
 */
package com.altenor.company.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.altenor.company.R;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestSender;
import com.altenor.company.http.ServiceMap;
import com.altenor.company.param.UserFeedbackParam;
import com.altenor.company.util.UiUtils;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    EditText feedbackInput;
    Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle(R.string.feedback);
        feedbackInput = (EditText) findViewById(R.id.feedback_input);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        // Starts dimmed; FeedBackTextWatcher restores it once there is text.
        UiUtils.disableButton(confirmButton, 0.5f);
        feedbackInput.addTextChangedListener(new FeedBackTextWatcher(this));
        // The activity handles the click itself. It listens only to confirmButton, so onClick does
        // not check which view was clicked.
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        UserFeedbackParam param = new UserFeedbackParam();
        // The text is sent as typed, without trimming.
        param.feedback = feedbackInput.getText().toString();
        RequestSender.send(param, ServiceMap.COMPANY_EMPLOYEE_FEEDBACK, this, getString(R.string.submitting));
    }

    @Override
    public void onResult(NetworkTask task) {
        // The base handling runs first; results for any other service fall to the default branch
        // and are ignored here.
        super.onResult(task);
        switch (task.serviceMap) {
            case COMPANY_EMPLOYEE_FEEDBACK:
                // Code 100 is the only branch that reports success and closes the screen. Any
                // other code keeps the screen and the typed text, so the user can send again.
                if (task.response.code == 100) {
                    UiUtils.showToast(getString(R.string.feedback_suc));
                    finish();
                } else {
                    UiUtils.showToast(task.response.message);
                }
                break;
            default:
                break;
        }
    }
}
