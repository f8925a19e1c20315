/*
 * Base for the reply types in this package. Each object carries its own code, message, status and
 * version, while ext is kept outside the object.
 */
package com.altenor.company.response;

import com.altenor.company.activity.BaseApplication;

public class BaseResponse implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public int code;
    public String message;
    public int status = 0;
    public int version;

    /**
     * getExt and setExt read and write the application singleton's serverUrl. Setting ext on one
     * response therefore changes it for every other.
     */
    public String getExt() {
        return BaseApplication.getInstance().serverUrl;
    }

    public void setExt(String ext) {
        BaseApplication.getInstance().serverUrl = ext;
    }

    /**
     * A single shared instance with every field at its default: code, status and version are 0 and
     * message is null.
     */
    public static final BaseResponse NULL = new BaseResponse() {

        private static final long serialVersionUID = -1057834305902264760L;

    };
}
