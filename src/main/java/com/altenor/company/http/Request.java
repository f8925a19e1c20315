/*
 * Minimal handle whose only operation cancels the work behind it.
 */
package com.altenor.company.http;

public interface Request {

    void cancel();
}
