/*
 * Drives a phone-number sign-in or sign-up screen that runs in one of two modes, chosen by a
 * boolean intent extra: login mode shows the extra login layout, and registration mode shows the
 * protocol link. The user enters a number and area code, requests a verification code through
 * GetVerifyCode, and submits through FastLogin. A successful code request locks the request button
 * for a 60-second countdown. Both paths validate against the account and area-code views, and a
 * failure highlights the offending box until the shared TextWatcher sees the next edit. A
 * FastLogin reply for a registered user saves the number, area code and an account record before
 * the inherited login handling runs, while an unregistered number is sent to
 * RegisterPerfectInforActivity, after a confirmation dialog in login mode.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.api.user.FastLogin;
import com.garritro.babyhealth.api.user.GetVerifyCode;
import com.garritro.babyhealth.biz.huawei.BizInitializer;
import com.garritro.babyhealth.biz.mine.AccountInfo;
import com.garritro.babyhealth.biz.record.uitl.VerifyCodeTimer;
import com.garritro.babyhealth.db.AccountDatabaseHelper;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.CheckUpdateUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.babyhealth.util.GrowingIoUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.google.gson.Gson;

/**
 * 登录页
 */
public class RegistrationGuide extends BaseLoginActivity implements TextWatcher {

    /**
     * 登录模式:手机
     */
    public static final String PHONE_LOGIN_TYPE = "1";

    /**
     * 默认的国家地区编号
     */
    public static final String DEFAULT_PHONE_CODE = "+86";

    /**
     * Intent extra read in onCreate; when it is absent the screen opens in registration mode.
     */
    private static final String IS_LOGIN_KEY = "isLogin";

    /**
     * 标题
     */
    private TextView titleView;

    /**
     * “使用第三方...”提示
     */
    private TextView thirdPartyText;

    /**
     * 登录/注册按钮
     */
    private Button registerLoginButton;

    /**
     * 用户协议栏
     */
    private TextView protocolView;

    /**
     * 返回
     */
    private Button backButton;

    /**
     * 国家地区选择按钮
     */
    private TextView phoneCodeView;

    /**
     * 登录框：账号
     */
    private LinearLayout accountLayout;

    /**
     * 登录框：验证码
     */
    private LinearLayout verifyCodeLayout;

    /**
     * 账号输入框
     */
    private EditText accountEdit;

    /**
     * 验证码输入框
     */
    private EditText verifyCodeEdit;

    /**
     * 获取验证码按钮
     */
    private Button msgButton;

    /**
     * 获取验证码倒计时
     */
    private VerifyCodeTimer verifyCodeTimer;

    /**
     * 是否显示了错误标记
     */
    private boolean errorShown;

    /**
     * Set once in onCreate and never changed afterwards; it picks the texts and visibility in
     * applyLoginMode, the analytics labels, and, through isThirdPartyLoginMode, whether an
     * unregistered number gets a confirmation dialog.
     */
    private boolean isLogin;

    /**
     * 登录模式下显示的布局
     */
    private LinearLayout userLoginLayout;

    public static void launchWithLoginFlag(Context context, boolean isLogin) {
        Intent intent = new Intent(context, RegistrationGuide.class);
        intent.putExtra(IS_LOGIN_KEY, isLogin);
        context.startActivity(intent);
    }

    public static void launchAddAccount(Context context, boolean isLogin) {
        Intent intent = new Intent(context, RegistrationGuide.class);
        intent.putExtra("IsFromReg", false);
        intent.putExtra("AddAccount", true);
        intent.putExtra(IS_LOGIN_KEY, isLogin);
        context.startActivity(intent);
    }

    public static void launchWithReturn(Context context, Class<?> returnClass, Intent intent) {
        launchWithReturnAndReg(context, returnClass, intent, false);
    }

