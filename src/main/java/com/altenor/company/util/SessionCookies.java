/*
 * Keeps the session cookie in a static string shared by all connections. addCookieHeader refreshes
 * it from the current user's stored cookie and attaches it to outgoing requests. saveCookies reads
 * the response's Set-Cookie values, pulls out UID and JSESSIONID, rebuilds the cookie, puts it on
 * the user and persists the user through ObjectStore.
 */
package com.altenor.company.util;

import android.text.TextUtils;

import com.altenor.company.activity.BaseApplication;
import com.altenor.company.entity.UserVo;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/*
 *  存储和更新  cookie UID 与 JSESSIONID
 */
public class SessionCookies {
    public static String cookie;

    private static String get(String cookieHeader, String key) {
        // Takes the text after the first '=' that follows key, up to the next ';' or the end. For
        // example, get("UID=42; Path=/", "UID") gives "42".
        int start = cookieHeader.indexOf('=', cookieHeader.indexOf(key)) + 1;
        int end = cookieHeader.indexOf(';', cookieHeader.indexOf(key));
        return end > 0 ? cookieHeader.substring(start, end) : cookieHeader.substring(start, cookieHeader.length());
    }

    public static void addCookieHeader(URLConnection conn) {
        UserVo u = BaseApplication.getInstance().getUserVo();
        // With no current user, the last cookie held in the static field is sent instead.
        if (u != null) {
            cookie = u.cookie;
        }
        if (!TextUtils.isEmpty(cookie)) conn.addRequestProperty("cookie", cookie);
    }

    public static void saveCookies(URLConnection conn) {
        String mUID = "";
        String JSESSIONID = "";
        Map<String, List<String>> map = conn.getHeaderFields();

        for (String s : map.keySet()) {
            // Header names are compared case-insensitively. The null key that HttpURLConnection
            // uses for the status line is skipped, and the break below ends the loop after the
            // first matching key.
            if (!TextUtils.isEmpty(s) && s.equalsIgnoreCase("Set-Cookie")) {
                List<String> tempCookies = map.get(s);
                StringBuilder b = new StringBuilder();
                for (String val : tempCookies) {
                    // Each value is checked for UID first, and a later value overwrites an earlier
                    // one; values holding neither name are ignored.
                    if (val.contains("UID")) {
                        mUID = get(val, "UID");
                        Logger.info("uid", mUID);
                    } else if (val.contains("JSESSIONID")) {
                        // 为空时保留之前取得的值
                        String sessionId = get(val, "JSESSIONID");
                        if (!TextUtils.isEmpty(sessionId)) {
                            JSESSIONID = sessionId;
                            Logger.info("jSessionID", "received");
                        }
                    }
                }
                // For example, "UID=42; Path=/" and "JSESSIONID=abc; Path=/" give
                // "UID=42;JSESSIONID=abc;". If no UID value came, the result is
                // "UID=;JSESSIONID=abc;".
                b.append("UID").append("=").append(mUID).append(";");
                b.append("JSESSIONID").append("=").append(JSESSIONID).append(";");

                cookie = b.toString();
                UserVo u = BaseApplication.getInstance().getUserVo();
                if (u != null) {
                    u.cookie = cookie;
                }
                ObjectStore.saveUser(u);
                break;
            }
        }
    }

}
