/*
 * Full-screen re-authorization prompt that is left through WeChat login: back presses do nothing
 * and swipe-back is off. onCreate shows mMsg or a default message and wires the button to
 * onWeixinClick when WeChat is installed. The base third-party flow then calls
 * onThirdLoginSuccess, which sends a union login and either completes the login or offers to
 * create an account. onCreate also sends a union login built from 5, and its results are ignored.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.registerlogin.YxyUnionLogin;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.biz.login.LoginResultListener;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.registerlogin.BaseResLoginActivity;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Map;

/**
 * 唯一授权页面
 */
@Route(path = "/reslogin/re_authorization")
public class ReAuthorizationActivity extends BaseResLoginActivity {

    private static final String TAG = "ReAuthorizationActivity";

    @Autowired(name = "msg")
    protected String mMsg;

    /**
     * Empty body: the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Reads name, iconurl, uid, openid and accessToken from the platform map, treating a null map
     * as all nulls. uid is stored in the inherited verifyCode and openid in nickname. Both are
     * passed with loginType, name, iconUrl, the constant 0 and accessToken into the union login
     * request.
     */
    @Override
    protected void onThirdLoginSuccess(final Map<String, String> map, final SharePlatform source) {
        final String name = map != null ? map.get("name") : null;
        final String iconUrl = map != null ? map.get("iconurl") : null;
        this.verifyCode = map != null ? map.get("uid") : null;
        this.nickname = map != null ? map.get("openid") : null;
        final String accessToken = map != null ? map.get("accessToken") : null;

        LogUtil.i(TAG, "thirdPartyLogin info[" + map + "]");

        LoginUtil.loginByUnion(mContext, new YxyUnionLogin(verifyCode, nickname, loginType, name, iconUrl, 0, accessToken),
                new LoginResultListener<Login.LoginResponseData>() {
            @Override
            public void success(Login.LoginResponseData response) {
                // onAuthSuccess runs before the member check, for both outcomes. A null member
                // means no account is tied to this login: a dialog offers cancel, which only
                // closes it, or confirm, which opens the login flow with both flags true.
                // Otherwise onLoginSuccess completes the login.
                onAuthSuccess(map, source, response);

                if (response.getMember() == null) {
                    DialogUtil.showCustomAlertDialog(mContext, Util.getFormatString("该%s帐号从未注册过，要创建新帐号吗？", getPlatformDisplayName(loginType))
                            , null
                            , mContext.getString(R.string.cancel)
                            , new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    StatisticsUtil.onClick(v);
                                    DialogUtil.cancelDialog(v);
                                }
                            }
                            , mContext.getString(R.string.confirm)
                            , new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    StatisticsUtil.onClick(v);
                                    DialogUtil.cancelDialog(v);
                                    RouterUtil.openLoginFlow(true, true);
                                }
                            });
                } else {
                    onLoginSuccess(response);
                }
            }

            @Override
            public void failure(String errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstState) {
        super.onCreate(savedInstState);

        // Immersive-sticky full screen hides both the status bar and the navigation bar; a swipe
        // shows them only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setSwipeBackEnable(false);
        TextView textViewMsg = findViewById(R.id.title_view);
        // Falls back to the login_invalid string when no message was routed.
        if(TextUtils.isEmpty(mMsg)){
            mMsg = mContext.getResources().getString(R.string.login_invalid);
        }

        textViewMsg.setText(mMsg);
        TextView btn = findViewById(R.id.authorization_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // The click is recorded for statistics before fast double taps are filtered out.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                // Without WeChat installed only a toast is shown, and the user stays on this
                // screen.
                if (ShareUtil.isClientInstalled(mContext, SharePlatform.WEIXIN)) {
                    onWeixinClick(v);
                } else {
                    ToastUtil.show(mContext, R.string.uninstall_weixin);
                }
            }
        });

        // Sent at startup with only 5 as its argument; both callbacks are empty, so no outcome
        // changes the screen.
        LoginUtil.loginByUnion(mContext, new YxyUnionLogin(5),
                new LoginResultListener<Login.LoginResponseData>() {
            @Override
            public void success(Login.LoginResponseData response) {
            }

            @Override
            public void failure(String errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.re_authorization_view;
    }
}
