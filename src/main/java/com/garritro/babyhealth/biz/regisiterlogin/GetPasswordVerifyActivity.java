/*
 * Lets a user set a new password for the phone number in mMobile with area code mPhoneCode, both
 * supplied as route extras together with the remaining resend wait. It reuses the login layout,
 * hiding the account, third-party, register and password-login parts and showing the code and
 * new-password fields. One TextWatcher serves both fields: it strips the password to ASCII letters
 * and digits and gates the confirm button. onLoginClick validates again and calls resetPassword,
 * which sends only the MD5 of the password; on success it posts FinishEvent and
 * ResetLoginPasswordEvent, saves the number, area code and hashed password locally, and finishes.
 * onMsgCodeClick asks for a new code and restarts the resend countdown from the server's wait
 * time.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.registerlogin.ResetPassword;
import com.garritro.babyhealth.biz.events.FinishEvent;
import com.garritro.babyhealth.biz.events.ResetLoginPasswordEvent;
import com.garritro.biz.registerlogin.BaseResLoginActivity;
import com.garritro.biz.verifycode.SendSMSVeriyCode;
import com.garritro.biz.verifycode.VerifycodeUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.comment.util.TextSpanUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.regex.Pattern;

/**
 * Reached through the /reslogin/reset_password route; the three Autowired fields below take their
 * values from that navigation's extras.
 */
