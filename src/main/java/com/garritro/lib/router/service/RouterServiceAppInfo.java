/*
 * Shows the string from Util.getAppInfoString as a toast and logs it, using the application
 * context when no context is passed. Any Throwable is caught and printed, so handling this route
 * cannot throw to the caller.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

@Route(path = "/app/info")
public class RouterServiceAppInfo implements BaseRouterService {

    private final static String TAG = "RouterServiceAppInfo";

    @Override
    public void handle(Context context, String url) {
        try {
            String appInfo = Util.getAppInfoString(context == null ? BaseApplication.getContext() : context);
            LogUtil.i(TAG, "process msg[" + appInfo + "]");
            ToastUtil.show(appInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {

    }
}
