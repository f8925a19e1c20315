/*
 * Matching is by identity: the owner must be the very object passed as callback to
 * RequestSender.send.
 */
package com.altenor.company.http;

/**
 * Names the tasks of one owner (an activity or a fragment) for RequestManager.cancel.
 */
public class RequestCanceller {

    private final Object owner;

    public RequestCanceller(Object owner) {
        this.owner = owner;
    }

    boolean matches(NetworkTask task) {
        return task.callback == owner;
    }
}
