/*
 * Base screen for the app: every subclass layout is placed inside a shared shell with a title bar,
 * via the overridden setContentView. As a RequestCallback it shares one progress dialog across
 * concurrent UI tasks, counting starts and finishes so the dialog closes only when the count
 * returns to zero. It registers itself with BaseApplication for the activity's lifetime, cancels
 * its requests on destroy, and routes activity results to nested fragments.
 */
package com.altenor.company.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenor.company.R;
import com.altenor.company.constants.ActivityHelper;
import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestCallback;
import com.altenor.company.http.RequestCanceller;
import com.altenor.company.http.RequestManager;
import com.altenor.company.views.LoadingDialog;

import java.util.Iterator;
import java.util.List;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity implements RequestCallback {
    /**
     * Opened in onCreate and closed in onDestroy; isAlive reports its running state.
     */
    private ActivityHelper activityHelper = new ActivityHelper();

    private FrameLayout titleBarLayout;
    private FrameLayout contentLayout;
    private ImageView titleLeftView;
    private TextView titleView;
    private TextView titleRightView;
    private View titleLineView;


    protected LoadingDialog progressDialog = null;
    /**
     * Number of UI tasks sharing the open dialog; showProgress adds one and dismissProgressDialog
     * removes one.
     */
    protected int requestCount = 0;

    /**
     * Passes the low 16 bits of the request code to the fragment, then recurses into child
     * fragments, skipping null entries.
     */
    private void dispatchActivityResult(Fragment fragment, int reqCode, int resultCode, Intent intent) {
        fragment.onActivityResult(reqCode & 0xFFFF, resultCode, intent);
        List<Fragment> list = fragment.getChildFragmentManager().getFragments();
        if (list == null)
            return;

        Iterator<Fragment> it = list.iterator();
        while (it.hasNext()) {
            Fragment childFragment = it.next();
            if (childFragment == null)
                continue;

            dispatchActivityResult(childFragment, reqCode, resultCode, intent);
        }
    }

    private void onCheckState() {

    }

    /**
     * Must run after the base shell is set as content, because these views, including
     * contentLayout, live in activity_base.
     */
    private void initTitleBar() {
        titleBarLayout = (FrameLayout) findViewById(R.id.titleBarLayout);
        titleLeftView = (ImageView) findViewById(R.id.title_left);
        titleView = (TextView) findViewById(R.id.title);
        titleRightView = (TextView) findViewById(R.id.title_right);
        titleLineView = findViewById(R.id.title_line);

        // The listener fields are set by their initializers at construction, so they exist before
        // onCreate calls this.
        titleLeftView.setOnClickListener(leftClickListener);
        titleRightView.setOnClickListener(rightClickListener);

        // Subclass layouts are placed in this container by the overridden setContentView.
        contentLayout = (FrameLayout) findViewById(R.id.activity_content);
        initTouchListener();
    }

    private void initTouchListener() {
        View view = findViewById(R.id.rootview);
        if (view != null)
            view.setOnTouchListener(new BaseActivityTouchListener(this));
    }


    /**
     * No-op so subclasses override only the result handling they need.
     */
    @Override
    public void onResult(NetworkTask task) {
    }


    View.OnClickListener leftClickListener = new BaseActivityBackClickListener(this);
    View.OnClickListener rightClickListener = new BaseActivityRightClickListener(this);

    /**
     * 顶部titleBar如果需要文字显示
     */
    public void setRightText(CharSequence content) {
        titleRightView.setText(content);
        titleRightView.setVisibility(View.VISIBLE);
    }

    /**
     * status is not used; each call just releases one slot of the shared dialog.
     */
    public void onDismissWithMessage(String status) {
        dismissProgressDialog();
    }

    /**
     * Only tasks with UI touch the dialog; onTaskFinish releases the same tasks, keeping
     * requestCount balanced.
     */
    @Override
    public void onTaskStart(NetworkTask task) {
        if (task.isShowUi())
            showProgress(task);
    }

    @Override
    public void onTaskFinish(NetworkTask task) {
        if (task.isShowUi())
            showTaskMessage(task);
    }

    @Override
    public void onTaskFailed(NetworkTask task) {
    }

    @Override
    public void onTaskSucceeded(NetworkTask task) {
    }

    @Override
    public void onTaskCancelled(NetworkTask task) {
    }

    /**
     * Hides the keyboard while the window still has focus, before the activity finishes.
     */
    @Override
    public void finish() {
        hideKeyboard();
        super.finish();
    }

    public void showTaskMessage(NetworkTask task) {
        String status = task.toString();
        onDismissWithMessage(status);

    }

    /**
     * Returns early while finishing, so no dialog is attached to a closing window.
     */
    public void showProgress(NetworkTask task) {
        if (this.isFinishing())
            return;

        // Only the first task builds the dialog; later ones just add to the count, keeping the
        // first task's message, cancel setting and cancel listener.
        if (progressDialog == null) {
            Activity topActivity = getParent() != null ? getParent() : this;
            if (topActivity == null)
                topActivity = this;

            Window window = topActivity.getWindow();
            if (window != null)
                window.makeActive();

            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            progressDialog.setMessage(task.getProgressMessage());
            // Cancelable is first set false and then switched to the task's own setting after
            // show.
            progressDialog.setCancelable(task.isCancelable());
            progressDialog.setOnCancelListener(new BaseActivityCancelListener(this, task));
            requestCount += 1;
        } else {
            requestCount += 1;
        }
    }

    public void hideTitleBar() {
        titleBarLayout.setVisibility(View.GONE);
        titleLineView.setVisibility(View.GONE);
    }

    protected void goBack() {
        onBackPressed();
    }

    protected void onRightAction() {

    }

    public void prepareLifecycle() {
        activityHelper.open();
    }

    /**
     * Requests from fragments carry a 1-based fragment index in the high 16 bits: 0x20005 gives
     * index 1 here, and the fragment receives code 5.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent intent) {
        onCheckState();

        android.support.v4.app.FragmentManager manager = getSupportFragmentManager();
        // 高16位保存发起请求的Fragment序号(从1开始)
        int frIndex = reqCode >> 16;
        // A 0 index means the request was not sent from a fragment, so nothing is forwarded.
        if (frIndex == 0)
            return;

        frIndex--;
        List<Fragment> fragments = manager.getFragments();
        // An index beyond the current list is logged and dropped.
        if (fragments == null || frIndex < 0 || frIndex >= fragments.size()) {
            Log.w("BaseActivity", "Activity result fragment index out of range: 0x" + Integer.toHexString(reqCode));
            return;
        }

        Fragment fragment = fragments.get(frIndex);
        if (fragment == null)
            Log.w("BaseActivity", "Activity result no fragment exists for index: 0x" + Integer.toHexString(reqCode));
        else
            dispatchActivityResult(fragment, reqCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper opens before anything else, so isAlive reflects this activity from
        // the start of onCreate.
        prepareLifecycle();
        super.onCreate(savedInstanceState);
        // Registered by class, so a second instance of the same class replaces the first in the
        // registry.
        if (getApplication() instanceof BaseApplication)
            ((BaseApplication) getApplication()).addActivity(getClass(), this);
        // Calls the superclass version to bypass this class's override, which would place the view
        // in contentLayout before it exists.
        super.setContentView(R.layout.activity_base);
        initTitleBar();

        // 检查权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { // 没权限
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x64);
        }
    }

    @Override
    protected void onDestroy() {
        // Released first, so isAlive is already false during the rest of teardown.
        releaseLifecycle();

        Application app = getApplication();
        if (app instanceof BaseApplication) {
            ((BaseApplication) app).removeActivity(getClass());
        }

        // Requests still pending for this activity are cancelled, so their callbacks do not reach
        // a destroyed screen.
        RequestManager.getInstance().cancel(new RequestCanceller(this));
        onCheckState();

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        onCheckState();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onCheckState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onCheckState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        onCheckState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onCheckState();
    }

    public void releaseLifecycle() {
        activityHelper.close();
    }

    /**
     * True from prepareLifecycle until releaseLifecycle, as tracked by the helper.
     */
    @Override
    public boolean isAlive() {
        return activityHelper.isRunning();
    }

    /**
     * Hides only when a focused view exists, since its window token is required.
     */
    protected void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive() && getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void onLoadData() {
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    /**
     * Requires initTitleBar to have run, so subclasses call this after super.onCreate; each call
     * replaces earlier content.
     */
    @Override
    public void setContentView(View view) {
        view.setOnTouchListener(new BaseActivityFocusTouchListener(this));
        contentLayout.removeAllViewsInLayout();
        contentLayout.addView(view);
    }

    /**
     * Replaces the whole window content, shell and title bar included.
     */
    public void setFullContentView(View view) {
        super.setContentView(view);
    }

    /**
     * Non-positive ids are ignored and the title stays as it was.
     */
    @Override
    public void setTitle(int resId) {
        if (resId > 0)
            setTitle(getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Two tasks give a count of 2; the first finish leaves 1 and the dialog open, and the second
     * drops it to 0 and dismisses it. With no dialog, the count is reset to 0.
     */
    public void dismissProgressDialog() {
        if (progressDialog == null) {
            requestCount = 0;
        }
        else {
            requestCount -= 1;

            if (requestCount <= 0) {
                requestCount = 0;
                if (progressDialog != null)
                    progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
