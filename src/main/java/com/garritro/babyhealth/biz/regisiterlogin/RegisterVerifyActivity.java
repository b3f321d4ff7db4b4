/*
 * Screen where the user enters the 6-character SMS code sent to a mobile number taken from the
 * intent, with a resend countdown and errors shown inline. onCreate disables finish, resend and
 * refresh, shows the formatted number and starts a 60-second countdown. onGetVerifyCodeClick
 * requests a new code and restarts the countdown on success. onFinishClick sends the code to the
 * server and finishes the screen when it is accepted. Failures go through showError, which sets
 * hasError; the next edit of the code field clears the error display.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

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
import com.garritro.babyhealth.api.user.GetVerifyCode;
import com.garritro.babyhealth.api.user.VerifyCodeCheck;
import com.garritro.babyhealth.biz.record.uitl.VerifyCodeTimer;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.Util;

public class RegisterVerifyActivity extends BaseActivity implements TextWatcher {

    private Button finishButton;
    private TextView refreshView;
    private LinearLayout layoutVerifyCode;
    private EditText codeEditText;
    private TextView messageView;
    private Button getVerifyButton;
    private String mobile;

    private String password;
    private static final long COUNTDOWN_MILLIS = 60 * 1000;
    private VerifyCodeTimer countDownTimer;

    /**
     * Set by showError. onTextChanged checks it so resetErrorState runs once per shown error, not
     * on every keystroke.
     */
    private boolean hasError;

    @Override
    public Object getTitleString() {
        return "  ";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutVerifyCode = (LinearLayout) findViewById(R.id.verifycodelayout);
        messageView = (TextView) findViewById(R.id.mVerifyMessage);
        codeEditText = (EditText) findViewById(R.id.verifycode);
        codeEditText.addTextChangedListener(this);
        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
        finishButton = (Button) findViewById(R.id.finish);
        getVerifyButton = (Button) findViewById(R.id.get_verify);
        refreshView = (TextView) findViewById(R.id.get_verify_shuaxin);
        // Each of the three controls starts disabled. afterTextChanged enables finish once the
        // code reaches 6 characters, and the countdown's onFinish enables the other two.
        ButtonStateHelper.disable(finishButton);
        ButtonStateHelper.disable(getVerifyButton);
        ButtonStateHelper.disable(refreshView);
        TextView number = (TextView) findViewById(R.id.number);
        // The number is shown as Util.formatMobile formats it.
        number.setText(Util.formatMobile(mobile));

        startCountDown();
    }

    private void startCountDown() {
        ButtonStateHelper.disable(getVerifyButton);
        ButtonStateHelper.disable(refreshView);
        // Cancelling any running timer first keeps two timers from writing to the button label at
        // the same time after a resend.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new VerifyCodeTimer(COUNTDOWN_MILLIS, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left, e.g. 59999 ms gives "59秒后重新获取".
                getVerifyButton.setText(
                        String.valueOf(millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                ButtonStateHelper.enable(getVerifyButton);
                ButtonStateHelper.enable(refreshView);
                getVerifyButton.setText(R.string.register_get_verify);
            }

        };
        countDownTimer.start();
    }

    public void onGetVerifyCodeClick(View view) {
        // The second GetVerifyCode argument is an empty string here.
        GetVerifyCode getVerifyCode = new GetVerifyCode(mobile, "");
        getVerifyCode.request(RegisterVerifyActivity.this, new APIBase.ResponseListener<GetVerifyCode.ResponseData>() {

            @Override
            public void onSuccess(GetVerifyCode.ResponseData data, String url, String errorCode, String message, boolean isSuccess) {
                handleVerifyCodeResponse(data, url, errorCode, message, isSuccess);
            }

            @Override
            public void onFailure(int statusCode, String content) {
                // A network failure shows the raw response content as the error text.
                showError(layoutVerifyCode, messageView, content);
            }

            private void handleVerifyCodeResponse(GetVerifyCode.ResponseData data, String url, String
                    errorCode, String message, boolean isSuccess) {
                if (isSuccess && null != data && data.isSuccess()) {
                    startCountDown();
                } else {
                    // A rejected reply shows the server message inline, and the countdown is not
                    // restarted.
                    showError(layoutVerifyCode, messageView, message);
                }
            }

        });
    }

    /**
     * Called once the server accepts the code; it only finishes the screen.
     */
    private void closeAfterVerify(String message) {
        finish();
    }

    public void onFinishClick(View view) {
        String code = codeEditText.getText().toString();
        // Matches the rule that enables the finish button: fewer than 6 characters, e.g. "12345",
        // returns without a request.
        if (TextUtils.isEmpty(code) || code.length() < 6) {
            return;
        }

        // The code is checked against the mobile with an empty middle argument.
        VerifyCodeCheck verifyCodeCheck = new VerifyCodeCheck(mobile, "", code);
        verifyCodeCheck.request(RegisterVerifyActivity.this, new APIBase.ResponseListener<VerifyCodeCheck.VerifyCodeCheckData>() {

            @Override
            public void onSuccess(VerifyCodeCheck.VerifyCodeCheckData data, String url, String errorCode, String message, boolean isSuccess) {
                handleVerifyCheckResponse(data, url, errorCode, message, isSuccess);
            }

            @Override
            public void onFailure(int statusCode, String content) {
                showError(layoutVerifyCode, messageView, content);
            }

            private void handleVerifyCheckResponse(VerifyCodeCheck.VerifyCodeCheckData
                                                           data, String url, String errorCode,
                                                   String message, boolean isSuccess) {
                // Only isSuccess together with a non-null, OK data object closes the screen; every
                // other reply becomes an inline error.
                if (isSuccess && null != data && data.isOK()) {
                    closeAfterVerify(errorCode);
                } else {
                    showError(layoutVerifyCode, messageView, message);
                }
            }

        });
    }

    @Override
    public void initLeftButton(Button button) {
        super.initLeftButton(button);
        // Each button styled through initLeftButton gets the register_back background on top of
        // the base styling.
        button.setBackgroundResource(R.drawable.register_back);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit after an error restores the normal background and hides the message.
        if (hasError) {
            resetErrorState();
            hasError = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Six or more characters enable finish and there is no upper bound, so a 7-character entry
        // is accepted too; deleting back below 6 disables it again.
        if (TextUtils.isEmpty(codeEditText.getText().toString())
                || codeEditText.getText().toString().length() < 6) {
            ButtonStateHelper.disable(finishButton);
        } else {
            ButtonStateHelper.enable(finishButton);
        }
    }

    /**
     * Marks the error state, switches the code area to the error background and shows the text. A
     * null or empty message still shows the view.
     */
    private void showError(LinearLayout layout, TextView messageView, String error) {
        hasError = true;
        layout.setBackgroundResource(R.drawable.errormessage);
        messageView.setText(error);
        messageView.setVisibility(View.VISIBLE);
    }

    private void resetErrorState() {
        // Puts back the normal edit colour and hides the message with INVISIBLE, so the layout
        // keeps its space.
        layoutVerifyCode.setBackgroundResource(R.color.register_edit_color);
        messageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getContentView() {
        return R.layout.register_verify;
    }
}
