/*
 * Single query for whether something is running now.
 */
package com.altenor.company.http;

public interface RunningState {

    boolean isRunning();
}
