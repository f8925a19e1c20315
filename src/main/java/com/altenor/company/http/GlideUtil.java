/*
 * Starts Glide image loads into an ImageView after choosing a request manager from whatever caller
 * object is passed. Both load methods go through getRequestManager. It checks the object from the
 * most specific type to the least, so a Fragment or Activity binds the load to that component's
 * lifecycle. Any other object, including null, falls back to the application instance.
 */
package com.altenor.company.http;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.altenor.company.activity.BaseApplication;
import com.altenor.company.util.Logger;

public class GlideUtil {

	private static RequestManager getRequestManager(Object context) {
		RequestManager requestManager = null;
		// The order matters: FragmentActivity is tested before Activity, and Activity before
		// Context, because each is a subtype of the next. Both activity branches call the Activity
		// overload of Glide.with.
		if (context instanceof Fragment) {
			Logger.info("GlideUtil", "glide runs in Fragment name: " + context.getClass().getSimpleName());
			requestManager = Glide.with((Fragment) context);
		} else if (context instanceof FragmentActivity) {
			Logger.info("GlideUtil", "glide runs in FragmentActivity name: " + context.getClass().getSimpleName());
			requestManager = Glide.with((Activity) context);
		} else if (context instanceof Activity) {
			Logger.info("GlideUtil", "glide runs in Activity name: " + context.getClass().getSimpleName());
			requestManager = Glide.with((Activity) context);
		} else if (context instanceof Context) {
			Logger.info("GlideUtil", "glide runs in Context name: " + context.getClass().getSimpleName());
			requestManager = Glide.with((Context) context);
		} else {
			// A null or non-Context argument reaches this branch, since instanceof is false for
			// null.
			Logger.info("GlideUtil", "glide runs in Context");
			requestManager = Glide.with(BaseApplication.getInstance());
		}
		return requestManager;
	}

	/**
	 *
	 * @param context 可为null,默认使用公共的Application.
	 * @param imgUrl
	 * @param defaultDrawableId
	 * @param into
	 */
	public static void loadUrl(Object context, String imgUrl, int defaultDrawableId, ImageView into) {
		// The same drawable id is passed to both placeholder(...) and error(...), and every load reports
		// failures through the shared logger.
		getRequestManager(context).load(imgUrl).centerCrop().crossFade().listener(GlideExceptionLogger.getInstance())
				.placeholder(defaultDrawableId)
				.error(defaultDrawableId)
				.into(into);
	}

	/**
	 * Loads a local drawable resource scaled to fit inside the view, without the fade animation.
	 * skipMemoryCache(false) keeps the memory cache in use for these small resources.
	 */
	public static void loadResource(Context context, Integer resourceId, ImageView into) {
		getRequestManager(context).load(resourceId).fitCenter().dontAnimate().skipMemoryCache(false).into(into);
	}
}
