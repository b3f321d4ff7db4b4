/*
 * Runs a small HTTP server on the loopback address, port 15518, whose requests open screens of the
 * app. serve compares the URI path against four prefixes, reads a numeric id query parameter for
 * three of them, and starts the matching screen from the application context. Every request,
 * matched or not, gets the same small script-style body, wrapped in the caller's callback name
 * when one is given. getInstance hands out one shared instance, and start launches it only when it
 * is not already running.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.LogUtil;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import fi.iki.elonen.NanoHTTPD;

import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.sys.BabyHealthApplication;

import java.util.ArrayList;

/**
 * App http server类
 * 
 */
public class AppHttpServer extends NanoHTTPD {

	private static final String TAG = AppHttpServer.class.getSimpleName();
	
	private static AppHttpServer mInstance = null;
	
	/**
	 * Creates the single instance on the first call; the server is not started here.
	 */
	public static AppHttpServer getInstance() {
		if(mInstance == null) {
			mInstance = new AppHttpServer();
		}
		
		return mInstance;
	}
	
	private AppHttpServer() {
		super("127.0.0.1", 15518);
	}

	@Override
	public Response serve(IHTTPSession session) {
		String uri = session.getUri();
		LogUtil.i(TAG, "serve uri[" + uri + "]");
		if(!TextUtils.isEmpty(uri)) {
			// Matched by prefix, so a path such as /coup/detail also selects this branch.
			if(Util.startsWithIgnoreCase(uri, "/coup")) {
				try {
					String idStr = (String) session.getParms().get("id");
					int id = Util.parseInt(idStr);
					// Only a nonzero id opens a screen; otherwise the request just gets the normal
					// response.
					if(id != 0) {
						ArrayList<Integer> ids = new ArrayList<Integer>();
						ids.add(id);
						Context context = BabyHealthApplication.getAppContext();
						Intent intent = RouterUtil.getCoupDetailIntent(context, String.valueOf(id), "httpserver");
						// NEW_TASK is required because the activity is started from the
						// application context rather than from an activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
						context.startActivity(intent);
					}
				} catch (Throwable e) {
					LogUtil.e(TAG, "serve e[" + e + "]");
				}
			} else if(Util.startsWithIgnoreCase(uri, "/knowledge")) {
				try {
					String idStr = (String) session.getParms().get("id");
					int id = Util.parseInt(idStr);
					if(id != 0) {
						ArrayList<Integer> ids = new ArrayList<Integer>();
						ids.add(id);
						Context context = BabyHealthApplication.getAppContext();
						RouterUtil.openKnowledgeDetailFull(context, String.valueOf(id), ids, true, true, 0, "httpserver", 0,
								Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					}
				} catch (Throwable e) {
					LogUtil.e(TAG, "serve e[" + e + "]");
				}
			} else if(Util.startsWithIgnoreCase(uri, "/recipe")) {
				try {
					String idStr = (String) session.getParms().get("id");
					int id = Util.parseInt(idStr);
					if(id != 0) {
						Context context = BabyHealthApplication.getAppContext();
						Intent intent = RouterUtil.getRecipeDetailIntent(context, id);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
						context.startActivity(intent);
					}
				} catch (Throwable e) {
					LogUtil.e(TAG, "serve e[" + e + "]");
				}
			} else if(Util.startsWithIgnoreCase(uri, "/main")) {
				try {
					Context context = BabyHealthApplication.getAppContext();
					Intent startActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
					// CLEAR_TOP brings an existing launcher activity forward by finishing
					// activities above it.
					startActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(startActivity);
				} catch (Throwable e) {
					LogUtil.e(TAG, "serve e[" + e + "]");
				}
			}
		}
		String callback = (String) session.getParms().get("callbackparam");
		if (callback != null) {
			// Only identifier characters may appear in the JSONP callback name
			callback = callback.replaceAll("[^A-Za-z0-9_$.]", "");
		}
		// With no callbackparam the body is ({test:true}); with cb<x>() it becomes
		// cbx({test:true}).
		return newFixedLengthResponse(callback == null ? "({test:true})" : callback + "({test:true})");
	}

	@Override
	public void start() {
		try {
			if(!isAlive()) {
				super.start();
			}
		} catch (Throwable e) {
			LogUtil.e(TAG, "start e[" + e + "]");
		}
	}
}
