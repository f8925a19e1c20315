/*
 * Base for tasks that fetch a text reply over HttpURLConnection: subclasses only build and
 * configure the connection, and readResponse sends it and returns the body. When
 * AppConstants.USE_LOCAL_DATA is set, no network is used, and the body is read from a local
 * response looked up by the service map entry's name. Every failure is printed and yields an empty
 * string rather than an exception. Callers therefore get "" both for an empty body and for an
 * error.
 */
package com.altenor.company.http;

import com.altenor.company.activity.BaseApplication;
import com.altenor.company.constants.AppConstants;
import com.altenor.company.param.BaseParam;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class HttpTask extends NetworkTask {

    protected HttpTask(BaseParam param, ServiceMap map, String progressMessage, Serializable extra, int[] features) {
        super(param, map, progressMessage, extra, features);
    }

    /**
     * Must return a connection whose method, timeouts, headers and any body are already set;
     * readResponse then applies prepareConnection to it.
     */
    protected abstract HttpURLConnection buildConnection(BaseParam param) throws IOException;

    @Override
    protected String readResponse() {
        String result = "";
        if (AppConstants.USE_LOCAL_DATA) {
            try {
                // Lines are joined without separators, so any line breaks in the local response
                // are dropped.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(LocalResponses.open(BaseApplication.getInstance(), "", serviceMap.name()), "UTF-8"));
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                return stringBuilder.toString();
            } catch (IOException e) {
                e.printStackTrace();
                result = "";
            }
        } else {
            try {
                HttpURLConnection connection = buildConnection(param);
                prepareConnection(connection);
                // getResponseCode sends the request if it has not gone yet and blocks until the
                // status line arrives.
                int responseCode = connection.getResponseCode();
                boolean redirect = true;
                // Only 302, 301 and 303 are followed by hand. Any other non-200 code falls through
                // to readContent in the same way as a 200.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    if (responseCode != HttpURLConnection.HTTP_MOVED_TEMP && responseCode != HttpURLConnection.HTTP_MOVED_PERM && responseCode != HttpURLConnection.HTTP_SEE_OTHER) {
                        redirect = false;
                    }
                    if (redirect) {
                        // follow the Location header with a plain GET
                        URL url = new URL(connection.getHeaderField("Location"));
                        // The redirected connection is opened with default settings: none of the
                        // first connection's timeouts, cookies or prepareConnection setup. Its
                        // lines are read in the platform default charset and joined without
                        // separators.
                        HttpURLConnection redirected = (HttpURLConnection) url.openConnection();
                        BufferedReader br = new BufferedReader(new InputStreamReader(redirected.getInputStream()));
                        StringBuffer sb = new StringBuffer();
                        String data;
                        while ((data = br.readLine()) != null) {
                            sb.append(data);
                        }
                        return sb.toString();
                    }
                }
                // Reached for 200 and for every non-redirect status.
                result = readContent(connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
