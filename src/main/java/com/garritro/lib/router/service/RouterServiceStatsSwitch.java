/*
 * Parses the mask parameter of a router URI as an integer, logs the parsed value and stores it
 * through StatisticsUtil.setStatsSwitchMask.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

@Route(path = "/stats/switch")
public class RouterServiceStatsSwitch implements BaseRouterService {

	private final static String TAG = "RouterServiceStatsSwitch";

	@Override
	public void init(Context context) {
	}

	@Override
	public void handle(Context context, String routerUri) {
		int mask = Util.parseInt(Util.getUrlParameter(routerUri, "mask"));
		LogUtil.i(TAG, "process path[" + routerUri + "] mask[" + mask + "]");
		// The mask is passed whole, and how its bits are read is left to StatisticsUtil.
		StatisticsUtil.setStatsSwitchMask(mask);
	}
}
