/*
 * Drives one-click phone-number login through the Shanyan SDK's OneKeyLoginManager: a setup step
 * gated on user consent, a phone-number pre-fetch whose outcome is kept in a static flag, and two
 * ways of opening the login page with custom views and styling. Each open method builds a
 * ShanYanUIConfig, hands it to the manager and passes two callbacks. When the second callback gets
 * code 1000 with a non-empty result, that result goes to the backend through
 * ChuangLanOneClickLoginReq, and a member with both mobile and dial code is handed to LoginUtil to
 * finish login. Failures along the way end in phoneFastLoginFail or openLoginRegister.
 * initPhoneFastLogin has to run before isCanPhoneFastLogin is useful, since only its callback sets
 * the flag.
 */
package com.garritro.lib.third.chuanglan.flash;

import com.garritro.lib.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.garritro.biz.login.LoginResultListener;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.api.usercenter.ChuangLanOneClickLoginReq;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.InitUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

public class ChuangLanFlashUtil {

    private static final String TAG = "ChuangLanFlashUtil";

    /**
     * The same app id goes to the SDK setup call and to every ChuangLanOneClickLoginReq, so both
     * uses change together if it is replaced.
     */
    private static final String CHUANGLAN_FLASH_APP_ID = new String("YOUR_CHUANGLAN_APP_ID");
    private static final String CHUANGLAN_FLASH_APP_KEY = new String("YOUR_CHUANGLAN_APP_KEY");

    /**
     * Set to true only inside getPhoneInfo's callback on code 1022. Nothing in this class sets it
     * back to false, so once true it stays true while the class is loaded.
     */
    private static boolean canPhoneFastLogin = false;

