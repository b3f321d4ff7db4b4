/*
 * Binds a mobile number to a member account. The user enters a country code and number, requests a
 * verification code, then submits the number and code to a binding API. onCreate wires the views,
 * prefills any stored mobile and fetches hint text from the server. getCodeOnClick and okOnClick
 * validate the input before calling requestVerificationCode or bindPhone. A successful code
 * request starts a 60-second lock on the code button, and a successful bind sets mIsBind before
 * calling finish, which reports that flag. showInputError and onTextChanged share hasInputError to
 * show and clear red error backgrounds.
 */
package com.garritro.babyhealth.biz.vip;

import android.app.Activity;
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
import com.garritro.babyhealth.api.vipuser.BindingCopy;
import com.garritro.babyhealth.api.vipuser.BindingMobile;
import com.garritro.babyhealth.api.vipuser.SendVerificationCode;
import com.garritro.babyhealth.biz.record.uitl.VerifyCodeTimer;
import com.garritro.babyhealth.biz.regisiterlogin.BaseLoginActivity;
import com.garritro.babyhealth.biz.regisiterlogin.ButtonStateHelper;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.ui.activity.WebviewActivity;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;

/**
 * 会员手机号绑定
 */
public class VipPhoneActivity extends BaseLoginActivity implements TextWatcher {

    /**
     * 绑定结果
     */
    private boolean mIsBind = false;
    /**
     * Intent extra key for an optional URL opened in a web view after a successful bind; when
     * present it takes precedence over any URL in the bind response.
     */
    private static final String EXTRA_FINISH_JUMP_URL = "FinishJumpUrl";
    private String finishJumpUrl = null;

    /**
     * Alias of this activity, used as the Context inside anonymous listeners where `this` would
     * mean the listener.
     */
    private final Activity context = this;

    /**
     * Same as start(cxt, null): the screen opens with no post-bind URL.
     */
    public static void start(Context cxt) {
        start(cxt, null);
    }

    public static void start(Context context, String jumpUrl) {
        Intent intent = new Intent(context, VipPhoneActivity.class);
        // A null or empty URL is not added, so onCreate's hasExtra check fails and finishJumpUrl
        // stays null.
        if (!TextUtils.isEmpty(jumpUrl)) {
            intent.putExtra(EXTRA_FINISH_JUMP_URL, jumpUrl);
        }
        context.startActivity(intent);
    }

    private TextView hintView;
    private LinearLayout phoneLayout;
    private LinearLayout verifyCodeLayout;

    private View phoneContainer;
    private EditText phoneInput;
    private View verifyCodeContainer;
    private EditText verifyCodeInput;
    private Button verifyCodeButton;
    private VerifyCodeTimer countDownTimer;

