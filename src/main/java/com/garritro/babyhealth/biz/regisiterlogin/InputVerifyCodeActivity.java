/*
 * Screen where the user types the SMS code for a mobile number and country code handed over by
 * start or startAddAccount, then logs in or moves on to registration. onCreate reads those extras,
 * restores any draft code saved by ProfileUtil, and starts a countdown that keeps the resend
 * button locked for the passed number of milliseconds. A resend goes from onMsgCodeClick to
 * onGetVerifyCodeClick, and a successful request restarts the countdown at 60 seconds. The next
 * view runs submitLogin, which validates the input and calls fastLogin. A registered user is
 * stored as the logged-in account; an unregistered number continues to
 * RegisterPerfectInforActivity.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.user.FastLogin;
import com.garritro.babyhealth.api.user.GetVerifyCode;
import com.garritro.babyhealth.biz.mine.AccountInfo;
import com.garritro.babyhealth.biz.record.uitl.VerifyCodeTimer;
import com.garritro.babyhealth.db.AccountDatabaseHelper;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.google.gson.Gson;

/**
 * 手机登录注册输入验证码界面
 *
 */
public class InputVerifyCodeActivity extends BaseLoginActivity implements TextWatcher {

    /**
     * Intent extra keys written by start and startAddAccount and read back in onCreate; KEY_CODE
     * carries the country code, not the SMS code.
     */
    private final static String KEY_MOBILE = "mobile";
    private final static String KEY_CODE = "code";
    private final static String KEY_MILLIS = "millis";

    private String mobile;
    private String countryCode;
    /**
     * How long the first countdown lasts, taken from the intent and 0 when the extra is absent; a
     * successful resend overwrites it with COUNTDOWN_MILLIS before prepareHuaweiAuth runs again.
     */
    private long countDownMillis;

    private TextView nextView;
    private LinearLayout layoutVerifyCode;
    private Button getVerifyButton;
    private EditText codeEditText;
    private TextView titleView;
    private Button backButton;
    /**
     * 60 * 1000 = 60000 ms, the lock time after a resend succeeds.
     */
    private static final long COUNTDOWN_MILLIS = 60 * 1000;

    /**
     * Drives the resend button label; prepareHuaweiAuth creates a new one each time it runs, and
     * onDestroy cancels the current one.
     */
    private VerifyCodeTimer countDownTimer;

