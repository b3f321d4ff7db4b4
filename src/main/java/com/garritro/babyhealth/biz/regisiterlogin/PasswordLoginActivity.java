/*
 * Password login screen built on the shared activity_login layout, which hides the third-party,
 * register and verification-code sections and shows the password section. onCreate reads the
 * fields filled by the injector, prefills phone and area code, and registers on the event bus;
 * onDestroy unregisters it. afterTextChanged enables the login button only while the inputs look
 * submittable. onLoginClick repeats those checks with a message for each failure, then hashes the
 * password and calls the shared password login. Area-code changes arrive through base-class
 * callbacks, and a reset-password event can refill the account, area code and password.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.events.FinishEvent;
import com.garritro.babyhealth.biz.events.ResetLoginPasswordEvent;
import com.garritro.biz.login.LoginResultListener;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.registerlogin.BaseResLoginActivity;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/reslogin/login_password")
public class PasswordLoginActivity extends BaseResLoginActivity implements TextWatcher, View.OnClickListener {

    private static final String TAG = PasswordLoginActivity.class.getSimpleName();

    /**
     * Shown in the account field by onCreate; when empty, the stored user number is used instead
     * through onPhoneAreaCodeUpdated.
     */
    @Autowired(name = "phone")
    protected String mPhone;

    /**
     * When non-empty, onCreate stores it in the inherited phoneNumber and uses it as the first
     * argument of a new RouterJumpInfo that replaces the jumpinfo extra.
     */
    @Autowired(name = "path")
    protected String mPath;

    @Autowired(name = "jumpinfo")
    protected RouterJumpInfo mRouterJumpInfo;

    /**
     * Copied into the inherited isCodeSent in onCreate, where it decides whether the back button
     * is shown.
     */
    @Autowired(name = "add_account")
    protected boolean mAddAccount;

    private RelativeLayout accountLayout;

    private EditText accountInput;

    private EditText passwordInput;

    private TextView phoneCodeView;

    private TextView loginButton;

    private static final int DEFAULT_FLAG = 1;

    /**
     * When true, the screen is not finished by the finish broadcast and swipe-back is turned off.
     */
    @Autowired(name = "istokenexpired")
    boolean isTokenExpired;

    /**
     * Passed to handleLoginResult after a successful login; stays TYPE_NONE when the route
     * supplies no skip_source.
     */
    @Autowired(name = "skip_source")
    int skipSource = RegisterLoginEvent.TYPE_NONE;

    /**
     * Makes the field focusable again, including in touch mode, before requesting focus, so a
     * failed check moves the cursor to the field it names.
     */
    private void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The routed path value overrides the inherited phoneNumber and jumpInfo, and it is
        // written back into the intent under the same jumpinfo key the injector reads.
        if (!TextUtils.isEmpty(mPath)) {
            phoneNumber = mPath;

            jumpInfo = new RouterJumpInfo(phoneNumber, null);
            getIntent().putExtra("jumpinfo", jumpInfo);
        }
        // For an expired token the activity stays open when the finish broadcast arrives.
        if (isTokenExpired) {
            setNeedFinishOnReceiveFinishBroadcast(false);
        }

        // isCodeSent mirrors mAddAccount and is read below to decide whether the back button
        // appears.
        isCodeSent = mAddAccount;
        // Each visibility change below is followed by a matching VdsAgent report with the same
        // view and value.
        View thirdLayout = findViewById(R.id.third_layout);
        thirdLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(thirdLayout, View.GONE);
        View registerView = findViewById(R.id.register_view);
        registerView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(registerView, View.GONE);
        accountLayout = findViewById(R.id.accountlayout);
        accountLayout.setOnClickListener(this);

        accountInput = findViewById(R.id.account);
        accountInput.addTextChangedListener(this);

        passwordInput = findViewById(R.id.password);
        passwordInput.addTextChangedListener(this);

        LinearLayout passwordLayout = findViewById(R.id.password_layout);
        passwordLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(passwordLayout, View.VISIBLE);

        View verifyCodeLayout = findViewById(R.id.verifycodelayout);
        verifyCodeLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(verifyCodeLayout, View.GONE);

        phoneCodeView = findViewById(R.id.phone_code);
        ((TextView)findViewById(R.id.title)).setText(mContext.getString(R.string.login_password));

        loginButton = findViewById(R.id.register_login);

        ((TextView)findViewById(R.id.password_login)).setText(mContext.getString(R.string.login_password_forget));

        loginButton.setText(mContext.getString(R.string.login));

        // Without a routed phone, onPhoneAreaCodeUpdated fills the account from the stored profile
        // and refreshes the area code. With one, the routed phone is shown and the cursor is put
        // at its end.
        if (TextUtils.isEmpty(mPhone)) {
            onPhoneAreaCodeUpdated();
        } else {
            accountInput.setText(mPhone);
            if (accountInput.getText().length() > 0) {
                // Any throwable from placing the cursor is printed and ignored so the rest of
                // onCreate still runs.
                try {
                    accountInput.setSelection(accountInput.getText().length());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        // phoneAreaCode holds the base-class value, or the profile value if onPhoneAreaCodeUpdated
        // ran above.
        if (null != phoneCodeView) {
            phoneCodeView.setText(phoneAreaCode);
        }
        final View backView = findViewById(R.id.back);
        // The back button appears only in add-account mode, and it simply finishes this activity.
        if (isCodeSent) {
            backView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(backView, View.VISIBLE);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    finish();
                }
            });
        } else {
            backView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(backView, View.GONE);
        }
        // Applied after both the code view and the account field are filled; onPhoneCodeResult
        // calls it again after each code change.
        limitPhoneInputLength(phoneCodeView, accountInput);

        // Required for onResetPasswordEvent to receive events; it is paired with the unregister in
        // onDestroy.
        EventBusUtil.register(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Both text fields share this watcher, so it rereads both fields instead of using s. && binds
     * tighter than ||, so the button is enabled when the password is non-empty, an area code is
     * shown, and either the account has at least 11 characters starting with 1 or the code is not
     * +86. For example, code +1 with account 123 and password x enables it, while +86 with 12345
     * does not. The disabled state is dimmed to 0.7 alpha.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String account = accountInput.getText().toString();
        String phoneCode = phoneCodeView.getText().toString();
        if (passwordInput.getText().toString().length() >= 1
                && !TextUtils.isEmpty(phoneCode)
                && (account.length() >= 11 && TextUtils.equals(account.substring(0, 1), "1")
                || !TextUtils.equals(phoneCode, "+86"))) {

            loginButton.setEnabled(true);
            loginButton.setAlpha(1.0f);
        } else {
            loginButton.setEnabled(false);
            loginButton.setAlpha(0.7f);
        }
    }

    public void onRegisterClick(View view) {
    }

    /**
     * Hides the keyboard before the base class handles the area-code tap.
     */
    @Override
    public void onPhoneCodeClick(View v) {
        Util.hideSoftInputKeyboard(mContext);
        super.onPhoneCodeClick(v);
    }

    /**
     * Fast double taps are ignored. Otherwise it opens password recovery with whatever the account
     * field and the current phoneAreaCode hold, even if empty.
     */
    public void onPasswordClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        RouterUtil.openGetPassword(accountInput.getText().toString(), phoneAreaCode);
    }

    public void onMsgCodeClick(View v) {
    }

    /**
     * Checks run in this order: account, area code, mainland format, password. It stops at the
     * first failure with a toast and focuses the field concerned. The format rule is the negation
     * of the one in afterTextChanged. Under +86, 1381234567 (10 digits) is rejected; any other
     * code skips the check.
     */
    public void onLoginClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        String account = accountInput.getText().toString();
        String phoneCode = phoneCodeView.getText().toString();
        if (TextUtils.isEmpty(account)) {
            focusEditText(accountInput);
            ToastUtil.show(mContext, "手机号不能为空");
            return;
        }

        if (TextUtils.isEmpty(phoneCode)) {
            focusEditText(accountInput);
            ToastUtil.show(mContext, "国家地区编号不能为空");
            return;
        }

        if ((account.length() < 11 || !TextUtils.equals(account.substring(0, 1), "1"))
                && TextUtils.equals(phoneCode, "+86")) {
            focusEditText(accountInput);
            ToastUtil.show(mContext, getResources().getString(R.string.account_error));
            return;
        }

        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            focusEditText(passwordInput);
            ToastUtil.show(mContext, "密码不能为空");
            return;
        }

        // The area code sent is the text shown in phoneCodeView, not the phoneAreaCode field.
        doPasswordLogin(phoneCode, account, password);
    }

    /**
     * 明文密码进行md5加密
     *
     * @param areaCode
     * @param phone
     * @param passwd
     */
    private void doPasswordLogin(String areaCode, String phone, String passwd) {
        // false is passed as a constant argument to loginByPassword. On success the response goes
        // to handleLoginResult with skipSource, and a FinishEvent tagged login is then posted;
        // failures are not handled here.
        LoginUtil.loginByPassword(mContext, areaCode, phone, Util.getMD5Str(passwd),
                false, new LoginResultListener<Login.LoginResponseData>() {
            @Override
            public void success(Login.LoginResponseData response) {
                handleLoginResult(response, skipSource);
                EventBusUtil.post(new FinishEvent("login"));
            }

            @Override
            public void failure(String errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Swipe-back is off while handling an expired token.
     */
    @Override
    public boolean isSwipeBackEnabled2() {
        return !isTokenExpired;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // A tap anywhere in the account row opens the soft keyboard on the account field.
        if (v.getId() == R.id.accountlayout) {
            if (null != accountInput)
                Util.showHideSoftKeyboardAt(accountInput, true);
        }
    }

    /**
     * Replaces the account text with the stored user number, reloads the area code from the
     * profile, and sets maxEms to 11 for +86 or 13 otherwise. Because it overwrites the account,
     * onCreate calls it only when no phone was routed.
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
        phoneAreaCode = ProfileUtil.getPhoneAreaCode(mContext);
        if (phoneCodeView != null) {
            phoneCodeView.setText(phoneAreaCode);
        }
        accountInput.setMaxEms("+86".equals(phoneAreaCode) ? 11 : 13);
    }

    /**
     * Takes a newly chosen code. Unlike onPhoneAreaCodeUpdated, it keeps the account text and only
     * reapplies the length limit.
     */
    @Override
    protected void onPhoneCodeResult(String code) {
        phoneAreaCode = code;
        if (phoneCodeView != null) {
            phoneCodeView.setText(code);
        }
        limitPhoneInputLength(phoneCodeView, accountInput);
    }

    /**
     * Runs on the main thread. It ignores failed resets and events that arrive before the views
     * exist. The area code is always replaced; phone and password are replaced only when
     * non-empty, each with the cursor moved to its end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPasswordEvent(ResetLoginPasswordEvent event) {
        if (event == null || !event.isSuccess()
                || passwordInput == null
                || phoneCodeView == null
                || accountInput == null) {
            return;
        }
        phoneAreaCode = event.getAreaCode();
        phoneCodeView.setText(phoneAreaCode);
        if (!TextUtils.isEmpty(event.getPhone())) {
            accountInput.setText(event.getPhone());
            try {
                accountInput.setSelection(accountInput.getText().length());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(event.getPassword())) {
            passwordInput.setText(event.getPassword());
            try {
                passwordInput.setSelection(passwordInput.getText().length());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
