/*
 * Lets the user enter a membership code and submit it through ActivateVipCode after agreeing to
 * the service rules. The OK button is enabled by the text watcher whenever the trimmed input is
 * non-empty; the checkbox listener also requires the box to be checked. activateOnClick checks
 * both again and disables the button if either fails. On success a dialog shows the server's
 * message. When the dialog is dismissed, and only if the response's cache flag is true, it
 * broadcasts activation success, plus a phone-bind result when the account is bound, and closes
 * the screen.
 */
package com.garritro.babyhealth.biz.vip;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vipcode.ActivateVipCode;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.Url;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Route(path = "/vip/activatecode")
public class VipActivateCodeActivity extends BaseActivity {

	private EditText codeInput = null;
	private Button okButton = null;
	private CheckBox agreementCheck = null;

	/**
	 * Checks the untrimmed text, so a code made only of spaces passes here although the watcher
	 * would have disabled the button.
	 */
	public void activateOnClick(View view) {
		String code = codeInput.getText().toString();
		if (!agreementCheck.isChecked()) {
			ToastUtil.show(mContext, "请先同意会员服务规则");
			okButton.setEnabled(false);
		} else if (TextUtils.isEmpty(code)) {
			ToastUtil.show(mContext, "请输入会员码");
			okButton.setEnabled(false);
		} else {
			new ActivateVipCode(code).request(mContext, true, (String) null, true, true, true, new APIBase.ResponseListener<ActivateVipCode.ActivateVipCodeResponseData>() {
				@Override
				public void onSuccess(ActivateVipCode.ActivateVipCodeResponseData data, String url, String errorCode, String errorMsg, boolean cache) {
					// Shows the activation message when activeCodeVo is present and errorMsg
					// otherwise; the button label also depends on the cache flag.
					DialogUtil.showCustomAlertDialog(mContext, data.getActiveCodeVo() != null ? data.getActiveCodeVo().getActiveMsg() : errorMsg, null, null, null, cache ? "好" : "我知道了", new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View view) {
							VdsAgent.onClick(this, view);
							StatisticsUtil.onClick(view);
							DialogUtil.cancelDialog(view);
							// Only a true cache flag leads to the broadcasts and closing the
							// screen; otherwise the dialog is just dismissed.
							if (cache) {
								boolean bindPhone = data.isBindPhone();
								BaseBroadcastUtil.sendBroadcastVipActivateSuccess(mContext, bindPhone);
								if (bindPhone) {
									BaseBroadcastUtil.sendBroadcastVipPhoneBindResult(mContext, true, -1, null);
								}
								finish();
							}
						}
					});
				}

				@Override
				public void onFailure(int errorCode, String errorMsg) {
				}

				@Override
				public void onFailureWithException(String url, Exception e) {
					ResponseErrorNotifier.notifyError(this, url, e);
				}
			});
		}
	}

	public void agreementOnClick(View view) {
		RouterUtil.openWebPageSimple("会员服务规则", Url.PROVISIONS_URL);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		codeInput = findViewById(R.id.vip_activate_code_input);
		okButton = findViewById(R.id.vip_activate_code_ok);
		agreementCheck = findViewById(R.id.vip_activate_code_agreement);

		codeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Ignores the checkbox, so typing can enable OK while unchecked; activateOnClick
				// then blocks the request.
				okButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
			}
		});
		agreementCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				StatisticsUtil.onCheckedChanged(buttonView, isChecked);
				// Re-enables OK only when both the trimmed code is non-empty and the box is
				// checked.
				okButton.setEnabled(!TextUtils.isEmpty(codeInput.getText().toString().trim()) && isChecked);
			}
		});
		// Starts disabled because the field is empty and the box is unchecked at creation.
		okButton.setEnabled(false);
	}

	@Override
	public int getContentView() {
		return R.layout.activity_vip_activate_code;
	}

	@Override
	public Object getTitleString() {
		return "会员码激活";
	}

}
