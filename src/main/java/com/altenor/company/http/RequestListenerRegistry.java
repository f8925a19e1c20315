/*
 * Registers result callbacks and cancelable requests as listeners. Only a request can be removed
 * again.
 */
package com.altenor.company.http;

import com.altenor.company.callback.ResultCallback;

public interface RequestListenerRegistry {

	void addListener(ResultCallback callback);

	void addListener(CancelableRequest request);

	void removeListener(CancelableRequest request);
}
