/*
 * Opens a customer service chat through the Weixin open SDK. handle reads the corp id from the id
 * parameter and the chat link from the url parameter. openCustomerService then sends a
 * WXOpenCustomerServiceChat request built from those two values.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.Util;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@Route(path = "/weixin/customer")
public class RouterServiceOpenWeixinCustomerService implements BaseRouterService {

    private final static String TAG = "RouterServiceOpenWeixinCustomerService";

    /**
     * 跳转到客服聊天界面
     * @param context
     * @param corpId 企业ID
     * @param url 客服链接
     */
    public static void openCustomerService(Context context, String corpId, String url) {
        // A new IWXAPI is created on every call, using ShareUtil.WEIXIN_APPID.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, ShareUtil.WEIXIN_APPID);
        // The request is sent only when the installed app reports a supported API level at or
        // above this fixed threshold. Below it, nothing is sent and nothing is logged.
        if (wxapi.getWXAppSupportAPI() >= 671090490) {
            LogUtil.i(TAG, "openWeixinCustomerService open");
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId;
            req.url = url;
            wxapi.sendReq(req);
        }
    }

    @Override
    public void handle(Context context, String url) {
        // A null context is replaced by the application context before the SDK is created.
        if (context == null) {
            context = BaseApplication.getContext();
        }
        String openId = Util.getUrlParameter(url, "id");
        String extInfo = Util.getUrlParameter(url, "url");
        LogUtil.i(TAG, "process context[" + context + "] id[" + openId + "] url[" + extInfo + "]");
        openCustomerService(context, openId, extInfo);
    }

    @Override
    public void init(Context context) {

    }
}
