/*
 * Base screen for phone and third-party login: it keeps the phone number, area code and chosen
 * platform, starts platform authorization and reports each outcome to analytics and to hooks that
 * subclasses override. A platform click sets loginType, then loginWithPlatform shows a bind-phone
 * notice whose confirm button closes the dialog and calls authWithPlatform. From there QQ, Weixin
 * and Weibo go through ShareUtil.auth, Alipay goes through LoginUtil.alipayAuthLogin, and Huawei
 * starts an activity whose result returns through onActivityResult. Xiaomi instead confirms into
 * LoginUtil.onThirdLoginResult. A receiver registered in onCreate and removed in onDestroy
 * finishes the screen on a login broadcast and forwards area-code updates.
 */
package com.garritro.biz.registerlogin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.login.ThirdLoginResultListener;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.R;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Map;

public abstract class BaseResLoginActivity extends BaseActivity {

    private static final String TAG = "BaseResLoginActivity";

    /**
     * Request code for the area-code picker; onActivityResult routes on it, so it must stay
     * distinct from REQUEST_HUAWEI_LOGIN, and any other code is handed to
     * ShareUtil.onActivityResult.
     */
    public static final int REQUEST_PHONE_CODE = 2017;

    public String phoneNumber;

    /**
     * Loaded from the saved profile in onCreate and replaced by the picker result in
     * onActivityResult.
     */
    public String phoneAreaCode = null;

    public String verifyCode;

    public int gestationStatus;

    public boolean isCodeSent;

    public boolean isLoginPending = false;

    /**
     * Platform code of the current third-party attempt: 1 QQ, 2 Weixin, 3 Weibo, 4 Huawei, 8
     * Alipay, 13 Xiaomi. The dialog text, the analytics names and LoginUtil all read it, so each
     * click handler sets it before anything else.
     */
    public int loginType;

    /**
     * Router target from the "jumpinfo" intent extra; stays null when the extra is absent.
     */
    public RouterJumpInfo jumpInfo;

    public String birthdayFormat;

    public String nickname;

    public static final int REQUEST_HUAWEI_LOGIN = 2117;

    public static final int DEFAULT_LOGIN_TYPE = 1;

    public static final String DEFAULT_PHONE_AREA_CODE = "+86";

    /**
     * Verify button alpha while it is clickable; DISABLED_ALPHA is used for the whole countdown.
     */
    public static final float ENABLED_ALPHA = 1F;

    public static final float DISABLED_ALPHA = 0.5F;

    /**
     * Holds the latest timer from startVerifyCountdown; onDestroy cancels it so ticks stop writing
     * to the button once the screen is gone.
     */
    private CountDownTimer countDownTimer;

    /**
     * The code is set before loginWithPlatform because the bind-phone dialog builds its text from
     * loginType.
     */
    public void onALiClick(View v) {
        loginType = 8;
        StatisticsUtil.onEvent(mContext, "login", "登录页-支付宝点击");
        loginWithPlatform(SharePlatform.ALI);
    }

    /**
     * Confirm handler of the Xiaomi notice: it closes the dialog, then asks LoginUtil for the
     * third-party result of loginType. The listener carries no platform, so the hooks receive null
     * for it, and onAuthFail also gets no error.
     */
    private void confirmThirdLogin(View v) {
        VdsAgent.lambdaOnClick(v);
        DialogUtil.cancelDialog(v);
        LoginUtil.onThirdLoginResult(loginType, new ThirdLoginResultListener() {

            @Override
            public void onError(String error) {
                onAuthFail(null, null);
            }

            @Override
            public void onSuccess(Map<String, String> stringStringMap) {
                onThirdLoginSuccess(stringStringMap, null);
            }

            @Override
            public void onCancel() {
                onAuthCancel(null);
            }
        });
    }

