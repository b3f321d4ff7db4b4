/*
 * Gates ARouter navigation on login state. process resolves the route path, then in order: diverts
 * the login and register detail pages to phone fast login when it is enabled and available; while
 * ResponseHandlerUtil.isWxNoUnionId holds, lets only the re-authorization page through; passes
 * every route when the user is logged in; otherwise reads a need-login description from the
 * postcard and, if one exists, sends the user to fast login, login or register carrying the
 * original path and extras, optionally after an alert dialog. The context saved by init is needed
 * by that dialog.
 */
package com.garritro.lib.router;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.garritro.biz.login.LoginUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.base.ResponseHandlerUtil;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MainLooper;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Registered with ARouter at priority 5, which sets its place among other interceptors.
 */
@Interceptor(name = "LoginInterceptor", priority = 5)
public class LoginInterceptor implements IInterceptor {
    private static final String TAG = "LoginInterceptor";

    /**
     * Set by init and read when the alert dialog builds its button text, so that path needs init
     * to have run.
     */
    private Context context = null;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        String path = getPath(postcard);

        LogUtil.i(TAG, "process postcard[" + postcard + "] path[" + path + "]");

        // 快速登录/注册判断
        if (LoginUtil.isPhoneFastLoginEnabled() && LoginUtil.isPhoneFastLoginAvailable() && ("/reslogin/reslogin_detail".equals(path) || "/reslogin/register_detail".equals(path))) {// 快速登录

            // Either skipfastlogin or isBindMobile being true falls through to the normal checks,
            // so the detail page opens as routed.
            boolean skipPhoneFastLogin = getBooleanParameter(postcard, "skipfastlogin", false);

            boolean isBindMobile = getBooleanParameter(postcard, "isBindMobile", false);

            LogUtil.i(TAG, "process phone fast login skipPhoneFastLogin[" + skipPhoneFastLogin + "] isBindMobile[" + isBindMobile + "]");

            if (!skipPhoneFastLogin && !isBindMobile) {
                boolean isTouristLogin = getBooleanParameter(postcard, "is_tourist_login", false);

                RouterJumpInfo info = null;
                try {
                    // A parcelled RouterJumpInfo under jumpinfo is the default return target; a
                    // missing extras bundle throws and is logged, leaving null.
                    info = postcard.getExtras().getParcelable("jumpinfo");
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                try {
                    // A non-empty path parameter replaces that target with one built from the path
                    // alone, without extras.
                    String targetPath = getStringParameter(postcard, "path", null);
                    if (!TextUtils.isEmpty(targetPath)) {
                        info = new RouterJumpInfo(targetPath, null);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // The register flag is true only for the register detail page; the original route
                // is interrupted afterwards.
                LoginUtil.openPhoneFastLogin(info, "/reslogin/register_detail".equals(path), isTouristLogin, postcard.getExtras());
                callback.onInterrupt(null);
                return;
            }
        }

        // While isWxNoUnionId holds, every route other than the re-authorization page is
        // interrupted without opening anything here.
        if (ResponseHandlerUtil.isWxNoUnionId()) {
            if ("/reslogin/re_authorization".equals(path)) {

                callback.onContinue(postcard);
            } else {

                callback.onInterrupt(null);
            }
        } else if (Util.isLogin()) {// 如果已经登录，不需要进行登录跳转
            LogUtil.i(TAG, "process result[ 通过 ]");

            callback.onContinue(postcard);
        } else {
            // A null result means the route does not require login, so it continues.
            final SkipModel.NeedLogin needLogin = parseNeedLogin(postcard);
            LogUtil.i(TAG, "process needLogin[" + needLogin + "]");
            if (needLogin != null) {
                // The app URI prefix is stripped case-insensitively so the jump target is a bare
                // route path.
                if (Util.startsWithIgnoreCase(path, RouterUtil.APP_URI_PREFIX)) {
                    path = path.substring(RouterUtil.APP_URI_PREFIX.length());
                }
                LogUtil.i(TAG, "process path[" + path + "]");

                // Copied to a final local so the dialog's click listener can capture it.
                final String jumpPath = path;

                // With no alert text the login flow opens at once; otherwise a dialog on the UI
                // thread shows the alert and only its confirm button opens the flow.
                if (TextUtils.isEmpty(needLogin.getAlert())) {

                    handleNeedLogin(needLogin, jumpPath, postcard);
                } else {

                    MainLooper.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            DialogUtil.showCustomAlertDialog(Util.getTopUnDestroyActivity(), needLogin.getAlert(), null, null, null,
                                    context.getResources().getString(R.string.to_login), new View.OnClickListener() {

                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {

                                            VdsAgent.onClick(this, v);

                                            StatisticsUtil.onClick(v);

                                            DialogUtil.dismissDialog(v);

                                            // Fast double clicks are ignored so the login flow is
                                            // not opened twice.
                                            if (!ButtonClickUtil.isFastDoubleClick(v)) {

                                                handleNeedLogin(needLogin, jumpPath, postcard);
                                            }
                                        }
                                    });
                        }
                    });
                }

                // Interrupts right away in both cases, before the user answers any dialog.
                callback.onInterrupt(null);

            } else {
                callback.onContinue(postcard);
            }
        }
    }

    /**
     * Fast login takes precedence when enabled and available, with its register flag set from
     * !isLogin; otherwise isLogin chooses the login page over the register page. Each target
     * carries jumpPath and the postcard's extras so navigation can resume afterwards.
     */
    private void handleNeedLogin(SkipModel.NeedLogin needLogin, String jumpPath, Postcard postcard) {

        if (LoginUtil.isPhoneFastLoginEnabled() && LoginUtil.isPhoneFastLoginAvailable()) {

            LoginUtil.openPhoneFastLogin(new RouterJumpInfo(jumpPath, postcard.getExtras()), !needLogin.isLogin(), false, null);
        } else {

            if (needLogin.isLogin()) {

                RouterUtil.openLoginWithInfo(new RouterJumpInfo(jumpPath, postcard.getExtras()));
            } else {

                RouterUtil.openRegisterWithInfo(new RouterJumpInfo(jumpPath, postcard.getExtras()), true);
            }
        }
    }

    /**
     * A non-empty URI query value wins and is passed to Util.parseBoolean with the default;
     * otherwise the extras bundle is read. Any exception keeps the default, and a key absent
     * everywhere, such as skipfastlogin, returns false here.
     */
    private boolean getBooleanParameter(Postcard postcard, String key, boolean defaultResult){

        boolean result = defaultResult;
        try {
            String valueString = postcard.getUri() != null ? postcard.getUri().getQueryParameter(key) : null;
            LogUtil.i(TAG, "getBooleanParameter valueString[" + valueString + "]");
            if (!TextUtils.isEmpty(valueString)) {

                result = Util.parseBoolean(valueString, result);
            } else {

                Bundle bundle = postcard.getExtras();
                if (bundle != null) {

                    result = bundle.getBoolean(key, result);
                }
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
        LogUtil.i(TAG, "getBooleanParameter result[" + result + "] key[" + key + "]");
        return result;
    }

    /**
     * Same lookup order as getBooleanParameter: URI query value first, then the extras string,
     * then the default.
     */
    private String getStringParameter(Postcard postcard, String key, String defaultResult){

        String result = defaultResult;
        try {
            String valueString = postcard.getUri() != null ? postcard.getUri().getQueryParameter(key) : null;
            LogUtil.i(TAG, "getStringParameter valueString[" + valueString + "]");
            if (!TextUtils.isEmpty(valueString)) {

                result = valueString;
            } else {

                Bundle bundle = postcard.getExtras();
                if (bundle != null) {

                    result = bundle.getString(key, result);
                }
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
        LogUtil.i(TAG, "getStringParameter result[" + result + "] key[" + key + "]");
        return result;
    }

    /**
     * Uses the postcard's path; only when that is empty is the full URI string used, with the app
     * prefix removed.
     */
    private String getPath(Postcard postcard) {
        String result = "";
        try {
            result = postcard.getPath();
            if(TextUtils.isEmpty(result) && postcard.getUri() != null) {
                result = postcard.getUri().toString();
                if(Util.startsWithIgnoreCase(result, RouterUtil.APP_URI_PREFIX)) {
                    result = result.substring(RouterUtil.APP_URI_PREFIX.length());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * When flag 1 is absent from the postcard's extra, the needlogin JSON is parsed from the URI
     * query, then from the extras bundle if the URI gave nothing. When flag 1 is present, flag 2
     * picks NeedLogin(1, null) over NeedLogin(0, null) without reading any JSON.
     */
    private SkipModel.NeedLogin parseNeedLogin(Postcard postcard) {

        SkipModel.NeedLogin needLogin = null;
        if (postcard != null) {

            if (!RouterUtil.hasFlag(postcard.getExtra(), 1)) {

                try {
                    String needLoginString = postcard.getUri() != null ? postcard.getUri().getQueryParameter("needlogin") : null;
                    LogUtil.i(TAG, "isNeedLogin needLoginString[" + needLoginString + "]");

                    if (!TextUtils.isEmpty(needLoginString) && postcard.getUri() != null) {

                        needLogin = JsonUtil.fromJson(postcard.getUri().getQueryParameter("needlogin"), SkipModel.NeedLogin.class);
                    }

                    LogUtil.i(TAG, "isNeedLogin uri result[" + needLogin + "]");

                    if (needLogin == null) {

                        Bundle bundle = postcard.getExtras();
                        if (bundle != null && bundle.containsKey("needlogin")) {

                            needLogin = JsonUtil.fromJson(bundle.getString("needlogin"), SkipModel.NeedLogin.class);

                            LogUtil.i(TAG, "isNeedLogin bundle result[" + needLogin + "]");
                        }
                    }
                } catch (Throwable e) {
                    // An exception in the URI parse also skips the bundle lookup, leaving null so
                    // the route continues.
                    e.printStackTrace();
                }
            } else {

                if(RouterUtil.hasFlag(postcard.getExtra(), 2)){
                    needLogin = new SkipModel.NeedLogin(1, null);
                }else{
                    needLogin = new SkipModel.NeedLogin(0, null);
                }
            }
            LogUtil.i(TAG, "isNeedLogin result[" + needLogin + "] extra[" + Integer.toBinaryString(postcard.getExtra()) + "] uri[" + postcard.getUri() + "]");
        }

        return needLogin;
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
