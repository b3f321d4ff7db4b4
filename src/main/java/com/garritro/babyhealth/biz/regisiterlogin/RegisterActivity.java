/*
 * Runs the phone registration screen, which ends by either registering a new account or binding a
 * mobile number to an already signed-in account. The user picks an area code, types a number,
 * requests an SMS code and submits; every text change re-checks whether the submit view is
 * enabled. On start it also requests two server documents: one supplies a "stay" dialog shown on
 * the first back press, the other a hint line. Routing arguments injected into the annotated
 * fields decide which branch runs. They also set the SMS purpose and the statistics labels. Fields
 * such as phoneNumber, jumpInfo, phoneAreaCode, loginType and isLoginPending belong to the base
 * activity.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.events.FinishEvent;
import com.garritro.babyhealth.biz.record.uitl.CountDownTimer;
import com.garritro.babyhealth.biz.regisiterlogin.widget.ClauseLayout;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.biz.login.LoginResultListener;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.registerlogin.BaseResLoginActivity;
import com.garritro.biz.verifycode.SendSMSVeriyCode;
import com.garritro.biz.verifycode.VerifycodeUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.document.DocumentServiceReq;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.api.usercenter.BindMobile;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册页面
 */
@Route(path = "/reslogin/register_detail")
public class RegisterActivity extends BaseResLoginActivity implements APIBase.ResponseListener<DocumentServiceReq.DocumentResponseData>, TextWatcher {
    /**
     * With the +86 area code, a number counts as valid only if it has at least 11 characters and
     * starts with this digit. Other area codes skip both checks.
     */
    public final static String MOBILE_LEADING_DIGIT = "1";
    /**
     * 默认手机区号
     */
    public static final String CHINA_AREA_CODE = "+86";

    /**
     * 跳转来源 从会员页面过来的
     */
    public static final int SKIP_SOURCE_MEMBERSHIP = 2;
    /**
     * 从登陆页面跳转进来
     */
    @Autowired(name = "islogin")
    protected boolean isLogin = true;

    /**
     * Equal to SKIP_SOURCE_MEMBERSHIP (2) only for entries from the membership page, which adds a
     * label to registration statistics. It is also forwarded to the login route and to
     * handleLoginResult.
     */
    @Autowired(name = "skip_source")
    protected int mSkipSource;
    /**
     * When non-empty, onCreate uses it as phoneNumber and wraps it into a RouterJumpInfo stored
     * back on the intent under "jumpinfo".
     */
    @Autowired(name = "path")
    protected String mPath;


    /**
     * Zero means plain phone login. Any other value is turned into a platform name by
     * getPlatformDisplayName for the bind-success statistics.
     */
    @Autowired(name = "type")
    protected int mFromLoginType;
    @Autowired(name = "add_account")
    protected boolean mIsAddAccount;

    /**
     * A non-null value switches doRegister from new registration to binding this number onto the
     * account's string id.
     */
    @Autowired(name = "content")
    protected Login.LoginResponseData mLoginRspData;

    @Autowired(name = "istokenexpired")
    protected boolean isTokenExpired;

    /**
     * Chooses the SMS code purpose sent to the server: "bindMobile" when true, otherwise
     * "register".
     */
    @Autowired(name = "isBindMobile")
    protected boolean isBindMobile;

    /**
     * Registration is refused until its clause checkbox reports that the terms were read.
     */
    private ClauseLayout clauseLayout;
    /**
     * 注册页面 文案
     */
    private String registerPageContent;
    /**
     * 注册页面 提示文案
     */
    private String registerTipsContent;
    /**
     * 返回次数
     */
    private int backClickCount = 0;
    private TextView registHintView, phoneCodeView, registerLoginView;
    private EditText accountEdit, verifyCodeEdit;
    private Button msgCodeButton;
    private CountDownTimer countDownTimer;

    private boolean hasPendingRegister;

