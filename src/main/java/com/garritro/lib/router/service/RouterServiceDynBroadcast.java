/*
 * Parses the content parameter as JSON into a DynBroadcastEvent and posts it on the event bus, so
 * a routed URL can reach any subscriber to that event. Errors from parsing or posting are caught
 * and printed, so malformed JSON does not reach the caller.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.DynBroadcastEvent;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

@Route(path = "/dyn/broadcast")
public class RouterServiceDynBroadcast implements BaseRouterService {

    private final static String TAG = "RouterServiceDynBroadcast";

    @Override
    public void handle(Context context, String url) {
        try {
            DynBroadcastEvent data = JsonUtil.fromJson(Util.getUrlParameter(url, "content"), DynBroadcastEvent.class);
            LogUtil.i(TAG, "process event[" + data + "]");
            EventBusUtil.post(data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void init(Context context) {

    }
}
