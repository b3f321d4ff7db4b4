/*
 * Reads the enable parameter of a router URI as a boolean, saves it through
 * ProfileUtil.setThemeGray and then sends the gray-theme broadcast. Failures are printed and
 * swallowed.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.Util;

@Route(path = "/theme/gray")
public class RouterServiceThemeGray implements BaseRouterService {

	private final static String TAG = "RouterServiceThemeGray";

	@Override
	public void init(Context context) {
	}

	@Override
	public void handle(Context context, String routerUri) {
		try {
			boolean enable = Util.parseBoolean(Util.getUrlParameter(routerUri, "enable"));
			LogUtil.i(TAG, "process enable[" + enable + "]");
			ProfileUtil.setThemeGray(enable);
			// The broadcast is sent after the setting is saved, so the stored value is already
			// updated when it goes out.
			BaseBroadcastUtil.sendBroadcastThemeGray(context);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