    public static void launchWithReturnAndReg(Context context, Class<?> returnClass, Intent intent, boolean isFromReg) {
        Intent registrationIntent = new Intent(context, RegistrationGuide.class);
        if (returnClass != null) {
            registrationIntent.putExtra("ReturnClass", returnClass);
        }
        if (intent != null) {
            // ReturnClass is put before the caller's extras are merged, so a ReturnClass extra
            // inside the passed intent replaces it, while IsFromReg is written afterwards, so the
            // isFromReg argument wins over any same-key extra.
            registrationIntent.putExtras(intent);
        }
        registrationIntent.putExtra("IsFromReg", isFromReg);
        context.startActivity(registrationIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 检测是登录还是注册
        Intent intent = getIntent();
        // Defaults to false, so a plain launch without the extra shows registration.
        isLogin = intent.getBooleanExtra(IS_LOGIN_KEY, false);
        // 返回
        backButton = findViewById(R.id.back_left);
        // 标题
        titleView = findViewById(R.id.title_view);
        // “使用第三方...”
        thirdPartyText = findViewById(R.id.disantext);
        userLoginLayout = findViewById(R.id.user_login);
        // 用户协议
        protocolView = findViewById(R.id.protocol_view);
        phoneCodeView = findViewById(R.id.phone_code);
        // 登录框：账号
        accountLayout = findViewById(R.id.accountlayout);
        // 登录框：验证码
        verifyCodeLayout = findViewById(R.id.verifycodelayout);
        // 账号
        accountEdit = findViewById(R.id.account);
        // 验证码
        verifyCodeEdit = findViewById(R.id.verifycode);
        // 获取验证码
        msgButton = findViewById(R.id.msg);
        // 登录按钮
        registerLoginButton = findViewById(R.id.register_login);

        // 返回按钮
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        accountLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != accountEdit) {
                    Util.showHideSoftKeyboardAt(accountEdit, true);
                }
            }
        });

        verifyCodeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != verifyCodeEdit) {
                    Util.showHideSoftKeyboardAt(verifyCodeEdit, true);
                }
            }
        });

        // 登录或者注册按钮
        registerLoginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The double-click guard comes before the analytics call, so a rapid second tap
                // neither logs an event nor starts a second validation and request.
                if (!ButtonClickUtil.isFastDoubleClick(view)) {

                    StatisticsUtil.onEvent(activity, "login", isLogin ? "登录按钮点击" : "手机号注册按钮点击");

                    doFastLogin();
                }
            }
        });

        // Must run after all findViewById calls above, since it writes to the title, protocol,
        // button and layout views without null checks.
        applyLoginMode(isLogin);

        // One watcher serves both fields; onTextChanged clears the error background of both boxes,
        // whichever field is edited.
        accountEdit.addTextChangedListener(this);
        verifyCodeEdit.addTextChangedListener(this);

        // Runs after the watchers are attached; the setText inside fires onTextChanged, but
        // errorShown is still false here, so nothing is reset.
        onPhoneAreaCodeUpdated();

        // The Huawei button and its spacer are toggled together so the third-party row keeps its
        // spacing in both cases.
        if (BizInitializer.isHuaweiLoginEnabled()){
            findViewById(R.id.HuaweiBt).setVisibility(View.VISIBLE);
            findViewById(R.id.registration_guide_third_login_gap0).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.HuaweiBt).setVisibility(View.GONE);
            findViewById(R.id.registration_guide_third_login_gap0).setVisibility(View.GONE);
        }

        // 微信第三方登录
        findViewById(R.id.WeixinBt).setVisibility(View.VISIBLE);
        findViewById(R.id.registration_guide_third_login_gap1).setVisibility(View.VISIBLE);

        if (actionBar != null) {
            actionBar.setVisibility(View.GONE);
        }

        GrowingIoUtil.setPageGroup(this, isLogin ? "Login" : "Register");
    }

    @Override
    protected void onPhoneAreaCodeSelected(String phoneAreaCode) {
        // Requests read phoneCodeView's text rather than this field, so the view must be updated
        // too for the chosen code to be sent.
        this.phoneAreaCode = phoneAreaCode;

        if (phoneCodeView != null) {
            phoneCodeView.setText(this.phoneAreaCode);
        }
    }

    @Override
    protected void onPhoneAreaCodeUpdated() {
        super.onPhoneAreaCodeUpdated();

        // Prefills the last saved number; moving the cursor to the end lets typing append to it,
        // and the length check skips the call when nothing was saved.
        accountEdit.setText(ProfileUtil.getUserNumber(this));
        if (accountEdit.length() > 0) {
            accountEdit.setSelection(accountEdit.length());
        }

        // Reloads the area code from the profile, so a value picked earlier on this screen is
        // replaced by the stored one.
        phoneAreaCode = ProfileUtil.getPhoneAreaCode(activity);
        if (phoneCodeView != null) {
            phoneCodeView.setText(phoneAreaCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including when the user comes back from the protocol or
        // registration screens.
        CheckUpdateUtil.checkVersionBackground(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to msgButton after the screen is gone;
        // nulling it prevents a second cancel.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPhoneCodeClick(View view) {
        // The keyboard is hidden before the inherited click handling runs.
        Util.hideSoftInputKeyboard(activity);

        super.onPhoneCodeClick(view);
    }

    /**
     * 根据登录/注册模式调整页面可见度
     */
    private void applyLoginMode(boolean isLogin) {
        if (isLogin) {
            // 隐藏用户协议
            protocolView.setVisibility(View.GONE);
            this.userLoginLayout.setVisibility(View.VISIBLE);
            // 标题：登录
            titleView.setText("登录");
            // 显示：使用第三方登录
            thirdPartyText.setText("使用第三方登录");
            // 登录按钮
            registerLoginButton.setText("登录");
        } else {
            this.userLoginLayout.setVisibility(View.GONE);
            // 展示用户协议
            protocolView.setVisibility(View.VISIBLE);
            // 标题：快速注册
            titleView.setText("快速注册");
            // 显示：使用第三方注册
            thirdPartyText.setText("使用第三方注册");
            // 显示快速注册的按钮
            registerLoginButton.setText("注册");
        }
    }

    /**
     * 禁用获取验证码按钮并开始60秒倒计时
     */
    private void prepareHuaweiAuth(){
        msgButton.setClickable(false);
        msgButton.setBackgroundResource(R.drawable.time_code_gray_bg);
        // 60000 ms total with 1000 ms ticks; onTick uses integer division, so 59400 ms left shows
        // 59. The button stays unclickable until onFinish restores its text, clickability and
        // green background.
        verifyCodeTimer = new VerifyCodeTimer(60000L,
                1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                msgButton.setText(String.valueOf(millisUntilFinished / 1000) + "秒后");
            }

            @Override
            public void onFinish() {
                msgButton.setText(R.string.register_get_verify);
                msgButton.setClickable(true);
                msgButton.setBackgroundResource(R.drawable.time_code_green_bg);
            }
        };
        verifyCodeTimer.start();
    }

    /**
     * "获取验证码"点击事件
     */
    public void onMsgCodeClick(View view) {
        String account = accountEdit.getText().toString();
        String phoneCode = phoneCodeView.getText().toString();

        // 检测账号是否存在
        if (TextUtils.isEmpty(account)) {
            highlightError(accountEdit, accountLayout);
            ToastUtil.show(activity, R.string.account_empty);
            return;
        }

        // 检测国家码是否存在
        if (TextUtils.isEmpty(phoneCode)) {
            highlightError(accountEdit, accountLayout);
            ToastUtil.show(activity, "国家地区编号不能为空");
            return;
        }

        // 检测账号格式
        if (TextUtils.equals(phoneCode, DEFAULT_PHONE_CODE)) {
            // Only for +86: the number needs at least 11 characters and a leading "1". For
            // example, "13800000000" passes, "1380000" fails on length, and "23800000000" fails on
            // the first digit. Emptiness was rejected above, so substring cannot go out of range,
            // and other area codes skip the format check.
            if (account.length() < 11 || !TextUtils.equals(account.substring(0, 1), PHONE_LOGIN_TYPE)) {
                highlightError(accountEdit, accountLayout);
                ToastUtil.show(activity, R.string.account_error);
                return;
            }
        }

        // The guard sits after validation, so every tap on bad input still shows the error, and
        // only a valid request is throttled.
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            onGetVerifyCodeClick(account, phoneCode);
        }
    }

    /**
     * 获取验证码
     */
    public void onGetVerifyCodeClick(final String account, final String phoneCode) {
        final GetVerifyCode getVerifyCode = new GetVerifyCode(account, phoneCode);
        getVerifyCode.request(this, new APIBase.ResponseListener<GetVerifyCode.ResponseData>() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(GetVerifyCode.ResponseData responseData, String url, String jsonResult,
                                  String errorCode, boolean success) {

                // The countdown starts only when the call succeeded, data is present and the body
                // reports success; otherwise the errorCode string itself is shown as the toast
                // text.
                if (success && null != responseData && responseData.isSuccess()) {
                    prepareHuaweiAuth();
                } else {
                    ToastUtil.show(getApplicationContext(), errorCode);
                }
            }
        });
    }

    /**
     * 快速登录
     */
    private void doFastLogin() {
        String account = accountEdit.getText().toString();
        final String phoneCode = phoneCodeView.getText().toString();
        final String verifyCode = verifyCodeEdit.getText().toString();

        // 检测账号是否存在
        if (TextUtils.isEmpty(account)) {
            highlightError(accountEdit, accountLayout);
            ToastUtil.show(activity, R.string.account_empty);
            return;
        }

        // 检测国家码是否存在
        if (TextUtils.isEmpty(phoneCode)) {
            highlightError(accountEdit, accountLayout);
            ToastUtil.show(activity, "国家地区编号不能为空");
            return;
        }

        // 检测账号格式
        if (TextUtils.equals(phoneCode, DEFAULT_PHONE_CODE)) {
            if (account.length() < 11 || !TextUtils.equals(account.substring(0, 1), PHONE_LOGIN_TYPE)) {
                highlightError(accountEdit, accountLayout);
                ToastUtil.show(activity, R.string.account_error);
                return;
            }
        }

        // 检测验证码是否存在
        if (TextUtils.isEmpty(verifyCode)) {
            // The verification code is required only here, when submitting, and not when
            // requesting a code.
            highlightError(verifyCodeEdit, verifyCodeLayout);
            ToastUtil.show(activity, "验证码不能为空");
            return;
        }

        // Validation in this method mirrors onMsgCodeClick's, so a change to the number rules has
        // to be made in both places.
        requestFastLogin(phoneCode, account, verifyCode);
    }

    /**
     * 快速注册
     */
    private void requestFastLogin(final String phoneCode, final String account, final String verifyCode) {
        {
            // Both boxes lose any error background before the request, whichever one was flagged.
            resetLayoutBackground(accountLayout);
            resetLayoutBackground(verifyCodeLayout);

            FastLogin fastLogin = new FastLogin(phoneCode, account, verifyCode);

            fastLogin.request(activity, new APIBase.ResponseListener<FastLogin.FastLoginResponseData>() {

                @Override
                public void onFailure(int errorCode, String errorMsg) {

                    // A failure only records an analytics event with the account and message; the
                    // user gets no toast from this listener.
                    StatisticsUtil.onGioEvent(activity, "login_fail",
                            "手机号", account, errorMsg);
                }

                @Override
                public void onSuccess(FastLogin.FastLoginResponseData responseData, String url, String jsonResult,
                                      String errorCode, boolean success) {

                    // An unsuccessful reply ends silently with no message to the user.
                    if (!success) {
                        return;
                    }

                    if (null != responseData) {

                        // Three outcomes follow: a registered user with data logs in, a registered
                        // reply without a user shows the error code, and an unregistered number
                        // goes to registration.
                        if (responseData.isRegistered()) {

                            if (responseData.getUser() != null) {
                                // 保存账号和手机区号
                                ProfileUtil.setUserNumber(RegistrationGuide.this, accountEdit.getText().toString());
                                ProfileUtil.setPhoneAreaCode(RegistrationGuide.this, phoneCodeView.getText().toString());

                                // The user id is turned into a string by concatenating it with an
                                // empty literal.
                                StatisticsUtil.doLoginEvent("" + responseData.getUser().getUsId());

                                beforeHandleLogin();

                                handleLoginData(responseData, null, null);

                                StatisticsUtil.onGioEvent(activity, "login_success",
                                        "手机号", account, null);

                                AccountInfo mAccountInfo = new AccountInfo(responseData.getUser().getUsId(), accountEdit.getText()
                                        .toString(), Util.getMD5Str(""), 1, responseData.getUser()
                                        .getUsNickname(), responseData.getUser().getUsIco());

                                // The full response is serialized to JSON with Gson and stored in
                                // the account record before the insert, so the saved account
                                // carries the whole login payload.
                                mAccountInfo.setLoginData(new Gson().toJson(responseData));

                                AccountDatabaseHelper.getHelper().insert(mAccountInfo);

                                BroadcastUtil.sendPhoneAreaCodeBroadcast(activity);
                                // The welcome message falls back to "亲" when the nickname is null
                                // or empty.
                                ToastUtil.show(activity, "欢迎回来，" + (TextUtils.isEmpty(responseData.getUser().getUsNickname()) ? "亲" : responseData.getUser().getUsNickname()));

                            } else {
                                ToastUtil.show(activity, errorCode);
                            }

                        } else if (isThirdPartyLoginMode()) {

                            // In login mode, an unregistered number needs confirmation first;
                            // cancelling only closes the dialog and leaves the user on this
                            // screen.
                            DialogUtil.showCustomAlertDialog(activity, "该账号之前未登录过示例应用，需要完善宝宝信息，是否继续？", null, "取消", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    DialogUtil.cancelDialog(v);
                                }
                            }, "注册", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    DialogUtil.cancelDialog(v);

                                    // 注册
                                    RegisterPerfectInforActivity.start(activity, account, phoneCode, verifyCode,
                                            getIntent());
                                }
                            });
                        } else {
                            // 注册
                            RegisterPerfectInforActivity.start(activity, account, phoneCode, verifyCode, getIntent());
                        }
                    }
                }
            });
        }
    }

    /**
     * 是否为了登录
     */
    @Override
    protected boolean isThirdPartyLoginMode() {
        // Returns the login flag, so this is true in login mode, which is what makes
        // requestFastLogin show the confirmation dialog.
        return isLogin;
    }

    /**
     * 重置为不带错误标志的输入框样式
     */
    private void resetLayoutBackground(LinearLayout layout) {
        layout.setBackgroundResource(R.drawable.fillet_bg);
    }

    /**
     * 使得输入框获取焦点并显示错误背景
     */
    private void highlightError(EditText account, LinearLayout layout) {
        // Setting the flag lets the next keystroke in either field clear the highlight through
        // onTextChanged.
        errorShown = true;

        // The view is made focusable first because requestFocus has no effect on a view that
        // cannot take focus.
        account.setFocusable(true);
        account.setFocusableInTouchMode(true);
        account.requestFocus();
        account.findFocus();

        layout.setBackgroundResource(R.drawable.errormessage);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the first change after an error does any work, resetting both layouts and clearing
        // the flag until highlightError sets it again.
        if (errorShown) {
            resetLayoutBackground(accountLayout);
            resetLayoutBackground(verifyCodeLayout);
            errorShown = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 用户协议
     */
    public void onProtocolClick(View view) {
        // A rapid second tap is ignored so the protocol screen is not opened twice.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        Intent intent = new Intent(this, ProtocolPreviewActivity.class);
        startActivity(intent);
    }

    /**
     * 进入登录页面
     */
    public void onLoginClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        String account = accountEdit.getText().toString();
        final String phoneCode = phoneCodeView.getText().toString();
        // The add-account path opens the login detail with a null first argument and true; the
        // normal path uses the phone variant. Both forward the currently typed area code and
        // number.
        if (isAddAccount)
        {
            RouterUtil.openLoginDetailWithInfo(activity, null, phoneCode, account, true);
        }
        else  RouterUtil.openLoginDetailWithPhone(this, phoneCode, account);
    }

    @Override
    public int getContentView() {
        // The layout is supplied to the base activity through this method rather than set directly
        // in onCreate.
        return R.layout.activity_registration_guide;
    }

    @Override
    public Object getTitleString() {
        // No title string is given; onCreate also hides the action bar when one exists.
        return null;
    }
}
