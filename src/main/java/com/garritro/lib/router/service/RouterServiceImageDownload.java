/*
 * Downloads the image named by the url query parameter through FileUtil.downloadFile, using the
 * application context when no context is passed. An empty or absent url does nothing.
 */
package com.garritro.lib.router.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

@Route(path = "/img/save")
public class RouterServiceImageDownload implements BaseRouterService {

    private final static String TAG = "RouterServiceImageDownload";

    @Override
    public void handle(Context context, String url) {
        String imgUrl = Util.getQueryParameter(url, "url");

        if (!TextUtils.isEmpty(imgUrl)) {
            LogUtil.i(TAG, "process : " + imgUrl);
            FileUtil.downloadFile(context == null ? BaseApplication.getContext() : context, imgUrl, true, true, true);
        }
    }

    @Override
    public void init(Context context) {
        // init only logs whether ARouter supplied a context; the context is not kept.
        LogUtil.i(TAG, "init : context is " + (context == null ? "null" : "not null"));
    }
}
