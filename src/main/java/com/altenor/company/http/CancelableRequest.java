/*
 * Declares a request that can also report whether it has been cancelled.
 */
package com.altenor.company.http;

/**
 * 可被取消的请求.和Request的区别:增加了判断是否被取消的方法
 */
public interface CancelableRequest extends Request {

	public boolean isCancelled();
}
