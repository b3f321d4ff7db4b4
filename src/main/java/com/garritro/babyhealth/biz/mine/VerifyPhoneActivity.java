/*
 * Lets the user confirm the phone number now on the account before changing it. When the button is
 * tapped, the typed number and the area code shown in the phone code view go out in a
 * CompareMobile request. Biz code 1 moves on to SwitchAccountActivity, and code 2 shows a dialog
 * with the server's message or a default one. The area code view is filled by onPhoneCodeResult,
 * and a BindSuccessEvent closes the screen.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.CompareMobile;
import com.garritro.babyhealth.biz.mine.events.BindSuccessEvent;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.biz.registerlogin.BaseResLoginActivity;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改手机号验证原手机号
 */
@Route(path = "/mine/verify_phone")
public class VerifyPhoneActivity extends BaseResLoginActivity implements TextWatcher {
	private TextView registerLoginView;
	private EditText accountView;
	private TextView phoneCodeView;

	/**
	 * The response is handled only when isCached is true; codes other than 1 and 2 are ignored.
	 */
	private void compareMobile(String phoneCode, String mobiel) {
		new CompareMobile(phoneCode, mobiel).request(mContext,
				new APIBase.ResponseListener<CompareMobile.CompareMobileResponse>() {
					@Override
					public void onSuccess(CompareMobile.CompareMobileResponse compareMobileResponse, String msg, String url,
										  String rawData, boolean isCached) {
						if (isCached && compareMobileResponse != null) {
							switch (compareMobileResponse.getBizCode()) {
								case 1:
									SwitchAccountActivity.start(mContext);
									break;
								case 2:
									// Uses the built-in message when the server sends an empty biz
									// message.
									String bisMsg = !TextUtils.isEmpty(compareMobileResponse.getBizMessage()) ? compareMobileResponse.getBizMessage() : "输入的手机号错误，请再检查一下吧";
									BabyhealthDialogUtil.showShareAlertDialog(mContext,
											bisMsg, "", "知道了", new View.OnClickListener() {
												@Override
												@Instrumented
												public void onClick(View v) {
													VdsAgent.onClick(this, v);

													StatisticsUtil.onClick(v);
													// The dialog button only dismisses the dialog,
													// leaving the user on this screen to correct the
													// number.
													DialogUtil.dismissDialog(v);
												}
											});
									break;
								default:
									break;
							}
						}
					}

					@Override
					public void onFailure(int errorCode, String msg) {
					}

					@Override
					public void onFailureWithException(String msg, Exception e) {
						ResponseErrorNotifier.notifyError(this, msg, e);
					}
				});
	}

	@Override
	protected void onPhoneCodeResult(String phoneCode) {
		// Stores the code both in the inherited phoneAreaCode field and in the view. compareMobile
		// reads the view text, not the field.
		this.phoneAreaCode = phoneCode;
		if (phoneCodeView != null) {
			phoneCodeView.setText(phoneCode);
		}
	}

	/**
	 * Closes this step once a bind succeeds, so the user does not land back on it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void currPagerFinish(BindSuccessEvent bindSuccessEvent) {
		if (bindSuccessEvent != null) {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These views must exist in activity_verify_phone, because only onPhoneCodeResult
		// null-checks one of them.
		registerLoginView = (TextView) findViewById(R.id.register_login);
		accountView = (EditText) findViewById(R.id.account);
		accountView.addTextChangedListener(this);
		phoneCodeView = (TextView) findViewById(R.id.phone_code);
		registerLoginView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				String account = accountView.getText().toString();
				String phoneCode = phoneCodeView.getText().toString();
				// Both texts are read on every click but sent only when the click is not a fast
				// repeat. There is no local format check; the server decides.
				if (!ButtonClickUtil.isFastDoubleClick(v)) {
					compareMobile(phoneCode, account);
				}
			}
		});

		EventBusUtil.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EventBusUtil.unregister(this);
	}

	@Override
	public void onPhoneCodeClick(View view) {
		// Hides the keyboard before the parent handles the area code tap.
		Util.hideSoftInputKeyboard(mContext);
		super.onPhoneCodeClick(view);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getContentView() {
		return R.layout.activity_verify_phone;
	}

	@Override
	public Object getTitleString() {
		return "验证原手机号";
	}
}
