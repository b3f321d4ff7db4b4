/*
 * Passes the code parameter of the routed URL to DeepCodeUtil.accessDeepCode, with a null second
 * argument and true as the last. An empty or absent code does nothing.
 */
package com.garritro.lib.router.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.DeepCodeUtil;
import com.garritro.lib.util.Util;

@Route(path = "/deepcode/direct_access")
public class RouterServiceDeepCode implements BaseRouterService {

    @Override
    public void handle(Context context, String url) {
        // A missing context falls back first to the top activity and then to the application
        // context. This gives accessDeepCode the most specific context available.
        if(context == null) {
            context = Util.getTopActivity();
            if(context == null) {
                context = BaseApplication.getContext();
            }
        }
        String deepCode = Util.getUrlParameter(url, "code");
        if(!TextUtils.isEmpty(deepCode)) {
            DeepCodeUtil.accessDeepCode(context, null, deepCode, true);
        }
    }

    @Override
    public void init(Context context) {

    }
}
