/*
 * Drives a login screen offering phone login by SMS code, password login, registration and several
 * third-party logins. onCreate reads routing extras, wires the views and text watcher, registers
 * with the event bus (undone in onDestroy) and requests the index login document, whose cached
 * content later feeds a back-button dialog. Input is validated live in afterTextChanged, which
 * toggles the login button, and again on click before loginByMobile or the code request runs.
 * Third-party logins without a member go to registration, and finish, register-login or
 * member-info bus events close the screen.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.registerlogin.YxyLoginByMobile;
import com.garritro.babyhealth.api.registerlogin.YxyUnionLogin;
import com.garritro.babyhealth.biz.events.FinishEvent;
import com.garritro.babyhealth.biz.events.InitialMemberInfoEvent;
import com.garritro.babyhealth.biz.mine.events.BindSuccessEvent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.biz.login.LoginResultListener;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.registerlogin.BaseResLoginActivity;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.biz.verifycode.SendSMSVeriyCode;
import com.garritro.biz.verifycode.VerifycodeUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.document.DocumentServiceReq;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/reslogin/reslogin_detail")
public class LoginActivity extends BaseResLoginActivity implements TextWatcher, APIBase.ResponseListener<DocumentServiceReq.DocumentResponseData> {

    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * When non-empty, onCreate wraps it in a RouterJumpInfo and stores that on the intent as
     * "jumpinfo", which the password, register and post-login routes read back.
     */
    @Autowired(name = "path")
    protected String mPath;

    /**
     * Together with mPhone, this decides in onCreate whether the account and area-code views are
     * prefilled from the intent or from the stored profile.
     */
    @Autowired(name = "phone_code")
    protected String mLoginPhoneCode;

    @Autowired(name = "phone")
    protected String mPhone;

    /**
     * A non-empty message is shown in a dialog during onCreate.
     */
    @Autowired(name = "msg")
    String mMessage;

    private EditText accountInput;
    private EditText verifyCodeInput;
    private TextView phoneCodeView;
    private TextView registerLoginView;

    private Button msgButton;
    private Button weixinButton;
    private Button qqButton;
    private Button weiboButton;
    private Button aliLoginButton;

    private View placeholderView;
    private View placeholderView2;
    private View placeholderView3;

    /**
     * Copied to isCodeSent in onCreate, where it controls the back button and swipe-back.
     */
    @Autowired(name = "add_account")
    protected boolean mAddAccount;

    /**
     * When true, onCreate turns off finishing on the finish broadcast, and register-login events
     * leave the screen open.
     */
    @Autowired(name = "istokenexpired")
    boolean isTokenExpired;

    /**
     * Stays the register type when the extra is absent; it is passed to handleLoginResult and to
     * the password and register routes.
     */
    @Autowired(name = "skip_source")
    int skipSource = RegisterLoginEvent.TYPE_REGISTER;

    /**
     * Decides whether the tourist entry, which just closes the screen, is shown.
     */
    @Autowired(name = "is_tourist_login")
    boolean isShowTouristLogin;

    private TextView touristLoginView;

    /**
     * Both focusable flags are set first because requestFocus has no effect on a view that is not
     * focusable.
     */
    private void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();

    }

    /**
     * Maps the third-party profile onto the inherited fields: uid goes to verifyCode and openid to
     * nickname. A null map clears both fields and leaves name, avatar and token null.
     */
    @Override
    protected void onThirdLoginSuccess(final Map<String, String> info, final SharePlatform platform) {
        String name = null;
        String headimgurl = null;
        String AccessToken = null;
        if (info != null) {
            name = info.get("name");
            headimgurl = info.get("iconurl");
            verifyCode = info.get("uid");
            nickname = info.get("openid");
            AccessToken = info.get("accessToken");
        } else {
            verifyCode = null;
            nickname = null;
        }
        LogUtil.i(TAG, "thirdPartyLogin info keys[" + (info != null ? info.keySet() : null) + "]");

        YxyUnionLogin unionLogin;
        // The ALI platform sends only its authCode; every other platform sends the profile values
        // plus loginType.
        if (platform == SharePlatform.ALI) {
            String authCode = info != null ? info.get("authCode") : null;
            unionLogin = new YxyUnionLogin(8, authCode);
        } else {
            unionLogin = new YxyUnionLogin(verifyCode, nickname, loginType, name, headimgurl, 0, AccessToken);
        }

        LoginUtil.loginByUnion(mContext, unionLogin, new LoginResultListener<Login.LoginResponseData>() {
            @Override
            public void success(Login.LoginResponseData data) {
                onAuthSuccess(info, platform, data);
                // A response with no member does not complete login. Instead the register screen
                // opens with the response data, the saved jumpinfo and loginType, and the register
                // statistic is recorded only when the response flags it.
                if (data.getMember() == null) {
                    if (data.isRegister()) {
                        StatisticsUtil.onEvent(mContext, "login", "登录页-新第三方确定注册");
                    }
                    RouterUtil.openRegisterWithFlags(null, mPath, getIntent().getParcelableExtra("jumpinfo"),
                            true, data, true, loginType);
                } else {
                    StatisticsUtil.onLoginSuccessEvent("login_success", getPlatformDisplayName(loginType), "第三方");
                    handleLoginResult(data, skipSource);
                }
            }

            @Override
            public void failure(String errCode, String errMsg) {

            }
        });
    }

    /**
     * Refreshes the account and area code from the stored profile and moves the cursor to the end
     * of the text. A failing setSelection is only logged, so the rest of the refresh still runs.
     */
    @Override
    protected void onPhoneAreaCodeUpdated() {
        super.onPhoneAreaCodeUpdated();
        accountInput.setText(ProfileUtil.getUserNumber(this));
        if (accountInput.getText().length() > 0) {
            try {
                accountInput.setSelection(accountInput.getText().length());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The local name shadows the field, which is why the view is reached through this.
        String phoneCodeView = ProfileUtil.getPhoneAreaCode(mContext);
        this.phoneAreaCode = phoneCodeView;
        if (null != this.phoneCodeView) {
            this.phoneCodeView.setText(phoneCodeView);
        }
        // The ems limit is 11 for "+86" and 13 for any other code, including a null one.
        accountInput.setMaxEms("+86".equals(this.phoneAreaCode) ? 11 : 13);

    }

    /**
     * Setting the account text to itself fires afterTextChanged, which recomputes the login button
     * state under the new area code.
     */
    @Override
    protected void onPhoneCodeResult(String phoneCode) {
        phoneAreaCode = phoneCode;
        if (phoneCodeView != null) {
            phoneCodeView.setText(phoneCode);
        }
        // Runs before the text is re-set, so the length limit for the new code is already in
        // place.
        limitPhoneInputLength(phoneCodeView, accountInput);
        if (accountInput != null) {
            accountInput.setText(accountInput.getText().toString());
        }
    }

    private String indexLoginContent;

    // the back dialog is shown at most once
    private int dialogShowCount = 0;

    /**
     * Only cached responses are used: the content of the first index-login-page document is kept
     * for the back dialog. A missing or empty list leaves the earlier content unchanged.
     */
    @Override
    public void onSuccess(DocumentServiceReq.DocumentResponseData data, String action, String optional, String url, boolean rspCache) {
        if (rspCache && data != null && data.getDocuments() != null) {
            List<DocumentServiceReq.DocumentsBean> documentList = data.getDocuments().getIndexLoginPage();
            if (Util.getCount(documentList) > 0) {
                DocumentServiceReq.DocumentsBean documentsBean = documentList.get(0);
                indexLoginContent = documentsBean.getContent();
            }
        }
    }

    @Override
    public void onFailure(int i, String s) {

    }

    @Override
    public void onFailureWithException(String url, Exception e) {
        ResponseErrorNotifier.notifyError(LoginActivity.this, url, e);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Both inputs share this watcher, so any edit to the account or to the code re-evaluates the
     * login button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String account = accountInput.getText().toString();
        String phoneCode = phoneCodeView.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();
        // The button is enabled when the code is non-empty, the area code is non-empty, and either
        // the account has at least 11 characters starting with "1" or the area code is not "+86".
        // For example, "+86" with "13812345678" and code "1234" enables it, while "+86" with
        // "1381234567" (10 characters) disables it. The length test comes first, so substring is
        // never reached for shorter text.
        if (verifyCode.length() >= 1 && !TextUtils.isEmpty(phoneCode) && (account.length() >= 11 && TextUtils.equals(account.substring(0, 1), "1") || !TextUtils.equals(phoneCode, "+86"))) {
            registerLoginView.setEnabled(true);
            registerLoginView.setAlpha(1.0f);
        } else {
            registerLoginView.setEnabled(false);
            registerLoginView.setAlpha(0.7f);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty path is also written to the inherited phoneNumber field and saved as the
        // "jumpinfo" extra for later routing calls.
        if (!TextUtils.isEmpty(mPath)) {
            phoneNumber = mPath;

            jumpInfo = new RouterJumpInfo(mPath, null);
            getIntent().putExtra("jumpinfo", jumpInfo);
        }

        if (isTokenExpired) {
            setNeedFinishOnReceiveFinishBroadcast(false);
        }

        // Adding an account shows the back button and allows swipe-back; otherwise the back view
        // is hidden and swipe-back is off.
        isCodeSent = mAddAccount;

        touristLoginView = (TextView) findViewById(R.id.tourist_login_tv);

        ((TextView) findViewById(R.id.register_view)).setText(Html.fromHtml("没有帐号，快速<u>注册</u>"));

        accountInput = (EditText) findViewById(R.id.account);
        accountInput.addTextChangedListener(this);

        msgButton = (Button) findViewById(R.id.msg);
        verifyCodeInput = (EditText) findViewById(R.id.verifycode);
        verifyCodeInput.addTextChangedListener(this);
        phoneCodeView = (TextView) findViewById(R.id.phone_code);
        registerLoginView = (TextView) findViewById(R.id.register_login);

        weixinButton = (Button) findViewById(R.id.weixinbt);
        qqButton = (Button) findViewById(R.id.qqbt);
        weiboButton = (Button) findViewById(R.id.weibobt);
        aliLoginButton = findViewById(R.id.ali_login_btn);
        View huaweiBtn = findViewById(R.id.huaweibt);
        // The Huawei button shows only when Util reports support. The Xiaomi button is shown only
        // when phone login is disabled and the view exists in the layout.
        huaweiBtn.setVisibility(Util.isSupportHuaweiLogin() ? View.VISIBLE : View.GONE);
        if (LoginUtil.isPhoneLoginDisabled()){
            View xiaomi = findViewById(R.id.xiaomi);
            if (null != xiaomi) {
                xiaomi.setBackgroundResource(R.drawable.icon_third_xm);
                xiaomi.setVisibility(View.VISIBLE);
            }
        }

        // The profile values are used only when both the phone and the area-code extras are empty;
        // if either is given, both are taken from the intent, even if one is null.
        if (TextUtils.isEmpty(mPhone) && TextUtils.isEmpty(mLoginPhoneCode)) {
            onPhoneAreaCodeUpdated();
        } else {
            accountInput.setText(mPhone);
            if (accountInput.getText().length() > 0) {
                try {
                    accountInput.setSelection(accountInput.getText().length());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            this.phoneAreaCode = mLoginPhoneCode;
            if (null != phoneCodeView) {
                phoneCodeView.setText(phoneAreaCode);
            }
        }

        View backView = findViewById(R.id.back);
        if (isCodeSent) {
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    // The content dialog is offered only to guests, only when document content has
                    // arrived, and only on the first press. Any later press, or a press by any
                    // other user, finishes directly.
                    if (UserInforUtil.isGuest() && !TextUtils.isEmpty(indexLoginContent) && dialogShowCount == 0) {
                        dialogShowCount++;
                        DialogUtil.showCustomAlertDialog(LoginActivity.this, indexLoginContent, "", "返回",
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        StatisticsUtil.onClick(v);
                                        finish();
                                    }
                                }, "继续注册", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        StatisticsUtil.onClick(v);
                                        DialogUtil.cancelDialog(v);
                                    }
                                });
                    } else {
                        finish();
                    }
                }
            });
        } else {
            backView.setVisibility(View.GONE);
        }

        if (isShowTouristLogin) {
            touristLoginView.setVisibility(View.VISIBLE);
            touristLoginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    finish();
                }
            });
        } else {
            touristLoginView.setVisibility(View.GONE);
        }
        // Runs after the views are set up so the length limit reflects the area code chosen above.
        setSwipeBackEnable(isCodeSent);
        limitPhoneInputLength(phoneCodeView, accountInput);

        EventBusUtil.register(this);
        StatisticsUtil.onEvent(mContext, "login", "登录页pv");
        StatisticsUtil.onGioEvent(new GIOInfo("login_visit"));
        // The dialog's button only cancels the dialog; the screen stays open.
        if (!TextUtils.isEmpty(mMessage)) {
            DialogUtil.simpleUnKnownDialog(mContext,
                    mMessage, getString(R.string.iknow),
                    view -> onCancelClick(view));
        }
        // Requests the single index-login-page document; onSuccess keeps its content only when the
        // response is cached.
        List<String> list = new ArrayList<>();
        list.add("index_login_page");
        new DocumentServiceReq(list, 0,0,0,0).post(this);
    }

    /**
     * Opens password login with the typed account, the saved jumpinfo, the token-expired flag and
     * the skip source. Fast double clicks are ignored.
     */
    public void onPasswordClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        if (null != accountInput) {
            RouterUtil.openLoginPasswordFlags(true, accountInput.getText().toString(),
                    getIntent().getParcelableExtra("jumpinfo"), isTokenExpired, skipSource);
        }
    }

    /**
     * Checks run in order: empty account, empty area code, the +86 format rule, then an empty
     * code. Only the first failure is toasted and its field focused, and the request is sent only
     * when all pass.
     */
    public void onLoginClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        StatisticsUtil.onEvent(mContext, "login", "登录页-登录按钮点击");

        String account = accountInput.getText().toString();
        String phoneCode = phoneCodeView.getText().toString();
        if (TextUtils.isEmpty(account)) {
            focusEditText(accountInput);
            ToastUtil.show(mContext, "手机号不能为空");
        } else if (TextUtils.isEmpty(phoneCode)) {
            focusEditText(accountInput);
            ToastUtil.show(mContext, "国家地区编号不能为空");
        } else if (!(account.length() >= 11 && TextUtils.equals(account.substring(0, 1), "1")) && TextUtils.equals(phoneCode, "+86")) {
            focusEditText(accountInput);
            ToastUtil.show(mContext, getResources().getString(R.string.account_error));
        } else {
            String verifyCode = verifyCodeInput.getText().toString();
            if (TextUtils.isEmpty(verifyCode)) {
                focusEditText(verifyCodeInput);
                ToastUtil.show(mContext, "验证码不能为空");
            } else {
                loginByMobile(phoneCode, account, verifyCode);
            }
        }
    }

    /**
     * Static because it uses only the clicked view; a fast double click is ignored instead of
     * cancelling twice.
     */
    private static void onCancelClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)){
            return;
        }
        DialogUtil.cancelDialog(v);
    }

    private void loginByMobile(String phoneCode, final String phoneNumber, String code) {

        // loginType is set to 0 for this path before the request, so later result handling sees
        // the phone-login value.
        loginType = 0;
        LoginUtil.loginByMobileCode(mContext, new YxyLoginByMobile(phoneNumber, phoneCode, code), new LoginResultListener<Login.LoginResponseData>() {
            @Override
            public void success(Login.LoginResponseData data) {
                // handleLoginResult runs even when data is null; only the success counter is
                // skipped then.
                if (data != null) {
                    StatisticsUtil.onEvent(mContext, "login", "登录成功数");
                }
                handleLoginResult(data, skipSource);
            }

            @Override
            public void failure(String errCode, String errMsg) {
                // A failure records only a statistic with the phone number; this screen shows no
                // message of its own.
                StatisticsUtil.onGioEvent(mContext, "login_fail", "手机号", phoneNumber, "");
            }
        });
    }

    /**
     * Only a finish event whose action is "login" closes the screen. Any exception is printed and
     * swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        try {
            if (event != null) {
                if ("login".equals(event.getAction())) {
                    finish();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindSuccessEvent(BindSuccessEvent event) {
        // A bind event with non-empty bind info saves it as the mobile number and then routes on,
        // using the stored login response and the saved jumpinfo.
        if (event != null && !TextUtils.isEmpty(event.getBindInfo())) {
            UserInforUtil.setMobile((BaseActivity) mContext, event.getBindInfo());
            LoginUtil.routeAfterLogin(this, UserInforUtil.getLoginRsp(), false, null,
                    getIntent().getParcelableExtra("jumpinfo"));
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed screen receives no more bus
        // events.
        EventBusUtil.unregister(this);
    }

    /**
     * Applies the same area-code and +86 checks as onLoginClick but not the empty-account check,
     * so under another area code an empty account still reaches the request.
     */
    public void onMsgCodeClick(View view) {
        final String phoneNumber = accountInput.getText().toString();
        String phoneCode = phoneCodeView.getText().toString();

        if (TextUtils.isEmpty(phoneCode)) {
            focusEditText(accountInput);
            ToastUtil.show(mContext, "国家地区编号不能为空");
        } else if (!(phoneNumber.length() >= 11 && TextUtils.equals(phoneNumber.substring(0, 1), "1")) && TextUtils.equals(phoneCode, "+86")) {
            focusEditText(accountInput);
            ToastUtil.show(mContext, getResources().getString(R.string.account_error));
        } else {
            VerifycodeUtil.sendVerifyCode(mContext, phoneNumber, phoneCode, "login",
                    new APIBase.ResponseListener<SendSMSVeriyCode.SendSMSVeriyCodeResponse>() {
                @Override
                public void onSuccess(SendSMSVeriyCode.SendSMSVeriyCodeResponse data, String url, String cachedData, String msg, boolean success) {
                    if (success && data != null) {
                        long waitTime = data.getWaitTime();
                        // A missing or non-positive wait falls back to 60. For example, 0 becomes
                        // 60, and 60 * 1000 = 60000 is passed to the countdown on msgButton.
                        if (waitTime <= 0) {
                            waitTime = 60;
                        }
                        startVerifyCountdown(msgButton, waitTime * 1000);
                    } else {
                        // The server message is used when there is one; otherwise a generic
                        // send-failure text is shown.
                        ToastUtil.show(mContext, TextUtils.isEmpty(msg) ? "发送验证码失败" : msg);
                    }
                }

                @Override
                public void onFailure(int errorCode, String url) {

                }

                @Override
                public void onFailureWithException(String url, Exception e) {
                    ResponseErrorNotifier.notifyError(this, url, e);
                }
            });
        }
    }

    public void onRegisterClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        StatisticsUtil.onEvent(mContext, "login", "登录页-注册按钮点击");
        // Opens registration with the saved jumpinfo and the current skip source. Fast double
        // clicks are ignored.
        RouterUtil.openRegisterWithSkip(getIntent().getParcelableExtra("jumpinfo"), true,
                true, skipSource);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterEvent(RegisterLoginEvent event) {
        if (event != null && event.isRegisterOrLogin()) {
            // Only a successful login event of a non-register type closes the screen, and only
            // when the token has not expired.
            if (event.getType() == RegisterLoginEvent.TYPE_REGISTER
                    || isTokenExpired) {
                // page stays open
            } else {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitialMemberInfoEvent(InitialMemberInfoEvent event) {
        // A successful member-info event closes the screen.
        if (event != null && event.isSuccess()) {
            finish();
        }
    }

    @Override
    public void onPhoneCodeClick(View v) {
        // The keyboard is hidden before the area-code picker opens.
        Util.hideSoftInputKeyboard(mContext);
        super.onPhoneCodeClick(v);
    }

}
