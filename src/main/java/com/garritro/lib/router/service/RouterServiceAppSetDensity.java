/*
 * Reads five display metric values from the routed URL's parameters and passes them, with the
 * given context, to ScreenUtil.setDensity.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;

@Route(path = "/app/set_density")
public class RouterServiceAppSetDensity implements BaseRouterService {

    @Override
    public void handle(Context context, String url) {
        try {
            // Each value goes through a Util parse helper before the call. Because the whole block
            // sits inside a catch of Throwable, a failure while parsing or applying skips the rest
            // of the change and is only printed.
            float density = Util.parseFloat(Util.getUrlParameter(url, "density"));
            int densityDpi = Util.parseInt(Util.getUrlParameter(url, "densityDpi"));
            float scaledDensity = Util.parseFloat(Util.getUrlParameter(url, "scaledDensity"));
            float xdpi = Util.parseFloat(Util.getUrlParameter(url, "xdpi"));
            float ydpi = Util.parseFloat(Util.getUrlParameter(url, "ydpi"));
            ScreenUtil.setDensity(context, density, densityDpi, scaledDensity, xdpi, ydpi);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {

    }
}
