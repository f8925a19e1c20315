/*
 * Builds the company start-up init request. Version, token, device and system details are each
 * sent under a short key, such as x for xCode or ua for userAgent.
 */
package com.altenor.company.param;

import java.util.Map;

public class StartInitParam extends BaseParam {

    /**
     * Public and mutable, so callers can retarget the request; getPath returns whatever this field
     * holds at call time.
     */
    public String path = "/start/companyinit";
    public String xCode;
    public String version;
    public String token;
    public String userAgent;
    public String systemVersion;
    public String deviceType;


    @Override
    public Map<String, String> getParams() {
        params.put("version", version);
        params.put("token", token);
        params.put("x", xCode);
        params.put("ua", userAgent);
        params.put("sysversion", systemVersion);
        params.put("devicetype", deviceType);
        return params;
    }


    @Override
    protected String getPath() {
        return path;
    }
}