@Route(path = "/reslogin/reset_password")
public class GetPasswordVerifyActivity extends BaseResLoginActivity implements
        TextWatcher {

    private static final String TAG = "GetPasswordVerifyActivity";

    @Autowired(name = "phone_number")
    protected String mMobile;

    /**
     * Remaining resend wait in milliseconds; onCreate raises anything below 60000 to 60000, so the
     * 0L default yields a full minute.
     */
    @Autowired(name = "lefttime")
    protected long mTimeLeft = 0L;

    @Autowired(name = "code")
    protected String mPhoneCode;

    private TextView confirmButton;

    private ImageView backButton;

    private TextView titleView;

    private Button sendCodeButton;

    private RelativeLayout verifyCodeLayout;

    private LinearLayout passwordLayout;

    private EditText verifyCodeInput;

    private EditText passwordInput;

    /**
     * Matches any single character outside ASCII letters and digits; replacing the matches with an
     * empty string keeps only those, e.g. "ab c#1" becomes "abc1".
     */
    public static final Pattern ALPHANUMERIC_FILTER = Pattern.compile("[^a-zA-Z0-9]");

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        // The login screen's layout is shared, which is why onCreate hides its login-only views by
        // id and relabels its submit button.
        return R.layout.activity_login;
    }

    @Override
    public boolean isShowGotoSettingSkinDialog() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        confirmButton = (TextView) findViewById(R.id.register_login);
        confirmButton.setText(mContext.getString(R.string.sure));
        // The layout params are changed in place, giving 15dp side margins and an 80dp top margin;
        // the cast requires the button's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams confirmLayoutParams = (RelativeLayout.LayoutParams) confirmButton.getLayoutParams();
        int margin = ScreenUtil.dip2px(mContext, 15);
        confirmLayoutParams.setMargins(margin, ScreenUtil.dip2px(mContext, 80), margin, 0);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("设置新密码");

        // Each hidden or shown view is also reported to VdsAgent with the same visibility, so the
        // analytics hook sees the state the user sees.
        View thirdLayout = findViewById(R.id.third_layout);
        thirdLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(thirdLayout, View.GONE);

        View registerView = findViewById(R.id.register_view);
        registerView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(registerView, View.GONE);

        View accountLayout = findViewById(R.id.accountlayout);
        accountLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(accountLayout, View.GONE);

        View passwordLogin = findViewById(R.id.password_login);
        passwordLogin.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(passwordLogin, View.GONE);

        verifyCodeLayout = (RelativeLayout) findViewById(R.id.verifycodelayout);
        passwordLayout = (LinearLayout) findViewById(R.id.password_layout);
        passwordLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(passwordLayout, View.VISIBLE);

        verifyCodeInput = (EditText) findViewById(R.id.verifycode);
        // The activity itself is the watcher for both inputs, so an edit to either field re-runs
        // afterTextChanged over both.
        verifyCodeInput.addTextChangedListener(this);
        passwordInput = (EditText) findViewById(R.id.password);
        String newPassword = mContext.getResources().getString(R.string.new_password);
        String passwordHint = mContext.getResources().getString(R.string.password_hint);
        // The hint joins the new-password label at size 20 with the rule text at size 14.
        CharSequence password = TextSpanUtil.buildSizedText(newPassword, 20, passwordHint, 14);
        passwordInput.setHint(password);
        passwordInput.addTextChangedListener(this);
        sendCodeButton = (Button) findViewById(R.id.msg);
        // The button starts disabled and dimmed to 0.7 alpha until afterTextChanged sees a code
        // and a password of at least six characters.
        confirmButton.setEnabled(false);
        confirmButton.setAlpha(0.7f);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                finish();
            }
        });
        // Example: a lefttime of 30000 becomes 60000, while 90000 is kept, so the resend countdown
        // on entry is never shorter than a minute.
        if (mTimeLeft < 60 * 1000) {
            mTimeLeft = 60 * 1000;
        }
        startVerifyCountdown(sendCodeButton, mTimeLeft);
        // Taps anywhere on the code row, not only on the field, are sent to the keyboard helper
        // with the code input.
        verifyCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                if (verifyCodeInput != null) {
                    Util.showHideSoftKeyboardAt(verifyCodeInput, true);
                }
            }
        });
        passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                if (passwordInput != null) {
                    Util.showHideSoftKeyboardAt(passwordInput, true);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    @Override
    public void afterTextChanged(Editable text) {
        // Both fields are read on every change, whichever one was edited, because a single watcher
        // serves both.
        String verifyCode = verifyCodeInput.getText().toString();
        String password = passwordInput.getText().toString();
        try {
            String alphanumeric = ALPHANUMERIC_FILTER.matcher(password).replaceAll("").trim();
            if (!password.equals(alphanumeric)) {
                // setText fires this watcher again; the nested pass finds nothing left to strip,
                // so the recursion stops after one level, and the cursor is then put at the end of
                // the filtered text.
                passwordInput.setText(alphanumeric);
                passwordInput.setSelection(alphanumeric.length());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Thresholds are one code character and six password characters, the same minimum that
        // onLoginClick enforces.
        if (verifyCode.length() >= 1 && password.length() >= 6) {
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(1);
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(0.7f);
        }
    }

    /**
     * 提交
     *
     * @param view
     */
    public void onLoginClick(View view) {
        String verifyCode = verifyCodeInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Checks run in order: verification code, then area code, then password, and only the
        // first failing one shows a toast and, for the inputs, moves focus there.
        if (TextUtils.isEmpty(verifyCode)) {
            focusEditText(verifyCodeInput);

            ToastUtil.show(mContext, "还没有输入验证码呦~");

            return;
        }

        // mPhoneCode comes only from the code route extra; when it is empty no request is sent.
        if (TextUtils.isEmpty(mPhoneCode)) {
            ToastUtil.show(mContext, "国家地区编号不能为空~");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            focusEditText(passwordInput);
            ToastUtil.show(mContext, "还没有设置密码呦~");
        } else if (!Pattern.compile("^[A-Za-z0-9]+$").matcher(password).find()) {
            focusEditText(passwordInput);
            ToastUtil.show(mContext, "密码为6-24位英文或数字哦~");
        } else if (password.length() < 6) {
            focusEditText(passwordInput);
            ToastUtil.show(mContext, "密码为6-24位英文或数字哦~");
        } else {
            resetPassword(password, verifyCode);
        }
    }

    /**
     * 注册
     *
     * @param view
     */
    public void onRegisterClick(View view) {
        // Repeated fast taps are ignored, so a double tap opens the register screen once.
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            RouterUtil.openRegisterPlain(mContext, true);
        }
    }

    /**
     * 获取短信验证码
     *
     * @param view
     */
    public void onMsgCodeClick(View view) {
        // Requests a new code of type resetPassword for the same number and area code.
        VerifycodeUtil.sendVerifyCode(mContext, mMobile, mPhoneCode, "resetPassword",
                new APIBase.ResponseListener<SendSMSVeriyCode.SendSMSVeriyCodeResponse>() {
                    @Override
                    public void onSuccess(SendSMSVeriyCode.SendSMSVeriyCodeResponse data, String code,
                                          String detail, String msg, boolean isSuccess) {
                        // An unsuccessful reply or missing data shows the server message and
                        // leaves the current countdown untouched.
                        if (!isSuccess || data == null) {
                            ToastUtil.show(mContext, msg);
                            return;
                        }
                        // waitTime is in seconds and a non-positive value falls back to 60; e.g.
                        // 45 starts a 45000 ms countdown.
                        long waitTime = data.getWaitTime();
                        if (waitTime <= 0) {
                            waitTime = 60;
                        }
                        startVerifyCountdown(sendCodeButton, waitTime * 1000);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onFailureWithException(String url, Exception exception) {
                        // Exceptions are handed to ResponseErrorNotifier together with this
                        // listener and the request url.
                        ResponseErrorNotifier.notifyError(this, url, exception);
                    }
                });
    }

    private void focusEditText(EditText editText) {
        // Making the field focusable in both modes first keeps requestFocus from being refused by
        // a view that is not focusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
    }

    private void resetPassword(final String password, String verifyCode) {
        // The server receives the area code, number, code and the MD5 of the password, never the
        // plain text.
        ResetPassword resetPassword = new ResetPassword(mPhoneCode, mMobile, verifyCode, Util.getMD5Str(password));
        resetPassword.request(mContext, new APIBase.ResponseListener<ResetPassword.ResetPasswordResponse>() {
            @Override
            public void onSuccess(ResetPassword.ResetPasswordResponse data, String code,
                                  String detail, String msg, boolean isSuccess) {
                // A reply marked unsuccessful is dropped silently and the screen stays open.
                if (!isSuccess)
                    return;

                EventBusUtil.post(new FinishEvent("resetPassword"));
                // This event carries the plain password captured as final, while the local store
                // below gets only its hash.
                EventBusUtil.post(new ResetLoginPasswordEvent(true, mPhoneCode, mMobile, password));
                ProfileUtil
                        .setUserNumber(GetPasswordVerifyActivity.this, mMobile);
                ProfileUtil.setPhoneAreaCode(GetPasswordVerifyActivity.this, mPhoneCode);
                // The stored hash is computed from the field's current text, which
                // afterTextChanged has already filtered.
                UserInforUtil.updatePassword(GetPasswordVerifyActivity.this,
                        mMobile, Util.getMD5Str(passwordInput.getText().toString()));

                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                // Exceptions are reported through ResponseErrorNotifier with this listener and
                // url; plain failures above do nothing.
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }
}
