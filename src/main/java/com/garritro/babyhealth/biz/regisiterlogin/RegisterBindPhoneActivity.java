/*
 * Phone-binding screen for third-party login, built on BindPhoneActivity and overriding only how a
 * code is requested, how a bind is submitted and the title. start builds the third-party intent
 * through RegisterPerfectInforActivity.createThirdPartyIntent and points it at this class.
 * sendVerifyCode requests a code and starts a 60-second countdown on the resend button. submitBind
 * has the server check the mobile and code together; if they pass, it moves on to
 * RegisterPerfectInforActivity and closes this screen.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.content.Context;
import android.content.Intent;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.user.GetVerifyCode;
import com.garritro.babyhealth.api.user.VerifyCodeAndMobileCheck;
import com.garritro.babyhealth.api.user.VerifyCodeCheck;
import com.garritro.babyhealth.biz.mine.BindPhoneActivity;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;

/**
 * 第三方登录绑定手机号activity
 *
 */
public class RegisterBindPhoneActivity extends BindPhoneActivity {

    /**
     * The caller's intent is folded into the third-party intent, which is then pointed at this
     * class and given type=false and the content string as extras.
     */
    public static void start(Context context, String content, String openid,
            int usOauthType, String unionId, String name, String headImg, Intent intent) {
        Intent startIntent = RegisterPerfectInforActivity.createThirdPartyIntent(context, true, openid,
                usOauthType, unionId, name, headImg, intent);
        startIntent.setClass(context, RegisterBindPhoneActivity.class);
        startIntent.putExtra("type", false);
        startIntent.putExtra("content", content);
        context.startActivity(startIntent);
    }

    @Override
    protected void sendVerifyCode(String mobile, String code) {
        GetVerifyCode getVerifyCode = new GetVerifyCode(code, mobile);
        getVerifyCode.request(RegisterBindPhoneActivity.this, new APIBase.ResponseListener<GetVerifyCode.ResponseData>() {

            @Override
            public void onSuccess(GetVerifyCode.ResponseData data, String url, String errorCode, String message, boolean isSuccess) {
                handleVerifyCodeResponse(data, url, errorCode, message, isSuccess);
            }

            @Override
            public void onFailure(int statusCode, String content) {
            }

            private void handleVerifyCodeResponse(GetVerifyCode.ResponseData data, String url, String
                    errorCode, String message, boolean isSuccess) {
                // Success starts a 60000 ms countdown on the R.id.msg button. A rejected reply
                // shows a fixed failure toast, and onFailure shows nothing.
                if (isSuccess && null != data && data.isSuccess()) {
                    // Same 60 s wait the bind page falls back to.
                    startVerifyCountdown(findViewById(R.id.msg), 60 * 1000);
                } else {
                    ToastUtil.show(mContext, "发送验证码失败");
                }
            }

        });
    }

    @Override
    protected void submitBind(String countryCode, final String mobile, final String code) {

        // The leading "+" is dropped, so "+86" becomes "86"; a value without "+" is passed through
        // unchanged.
        final String countryCodeDigits = Util.startsWithIgnoreCase(countryCode, "+") ?
                countryCode.substring(1) : countryCode;

        VerifyCodeAndMobileCheck verifyCodeAndMobileCheck = new VerifyCodeAndMobileCheck(mobile,
                countryCodeDigits, code);
        verifyCodeAndMobileCheck.request(RegisterBindPhoneActivity.this,
                new APIBase.ResponseListener<VerifyCodeCheck.VerifyCodeCheckData>() {

                    @Override
                    public void onSuccess(VerifyCodeCheck.VerifyCodeCheckData data, String url,
                                          String errorCode, String message, boolean isSuccess) {
                        handleVerifyCheckResponse(data, url, errorCode, message, isSuccess);
                    }

                    @Override
                    public void onFailure(int statusCode, String content) {

                    }

                    private void handleVerifyCheckResponse(VerifyCodeCheck.VerifyCodeCheckData
                                                                   data, String url, String errorCode,
                            String message, boolean isSuccess) {
                        // On an OK check, registration starts with the digits-only country code
                        // and the original intent. This screen then finishes, so back does not
                        // return here.
                        if (isSuccess && null != data && data.isOK()) {
                            RegisterPerfectInforActivity.launch(mContext, true, mobile, countryCodeDigits,
                                    code, getIntent());
                            finish();
                        } else {
                            ToastUtil.show(mContext, message);
                        }
                    }

                });
    }

    @Override
    public Object getTitleString() {
        return "绑定手机号";
    }
}
