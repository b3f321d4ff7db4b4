/*
 * Shows or dismisses the loading dialog according to the show, cancelable and msg parameters of
 * the routed URL.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

@Route(path = "/dialog/loading")
public class RouterServiceDialogLoading implements BaseRouterService {

    private final static String TAG = "RouterServiceDialogLoading";

    @Override
    public void handle(Context context, String url) {
        String isShowStr = Util.getUrlParameter(url, "show");
        // Both flags are parsed with true given to Util.parseBoolean as the fallback, which covers
        // a missing parameter.
        boolean isShow = Util.parseBoolean(isShowStr, true);
        String cancelable = Util.getUrlParameter(url, "cancelable");
        boolean isCancelable = Util.parseBoolean(cancelable, true);
        String msg = Util.getUrlParameter(url, "msg");
        LogUtil.i(TAG, "process path[" + url + "] isShow[" + isShow + "] cancelable[" + isCancelable + "] msg[" + msg + "]");
        // show=false dismisses the dialog instead of showing it, and the cancelable and msg values
        // are then ignored. When the dialog is shown, msg is passed on even if it is absent.
        if(isShow) {
            DialogUtil.showLoadingDialog(context, msg, isCancelable);
        } else {
            DialogUtil.dismissLoadingDialog(context);
        }
    }

    @Override
    public void init(Context context) {

    }
}
