/*
 * Starts the StatsCircleManager singleton each time this route is handled, after logging the
 * routed URL. No parameters are read from the URL, so any query string has no effect.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.biz.stats.StatsCircleManager;
import com.garritro.lib.util.LogUtil;

@Route(path = "/stats/circle")
public class RouterServiceStatsCircle implements BaseRouterService {

    private final static String TAG = "RouterServiceStatsCircle";

    @Override
    public void handle(Context context, String url) {
        LogUtil.i(TAG, "process path[" + url + "]");
        StatsCircleManager.getInstance().start();
    }

    @Override
    public void init(Context context) {

    }
}
