/*
 * Callback with a single completion hook, plus one shared instance whose hook does nothing.
 */
package com.altenor.company.http;

interface NoOpCallback {

	NoOpCallback NO_OP = new NoOpCallbackImpl();

	void onDone();
}
