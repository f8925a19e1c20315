/*
 * Builds a form-encoded connection and writes the encoded parameters as the request body before
 * returning it. The body is therefore already sent by the time HttpTask.readResponse asks for the
 * response code.
 */
package com.altenor.company.http;

import com.altenor.company.param.BaseParam;
import com.altenor.company.util.SessionCookies;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpPostTask extends HttpTask {

    protected HttpPostTask(BaseParam param, ServiceMap map, String progressMessage, Serializable extra, int[] features) {
        super(param, map, progressMessage, extra, features);
    }

    @Override
    protected HttpURLConnection buildConnection(BaseParam param) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(param.getUrl()).openConnection();
        // Timeouts match the GET task: 30 seconds, or 60 seconds for a long timeout.
        if (!isLongTimeout()) {
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
        } else {
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(60000);
        }
        httpURLConnection.setRequestMethod(param.getHttpMethod());
        httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is encoded once. Its byte length from getBytes, which uses the platform default
        // charset, goes into Content-Length, and the same getBytes call produces the bytes
        // written, so the two agree.
        String body = encodeParams(param.getParams());
        httpURLConnection.setRequestProperty("Content-Length", String.valueOf(body.getBytes().length));
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setDoInput(true);
        // Cookies are attached only for requests that are not cacheable, as for GET.
        if (!param.isCacheable()) {
            SessionCookies.addCookieHeader(httpURLConnection);
        }
        // Every header and flag is set before getOutputStream, which connects; setting a request
        // property after that throws IllegalStateException.
        OutputStream outputStream = httpURLConnection.getOutputStream();
        outputStream.write(body.getBytes());
        outputStream.flush();
        outputStream.close();
        return httpURLConnection;
    }
}
