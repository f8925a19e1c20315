package com.altenor.company.callback;

import java.io.Serializable;

/**
 * Receives the parsed bean, the command and the raw result string.
 */
public interface ResultCallback {


    /**
     * 请求结果回调
     *
     * @param data    返回结果封装bean对象
     * @param command
     * @param result  返回结果
     */
    void onResult(Serializable data, int command, String result);
}
