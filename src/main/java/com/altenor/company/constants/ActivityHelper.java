/*
 * Keeps a running flag behind a lock, starting true; open sets it, close clears it, and isRunning
 * reports it for RunningState.
 */
package com.altenor.company.constants;

import com.altenor.company.http.RunningState;

public class ActivityHelper implements RunningState {

	private volatile boolean running = true;

	private final Object lock = new Object();

	public void open() {
		synchronized (lock) {
			running = true;
		}
	}
	
	public void close() {
		synchronized (lock) {
			running = false;
		}
	}

	@Override
	public boolean isRunning() {
		synchronized (lock) {
			return running;
		}
	}
}
