/*
 * Reuses the login layout as a password-recovery screen that asks only for a phone number and area
 * code, hiding the password, verify-code, register and third-party views. The number comes from
 * the routed extra or, when none is given, from the stored profile. A TextWatcher keeps the
 * request button enabled only for input that passes the phone rule. onLoginClick checks the input
 * and sends a "resetPassword" SMS code, and on success it opens the reset screen with the server's
 * wait time. The activity stays subscribed to EventBus from onCreate to onDestroy so that a
 * "resetPassword" FinishEvent closes it.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.events.FinishEvent;
import com.garritro.biz.registerlogin.BaseResLoginActivity;
import com.garritro.biz.verifycode.SendSMSVeriyCode;
import com.garritro.biz.verifycode.VerifycodeUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/reslogin/get_password")
public class GetPasswordActivity extends BaseResLoginActivity implements TextWatcher, View.OnClickListener {
	private static final String passwordLoginClassName = PasswordLoginActivity.class.getSimpleName();

	@Autowired(name = "phone_number")
	protected String mPhone;

	@Autowired(name = "jumpinfo")
	protected RouterJumpInfo mRouterJumpInfo;

	@Autowired(name = "add_account")
	protected boolean mAddAccount;

	private TextView verifyCodeButton;

	private TextView phoneCodeView;

	private EditText accountEditText;

	private RelativeLayout accountLayout;

	/**
	 * Makes the field focusable in touch mode before requesting focus, so that it can take focus
	 * after a failed check.
	 */
	private void focusEditText(EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		editText.findFocus();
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
	@Instrumented
	public void onClick(View arg0) {
		VdsAgent.onClick(this, arg0);
		StatisticsUtil.onClick(arg0);
		switch (arg0.getId()) {
		// Tapping anywhere in the account row opens the soft keyboard on the number field; other
		// ids are ignored.
		case R.id.accountlayout:
			if (accountEditText != null) {
				Util.showHideSoftKeyboardAt(accountEditText, true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isCodeSent comes from the base class; setting it here makes the back-view check below
		// show the back button with a finish listener.
		isCodeSent = true;
		View thirdLayout = findViewById(R.id.third_layout);
		// Each visibility change is also reported to VdsAgent so the tracker sees the same state
		// as the view.
		thirdLayout.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(thirdLayout, View.GONE);
		View registerView = findViewById(R.id.register_view);
		registerView.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(registerView, View.GONE);
		accountLayout = (RelativeLayout) findViewById(R.id.accountlayout);
		accountLayout.setOnClickListener(this);
		accountEditText = (EditText) findViewById(R.id.account);
		accountEditText.addTextChangedListener(this);
		phoneCodeView = (TextView) findViewById(R.id.phone_code);
		((TextView) findViewById(R.id.title)).setText(mContext.getString(R.string.get_password));
		verifyCodeButton = (TextView) findViewById(R.id.register_login);
		View passwordLayout = findViewById(R.id.password_layout);
		passwordLayout.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(passwordLayout, View.GONE);
		View verifyCodeLayout = findViewById(R.id.verifycodelayout);
		verifyCodeLayout.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(verifyCodeLayout, View.GONE);
		View verifyCodeLayoutAgain = findViewById(R.id.verifycodelayout);
		verifyCodeLayoutAgain.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(verifyCodeLayoutAgain, View.GONE);
		View passwordLogin = findViewById(R.id.password_login);
		passwordLogin.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(passwordLogin, View.GONE);
		verifyCodeButton.setText(mContext.getString(R.string.get_verify));
		((RelativeLayout.LayoutParams) verifyCodeButton.getLayoutParams()).topMargin = (int) mContext
				.getResources().getDimension(R.dimen.tip_top_margin);
		// Without a routed number, the account and area code are loaded from the profile;
		// otherwise the routed number is used, and the area code changes only when a non-empty
		// "code" extra is present.
		if (TextUtils.isEmpty(mPhone)) {
			onPhoneAreaCodeUpdated();
		} else {
			accountEditText.setText(mPhone);
			// The area code chosen with the number comes along as "code".
			String areaCode = getIntent().getStringExtra("code");
			if (!TextUtils.isEmpty(areaCode)) {
				phoneAreaCode = areaCode;
			}
			if (accountEditText.getText().length() > 0) {
				try {
					accountEditText.setSelection(accountEditText.getText().length());
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
		// Puts the caret after the last character; the try/catch keeps a selection error from
		// stopping onCreate.
		if (accountEditText.getText().length() > 0) {
			try {
				accountEditText.setSelection(accountEditText.getText().length());
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		if (phoneCodeView != null) {
			phoneCodeView.setText(phoneAreaCode);
		}
		View backView = findViewById(R.id.back);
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
		// Must stay paired with the unregister call in onDestroy so that the FinishEvent
		// subscriber does not outlive the activity.
		EventBusUtil.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(this);
	}

	/**
	 * 获取验证码
	 */
	private void sendVerifyCode(final String phone, final String phoneAreaCode) {
		// The phoneAreaCode parameter hides the field, so the area code sent is the one
		// onLoginClick read from phoneCodeView.
		VerifycodeUtil.sendVerifyCode(mContext, phone, phoneAreaCode, "resetPassword", new APIBase.ResponseListener<SendSMSVeriyCode.SendSMSVeriyCodeResponse>() {
			@Override
			public void onSuccess(SendSMSVeriyCode.SendSMSVeriyCodeResponse response, String code, String msg, String errorMsg, boolean success) {
				// A failed call or a null response refocuses the number field and shows the
				// server's error text.
				if (!success || response == null) {
					// 发送验证码失败
					focusEditText(accountEditText);
					ToastUtil.show(mContext, errorMsg);
					return;
				}
				long waitTime = response.getWaitTime();
				// A non-positive wait falls back to 60 seconds, and the value is passed on in
				// milliseconds: a wait of 0 becomes 60 and then 60000.
				if (waitTime <= 0) {
					waitTime = 60;
				}
				RouterUtil.openResetPassword(phone, phoneAreaCode, waitTime * 1000);
			}

			@Override
			public void onFailure(int code, String errMsg) {
			}

			@Override
			public void onFailureWithException(String errMsg, Exception e) {
				ResponseErrorNotifier.notifyError(this, errMsg, e);
			}
		});
	}

	@Override
	protected void onPhoneAreaCodeUpdated() {
		super.onPhoneAreaCodeUpdated();
		accountEditText.setText(ProfileUtil.getUserNumber(this));
		if (accountEditText.getText().length() > 0) {
			try {
				accountEditText.setSelection(accountEditText.getText().length());
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		phoneAreaCode = ProfileUtil.getPhoneAreaCode(mContext);
		if (phoneCodeView != null) {
			phoneCodeView.setText(phoneAreaCode);
		}
	}

	@Override
	protected void onPhoneCodeResult(String phoneCode) {
		phoneAreaCode = phoneCode;
		if (phoneCodeView != null) {
			phoneCodeView.setText(phoneCode);
		}
		if (accountEditText != null) {
			// Setting the text to itself fires the TextWatcher, so afterTextChanged re-checks the
			// button against the newly chosen area code.
			accountEditText.setText(accountEditText.getText().toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		String account = accountEditText.getText().toString();
		// The button is enabled for any area code other than "+86"; for "+86" it needs at least 11
		// characters starting with "1". Example: a 10-character "+86" entry that starts with 1 is
		// disabled and shown at alpha 0.7.
		if ((account.length() >= 11 && TextUtils.equals(account.substring(0, 1), "1")) || !TextUtils.equals(phoneAreaCode, "+86")) {
			verifyCodeButton.setEnabled(true);
			verifyCodeButton.setAlpha(1.0f);
		} else {
			verifyCodeButton.setEnabled(false);
			verifyCodeButton.setAlpha(0.7f);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * Checks the input in order (empty number, empty area code text, then the same +86 rule as
	 * afterTextChanged), and each failure refocuses the field, shows a toast and sends nothing. It
	 * reads the area code from phoneCodeView rather than the field.
	 */
	public void onLoginClick(View target) {
		String account = accountEditText.getText().toString();
		String phoneCode = phoneCodeView.getText().toString();
		if (TextUtils.isEmpty(account)) {
			focusEditText(accountEditText);
			ToastUtil.show(mContext, "手机号不能为空");
			return;
		} else if (TextUtils.isEmpty(phoneCode)) {
			focusEditText(accountEditText);
			ToastUtil.show(mContext, "国家地区编号不能为空");
			return;
		} else if (!(account.length() >= 11 && TextUtils.equals(account.substring(0, 1), "1")) && TextUtils.equals(phoneCode, "+86")) {
			focusEditText(accountEditText);
			ToastUtil.show(mContext, getResources().getString(R.string.account_error));
			return;
		}
		sendVerifyCode(account, phoneCode);
	}

	@Override
	public void onPhoneCodeClick(View target) {
		// Hides the keyboard before the base class handles the area-code tap.
		Util.hideSoftInputKeyboard(mContext);
		super.onPhoneCodeClick(target);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void onRegisterClick(View target) {
	}

	public void onMsgCodeClick(View target) {
	}

	public void onPasswordClick(View target) {
	}

	/**
	 * 处理密码修改页面成功的消息
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onResetPasswordEvent(FinishEvent event) {
		// Only the "resetPassword" action closes the screen, and other FinishEvent actions are
		// ignored; ThreadMode.MAIN makes finish run on the main thread.
		if (event != null && "resetPassword".equals(event.getAction())) {
			finish();
		}
	}


}