    /**
     * Set by showInputError and cleared on the next text change, so the error backgrounds are
     * reset only once per error.
     */
    private boolean hasInputError;
    private TextView countryCodeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null && getIntent().hasExtra(EXTRA_FINISH_JUMP_URL)) {
            finishJumpUrl = getIntent().getStringExtra(EXTRA_FINISH_JUMP_URL);
        }

        hintView = (TextView) findViewById(R.id.vip_phone_hint);

        phoneLayout = (LinearLayout) findViewById(R.id.vip_phone_phone_layout);
        verifyCodeLayout = (LinearLayout) findViewById(R.id.vip_phone_verify_code_layout);

        // These look up the same IDs as phoneLayout and verifyCodeLayout, so tapping anywhere in
        // either row opens the keyboard on that row's field.
        phoneContainer = findViewById(R.id.vip_phone_phone_layout);
        phoneInput = (EditText) findViewById(R.id.vip_phone_phone);

        verifyCodeContainer = findViewById(R.id.vip_phone_verify_code_layout);
        verifyCodeInput = (EditText) findViewById(R.id.vip_phone_verify_code);
        verifyCodeButton = (Button) findViewById(R.id.vip_phone_verify_code_button);
        countryCodeView = (TextView) findViewById(R.id.phone_code);

        phoneContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneInput != null) {
                    Util.showHideSoftKeyboardAt(phoneInput, true);
                }
            }
        });
        verifyCodeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verifyCodeInput != null) {
                    Util.showHideSoftKeyboardAt(verifyCodeInput, true);
                }
            }
        });

        // The activity watches both fields, so onTextChanged and afterTextChanged run for edits to
        // either one.
        phoneInput.addTextChangedListener(this);
        verifyCodeInput.addTextChangedListener(this);

        String mobile = UserInforUtil.getMobile();
        // setText here fires afterTextChanged, which enables the code button if the stored number
        // is 11 characters and valid. With no stored number the button starts disabled.
        if (!TextUtils.isEmpty(mobile)) {
            phoneInput.setText(mobile);
            phoneInput.setSelection(mobile.length());
        } else {
            ButtonStateHelper.disable(verifyCodeButton);
        }

        setSwipeBackEnable(false);

        StatisticsUtil.onEvent(context, "vip", AppConstants.vipPhoneBindShowEvent());

        // Server text is used only when the call succeeds with a non-null body and non-empty text;
        // every other outcome shows the built-in hint.
        new BindingCopy().request(context, false, new APIBase.ResponseListener<BindingCopy.BindingCopyResponseData>() {
            @Override
            public void onSuccess(BindingCopy.BindingCopyResponseData data, String url, String errorCode, String errorMsg, boolean isSuccess) {
                if (isSuccess && data != null && !TextUtils.isEmpty(data.getText())) {
                    hintView.setText(data.getText());
                } else {
                    hintView.setText("为了确保会员账户的安全，快来绑定一下手机号吧");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hintView.setText("为了确保会员账户的安全，快来绑定一下手机号吧");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (countryCodeView != null) {
            // phoneAreaCode belongs to the base class; copying it on every resume keeps the label
            // in step when the user returns to this screen.
            countryCodeView.setText(phoneAreaCode);
        }
    }

    @Override
    public void onPhoneCodeClick(View view) {
        // Hides the keyboard before delegating to the base class handler.
        Util.hideSoftInputKeyboard(context);
        super.onPhoneCodeClick(view);
    }

    @Override
    public void finish() {
        // Reports the bind result through a statistics event and a broadcast; mIsBind is false
        // unless bindPhone got a successful response.
        LogUtil.i(TAG, "finish mIsBind[" + mIsBind + "]");
        StatisticsUtil.onEvent(context, "vip", AppConstants.vipPhoneBindResultEvent(mIsBind));
        BroadcastUtil.sendBroadcastVipPhoneBindResult(context, mIsBind, -1, null);
        super.finish();
    }

    /**
     * Checks run in order: empty number, empty country code, then for "+86" only a format test.
     * The number must have at least 11 characters and start with "1". "13800000000" passes, while
     * "1380" and "23800000000" fail. Other country codes skip the format test, and fast double
     * taps are ignored.
     */
    public void getCodeOnClick(View view) {
        final String usernameString = phoneInput.getText().toString();
        String countryCode = countryCodeView.getText().toString();

        if (TextUtils.isEmpty(usernameString)) {
            ToastUtil.show(context, R.string.account_empty);
            return;
        }

        if (TextUtils.isEmpty(countryCode)) {
            ToastUtil.show(context, "国家地区编号不能为空");
            return;
        }

        if (TextUtils.equals(countryCode, "+86") &&
                (usernameString.length() < 11 || !TextUtils.equals(usernameString.substring(0, 1), "1"))) {
            ToastUtil.show(context, R.string.account_error);
            return;
        }

        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            requestVerificationCode(countryCode, usernameString);
        }
    }

    public void okOnClick(View view) {
        // Both rows are reset first so highlights from an earlier attempt do not linger past this
        // one.
        setNormalBackground(phoneLayout);
        setNormalBackground(verifyCodeLayout);
        final String usernameString = phoneInput.getText().toString();
        String codeString = verifyCodeInput.getText().toString();
        String countryCode = countryCodeView.getText().toString();

        if (TextUtils.isEmpty(usernameString)) {
            showInputError(phoneInput, phoneLayout);
            ToastUtil.show(context, R.string.account_empty);
            return;
        }

        if (TextUtils.isEmpty(countryCode)) {
            showInputError(phoneInput, phoneLayout);
            ToastUtil.show(context, "国家地区编号不能为空");
            return;
        }

        if (TextUtils.equals(countryCode, "+86") &&
                (usernameString.length() < 11 || !TextUtils.equals(usernameString.substring(0, 1), "1"))) {
            showInputError(phoneInput, phoneLayout);
            ToastUtil.show(context, R.string.account_error);
            return;
        }

        // Checking the code for emptiness is left to bindPhone.
        bindPhone(usernameString, codeString, countryCode);
    }

    /**
     * 去后台请求验证码
     *
     * @param phoneAreaCode  国家地区编号
     * @param usernameString 手机号
     */
    public void requestVerificationCode(String phoneAreaCode, final String usernameString) {
        // The button is locked only after the server confirms. An unsuccessful response or a
        // transport failure toasts its message and leaves the button usable.
        new SendVerificationCode(phoneAreaCode, usernameString).request(this, new APIBase.ResponseListener<SendVerificationCode.SendVerificationCodeResponseData>() {
            @Override
            public void onSuccess(SendVerificationCode.SendVerificationCodeResponseData data, String url, String errorCode, String errorMsg, boolean isSuccess) {
                if (isSuccess) {
                    prepareHuaweiAuth();
                } else {
                    ToastUtil.show(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.show(context, errorMsg);
            }
        });
    }

    /**
     * 绑定手机号
     *
     * @param usernameString 手机号
     * @param verifyString   验证码
     * @param countryCode    国家地区编号
     */
    public void bindPhone(final String usernameString, final String verifyString, String countryCode) {

        // An empty code highlights the code row and returns without calling the API.
        if (TextUtils.isEmpty(verifyString)) {
            showInputError(verifyCodeInput, verifyCodeLayout);
            ToastUtil.show(context, "还没有输入验证码呦~");
            return;
        }

        new BindingMobile(usernameString, verifyString, countryCode).request(this, new APIBase.ResponseListener<BindingMobile.BindingMobileResponseData>() {
            @Override
            public void onSuccess(BindingMobile.BindingMobileResponseData data, String url, String errorCode, String errorMsg, boolean isSuccess) {
                if (isSuccess) {
                    mIsBind = true;
                    ToastUtil.show(context, "已成为会员啦");
                    // URL priority after binding: finishJumpUrl from the intent, then the response
                    // URL, otherwise no page. The web view gets a one-space title, and finish()
                    // then broadcasts mIsBind as true.
                    if (!TextUtils.isEmpty(finishJumpUrl)) {
                        WebviewActivity.startWithUrl(context, " ", finishJumpUrl);
                    } else if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                        WebviewActivity.startWithUrl(context, " ", data.getUrl());
                    }
                    finish();
                } else {
                    // A rejected bind highlights the code row, while a transport failure in
                    // onFailure only shows a toast.
                    showInputError(verifyCodeInput, verifyCodeLayout);
                    ToastUtil.show(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.show(context, errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops later ticks from writing to the button after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void setNormalBackground(LinearLayout layout) {
        layout.setBackgroundResource(R.drawable.fillet_bg);
    }

    private void showInputError(EditText editText, LinearLayout layout) {
        hasInputError = true;
        // The field is made focusable before requestFocus so the focus request can take effect.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();

        // The red background stays until the next edit in either field or the next okOnClick.
        layout.setBackgroundResource(R.drawable.errormessage);
    }

    private void prepareHuaweiAuth() {
        // Locks the button and greys it for 60 s. Any running timer is cancelled first so two
        // countdowns never write to the same button.
        verifyCodeButton.setClickable(false);
        verifyCodeButton.setBackgroundResource(R.drawable.time_code_gray_bg);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new VerifyCodeTimer(60 * 1000, 1 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive every 1000 ms and show whole seconds left: 59500 ms displays
                // "59秒后".
                verifyCodeButton.setText(String.valueOf(millisUntilFinished / 1000) + "秒后");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label, clickability and green background are
                // restored.
                verifyCodeButton.setText(R.string.register_get_verify);
                verifyCodeButton.setClickable(true);
                verifyCodeButton.setBackgroundResource(R.drawable.time_code_green_bg);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the first edit after an error resets the backgrounds; later edits skip the work
        // because the flag is cleared.
        if (hasInputError) {
            setNormalBackground(phoneLayout);
            setNormalBackground(verifyCodeLayout);
            hasInputError = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables the code button when the edited text is 11 characters and passes
        // Util.isValidNumber. Nothing here disables the button again.
        String phoneNumer = s.toString();
        if (phoneNumer.length() == 11 && Util.isValidNumber(phoneNumer)) {
            ButtonStateHelper.enable(verifyCodeButton);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation: "离开" closes the dialog and runs the normal back handling,
        // while "继续绑定" only closes the dialog.
        DialogUtil.showCustomAlertDialog(context, "没有绑定手机号的账户不能享受会员服务哦，确定要离开？", null
                , "离开", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.cancelDialog(v);
                // Calling the superclass directly skips this override, so the dialog is not shown
                // again.
                VipPhoneActivity.super.onBackPressed();
            }
        }, "继续绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.cancelDialog(v);
            }
        });
    }

    @Override
    public int getContentView() {
        // Layout that holds every view ID looked up in onCreate.
        return R.layout.activity_vip_phone;
    }

    @Override
    public Object getTitleString() {
        return "手机号绑定";
    }

    /**
     * Log tag used by the finish log line.
     */
    private static final String TAG = "VipPhoneActivity";
}
