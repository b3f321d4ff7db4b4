/*
 * Sets the HTTP DNS switch in HttpDnsUtil from the close query parameter.
 */
package com.garritro.lib.router.service;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.util.HttpDnsUtil;
import com.garritro.lib.util.Util;

@Route(path = "/dns/switch")
public class RouterServiceDnsSwitch implements BaseRouterService {

    @Override
    public void handle(Context context, String url) {
        final String close = Util.getQueryParameter(url, "close");
        // Only close=0 turns the switch on. close=1, any other value or a missing parameter turns
        // it off.
        boolean isSwitchOn = "0".equals(close);
        Log.i("xdebug", "RouterServiceDnsSwitch path : " + url + ", isSwitchOn : " + isSwitchOn);
        HttpDnsUtil.setDnsSwitchOn(isSwitchOn);
    }

    @Override
    public void init(Context context) {

    }
}
