/*
 * Reads an integer type and six positional string parameters p1 to p6 from a router URI's query.
 * It passes them unchanged and in that order to StatisticsUtil.onOurEvent, logging only the URI
 * itself.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

@Route(path = "/stats/ourevent")
public class RouterServiceStatsOurEvent implements BaseRouterService {

	private final static String TAG = "RouterServiceStatsOurEvent";

	@Override
	public void init(Context context) {
	}

	@Override
	public void handle(Context context, String routerUri) {
		// type goes through Util.parseInt, so its value for a missing or non-numeric parameter is
		// whatever that helper returns.
		int type = Util.parseInt(Util.getUrlParameter(routerUri, "type"));
		String p1 = Util.getUrlParameter(routerUri, "p1");
		String p2 = Util.getUrlParameter(routerUri, "p2");
		String p3 = Util.getUrlParameter(routerUri, "p3");
		String p4 = Util.getUrlParameter(routerUri, "p4");
		String p5 = Util.getUrlParameter(routerUri, "p5");
		String p6 = Util.getUrlParameter(routerUri, "p6");
		LogUtil.i(TAG, "process path[" + routerUri + "]");
		StatisticsUtil.onOurEvent(context, type, p1, p2, p3, p4, p5, p6);
	}
}
