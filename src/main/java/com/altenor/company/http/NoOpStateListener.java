/*
 * TaskStateListener whose five callbacks do nothing, for callers that must pass a listener but
 * need no handling.
 */
package com.altenor.company.http;

public class NoOpStateListener implements TaskStateListener {

    @Override
    public void onStart(CancelableRequest request) {
    }

    @Override
    public void onStop(CancelableRequest request) {
    }

    @Override
    public void onCancel(CancelableRequest request) {
    }

    @Override
    public void onSuccess(CancelableRequest request) {
    }

    @Override
    public void onFailure(CancelableRequest request) {
    }
}
