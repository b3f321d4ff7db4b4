/*
 * Turns a router URI carrying an event name and a JSON object of parameters into a tracking event.
 * Each JSON entry is merged as a string into the common tracking properties, and label and refer
 * are also pulled out. The event is then reported through both StatisticsUtil.onEvent and
 * growingIoTrack.
 */
package com.garritro.lib.router.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.util.Iterator;

import org.json.JSONObject;

@Route(path = "/stats/log")
public class RouterServiceStatsLog implements BaseRouterService {

	private final static String TAG = "RouterServiceStatsLog";

	@Override
	public void init(Context context) {
	}

	@Override
	public void handle(Context context, String routerUri) {
		try {
			String event = Util.getUrlParameter(routerUri, "event");
			String param = Util.getUrlParameter(routerUri, "param");
			LogUtil.i(TAG, "process path[" + routerUri + "] event[" + event + "] param[" + param + "]");
			String refer = "";
			String label = "";
			// The common properties are fetched first, so param entries with the same key
			// overwrite them.
			JSONObject props = StatisticsUtil.getGioEventCommonProps();
			if (!TextUtils.isEmpty(param)) {
				JSONObject json = new JSONObject(param);
				Iterator<String> keys = json.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					String value = json.getString(key);
					props.put(key, value);
					// label and refer are kept in props as well as being passed as their own
					// arguments.
					if ("label".equals(key)) {
						label = value;
					} else if ("refer".equals(key)) {
						refer = value;
					}
				}
			}
			// The merged properties are passed here as serialised JSON text, and below as the live
			// object.
			StatisticsUtil.onEvent(context, event, label, StatisticsUtil.LOG_TYPE_CLIENT, refer, props.toString(), "",
					"", true);
			StatisticsUtil.growingIoTrack(event, props, false);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
