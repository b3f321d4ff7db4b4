/*
 * Gates navigation behind login. The target comes from the path parameter and is opened directly
 * when Util.isLogin() is true; otherwise it goes to the login flow inside a RouterJumpInfo whose
 * second argument is null.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

@Route(path = "/check/login")
public class RouterServiceCheckLogin implements BaseRouterService {

    private final static String TAG = "RouterServiceCheckLogin";

    @Override
    public void handle(Context context, String url) {
        String path = Util.getUrlParameter(url, "path");
        LogUtil.i(TAG, "process path[" + url + "] jumpPath[" + path + "]");
        if(Util.isLogin()) {
            RouterUtil.openUriString(path);
        } else {
            // Here the login route is opened with the target wrapped in RouterJumpInfo, and the
            // target itself is not opened.
            RouterUtil.openLoginWithInfo(new RouterJumpInfo(path, null));
        }
    }

    @Override
    public void init(Context context) {

    }
}
