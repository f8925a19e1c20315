/*
 * Receives the lifecycle events of a cancelable request: start, stop, cancel, success and failure.
 * DEFAULT holds one shared NoOpStateListener instance.
 */
package com.altenor.company.http;

public interface TaskStateListener {

	TaskStateListener DEFAULT = new NoOpStateListener();

	void onStart(CancelableRequest request);

	void onStop(CancelableRequest request);

	void onCancel(CancelableRequest request);

	void onSuccess(CancelableRequest request);

	void onFailure(CancelableRequest request);
}
