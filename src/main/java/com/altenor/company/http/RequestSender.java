/*
 * Builds the task for a param and starts it. The two short overloads pass null for extra, and the
 * first also passes null for the progress message, before calling the full one.
 */
package com.altenor.company.http;

import com.altenor.company.param.BaseParam;

import java.io.Serializable;

/**
 * Sends a param to the server; the reply comes back to the callback on the main thread.
 */
public class RequestSender {

    public static NetworkTask send(BaseParam param, ServiceMap serviceMap, RequestCallback callback, int... features) {
        return send(param, null, serviceMap, callback, null, features);
    }

    public static NetworkTask send(BaseParam param, ServiceMap serviceMap, RequestCallback callback, String progressMessage, int... features) {
        return send(param, null, serviceMap, callback, progressMessage, features);
    }

    public static NetworkTask send(BaseParam param, Serializable extra, ServiceMap serviceMap, RequestCallback callback, String progressMessage, int... features) {
        // The method is compared ignoring case; any other value, null included, gives a POST task.
        NetworkTask task = "GET".equalsIgnoreCase(param.getHttpMethod())
                ? new HttpGetTask(param, serviceMap, progressMessage, extra, features)
                : new HttpPostTask(param, serviceMap, progressMessage, extra, features);
        // The callback must be set before execute, which calls isAlive and onTaskStart on it at
        // once.
        task.callback = callback;
        RequestManager.getInstance().execute(task);
        return task;
    }
}