    @Override
    public int getContentView() {
        return R.layout.activity_register;
    }


    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    protected boolean isPhoneLoginOnly() {
        return isLogin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLoginPending = true;
        if (!TextUtils.isEmpty(mPath)) {
            phoneNumber = mPath;
            jumpInfo = new RouterJumpInfo(phoneNumber, null);
            getIntent().putExtra("jumpinfo", jumpInfo);
        }
        clauseLayout = findViewById(R.id.clause_layout);
        ImageView backView = findViewById(R.id.back);
        TextView gotoLoginView = findViewById(R.id.go_login_view);
        String noAccount = "已有帐号，点此<u>" + "登录" + "</u>";
        gotoLoginView.setText(Html.fromHtml(noAccount));
        phoneCodeView = findViewById(R.id.phone_code);
        registHintView = findViewById(R.id.regist_hint_tv);
        accountEdit = findViewById(R.id.account);
        verifyCodeEdit = findViewById(R.id.verifycode);
        msgCodeButton = findViewById(R.id.msg);
        registerLoginView = findViewById(R.id.register_login);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // The stay dialog appears at most once per screen, only for guests and only after
                // the page text has loaded. The counter then makes the next back press finish
                // directly.
                if (UserInforUtil.isGuest() && !TextUtils.isEmpty(registerPageContent) && backClickCount == 0) {
                    backClickCount++;
                    StatisticsUtil.onEvent(mContext, "login", "注册页-返回按钮点击");
                    DialogUtil.showCustomAlertDialog(RegisterActivity.this, registerPageContent, "", "返回", new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    StatisticsUtil.onClick(view);
                                    RegisterActivity.this.finish();
                                }
                            }, "继续绑定", new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    StatisticsUtil.onClick(view);
                                    StatisticsUtil.onEvent(mContext, "login", "注册页-挽留弹窗继续注册点击");
                                    DialogUtil.cancelDialog(view);
                                }
                            }
                    );
                } else {
                    finish();
                }
            }
        });
        // Both fields share one watcher, so a change in either one re-checks the full rule in
        // afterTextChanged.
        accountEdit.addTextChangedListener(this);
        verifyCodeEdit.addTextChangedListener(this);
        onPhoneAreaCodeUpdated();
        limitPhoneInputLength(phoneCodeView, accountEdit);
        // 设置为不可返回滑动关闭activity
        setSwipeBackEnable(false);
        StatisticsUtil.setPageVariable(this, "login_register", "Register");
        StatisticsUtil.onEvent(mContext, "login", "注册页pv");
        List<String> category = new ArrayList<>();
        category.add("index_register_page");
        category.add("index_register_tips");
        // Asks for the two document categories in a single request; the results arrive in
        // onSuccess.
        DocumentServiceReq documentServiceReq = new DocumentServiceReq(category, 0, 0, 0, 0);
        documentServiceReq.post(this);
    }

    @Override
    protected void onPhoneAreaCodeUpdated() {
        super.onPhoneAreaCodeUpdated();
        // 加载手机号
        accountEdit.setText(ProfileUtil.getUserNumber(this));
        if (accountEdit.getText().length() > 0) {
            accountEdit.setSelection(accountEdit.getText().length());
        }
        phoneAreaCode = ProfileUtil.getPhoneAreaCode(mContext);
        if (phoneCodeView != null) {
            phoneCodeView.setText(phoneAreaCode);
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {

    }

    @Override
    public void onFailureWithException(String url, Exception exception) {
        ResponseErrorNotifier.notifyError(this, url, exception);
    }

    @Override
    public void onSuccess(DocumentServiceReq.DocumentResponseData data, String url, String reqData, String rspData, boolean isCache) {
        // Content is applied only when isCache is true and documents are present. From each
        // category only the first entry is used, and an empty list leaves the earlier value in
        // place.
        if (isCache && data != null && data.getDocuments() != null) {
            List<DocumentServiceReq.DocumentsBean> indexUpCenterFloatWindowBeans = data.getDocuments().getIndexRegisterPage();
            if (Util.getCount(indexUpCenterFloatWindowBeans) > 0) {
                registerPageContent = indexUpCenterFloatWindowBeans.get(0).getContent();
            }
            if (Util.getCount(data.getDocuments().getIndexRegisterTips()) > 0) {
                registerTipsContent = data.getDocuments().getIndexRegisterTips().get(0).getContent();
            }
            // The hint is shown only to guests. Otherwise the view keeps its layout visibility.
            if (UserInforUtil.isGuest() && !TextUtils.isEmpty(registerTipsContent)) {
                registHintView.setText(registerTipsContent);
                registHintView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(registHintView, View.VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String account = accountEdit.getText().toString();
        String phoneAreaCode = phoneCodeView.getText().toString();
        // 验证码已填写且手机号格式有效时才可提交
        if (verifyCodeEdit.getText().toString().length() >= 1 && !TextUtils.isEmpty(phoneAreaCode)
                && (account.length() >= 11 && TextUtils.equals(account.substring(0, 1), MOBILE_LEADING_DIGIT) || !TextUtils.equals(phoneAreaCode, CHINA_AREA_CODE))) {
            registerLoginView.setEnabled(true);
            registerLoginView.setAlpha(1.0f);
        } else {
            registerLoginView.setEnabled(false);
            registerLoginView.setAlpha(0.7f);
        }
    }

    @Override
    public void onPhoneCodeClick(View view) {
        //隐藏输入法
        Util.hideSoftInputKeyboard(mContext);
        super.onPhoneCodeClick(view);
    }

    @Override
    protected void onPhoneCodeResult(String areaCode) {
        phoneAreaCode = areaCode;
        if (phoneCodeView != null) {
            phoneCodeView.setText(areaCode);
        }
        limitPhoneInputLength(phoneCodeView, accountEdit);
        if (accountEdit != null) {
            accountEdit.setText(accountEdit.getText().toString());
        }
    }

    public void onLoginClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // A FinishEvent tagged "login" is posted before the re-login screen opens, so subscribers
        // listening for that tag can close first.
        EventBusUtil.post(new FinishEvent("login"));
        RouterUtil.openReloginDetailFlags(mContext, mIsAddAccount, true, mSkipSource);
    }

    public void onRegisterClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (clauseLayout != null && !clauseLayout.isCheckReadClause()) {
            // Without the clause accepted, a privacy notice is shown and nothing is submitted.
            DialogUtil.simpleUnKnownDialog(mContext, true, getString(R.string.msg_privacy_policy_content), "好", (v) -> {
                VdsAgent.lambdaOnClick(v);
                DialogUtil.dismissDialog((v));
            });
            return;
        }
        StatisticsUtil.onEvent(mContext, "login", "注册页-完成按钮点击");
        submitRegister();
    }

    /**
     * Checks run in this order: number present, area code present, then the +86 length and
     * leading-digit rule. Each failure shows a toast and stops before any request. For +86,
     * "23800138000" fails on its first digit.
     */
    public void onMsgCodeClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        StatisticsUtil.onEvent(mContext, "login", "注册页-发送验证码点击");
        final String account = accountEdit.getText().toString();
        final String phoneAreaCode = phoneCodeView.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(mContext, R.string.account_empty);
            return;
        }

        if (TextUtils.isEmpty(phoneAreaCode)) {
            ToastUtil.show(mContext, "国家地区编号不能为空");
            return;
        }
        if (TextUtils.equals(phoneAreaCode, CHINA_AREA_CODE) && (account.length() < 11 || !TextUtils.equals(account.substring(0, 1), MOBILE_LEADING_DIGIT))) {
            ToastUtil.show(mContext, R.string.account_error);
            return;
        }
        sendVerifyCode(account, phoneAreaCode);
    }

    /**
     * 发送验证码-注册
     */
    public void sendVerifyCode(String account, String phoneAreaCode) {
        // On success the send button counts down for the server's wait time in seconds, falling
        // back to 60 when that time is zero or negative. For example, a waitTime of 0 gives 60 *
        // 1000 = 60000 ms.
        VerifycodeUtil.sendVerifyCode(mContext, account, phoneAreaCode, isBindMobile ? "bindMobile" : "register", new APIBase.ResponseListener<SendSMSVeriyCode.SendSMSVeriyCodeResponse>() {
            @Override
            public void onSuccess(SendSMSVeriyCode.SendSMSVeriyCodeResponse data, String url, String reqData, String rspData, boolean isCache) {
                if (isCache && data != null) {
                    long waitTime = data.getWaitTime();
                    if (waitTime <= 0) {
                        waitTime = 60;
                    }
                    startVerifyCountdown(msgCodeButton, waitTime * 1000L);
                } else {
                    // When the result is not usable, the raw response text is shown as the
                    // message, or a default text when it is empty.
                    ToastUtil.show(mContext, TextUtils.isEmpty(rspData) ? "发送验证码失败" : rspData);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {

            }

            @Override
            public void onFailureWithException(String url, Exception error) {
                ResponseErrorNotifier.notifyError(this, url, error);
            }
        });
    }

    /**
     * 提交注册
     */
    private void submitRegister() {
        String account = accountEdit.getText().toString();
        final String phoneAreaCode = phoneCodeView.getText().toString();
        String verifyCode = verifyCodeEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(mContext, R.string.account_empty);
            return;
        }
        if (TextUtils.isEmpty(phoneAreaCode)) {
            ToastUtil.show(mContext, "国家地区编号不能为空");
            return;
        }
        if (TextUtils.equals(phoneAreaCode, CHINA_AREA_CODE) && (account.length() < 11 || !TextUtils.equals(account.substring(0, 1), MOBILE_LEADING_DIGIT))) {
            ToastUtil.show(mContext, R.string.account_error);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show(mContext, "验证码不能为空");
            return;
        }
        doRegister(phoneAreaCode, account, verifyCode);
    }

    private void doRegister(String phoneAreaCode, final String account, String verifyCode) {
        //表示手机号注册
        loginType = 0;
        // The label is non-empty only for entries from the membership page. It is sent with the
        // statistics for both branches.
        String lableType = mSkipSource == SKIP_SOURCE_MEMBERSHIP ? "成为会员页" : "";
        if (mLoginRspData != null) {
            LoginUtil.loginByMobileBind(mContext, new BindMobile(account, phoneAreaCode, verifyCode, "", mLoginRspData.getAccount().getStrId()), new LoginResultListener<BindMobile.BindMobileRsp>() {
                @Override
                public void success(BindMobile.BindMobileRsp bindMobileRsp) {
                    if (bindMobileRsp != null) {
                        // A flag keyed by the current user id is saved for every non-null
                        // response, before bizCode is checked.
                        ProfileUtil.setKeyFlagSaved("bind_user_id_" + ProfileUtil.getUserId(mContext));
                        // bizCode 1 counts as a successful bind: it records login and registration
                        // events and then finishes through onLoginSuccess. Codes 2 and 3 show the
                        // server's message in a dialog, and any other code does nothing.
                        switch (bindMobileRsp.getBizCode()) {
                            case 1: {
                                int loginType = RegisterActivity.this.mFromLoginType;
                                StatisticsUtil.onLoginSuccessEvent("login_success", loginType == 0 ? "单纯手机号" : getPlatformDisplayName(loginType), "第三方");
                                StatisticsUtil.onRegisterAcountEvent("registe_success", loginType != 0 ? getPlatformDisplayName(loginType) : "单纯手机号", lableType);
                                onLoginSuccess(bindMobileRsp);
                            }
                            break;
                            case 2:
                            case 3: {
                                BabyhealthDialogUtil.showShareAlertDialog(mContext, bindMobileRsp.getBizMessage(), "", "知道了", new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View view) {
                                        VdsAgent.onClick(this, view);
                                        StatisticsUtil.onClick(view);
                                        DialogUtil.dismissDialog(view);
                                    }
                                });
                            }
                            break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void failure(String errorCode, String errorMessage) {
                }
            });
        } else {
            // A new registration counts a success event and then hands the login data and
            // mSkipSource to handleLoginResult for the base class to complete.
            LoginUtil.registerByMobile(mContext, phoneAreaCode, account, verifyCode, lableType, new LoginResultListener<Login.LoginResponseData>() {

                @Override
                public void success(Login.LoginResponseData loginResponseData) {
                    StatisticsUtil.onEvent(mContext, "login", "注册成功数");
                    handleLoginResult(loginResponseData, mSkipSource);
                }

                @Override
                public void failure(String errorCode, String errorMessage) {
                }

            });
        }
    }

}