    /**
     * A picker result is taken only with RESULT_OK and non-null data; a cancelled pick leaves
     * phoneAreaCode unchanged. The Huawei result is parsed by ShareUtil with the same listener
     * mapping as authWithPlatform.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_PHONE_CODE){
            if (Activity.RESULT_OK == resultCode && null != data) {
                // If the "phone_code" extra is absent, getStringExtra returns null and the field
                // becomes null.
                phoneAreaCode = data.getStringExtra("phone_code");
                onPhoneCodeResult(phoneAreaCode);
            }
        } else if (requestCode == REQUEST_HUAWEI_LOGIN){
            ShareUtil.huaweiLoginOnActivityResult(mContext, requestCode, resultCode, data, new ShareUtil.ShareAuthListener() {
                @Override
                public void onStart(SharePlatform platform) {
                    BaseResLoginActivity.this.onAuthStart(platform);
                }

                @Override
                public void onSuccess(Map<String, String> map, SharePlatform platform) {
                    StatisticsUtil.onOauthSuccessEvent("otherApp_login", getPlatformDisplayName(loginType));
                    BaseResLoginActivity.this.onThirdLoginSuccess(map, platform);
                }

                @Override
                public void onCancel(SharePlatform platform) {
                    BaseResLoginActivity.this.onAuthCancel(platform);
                }

                @Override
                public void onFail(ShareUtil.ShareError e, SharePlatform platform) {
                    BaseResLoginActivity.this.onAuthFail(e, platform);
                }
            });
        } else {
            ShareUtil.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Loaded before super.onCreate, so the field already holds the saved code while the base
        // class's creation work runs.
        phoneAreaCode = ProfileUtil.getPhoneAreaCode(this);
        super.onCreate(savedInstanceState);

        if(getIntent().hasExtra("jumpinfo")){
            jumpInfo = (RouterJumpInfo) getIntent().getParcelableExtra("jumpinfo");
        }

        // One receiver serves both actions; onDestroy unregisters it with the same context.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BroadcastLogin");
        intentFilter.addAction("UpdatePhoneAreaCode");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, loginReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != countDownTimer) {
            countDownTimer.cancel();
        }

        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, loginReceiver);
    }

    /**
     * onHuaweiLoginStart is an empty hook here; loginWithPlatform ends in ShareUtil.huaweiLogin,
     * whose result returns with REQUEST_HUAWEI_LOGIN.
     */
    public void onHuaweiClick(View v) {
        loginType = 4;
        StatisticsUtil.onEvent(mContext, "login", "华为注册登录点击");
        onHuaweiLoginStart();
        loginWithPlatform(SharePlatform.HUAWEI);
    }

