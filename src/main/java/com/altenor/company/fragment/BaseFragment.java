/*
 * Forwards every network task callback to the host activity when that activity is a
 * RequestCallback, and to RequestCallback.EMPTY otherwise. The host is looked up again on each
 * call, so a callback that arrives when getActivity returns null goes to EMPTY. On destroy, it
 * passes a RequestCanceller built from this fragment to RequestManager.cancel. When the fragment
 * becomes visible to the user, it calls onVisible, which subclasses can override.
 */
package com.altenor.company.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altenor.company.http.NetworkTask;
import com.altenor.company.http.RequestCallback;
import com.altenor.company.http.RequestCanceller;
import com.altenor.company.http.RequestManager;

public class BaseFragment extends Fragment implements RequestCallback {

    /**
     * Resolves the target on each call instead of caching it, so a changed or missing host
     * activity is always honoured.
     */
    private RequestCallback getCallback() {
        final FragmentActivity activity = getActivity();
        final RequestCallback callback;
        if (activity instanceof RequestCallback) {
            callback = (RequestCallback) activity;
        } else {
            callback = RequestCallback.EMPTY;
        }
        return callback;
    }

    /**
     * Called from most lifecycle overrides, either before or after super; its body is empty, so
     * those overrides only pass through to Fragment.
     */
    private void prepare() {
    }

    @Override
    public void onResult(NetworkTask task) {
        getCallback().onResult(task);
    }

    @Override
    public void onTaskStart(NetworkTask task) {
        getCallback().onTaskStart(task);
    }

    @Override
    public void onTaskFinish(NetworkTask task) {
        getCallback().onTaskFinish(task);
    }

    @Override
    public void onTaskFailed(NetworkTask task) {
        getCallback().onTaskFailed(task);
    }

    @Override
    public void onTaskSucceeded(NetworkTask task) {
        getCallback().onTaskSucceeded(task);
    }

    @Override
    public void onTaskCancelled(NetworkTask task) {
        getCallback().onTaskCancelled(task);
    }

    @Override
    public void onAttach(Activity activity) {
        prepare();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prepare();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        prepare();
        super.onDestroy();
        // Runs after super.onDestroy; the canceller is keyed to this fragment, which is the
        // callback these requests were sent with.
        RequestManager.getInstance().cancel(new RequestCanceller(this));
    }

    @Override
    public void onDetach() {
        prepare();
        super.onDetach();
    }

    @Override
    public void onPause() {
        prepare();
        super.onPause();
    }

    @Override
    public void onResume() {
        prepare();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        prepare();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        prepare();
        super.onStart();
    }

    @Override
    public void onStop() {
        prepare();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        prepare();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        prepare();
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible calls onVisible; becoming hidden calls nothing extra.
        if (isVisibleToUser) {
            onVisible();
        }
    }

    /**
     * when this Fragment is visible, this method would be called
     */
    protected void onVisible() {
        prepare();
    }

    @Override
    public boolean isAlive() {
        // The liveness check is delegated too. With no RequestCallback activity, EMPTY gives the
        // answer.
        return getCallback().isAlive();
    }
}
