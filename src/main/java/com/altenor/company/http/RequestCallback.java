/*
 * Receives a NetworkTask's lifecycle on the main thread. RequestManager checks isAlive before
 * onTaskStart and again before delivery, so a receiver returning false, as EMPTY always does, gets
 * nothing.
 */
package com.altenor.company.http;

public interface RequestCallback {

    /**
     * Receives nothing and never has a valid session.
     */
    RequestCallback EMPTY = new RequestCallback() {
        @Override
        public void onResult(NetworkTask task) {
        }

        @Override
        public void onTaskStart(NetworkTask task) {
        }

        @Override
        public void onTaskFinish(NetworkTask task) {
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

        @Override
        public boolean isAlive() {
            return false;
        }
    };

    /**
     * The parsed reply, whatever its code.
     */
    void onResult(NetworkTask task);

    /**
     * Called at once on the thread that calls RequestManager.execute, before the request is sent.
     */
    void onTaskStart(NetworkTask task);

    /**
     * Last, after the reply or the failure.
     */
    void onTaskFinish(NetworkTask task);

    /**
     * No reply could be read or parsed.
     */
    void onTaskFailed(NetworkTask task);

    void onTaskSucceeded(NetworkTask task);

    void onTaskCancelled(NetworkTask task);

    /**
     * Whether the receiver is still alive to get callbacks.
     */
    boolean isAlive();
}
