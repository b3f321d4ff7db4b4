/*
 * Reads the event and label query parameters from a router URI, logs them with the full URI, and
 * reports them as one statistics event through StatisticsUtil.onEvent.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

@Route(path = "/stats/event")
public class RouterServiceStatsEvent implements BaseRouterService {

	private final static String TAG = "RouterServiceStatsEvent";

	@Override
	public void init(Context context) {
	}

	@Override
	public void handle(Context context, String routerUri) {
		String event = Util.getUrlParameter(routerUri, "event");
		String label = Util.getUrlParameter(routerUri, "label");
		LogUtil.i(TAG, "process path[" + routerUri + "] event[" + event + "] label[" + label + "]");
		// Values are forwarded exactly as Util.getUrlParameter returned them, with no empty check.
		StatisticsUtil.onEvent(context, event, label);
	}
}