    /**
     * countDownMillis sets how long the resend button stays locked when the screen opens.
     */
    public static void start(Context context, String mobile, String code, long countDownMillis) {
        Intent intent = new Intent(context, InputVerifyCodeActivity.class);
        intent.putExtra(KEY_MOBILE, mobile);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_MILLIS, countDownMillis);
        context.startActivity(intent);
    }

    /**
     * Same as start, plus the IsFromReg=false and AddAccount=true extras; this class never reads
     * them, but they travel on inside getIntent() when registration continues to
     * RegisterPerfectInforActivity.
     */
    public static void startAddAccount(Context context, String mobile, String code, long countDownMillis) {
        Intent intent = new Intent(context, InputVerifyCodeActivity.class);
        intent.putExtra("IsFromReg", false);
        intent.putExtra("AddAccount", true);
        intent.putExtra(KEY_MOBILE, mobile);
        intent.putExtra(KEY_CODE, code);
        intent.putExtra(KEY_MILLIS, countDownMillis);
        context.startActivity(intent);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three values come only from the launching intent; the validation in onMsgCodeClick
        // and submitLogin works on these copies.
        mobile = getIntent().getStringExtra(KEY_MOBILE);
        countryCode = getIntent().getStringExtra(KEY_CODE);
        countDownMillis = getIntent().getLongExtra(KEY_MILLIS, 0);
        layoutVerifyCode = (LinearLayout) findViewById(R.id.verifycodelayout);

        backButton = (Button) findViewById(R.id.back_left);
        backButton.setBackgroundResource(R.drawable.actionbar_back);

        titleView = (TextView) findViewById(R.id.title_view);
        titleView.setVisibility(View.INVISIBLE);

        codeEditText = (EditText) findViewById(R.id.verify_code);
        codeEditText.addTextChangedListener(this);

        getVerifyButton = (Button) findViewById(R.id.msg);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saves whatever was typed as a draft so the next onCreate can put it back; a
                // login response with data clears it.
                ProfileUtil.setVerifycode(codeEditText.getText().toString());
                finish();
            }

        });

        layoutVerifyCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping anywhere in the code area brings up the keyboard on the code field.
                if (null != codeEditText) {
                    Util.showHideSoftKeyboardAt(codeEditText, true);
                }
            }

        });

        nextView = (TextView) findViewById(R.id.next_view);
        // Next starts disabled, and onTextChanged enables it once the field holds at least one
        // character.
        ButtonStateHelper.disableNext(nextView);
        nextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitLogin();
            }

        });

        // The listener is already attached, so restoring a non-empty draft here fires
        // onTextChanged and enables next straight away; the cursor is moved to the end of the
        // restored text.
        String code = ProfileUtil.getVerifycode(activity);
        if (!TextUtils.isEmpty(code)) {
            codeEditText.setText(code);
            codeEditText.setSelection(code.length());
        }

        // The resend button is locked from the moment the screen opens, for the countDownMillis
        // passed in.
        prepareHuaweiAuth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        codeEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The keyboard is requested 100 ms after each resume, not inside onResume itself.
                Util.showHideSoftKeyboardAt(codeEditText, true);
            }
        }, 100);
    }

    /**
     * Makes resend unclickable and runs a 1-second-tick timer for countDownMillis. Each tick shows
     * whole seconds by integer division, e.g. 42500 ms gives "42秒后重新发送". onFinish restores the
     * label, clickability and green background.
     */
    private void prepareHuaweiAuth() {

        getVerifyButton.setClickable(false);
        countDownTimer = new VerifyCodeTimer(countDownMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                getVerifyButton.setText(
                        String.valueOf(millisUntilFinished / 1000) + "秒后重新发送");
            }

            @Override
            public void onFinish() {
                getVerifyButton.setText(R.string.register_get_verify);
                getVerifyButton.setClickable(true);
                getVerifyButton.setBackgroundResource(R.drawable.time_code_green);
            }

        };


        countDownTimer.start();
    }

    /**
     * Runs the same checks as submitLogin: mobile and country code must be non-empty, and for +86
     * the number needs at least 11 characters and a leading "1" (for example "13800000000" passes,
     * "2380000000" fails). Only then does the fast-double-click filter decide whether to request a
     * code.
     */
    public void onMsgCodeClick(View v) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(activity, R.string.account_empty);
            return;
        }
        if (TextUtils.isEmpty(countryCode)) {
            ToastUtil.show(activity, "国家地区编号不能为空");
            return;
        }
        // The length test runs first, so substring(0, 1) is only reached on numbers of 11 or more
        // characters.
        if (TextUtils.equals(countryCode, "+86") && (mobile.length() < 11 || !TextUtils.equals(
                mobile.substring(0, 1), "1"))) {
            ToastUtil.show(activity, R.string.account_error);
            return;
        }
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            onGetVerifyCodeClick(mobile, countryCode);
        }
    }

    /**
     * On a successful reply the lock is reset to 60 s and the timer restarts; a rejected reply
     * toasts the server message. onFailure is empty, so a network failure changes nothing on
     * screen.
     */
    public void onGetVerifyCodeClick(String mobile, String code) {
        GetVerifyCode getVerifyCode = new GetVerifyCode(mobile,
                code);
        getVerifyCode.request(InputVerifyCodeActivity.this, new APIBase.ResponseListener<GetVerifyCode.ResponseData>() {

            @Override
            public void onSuccess(GetVerifyCode.ResponseData data, String url, String errorCode, String message, boolean isSuccess) {
                handleVerifyCodeResponse(data, url, errorCode, message, isSuccess);
            }

            @Override
            public void onFailure(int statusCode, String content) {
            }

            private void handleVerifyCodeResponse(GetVerifyCode.ResponseData data, String url, String
                    errorCode, String message, boolean isSuccess) {
                if (isSuccess && null != data && data.isSuccess()) {
                    countDownMillis = COUNTDOWN_MILLIS;
                    prepareHuaweiAuth();
                } else {
                    ToastUtil.show(getApplicationContext(), message);
                }
            }

        });
    }

    private void submitLogin() {
        // The statistics event is sent on every tap, before any validation.
        StatisticsUtil.onEvent(activity, "login", "手机号注册按钮点击");

        String code = codeEditText.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(activity, R.string.account_empty);
            return;
        }
        if (TextUtils.isEmpty(countryCode)) {
            ToastUtil.show(activity, "国家地区编号不能为空");
            return;
        }
        if (TextUtils.equals(countryCode, "+86") && (mobile.length() < 11 || !TextUtils.equals(
                mobile.substring(0, 1), "1"))) {
            ToastUtil.show(activity, R.string.account_error);
            return;
        }
        // The empty-code check comes last, after the mobile checks have passed.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(activity, "验证码不能为空");
            return;
        }
        fastLogin(countryCode, mobile, code);
    }

    private void fastLogin(final String countryCode, final String mobile, final String code) {
        FastLogin fastLogin = new FastLogin(countryCode, mobile, code);
        fastLogin.request(activity, new APIBase.ResponseListener<FastLogin.FastLoginResponseData>() {

            @Override
            public void onSuccess(FastLogin.FastLoginResponseData data, String url, String errorCode, String message, boolean isSuccess) {
                handleFastLoginResponse(data, url, errorCode, message, isSuccess);
            }

            @Override
            public void onFailure(int statusCode, String content) {
                StatisticsUtil.onGioEvent(activity, "login_fail", "手机号", mobile, content);
            }

            private void handleFastLoginResponse(FastLogin.FastLoginResponseData data, String url, String
                    errorCode, String message, boolean isSuccess) {
                // Nothing is shown when isSuccess is false or data is null. Otherwise the draft
                // code is cleared before the branch on registration status.
                if (isSuccess && null != data) {
                    ProfileUtil.setVerifycode("");
                    if (data.isRegistered()) {
                        // A registered reply without a user object only toasts the server message.
                        if (data.getUser() != null) {
                            // Number and area code are stored first; then come the base-class
                            // login hooks, beforeHandleLogin followed by handleLoginData.
                            ProfileUtil.setUserNumber(InputVerifyCodeActivity.this, mobile);
                            ProfileUtil.setPhoneAreaCode(InputVerifyCodeActivity.this, countryCode);
                            StatisticsUtil.doLoginEvent(data.getUser().getUsId() + "");

                            beforeHandleLogin();

                            handleLoginData(data, null, null);

                            StatisticsUtil.onGioEvent(activity, "login_success", "手机号", mobile, null);

                            /**
                             * 增加新手机号
                             */
                            AccountInfo accountInfo = new AccountInfo(data.getUser().getUsId(), mobile, Util.getMD5Str(""), 1, data.getUser().getUsNickname(), data.getUser().getUsIco());
                            // The account record holds the user id, mobile, Util.getMD5Str(""), 1,
                            // nickname and icon, together with the whole login response serialized
                            // to JSON by Gson.
                            Gson g = new Gson();
                            String loginData = g.toJson(data);
                            accountInfo.setLoginData(loginData);
                            AccountDatabaseHelper.getHelper().insert(accountInfo);

                            BroadcastUtil.sendPhoneAreaCodeBroadcast(activity);
                            // The greeting falls back to "亲" when the nickname is empty.
                            ToastUtil.show(activity, "欢迎回来，" + (TextUtils.isEmpty(data.getUser().getUsNickname()) ? "亲" : data.getUser().getUsNickname()));
                        } else {
                            ToastUtil.show(activity, message);
                        }
                    } else {
                        // For an unregistered number, third-party login mode first asks for
                        // confirmation in a dialog; otherwise registration opens directly. Both
                        // paths pass the original intent along.
                        if (isThirdPartyLoginMode()) {
                            DialogUtil.showCustomAlertDialog(activity, "该账号之前未登录过育学园，需要完善宝宝信息，是否继续？",
                                    null, "取消", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            DialogUtil.cancelDialog(v);
                                        }

                                    }, "注册", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            DialogUtil.cancelDialog(v);
                                            RegisterPerfectInforActivity.start(activity, mobile,
                                                    countryCode, code, getIntent());
                                        }

                                    });
                        } else {
                            RegisterPerfectInforActivity.start(activity, mobile, countryCode, code, getIntent());
                        }
                    }
                }
            }

        });

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text disables next and any non-empty text enables it; the code's length is not
        // checked here.
        if (codeEditText.getText().toString().equals("")) {
            ButtonStateHelper.disableNext(nextView);
        } else {
            ButtonStateHelper.enableNext(nextView);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key does the same as the back button: it saves the typed code as a
        // draft and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            ProfileUtil.setVerifycode(codeEditText.getText().toString());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the button after the screen is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_choice;
    }
}
