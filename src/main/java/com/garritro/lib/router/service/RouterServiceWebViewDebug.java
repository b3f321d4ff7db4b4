/*
 * Reads the enable parameter of a router URI as a boolean, logs it, and writes it straight into
 * the static BaseWebView.mWebViewDebug flag. Errors are printed and swallowed.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

@Route(path = "/web/debug")
public class RouterServiceWebViewDebug implements BaseRouterService {

	private final static String TAG = "RouterServiceWebViewDebug";

	@Override
	public void init(Context context) {
	}

	@Override
	public void handle(Context context, String routerUri) {
		try {
			boolean enable = Util.parseBoolean(Util.getUrlParameter(routerUri, "enable"));
			LogUtil.i(TAG, "process enable[" + enable + "]");
			// The flag is static, so the value is shared by all BaseWebView code in the process.
			BaseWebView.mWebViewDebug = enable;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