    /**
     * Does nothing unless Util.isUserAgree() is true, so a call made before consent is a no-op and
     * has to be repeated afterwards. The activity goes straight to the manager, and any exception
     * is printed and swallowed.
     */
    @Insert(target = InitUtil.class)
    public static void initAfterUserAgree(Activity activity){
        try {
            if(Util.isUserAgree()){
                // LogUtil.mDebug is passed to the manager ahead of the call that takes the app id.
                OneKeyLoginManager.f().A(LogUtil.mDebug);
                // The callback only logs code and result. Nothing stores them, so later methods
                // cannot tell whether this step succeeded.
                OneKeyLoginManager.f().q(activity, CHUANGLAN_FLASH_APP_ID, (code, result) -> {
                    LogUtil.i(TAG, "getInitStatus code[" + code + "] result[" + result + "]");
                });
                // Also log-only; the operator argument is printed alongside code and result.
                OneKeyLoginManager.f().F((code, result, operator) -> {
                    LogUtil.i(TAG, "getOnClickPrivacyStatus code[" + code + "] result[" + result + "] operator[" + operator + "]");
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Starts the pre-fetch with one retry allowed. The outcome is recorded only inside the
     * callback, so isCanPhoneFastLogin reflects it only after that callback has run.
     */
    @Insert(target = LoginUtil.class)
    public static void initPhoneFastLogin(){
        getPhoneInfo(true);
    }

    /**
     * Makes at most two attempts in total. The first call passes retry=true; a code other than
     * 1022 in that callback calls again with retry=false, and a failure there stops. For example,
     * a non-1022 code followed by 1022 sets the flag on the second try, while two non-1022 codes
     * leave it false.
     */
    private static void getPhoneInfo(boolean retry){
        try{
            OneKeyLoginManager.f().l((code, result) -> {
                LogUtil.i(TAG, "getPhoneInfo code[" + code + "] result[" + result + "] retry[" + retry + "]");
                // Each attempt sends its own GIO event, so a retried pre-fetch produces two events
                // with their separate codes.
                StatisticsUtil.onGioEvent(new GIOInfo("onekey_login_get_phone_info").setCode(code).setResult(result));
                if (1022 == code) {
                    canPhoneFastLogin = true;

                    StatisticsUtil.onEvent(BaseApplication.getContext(), "login", "一键登录-预取号成功");
                } else {
                    if(retry){
                        // Called from inside the callback with retry=false, so this second attempt
                        // cannot recurse again.
                        getPhoneInfo(false);
                    }
                }
            });
        } catch (Exception e) {
            // An exception from the manager call is printed, the flag is left as it was, and no
            // retry is made.
            e.printStackTrace();
        }
    }

    /**
     * Only reads the flag and starts no pre-fetch, so it returns false until a getPhoneInfo
     * callback has seen code 1022.
     */
    @Insert(replace = true, target = LoginUtil.class)
    public static boolean isCanPhoneFastLogin(){
        return canPhoneFastLogin;
    }

    /**
     * Opens the login page in a compact card style with a close icon, a prompt text, an "other
     * login methods" link and a loading view, all built as plain views. isAddAccount picks relogin
     * or register on every routing path. isTourist only decides whether a failure routes anywhere.
     * extras supplies skip_source to LoginUtil.handleLoginSuccess. Any exception while building or
     * opening the page falls back to openLoginRegister.
     */
    @Insert(target = LoginUtil.class)
    public static void openMinePhoneFastLogin(final RouterJumpInfo routerJumpInfo, boolean isAddAccount, boolean isTourist, final Bundle extras){
        try{
            // All views are built on the application context from BaseApplication, not on an
            // activity.
            Context context = BaseApplication.getContext();

            ImageView closeImageView = new ImageView(context);
            closeImageView.setScaleType(ImageView.ScaleType.CENTER);
            closeImageView.setImageResource(R.drawable.key_login_close);
            // The close icon sits in a 20x20 dp box aligned to the parent's right edge, 5 dp from
            // the top and 9 dp from the right.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ScreenUtil.dip2px(context, 20), ScreenUtil.dip2px(context, 20));
            imageParams.setMargins(0, ScreenUtil.dip2px(context, 5), ScreenUtil.dip2px(context, 9), 0);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeImageView.setLayoutParams(imageParams);

            TextView textView = new TextView(context);
            textView.setText("其他方式登录");
            textView.setTextColor(0xFF646464);
            textView.setTextSize(14f);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The link sits 205 dp below the top of its parent, centred horizontally.
            textParams.setMargins(0, ScreenUtil.dip2px(context, 205), 0, 0);
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView.setLayoutParams(textParams);

            TextView phoneTextView = new TextView(context);
            phoneTextView.setText("一键绑定，给宝宝信息加倍保护");
            phoneTextView.setTextColor(0xFF4A4A4A);
            phoneTextView.setTextSize(16f);
            RelativeLayout.LayoutParams phoneTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            phoneTextParams.setMargins(0, ScreenUtil.dip2px(context, 25), 0, 0);
            phoneTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            phoneTextView.setLayoutParams(phoneTextParams);

            // Stays null if the lookup throws, and is then passed to the builder as null.
            Drawable drawable = null;
            try{
                drawable = context.getResources().getDrawable(R.drawable.shape_corner20_with_c8_bg);
            }catch (Throwable e){
                e.printStackTrace();
            }

            // Inflated with a null parent, so the root's XML layout params are dropped and the
            // RelativeLayout params set below are the ones that apply.
            View dialogLoadingView = LayoutInflater.from(context).inflate(com.garritro.lib.R.layout.dialog_loading, null);
            // If the custom progress drawable fails to load, the error is swallowed and the bar
            // keeps its default drawable.
            try{
                ((ProgressBar)dialogLoadingView.findViewById(com.garritro.lib.R.id.dialog_loading_progress)).setIndeterminateDrawable(context.getResources().getDrawable(com.garritro.lib.R.drawable.babyhealth_loading));
            }catch (Throwable e){
                e.printStackTrace();
            }
            TextView msgTextView = (TextView) dialogLoadingView.findViewById(com.garritro.lib.R.id.dialog_loading_message);
            // The message text is hidden so that only the progress bar shows.
            msgTextView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogLoadingView.setLayoutParams(loadingLayoutParams);
            final View finalDialogLoadingView = dialogLoadingView;

            ShanYanUIConfig.Builder uiConfigBuilder = new ShanYanUIConfig.Builder().V1(context.getResources().getDrawable(R.drawable.shape_corner12_with_c2_bg))
                    .h2(true, 280,290,0,0,false);
            // The checkbox images and the usage-terms and privacy links (URLs from APIConfig)
            // match openPhoneFastLogin. The sizes and colours differ to fit this compact layout.
            uiConfigBuilder.Y1(true)
                    .Z1(true)
                    .y2(true)
                    .X2(0xff4a4a4a)
                    .U2(77)
                    .Y2(24)
                    .V3(0xff9b9b9b)
                    .W3(12)
                    .T3(110)
                    .Q3(false)
                    .s2("本机号码一键登录")
                    .u2(0xffffffff)
                    .o2(drawable)
                    .r2(147)
                    .v2(14)
                    .n2(40)
                    .w2(240)
                    .S1("示例应用使用条款", APIConfig.YXY_USAGE_TERMS)
                    .U1("隐私政策",APIConfig.YXY_PRIVACY_POLICY)
                    .E3(10)
                    .R1(0xff9b9b9b, 0xff55ceac)
                    .t3(20)
                    .u3(false)
                    .a4(ResourcesCompat.getDrawable(context.getResources(), R.drawable.sy_uncheck, null))
                    .f2(ResourcesCompat.getDrawable(context.getResources(), R.drawable.sy_checked, null))
                    .d2(true)
                    .y3(false)
                    .v3(20)
                    .B3("同意", "和", "与", "", "并授权示例应用获得本机号码")
                    .l2(dialogLoadingView)
                    .N1(phoneTextView, false, false, null)
                    .N1(textView, false, false, (context1, v) -> {
                        // Taps are ignored while the loading view is visible. This handler routes
                        // to the relogin or register screen but does not close the page itself.
                        if (finalDialogLoadingView.getVisibility() != View.VISIBLE) {
                            StatisticsUtil.onGioEvent(new GIOInfo("onekey_login_other"));
                            StatisticsUtil.onEvent(BaseApplication.getContext(), "login", "一键登录-其他登录方式点击");
                            openLoginRegister(routerJumpInfo, isAddAccount, extras);
                        }
                    })
                    .N1(closeImageView, false, false, (context2, v) -> {
                        // The close icon only closes the page; it does no routing and records no
                        // statistics.
                        closePhoneFastLogin();
                    });
            // The action listener is registered before the config is built and the page is opened,
            // so it is in place before the page shows.
            setLoginActionListener();
            ShanYanUIConfig shanYanUIConfig = uiConfigBuilder.P1();

            OneKeyLoginManager.f().x(shanYanUIConfig);

            // First callback: code 1000 records the open time and a statistic. Any other code
            // routes to the relogin or register screen first and then closes the page.
            OneKeyLoginManager.f().r(false, (code, result) -> {
                LogUtil.i(TAG, "getOpenLoginAuthStatus code[" + code + "] result[" + result + "]");
                StatisticsUtil.onGioEvent(new GIOInfo("onekey_login_open").setCode(code).setResult(result));
                if (1000 == code) {
                    // Only this entry point stores the guide_one_login_time timestamp.
                    ProfileUtil.setKeyValue("guide_one_login_time", DateTimeUtil.getSimpleTimestamp());

                    StatisticsUtil.onEvent(BaseApplication.getContext(), "login", "一键登录-拉取授权页成功");
                } else {
                    openLoginRegister(routerJumpInfo, isAddAccount, extras);
                    closePhoneFastLogin();
                }
            }, (code, result) -> {
                // Second callback: only code 1000 with a non-empty result reaches the backend
                // request. Code 1011 does nothing, and every other code goes to
                // phoneFastLoginFail.
                LogUtil.i(TAG, "getOneKeyLoginStatus code[" + code + "] result[" + result + "]");
                StatisticsUtil.onGioEvent(new GIOInfo("onekey_login_status").setCode(code).setResult(result));
                if (1000 == code) {
                    if(!TextUtils.isEmpty(result)){
                        // The result string is sent together with the same app id used at setup.
                        new ChuangLanOneClickLoginReq(result, CHUANGLAN_FLASH_APP_ID).requestWithoutLoadingNetwork(null, new APIBase.ResponseListener<Login.LoginResponseData>() {
                            @Override
                            public void onFailureWithException(String tag, Exception exception) {
                                // An exception from the request is only passed to
                                // ResponseErrorNotifier. Unlike onFailure, this path neither shows
                                // the fallback toast nor routes nor closes the page.
                                ResponseErrorNotifier.notifyError(this, tag, exception);
                            }

                            @Override
                            public void onFailure(int errorCode, String msg) {
                                phoneFastLoginFallback(routerJumpInfo, isAddAccount, isTourist, extras);
                            }

                            @Override
                            public void onSuccess(Login.LoginResponseData content, String jsonString, String tag, String msg, boolean cache) {
                                try{
                                    // All five conditions must hold, including cache being true.
                                    // For example, a member with a mobile but an empty dial code
                                    // goes to the fallback instead of LoginUtil.onLoginSuccess.
                                    if(cache && null != content && null != content.getMember() && !TextUtils.isEmpty(content.getMember().getMobile()) && !TextUtils.isEmpty(content.getMember().getDialCode())){
                                        LoginUtil.onLoginSuccess(BaseApplication.getContext(), content, content.getMember().getDialCode(), content.getMember().getMobile(), new LoginResultListener<Login.LoginResponseData>() {
                                            @Override
                                            public void failure(String tag, String errorString) {
                                                phoneFastLoginFallback(routerJumpInfo, isAddAccount, isTourist, extras);
                                            }

                                            @Override
                                            public void success(Login.LoginResponseData data) {
                                                StatisticsUtil.onLoginSuccessEvent("login_success", "单纯手机号", "一键登录");

                                                StatisticsUtil.onEvent(BaseApplication.getContext(), "login", "一键登录-登录成功");

                                                // skip_source is read from extras, defaulting to
                                                // RegisterLoginEvent.TYPE_NONE when it is absent,
                                                // and is passed on together with a fixed 0.
                                                int skipSource = Util.getBundleIntParameter(extras, "skip_source", RegisterLoginEvent.TYPE_NONE);
                                                LoginUtil.handleLoginSuccess(BaseApplication.getContext(), data, skipSource, 0, routerJumpInfo);
                                            }
                                        });
                                    }else{
                                        phoneFastLoginFallback(routerJumpInfo, isAddAccount, isTourist, extras);
                                    }
                                }catch (Throwable e){
                                    // Any Throwable on the success path, including one raised
                                    // synchronously by LoginUtil.onLoginSuccess, is printed and
                                    // then treated like a backend failure.
                                    e.printStackTrace();
                                    phoneFastLoginFallback(routerJumpInfo, isAddAccount, isTourist, extras);
                                }
                            }
                        });
                    }else{
                        // Code 1000 with an empty result counts as a failure, the same as an
                        // unknown code.
                        phoneFastLoginFail(routerJumpInfo, isAddAccount, isTourist, extras);
                    }
                }else if(1011 == code){
                }else{
                    // Reached for every code except 1000 and 1011. Code 1011 hits the empty branch
                    // above, so it shows no toast, does no routing and leaves the page open.
                    phoneFastLoginFail(routerJumpInfo, isAddAccount, isTourist, extras);
                }
            });
        } catch (Exception e) {
            // The page is not closed on this path; only the relogin or register route opens.
            e.printStackTrace();

            openLoginRegister(routerJumpInfo, isAddAccount, extras);
        }

    }

    /**
     * Opens the login page in full-screen style, with a background drawable, a title bar, and a
     * back image chosen by isTourist. Its "other login methods" link also closes the page after
     * routing, and its open callback records no guide timestamp. The backend login flow and the
     * failure handling match openMinePhoneFastLogin.
     */
    @Insert(target = LoginUtil.class)
    public static void openPhoneFastLogin(final RouterJumpInfo routerJumpInfo, boolean isAddAccount, boolean isTourist, final Bundle extras){
        try{
            Context context = BaseApplication.getContext();

            TextView textView = new TextView(context);
            textView.setText("其他方式登录>");
            textView.setTextColor(0xffffffff);
            textView.setTextSize(15f);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, ScreenUtil.dip2px(context, 380), 0, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView.setLayoutParams(params);

            TextView phoneTextView = new TextView(context);
            phoneTextView.setText("一键绑定，给宝宝信息加倍保护");
            phoneTextView.setTextColor(0xffffffff);
            phoneTextView.setTextSize(20f);
            RelativeLayout.LayoutParams phoneTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            phoneTextParams.setMargins(0, ScreenUtil.dip2px(context, 57), 0, 0);
            phoneTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            phoneTextView.setLayoutParams(phoneTextParams);

            // All three lookups share one try, so if an earlier one throws, it and every later
            // drawable stay null.
            Drawable drawable = null;
            Drawable backImageDrawable = null;
            Drawable drawableSelect = null;
            try{
                drawable = context.getResources().getDrawable(R.drawable.phone_fast_login_bg);
                // Tourists get a separate back-button image; all other users get the standard
                // action-bar back arrow.
                backImageDrawable = isTourist?context.getResources().getDrawable(R.drawable.phone_fast_login_button_tourist) : context.getResources().getDrawable(R.drawable.actionbar_back);
                drawableSelect = context.getResources().getDrawable(R.drawable.white_round_radius27);
            }catch (Throwable e){
                e.printStackTrace();
            }

            View dialogLoadingView = LayoutInflater.from(context).inflate(com.garritro.lib.R.layout.dialog_loading, null);
            try{
                ((ProgressBar)dialogLoadingView.findViewById(com.garritro.lib.R.id.dialog_loading_progress)).setIndeterminateDrawable(context.getResources().getDrawable(com.garritro.lib.R.drawable.babyhealth_loading));
            }catch (Throwable e){
                e.printStackTrace();
            }
            TextView msgTextView = (TextView) dialogLoadingView.findViewById(com.garritro.lib.R.id.dialog_loading_message);
            msgTextView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogLoadingView.setLayoutParams(loadingLayoutParams);
            final View finalDialogLoadingView = dialogLoadingView;

            ShanYanUIConfig.Builder uiConfigBuilder = new ShanYanUIConfig.Builder().V1(drawable)
                    .F2(Color.parseColor("#00000000"))
                    .N2("快速登录").P2(0xffffffff).Q2(18)
                    .M2(backImageDrawable)
                    .L2(false);
            // Tourist and non-tourist pages get different values for these title-bar settings, and
            // each branch sets one setting the other leaves unset.
            if(isTourist){
                uiConfigBuilder.K2(64).G2(19).H2(15);
            }else{
                uiConfigBuilder.K2(32).G2(32).I2(10);
            }
            // The button width is the screen width minus 76 dp, converted back to dp. On a screen
            // 1080 px wide where 76 dp is 228 px, the dp equivalent of 852 px is passed.
            uiConfigBuilder.Y1(false)
                    .Z1(true)
                    .y2(true)
                    .X2(0xffffffff)
                    .U2(113)
                    .Y2(32)
                    .V3(0xffffffff)
                    .W3(12)
                    .T3(164)
                    .Q3(false)
                    .s2("本机号码一键登录")
                    .u2(0xff55ceac)
                    .o2(drawableSelect)
                    .r2(277)
                    .v2(20)
                    .n2(54)
                    .w2(ScreenUtil.px2dip(context, ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 76)))

                    .S1("示例应用使用条款", APIConfig.YXY_USAGE_TERMS)
                    .U1("隐私政策",APIConfig.YXY_PRIVACY_POLICY)
                    .E3(10)
                    .R1(0xffa0e1d0, 0xffffffff)
                    .t3(30)
                    .u3(false)
                    .a4(ResourcesCompat.getDrawable(context.getResources(), R.drawable.sy_uncheck, null))
                    .f2(ResourcesCompat.getDrawable(context.getResources(), R.drawable.sy_checked, null))
                    .e2(15, 15)
                    .d2(true)
                    .y3(false)
                    .B3("同意", "和", "与", "", "并授权示例应用获得本机号码")
                    .l2(dialogLoadingView)
                    .N1(phoneTextView, false, false, null)
                    .N1(textView, false, false, (context12, v) -> {
                        // Taps are ignored while the loading view is visible. Otherwise the
                        // handler routes first and then closes the page.
                        if (finalDialogLoadingView.getVisibility() != View.VISIBLE) {
                            StatisticsUtil.onGioEvent(new GIOInfo("onekey_login_other"));
                            StatisticsUtil.onEvent(BaseApplication.getContext(), "login", "一键登录-其他登录方式点击");
                            openLoginRegister(routerJumpInfo, isAddAccount, extras);
                            closePhoneFastLogin();
                        }
                    });

            setLoginActionListener();
            ShanYanUIConfig shanYanUIConfig = uiConfigBuilder.P1();

            OneKeyLoginManager.f().x(shanYanUIConfig);

            // Same as openMinePhoneFastLogin's first callback, except no open timestamp is stored
            // on code 1000.
            OneKeyLoginManager.f().r(false, (code, result) -> {
                LogUtil.i(TAG, "getOpenLoginAuthStatus code[" + code + "] result[" + result + "]");
                StatisticsUtil.onGioEvent(new GIOInfo("onekey_login_open").setCode(code).setResult(result));
                if (1000 == code) {
                    StatisticsUtil.onEvent(BaseApplication.getContext(), "login", "一键登录-拉取授权页成功");
                } else {
                    openLoginRegister(routerJumpInfo, isAddAccount, extras);
                    closePhoneFastLogin();
                }
            }, (code, result) -> {
                LogUtil.i(TAG, "getOneKeyLoginStatus code[" + code + "] result[" + result + "]");
                StatisticsUtil.onGioEvent(new GIOInfo("onekey_login_status").setCode(code).setResult(result));
                if (1000 == code) {
                    if(!TextUtils.isEmpty(result)){
                        // The backend request and its listener follow the same rules as in
                        // openMinePhoneFastLogin.
                        new ChuangLanOneClickLoginReq(result, CHUANGLAN_FLASH_APP_ID).requestWithoutLoadingNetwork(null, new APIBase.ResponseListener<Login.LoginResponseData>() {
                            @Override
                            public void onFailureWithException(String tag, Exception exception) {
                                ResponseErrorNotifier.notifyError(this, tag, exception);
                            }

                            @Override
                            public void onFailure(int errorCode, String msg) {
                                phoneFastLoginFallback(routerJumpInfo, isAddAccount, isTourist, extras);
                            }

                            @Override
                            public void onSuccess(Login.LoginResponseData content, String jsonString, String tag, String msg, boolean cache) {
                                try{
                                    // Requires cache true, a non-null member, and a non-empty
                                    // mobile and dial code; anything else falls back.
                                    if(cache && null != content && null != content.getMember() && !TextUtils.isEmpty(content.getMember().getMobile()) && !TextUtils.isEmpty(content.getMember().getDialCode())){
                                        LoginUtil.onLoginSuccess(BaseApplication.getContext(), content, content.getMember().getDialCode(), content.getMember().getMobile(), new LoginResultListener<Login.LoginResponseData>() {
                                            @Override
                                            public void failure(String tag, String errorString) {
                                                phoneFastLoginFallback(routerJumpInfo, isAddAccount, isTourist, extras);
                                            }

                                            @Override
                                            public void success(Login.LoginResponseData data) {
                                                StatisticsUtil.onLoginSuccessEvent("login_success", "单纯手机号", "一键登录");

                                                StatisticsUtil.onEvent(BaseApplication.getContext(), "login", "一键登录-登录成功");

                                                int skipSource = Util.getBundleIntParameter(extras, "skip_source", RegisterLoginEvent.TYPE_NONE);
                                                LoginUtil.handleLoginSuccess(BaseApplication.getContext(), data, skipSource, 0, routerJumpInfo);
                                            }
                                        });
                                    }else{
                                        phoneFastLoginFallback(routerJumpInfo, isAddAccount, isTourist, extras);
                                    }
                                }catch (Throwable e){
                                    // Any Throwable here, including one raised synchronously by
                                    // LoginUtil.onLoginSuccess, falls back as well.
                                    e.printStackTrace();
                                    phoneFastLoginFallback(routerJumpInfo, isAddAccount, isTourist, extras);
                                }
                            }
                        });
                    }else{
                        phoneFastLoginFail(routerJumpInfo, isAddAccount, isTourist, extras);
                    }
                }else if(1011 == code){
                }else{
                    // Code 1011 matches the empty branch above, so only codes other than 1000 and
                    // 1011 reach this failure call.
                    phoneFastLoginFail(routerJumpInfo, isAddAccount, isTourist, extras);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            // As in the other entry point, the page is not closed here; only routing happens.
            openLoginRegister(routerJumpInfo, isAddAccount, extras);
        }

    }

    /**
     * Reacts only to code 3 with status 0 by showing a dialog on Util.getTopActivity(). Every
     * other code and status combination is ignored. Both open methods call this each time they
     * open the page.
     */
    private static void setLoginActionListener() {
        OneKeyLoginManager.f().v((code, status, desc) -> {
            if (code == 3 && status == 0) {
                DialogUtil.simpleUnKnownDialog(Util.getTopActivity(), "您还未勾选“同意并授权”，示例应用需要征求您的同意后，才能帮您一键登录...", "好", v -> {
                    // When ButtonClickUtil reports a fast double click, the tap is ignored and the
                    // dialog stays open until a later tap.
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        DialogUtil.cancelDialog(v);
                    }
                });
            }
        });
    }

    /**
     * Any exception from the manager is printed and swallowed, so failure paths that call this
     * carry on normally.
     */
    @Insert(target = LoginUtil.class)
    public static void closePhoneFastLogin() {
        try {
            OneKeyLoginManager.f().c();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isAddAccount chooses the relogin route; otherwise the register route opens. Both pass the
     * same two true flags and forward routerJumpInfo and extras unchanged.
     */
    private static void openLoginRegister(RouterJumpInfo routerJumpInfo, boolean isAddAccount, final Bundle extras){
        LogUtil.i(TAG, "openLoginRegister isAddAccount[" + isAddAccount + "] routerJumpInfo[" + routerJumpInfo + "]");

        if(isAddAccount){
            RouterUtil.openReloginWithBundle(routerJumpInfo, true, true, extras);
        }else{
            RouterUtil.openRegisterWithBundle(routerJumpInfo, true, true, extras);
        }
    }

    /**
     * Delegates straight to phoneFastLoginFail, so backend and login-result failures get the same
     * toast, routing and close.
     */
    static void phoneFastLoginFallback(final RouterJumpInfo routerJumpInfo, boolean isAddAccount, boolean isTourist, final Bundle extras) {
        phoneFastLoginFail(routerJumpInfo, isAddAccount, isTourist, extras);
    }

    /**
     * The error toast is always shown. Non-tourists are routed to the relogin or register screen,
     * tourists are not routed anywhere, and the page is closed last in both cases.
     */
    private static void phoneFastLoginFail(final RouterJumpInfo routerJumpInfo, boolean isAddAccount, boolean isTourist, final Bundle extras) {
        ToastUtil.show(BaseApplication.getContext(), R.string.phone_fast_login_error);
        if(!isTourist){
            openLoginRegister(routerJumpInfo, isAddAccount, extras);
        }
        closePhoneFastLogin();
    }
}
