package com.garritro.lib.util;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.api.v66.SkipModel;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Requests to the WeChat app through its SDK: open a mini program, ask for a subscription
 * message, open the record mini program. When WeChat is not installed the request is not sent
 * and the user is told.
 */
public final class WXUtil {
    private static final String TAG = "WXUtil";
    /** Mini program that shows the baby records. */
    public static final String RECORD_MINI_PROGRAM_ID = "gh_record_mini_program";

    private WXUtil() {
    }

    private static IWXAPI api(Context context) {
        if (context == null) {
            return null;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, ShareUtil.WEIXIN_APPID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(context, "请先安装微信");
            return null;
        }
        return api;
    }

    /** Opens the mini program named by the target (id = user name, path = page). */
    public static void launchMiniProgram(Context context, SkipModel.ToUrlInfo info) {
        IWXAPI api = api(context);
        if (api == null || info == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = info.getId();
        req.path = info.getPath();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        LogUtil.i(TAG, "launchMiniProgram sent[" + api.sendReq(req) + "]");
    }

    /** Asks the user to allow one subscription message (template) for the scene. */
    public static void subscribeMessage(Context context, String scene, String templateId, String reserved) {
        IWXAPI api = api(context);
        if (api == null || TextUtils.isEmpty(templateId)) {
            return;
        }
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        try {
            req.scene = Integer.parseInt(scene);
        } catch (Exception e) {
            req.scene = 0;
        }
        req.templateID = templateId;
        req.reserved = reserved;
        LogUtil.i(TAG, "subscribeMessage sent[" + api.sendReq(req) + "]");
    }

    /** Opens the record mini program. */
    public static void shareToRecordMiniProgram(Context context) {
        IWXAPI api = api(context);
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = RECORD_MINI_PROGRAM_ID;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        LogUtil.i(TAG, "shareToRecordMiniProgram sent[" + api.sendReq(req) + "]");
    }
}
