/*
 * Receives callbacks from the WeChat SDK. Both onCreate and onNewIntent pass the incoming intent
 * to an IWXAPI registered under the shared app id, and the SDK then calls back onReq or onResp.
 * For a "show message from WeChat" request, the JSON in messageExt may name a router path; that
 * path is opened, otherwise the home screen opens. The activity then finishes. For mini-program
 * launch responses, the returned extMsg is only logged.
 */
package com.garritro.babyhealth.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.third.umeng.share.UmengWXCallbackActivity;
import com.garritro.lib.util.ShareUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * Extends the Umeng WeChat callback activity, so each request and response is passed to the
 * superclass first and handled here afterwards.
 */
public class WXEntryActivity extends UmengWXCallbackActivity implements IWXAPIEventHandler{
    private static final String LOG_TAG = "WXEntryActivity";

    /**
     * 微信sdk
     */
    private IWXAPI wxApi;

    /**
     * Only forwards to the superclass; all SDK setup happens in the one-argument onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(LOG_TAG, "onCreate");
        // wxApi is created here, and onNewIntent later reuses it for intents that arrive while the
        // activity is still alive.
        wxApi = WXAPIFactory.createWXAPI(this, ShareUtil.WEIXIN_APPID);
        wxApi.registerApp(ShareUtil.WEIXIN_APPID);
        // Exceptions from handleIntent are printed and swallowed, so a malformed intent cannot
        // crash the callback activity.
        try {
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the latest callback rather than the
        // one that first created the activity.
        setIntent(intent);
        try {
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        Log.i(LOG_TAG, "onReq req : "+baseReq.getType()+", "+baseReq.toString());

        // Only this request type is routed; any other request is just logged before the activity
        // finishes.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
            // Example: messageExt {"path":"/a/b"} opens "/a/b". A missing path, an empty path, or
            // one not starting with "/" (such as "a/b") falls back to the home screen.
            if (req.message != null && !TextUtils.isEmpty(req.message.messageExt)) {
                try {
                    JSONObject jsonObject = new JSONObject(req.message.messageExt);
                    String path = jsonObject.optString("path");
                    Log.i(LOG_TAG, req.message.messageExt + ", path : "+path);
                    if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
                        RouterUtil.openUriString(path);
                    } else {
                        RouterUtil.openHomeMain(this);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    RouterUtil.openHomeMain(this);
                }
            } else {
                RouterUtil.openHomeMain(this);
            }
        }
        // Runs for every request, routed or not, so the callback screen does not stay on the back
        // stack.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
        Log.i(LOG_TAG, "BaseResp resp : "+baseResp.getType()+", "+baseResp.toString());

        //小程序打开app的回调, 记录extMsg
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            // extMsg is written to the log only; it is not stored or forwarded.
            String extraData =launchMiniProgramResp.extMsg;
            Log.i(LOG_TAG, "extraData : "+extraData);
        }
    }

}
