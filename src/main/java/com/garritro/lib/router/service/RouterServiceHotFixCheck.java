/*
 * ARouter provider for the hotfix check path. Its handle method only logs the incoming URL under
 * its tag and takes no other action.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.util.LogUtil;

@Route(path = "/hotfix/check")
public class RouterServiceHotFixCheck implements BaseRouterService {

    private final static String TAG = "RouterServiceHotFixCheck";

    @Override
    public void handle(Context context, String url) {
        LogUtil.i(TAG, "process path[" + url + "]");
    }

    @Override
    public void init(Context context) {

    }
}
