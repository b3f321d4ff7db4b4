/*
 * Receives WeChat Pay results and rebroadcasts them through BaseBroadcastUtil, then finishes. Two
 * static fields, prepayId and lastPayTimestamp, are shared by all instances and drop a repeated
 * result: a response whose prepayId matches the previous one within 2000 of the last broadcast is
 * not sent again. A null response is broadcast as a failure with code -1. A non-null response of
 * any other type is logged and ignored.
 */
package com.garritro.babyhealth.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 说明: 微信支付接口的回调
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Public so other code can reference the same app id used to create wxApi.
     */
    public static final String appId = ShareUtil.WEIXIN_APPID;
    private static final String LOG_TAG = "WXPayEntryActivity";

    private IWXAPI wxApi;

    /**
     * Static so it survives across activity instances. It holds the prepayId of the most recent
     * PayResp, and is updated even when that response was suppressed.
     */
    private static String prepayId = null;
    /**
     * Stays 0 until the first broadcast and is compared against 2000 in the units DateTimeUtil
     * returns. It is set only after a broadcast, not when a response arrives.
     */
    private static long lastPayTimestamp = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        wxApi = WXAPIFactory.createWXAPI(this, appId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {//接收微信请求
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp != null) {
            LogUtil.i(LOG_TAG, "onResp this[" + this + "] resp["+baseResp+"] errCode[" + baseResp.errCode + "] errStr["
                    + baseResp.errStr + "] transaction[" + baseResp.transaction + "]");
            int errCode = baseResp.errCode;
            String errStr = baseResp.errStr;
            // Only pay responses are broadcast; other response types fall through to finish
            // without notifying anyone.
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                boolean isBroadcast = true;
                if (baseResp instanceof PayResp) {
                    PayResp payResp = (PayResp) baseResp;
                    long currentTime = DateTimeUtil.getCurrentTimestamp();
                    LogUtil.i(LOG_TAG, "onResp prepayId[" + payResp.prepayId + "] returnKey["
                            + payResp.returnKey + "] extData["
                            + payResp.extData + "] time[" + (currentTime - lastPayTimestamp) + "]");
                    // Example: "p1" is broadcast at time 10000 and a second "p1" arrives at 11500;
                    // the difference of 1500 is under 2000, so it is dropped. At 12500, or with a
                    // different prepayId, it is broadcast. The first response ever is always
                    // compared against 0, so it is broadcast. Math.abs also catches a clock that
                    // moved backwards.
                    if (Util.stringEquals(prepayId, payResp.prepayId) && Math.abs(currentTime - lastPayTimestamp) < 2000) {
                        isBroadcast = false;
                    }
                    // Updated on every PayResp, so the next comparison is always against the
                    // latest prepayId.
                    prepayId = payResp.prepayId;
                }
                LogUtil.i(LOG_TAG, "onResp isBroadcast["
                        + isBroadcast + "]");

                if (isBroadcast) {
                    BaseBroadcastUtil.sendBroadcastPayResult(this, errCode, errStr, baseResp.transaction);
                    // Refreshed only when a broadcast is actually sent, so the 2000 window is
                    // measured from the last real broadcast.
                    lastPayTimestamp = DateTimeUtil.getCurrentTimestamp();
                }
            }
        } else {
            // A null response is reported to listeners as a failure with an empty transaction.
            BaseBroadcastUtil.sendBroadcastPayResult(this, -1, "支付失败", "");
        }

        // Reached for every response, including suppressed duplicates and non-pay types.
        finish();
    }
}
