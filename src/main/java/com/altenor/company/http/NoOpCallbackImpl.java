/*
 * Empty implementation behind NoOpCallback.NO_OP. Calling onDone has no effect, so callers can
 * invoke it without first checking for null.
 */
package com.altenor.company.http;

final class NoOpCallbackImpl implements NoOpCallback {

    @Override
    public void onDone() {
    }
}
