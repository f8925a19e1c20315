/*
 * Base for one HTTP request. A subclass fetches the raw text in readResponse, and execute turns
 * that text into a BaseResponse of the service's response class. RequestManager then reads
 * response, callback and the cancel flag. The constructor fixes the param, service, progress text,
 * extra and feature codes, and the feature codes decide isShowUi and isCancelable. encodeParams,
 * prepareConnection and readContent are helpers for subclasses that build the connection.
 */
package com.altenor.company.http;

import com.alibaba.fastjson.JSON;
import com.altenor.company.param.BaseParam;
import com.altenor.company.response.BaseResponse;
import com.altenor.company.response.NetErrorResponse;
import com.altenor.company.response.ServerErrorResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One request: readResponse runs off the main thread, and the parsed reply is handed to the
 * callback by RequestManager.
 */
public abstract class NetworkTask implements CancelableRequest {

    public final BaseParam param;
    public final ServiceMap serviceMap;
    public final Serializable extra;
    /**
     * The parsed reply, or NetErrorResponse / ServerErrorResponse when none could be read.
     */
    public BaseResponse response;
    /**
     * RequestSender sets this before the task runs. RequestCanceller compares it by identity to
     * find an owner's tasks.
     */
    RequestCallback callback;
    private final String progressMessage;
    private final int[] features;
    private volatile boolean cancelled;

    protected NetworkTask(BaseParam param, ServiceMap serviceMap, String progressMessage, Serializable extra, int[] features) {
        this.param = param;
        this.serviceMap = serviceMap;
        this.progressMessage = progressMessage;
        this.extra = extra;
        this.features = features;
    }

    protected abstract String readResponse();

    void execute() {
        // Runs on an executor thread. A null or empty body counts as a network failure before any
        // parsing is tried.
        String text = readResponse();
        if (text == null || text.length() == 0) {
            response = NetErrorResponse.INSTANCE;
            return;
        }
        // A parse exception maps to ServerErrorResponse and a null parse result to
        // NetErrorResponse, so response is never null once execute returns.
        try {
            response = JSON.parseObject(text, serviceMap.getResponseClass());
        } catch (Exception e) {
            response = ServerErrorResponse.INSTANCE;
        }
        if (response == null) {
            response = NetErrorResponse.INSTANCE;
        }
    }

    /**
     * k=v&k=v, UTF-8 encoded; null values are left out.
     */
    protected String encodeParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            // Example: {a=1, b=null, c=x y} gives a=1&c=x+y. The pairs follow the map's iteration
            // order.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * Called once the request is built; a POST has already sent its body then, so this must not
     * change the request.
     */
    protected void prepareConnection(HttpURLConnection connection) {
    }

    /**
     * The body as UTF-8 text, or "" when it cannot be read.
     */
    protected String readContent(HttpURLConnection connection) {
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies 4096 bytes at a time until read returns -1, then decodes the whole body at
            // once, so UTF-8 characters split across two reads stay intact.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    private boolean hasFeature(int feature) {
        // Linear scan of the varargs array from RequestSender, which is empty when no features
        // were given.
        for (int f : features) {
            if (f == feature) {
                return true;
            }
        }
        return false;
    }

    protected boolean isLongTimeout() {
        return false;
    }

    /**
     * A loading dialog shows for tasks with a message, except quiet reloads (feature 16).
     */
    public boolean isShowUi() {
        return progressMessage != null && !hasFeature(16);
    }

    public String getProgressMessage() {
        return progressMessage;
    }

    public boolean isCancelable() {
        return hasFeature(28);
    }

    public boolean shouldExitOnCancel() {
        return false;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