    /**
     * The double-tap guard keeps a second picker from opening; the chosen code returns through
     * onActivityResult under REQUEST_PHONE_CODE.
     */
    public void onPhoneCodeClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            RouterUtil.openPhoneCode(mContext, REQUEST_PHONE_CODE);
        }
    }

    public void onQQClick(View v) {
        loginType = 1;
        StatisticsUtil.onEvent(mContext, "login", "登录页-QQ点击");
        loginWithPlatform(SharePlatform.QQ);
    }

    public void onWeiboClick(View v) {
        loginType = 3;
        StatisticsUtil.onEvent(mContext, "login", "登录页-微博点击");
        loginWithPlatform(SharePlatform.SINA_WEIBO);
    }

    public void onWeixinClick(View v) {
        loginType = 2;
        StatisticsUtil.onEvent(mContext, "login", "登录页-微信点击");
        loginWithPlatform(SharePlatform.WEIXIN);
    }

    /**
     * Xiaomi does not use loginWithPlatform: its notice confirms into confirmThirdLogin instead of
     * authWithPlatform.
     */
    public void onXiaomiClick(View view) {
        loginType = 13;
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            showBindPhoneDialog(v -> confirmThirdLogin(v));
        }
    }

    /**
     * Plain login passes TYPE_NONE; registration flows call handleLoginResult with their own type.
     */
    protected void onLoginSuccess(Login.LoginResponseData data) {
        handleLoginResult(data, RegisterLoginEvent.TYPE_NONE);
    }

    /**
     * Hands the response, registration type, loginType and the intent's "jumpinfo" extra to
     * LoginUtil.handleLoginSuccess, then caches the current child's gestation status and formatted
     * birthday. With no current child, both fields keep their previous values.
     */
    protected void handleLoginResult(Login.LoginResponseData data, int registerType) {
        LoginUtil.handleLoginSuccess(this, data, registerType, loginType, (RouterJumpInfo) getIntent().getParcelableExtra("jumpinfo"));

        Child curChild = UserInforUtil.getCurChild();
        if (curChild != null) {
            gestationStatus = curChild.getGestationStatus();
            birthdayFormat = APIUtils.getDaylogTimeFormat(curChild.getBirthday());
        }
    }

    /**
     * A null platform, or one not named in these branches (Xiaomi included), does nothing. QQ,
     * Weixin and Weibo are skipped when isShowUninstallToast returns true. Huawei takes no
     * listener here; its outcome arrives in onActivityResult.
     */
    public void authWithPlatform(SharePlatform platform) {
        if (null != platform) {
            if(platform == SharePlatform.QQ || platform == SharePlatform.WEIXIN || platform == SharePlatform.SINA_WEIBO){
                if (!ShareUtil.isShowUninstallToast(mContext, platform)) {
                    ShareUtil.auth(mContext, platform, new ShareUtil.ShareAuthListener() {
                        @Override
                        public void onStart(SharePlatform platform) {
                            BaseResLoginActivity.this.onAuthStart(platform);
                        }

                        @Override
                        public void onSuccess(Map<String, String> map, SharePlatform platform) {
                            // The success event is logged under the display name of loginType
                            // before the map is handed to the hook.
                            StatisticsUtil.onOauthSuccessEvent("otherApp_login", getPlatformDisplayName(loginType));
                            BaseResLoginActivity.this.onThirdLoginSuccess(map, platform);
                        }

                        @Override
                        public void onCancel(SharePlatform platform) {
                            BaseResLoginActivity.this.onAuthCancel(platform);
                        }

                        @Override
                        public void onFail(ShareUtil.ShareError e, SharePlatform platform) {
                            BaseResLoginActivity.this.onAuthFail(e, platform);
                        }
                    });
                }
            } else if(platform == SharePlatform.ALI){
                LoginUtil.alipayAuthLogin(mContext, new ShareUtil.ShareAuthListener() {
                    @Override
                    public void onStart(SharePlatform platform) {
                        BaseResLoginActivity.this.onAuthStart(platform);
                    }

                    @Override
                    public void onSuccess(Map<String, String> map, SharePlatform platform) {
                        StatisticsUtil.onOauthSuccessEvent("otherApp_login", getPlatformDisplayName(loginType));
                        BaseResLoginActivity.this.onThirdLoginSuccess(map, platform);
                    }

                    @Override
                    public void onCancel(SharePlatform platform) {
                        BaseResLoginActivity.this.onAuthCancel(platform);
                    }

                    @Override
                    public void onFail(ShareUtil.ShareError e, SharePlatform platform) {
                        BaseResLoginActivity.this.onAuthFail(e, platform);
                    }
                });
            } else if(platform == SharePlatform.HUAWEI){
                ShareUtil.huaweiLogin(mContext, REQUEST_HUAWEI_LOGIN);
            }
        }
    }

    /**
     * Empty hook, called when a platform reports that authorization started.
     */
    public void onAuthStart(SharePlatform platform) {

    }

    /**
     * Cancel is logged as "authen_fail" under the analytics name of loginType, with a fixed reason
     * text.
     */
    public void onAuthCancel(SharePlatform platform) {
        StatisticsUtil.onGioEvent(mContext, "authen_fail", getStatisticsPlatformName(loginType), null, "用户取消");
    }

    /**
     * The reason is the error's enum name, or null when no error is given, as on the Xiaomi path.
     */
    public void onAuthFail(ShareUtil.ShareError e, SharePlatform platform) {
        StatisticsUtil.onGioEvent(mContext, "authen_fail", getStatisticsPlatformName(loginType), null, e != null ? e.name() : null);
    }

    /**
     * Only logs the success event; the map, platform and response are not read here.
     */
    public void onAuthSuccess(Map<String, String> map, SharePlatform platform, Login.LoginResponseData loginResponseData) {
        StatisticsUtil.onGioEvent(mContext, "authen_success", getStatisticsPlatformName(loginType), null, null);
    }

    /**
     * Replaces all input filters with one length cap: 11 characters when the area-code view shows
     * exactly "+86", otherwise 100, so "+852" gets 100. Does nothing if either view is null.
     */
    protected void limitPhoneInputLength(TextView codeView, EditText phoneInput) {
        if (null != codeView && null != phoneInput) {
            if (TextUtils.equals(codeView.getText().toString(), DEFAULT_PHONE_AREA_CODE)) {
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            }
        }
    }

    /**
     * The message names the platform through getPlatformDisplayName(loginType), so loginType must
     * be set first; the single button runs the given listener, which continues the flow.
     */
    private void showBindPhoneDialog(View.OnClickListener listener) {
        DialogUtil.showCustomAlertDialog(mContext, "如果该" + getPlatformDisplayName(loginType) + "号从未注册过，则需要绑定手机号后才能创建新帐号哦~", null, null, null,
                "知道了", listener);
    }

    /**
     * Analytics names for loginType codes; an unknown code gives "".
     */
    protected String getStatisticsPlatformName(int loginType) {
        String loginPlatform = "";
        switch (loginType) {
            case 2:
                loginPlatform = "weixin";
                break;
            case 3:
                loginPlatform = "weibo";
                break;
            case 1:
                loginPlatform = "QQ";
                break;
            case 4:
                loginPlatform = "huawei";
                break;
            case 13:
                loginPlatform = "xiaomi";
                break;
            case 8:
                loginPlatform = "ali";
                break;
        }

        return loginPlatform;
    }

    /**
     * User-facing platform names for the dialog text; an unknown code gives "", which leaves a gap
     * in the sentence.
     */
    protected String getPlatformDisplayName(int loginType){
        switch (loginType){
            case 2:
                return "微信";
            case 3:
                return "微博";
            case 1:
                return "QQ";
            case 4:
                return "华为";
            case 13:
                return "小米";
            case 8:
                return "支付宝";
        }
        return "";
    }

    /**
     * The second argument goes straight to CountDownTimer as milliseconds, with a tick every 1000
     * ms. The button is disabled and dimmed at once, and each tick shows whole seconds by integer
     * division, so 59400 ms shows 59. onFinish restores the text, clickability and full alpha.
     */
    protected void startVerifyCountdown(final Button getVerifyBtn, long leftLimitSecond) {
        if(getVerifyBtn != null){
            LogUtil.d(TAG, "startTimer leftLimitSecond[" + leftLimitSecond + "]");
            getVerifyBtn.setClickable(false);
            getVerifyBtn.setAlpha(DISABLED_ALPHA);

            countDownTimer = new CountDownTimer(leftLimitSecond, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.d(TAG, "startTimer millisUntilFinished[" + millisUntilFinished + "]");
                    getVerifyBtn.setText(String.valueOf(millisUntilFinished / 1000) + "秒后重发");
                    getVerifyBtn.setAlpha(DISABLED_ALPHA);
                }

                @Override
                public void onFinish() {
                    getVerifyBtn.setText(R.string.register_get_verify);
                    getVerifyBtn.setClickable(true);
                    getVerifyBtn.setAlpha(ENABLED_ALPHA);
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    @Override
    public boolean isShowGotoSettingSkinDialog() {
        return false;
    }

    public boolean isSwipeBackEnabled2() {
        return true;
    }

    /**
     * mContext.finish() needs mContext to be this activity for the login broadcast to close this
     * screen.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if("BroadcastLogin".equals(intent.getAction())){
                BaseResLoginActivity.this.mContext.finish();
            } else if ("UpdatePhoneAreaCode".equals(intent.getAction())) {
                onPhoneAreaCodeUpdated();
            }
        }
    };

    /**
     * Empty hook that receives the platform's result map; Xiaomi and Huawei pass a null or
     * platform value as their callbacks give it.
     */
    protected void onThirdLoginSuccess(Map<String, String> map, SharePlatform platform) {

    }

    /**
     * Empty hook, run when the "UpdatePhoneAreaCode" broadcast arrives.
     */
    protected void onPhoneAreaCodeUpdated() {

    }

    /**
     * Empty hook, run after phoneAreaCode has taken the picker result.
     */
    protected void onPhoneCodeResult(String areaCode){

    }

    protected boolean isPhoneLoginOnly() {
        return false;
    }

    /**
     * Closes the dialog first, then starts authorization for the platform captured in
     * loginWithPlatform's lambda.
     */
    private void onSharePlatformConfirmed(SharePlatform platform, View v) {
        VdsAgent.lambdaOnClick(v);
        DialogUtil.cancelDialog(v);
        authWithPlatform(platform);
    }

    /**
     * Every platform except Xiaomi passes through this notice before authorization starts.
     */
    public void loginWithPlatform(SharePlatform platform) {
        showBindPhoneDialog(v -> onSharePlatformConfirmed(platform, v));
    }

    private void onHuaweiLoginStart() {

    }
}
