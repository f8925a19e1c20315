/*
 * Builds the connection for a task whose parameters travel in the query string.
 * HttpTask.readResponse calls buildConnection and then reads the reply from it.
 */
package com.altenor.company.http;

import com.altenor.company.param.BaseParam;
import com.altenor.company.util.SessionCookies;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpGetTask extends HttpTask {

    protected HttpGetTask(BaseParam param, ServiceMap map, String progressMessage, Serializable extra, int[] features) {
        super(param, map, progressMessage, extra, features);
    }

    @Override
    protected HttpURLConnection buildConnection(BaseParam param) throws IOException {
        // The "?" is always appended, followed by whatever encodeParams produces for the param
        // map.
        String url = param.getUrl() + "?" + encodeParams(param.getParams());
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read timeouts are 30 seconds each, or 60 seconds each when the task asks for
        // a long timeout.
        if (!isLongTimeout()) {
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
        } else {
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(60000);
        }
        // The method is taken from the param rather than fixed to GET.
        httpURLConnection.setRequestMethod(param.getHttpMethod());
        httpURLConnection.setDoInput(true);
        // Session cookies are attached only when the param says the request is not cacheable.
        if (!param.isCacheable()) {
            SessionCookies.addCookieHeader(httpURLConnection);
        }
        return httpURLConnection;
    }
}
