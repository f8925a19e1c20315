package com.altenor.company.http;

/**
 * This sets where a new network task goes in the queue relative to the tasks already waiting.
 */
public enum TaskFeature {
    ADD_ONORDER,//加到队尾
    ADD_INSERT2HEAD,//插队，将此网络任务插入队列到头部
    ADD_CANCELPRE;//取消之前add的相同的TAG的请求任务
}
