/*
 * Glide request listener that logs every failed image load at debug level under the
 * "GenericRequest" tag, with the exception, model, target and first-resource flag. It never
 * consumes an event, and one lazily created instance is shared by all callers.
 */
package com.altenor.company.http;

import android.util.Log;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Locale;

public class GlideExceptionLogger implements RequestListener {
	private static RequestListener INSTANCE;

	private GlideExceptionLogger() {
	}

	public static RequestListener getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GlideExceptionLogger();
		}
		return INSTANCE;
	}

	@Override
	public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
		Log.d("GenericRequest", String.format(Locale.ROOT, "onException(%s, %s, %s, %s)", e, model, target, isFirstResource), e);
		// Returning false leaves the failure to Glide, which then shows the request's error
		// drawable itself.
		return false;
	}

	@Override
	public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
		// Returning false lets Glide put the loaded resource into the target as usual.
		return false;
	}
}
