/*
 * Shows a two-button alert whose title, content, button labels and per-button click targets all
 * come from query parameters of the routed URL. Each click is reported to VdsAgent and ignored if
 * it is a fast double click. Otherwise the click dismisses the dialog and, if that button has a
 * target, opens it through ComponentModelUtil.openSkipFromUrlJson.
 */
package com.garritro.lib.router.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

@Route(path = "/dialog/common")
public class RouterServiceDialog implements BaseRouterService {

    /**
     * Both buttons share this method. The double-click guard runs first, so a rapid second tap
     * neither dismisses the dialog again nor navigates twice.
     */
    private void dismissAndNavigate(Context context, View v, String url) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            DialogUtil.dismissDialog(v);
            // An empty or absent click target only closes the dialog.
            if (!TextUtils.isEmpty(url)) {
                ComponentModelUtil.openSkipFromUrlJson(context, url);
            }
        }
    }

    @Override
    public void handle(Context context, String url) {
        String title = Util.getQueryParameter(url, "title");
        String content = Util.getQueryParameter(url, "content");
        String leftText = Util.getQueryParameter(url, "left");
        final String leftUrl = Util.getQueryParameter(url, "leftclick");
        String rightText = Util.getQueryParameter(url, "right");
        final String rightUrl = Util.getQueryParameter(url, "rightclick");

        // The content argument comes before the title here, matching the argument order of
        // DialogUtil.showCustomAlertDialog.
        DialogUtil.showCustomAlertDialog(context, content, title,
                leftText, (v) -> onLeftClick(context, leftUrl, v),
                rightText, (v) -> onRightClick(context, rightUrl, v));

    }

    private void onLeftClick(Context context, String leftUrl, View v) {
        VdsAgent.lambdaOnClick(v);
        dismissAndNavigate(context, v, leftUrl);
    }

    private void onRightClick(Context context, String rightUrl, View v) {
        VdsAgent.lambdaOnClick(v);
        dismissAndNavigate(context, v, rightUrl);
    }

    @Override
    public void init(Context context) {

    }
}
