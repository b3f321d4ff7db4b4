/*
 * Lets a signed-in member attach a phone number (bind mode) or replace it (update mode), depending
 * on the routed is_bind flag. The user picks an area code, types a number and requests an SMS
 * code; onMsgCodeClick validates the input and sends the request, which starts a countdown on the
 * send button. onBindClick validates again and submitBind sends the request to bindPhone or
 * updatePhone. In the server reply, bizCode 1 posts events and closes the screen, 2 shows the
 * server message, and 3 opens the unbind page for the number's current owner. finish reports the
 * bind outcome and, on success, opens the routed url; EventBus stays registered from onCreate to
 * onDestroy.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.UpdateMobile;
import com.garritro.babyhealth.biz.mine.events.BindSuccessEvent;
import com.garritro.babyhealth.biz.mine.events.UnbindFinishEvent;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.biz.record.uitl.CountDownTimer;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.biz.registerlogin.BaseResLoginActivity;
import com.garritro.biz.verifycode.SendSMSVeriyCode;
import com.garritro.biz.verifycode.VerifycodeUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.usercenter.BindMobile;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.TokenInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.TokenUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/bind_phone")
public class BindPhoneActivity extends BaseResLoginActivity implements TextWatcher {
	private static final String TAG = "BindPhoneActivity";

	private EditText accountInput;

	private EditText verifyCodeInput;

	private TextView phoneCodeView;

	/**
	 * Stays false until the first onResume, so only later resumes, such as returning from the
	 * area-code picker, copy phoneAreaCode back into the view.
	 */
	private boolean hasResumed;
	//验证码倒计时
	private CountDownTimer countDownTimer;
	private LinearLayout phoneLayout;
	private Button sendCodeButton;
	private LinearLayout verifyLayout;
	private boolean unusedFlag;
	/**
	 * Set only by a bizCode 1 reply in bindPhone and read in finish; a successful update leaves it
	 * false.
	 */
	private boolean isBindSuccess = false;

	/**
	 * True selects bindPhone and the "bindMobile" SMS type; false selects updatePhone and
	 * "updateMobile".
	 */
	@Autowired(name = "is_bind")
	protected boolean isBind = true;

	/**
	 * When true, the left button becomes a text "close" button, real-name statistics are logged,
	 * and leaving asks for confirmation first.
	 */
	@Autowired(name = "is_publish")
	protected boolean mIsPublish = false;

	/**
	 * Opened only by finish, and only after a successful bind.
	 */
	@Autowired(name = "url")
	protected String mUrl = "";

	private void bindPhone(final String phoneCode, String account, String code) {
		// Sends the request with the current member and account ids alongside the phone data.
		new BindMobile(phoneCode, account, code, UserInforUtil.getMemberStrId(), UserInforUtil.getAccountId()).request(mContext, new APIBase.ResponseListener<BindMobile.BindMobileRsp>() {
			@Override
			public void onSuccess(BindMobile.BindMobileRsp data, String url, String cacheKey, String originData, boolean success) {
				// A failed or empty reply is ignored, so the screen stays open for another try.
				if (!success || data == null) {
					return;
				}
				// This flag is saved for every successful reply, whatever its bizCode, because it
				// runs before the switch.
				ProfileUtil.setKeyFlagSaved("bind_user_id_" + ProfileUtil.getUserId(mContext));

				// 实名制绑定成功时打点
				if (mIsPublish) {
					StatisticsUtil.onEvent(mContext, "phone_real_name", "实名制绑手机号页绑定成功");
				}

				switch (data.getBizCode()) {
					case 1:
						// Wraps the returned token with type 2 and runs it through JSON so
						// TokenUtil stores it like any other token. Events go out before finish,
						// and isBindSuccess is set before finish because finish reads it.
						TokenInfo info = new TokenInfo(data.getToken(), 2);
						TokenUtil.parseToken(new Gson().toJson(info));
						MineItemHelper.saveAccountRecord();

						EventBusUtil.post(new BindSuccessEvent(account));
						EventBusUtil.post(data.getMember());
						isBindSuccess = true;
						finish();
						break;
					// The server declined the number; its message is shown with a single dismiss
					// button.
					case 2:

						BabyhealthDialogUtil.showShareAlertDialog(mContext, data.getBizMessage(), "", "知道了", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								StatisticsUtil.onClick(v);
								DialogUtil.dismissDialog(v);
							}
						});
						break;
					// The number already belongs to another member; any bizCode not listed here
					// does nothing.
					case 3:
						showUnbindPhone(data.getExistsMember());
						break;
				}

			}

			@Override
			public void onFailure(int statusCode, String responseString) {

			}

			@Override
			public void onFailureWithException(String url, Exception ex) {
				ResponseErrorNotifier.notifyError(this, url, ex);
			}
		});
	}

	/**
	 * 跳转到解绑原手机号页面
	 */
	private void showUnbindPhone(BindMobile.ExistsMember existsMember) {
		// The number typed on this screen is copied into existsMember so the unbind page receives
		// it; a null existsMember only shows a server-error toast.
		if (existsMember != null) {
			if (accountInput != null) {
				existsMember.setRealPhone(accountInput.getText().toString());
			}
			UnbindPhoneNumActivity.launch(mContext, existsMember);
		} else {
			ToastUtil.show("服务器异常");
		}
	}

	private void updatePhone(final String phoneCode, final String account, String code) {
		// Follows the same bizCode handling as bindPhone, but it sends no member ids, saves no
		// flag, stores no token and leaves isBindSuccess false.
		new UpdateMobile(phoneCode, account, code).request(mContext, new APIBase.ResponseListener<UpdateMobile.UpdateMobileResponse>() {
			@Override
			public void onSuccess(UpdateMobile.UpdateMobileResponse data, String url, String cacheKey, String originData, boolean success) {
				if (!success || data == null) {
					return;
				}

				switch (data.getBizCode()) {
					case 1:
						EventBusUtil.post(new BindSuccessEvent(account));
						EventBusUtil.post(data.getMember());
						finish();
						break;
					case 2:
                        BabyhealthDialogUtil.showShareAlertDialog(mContext,data.getBizMessage(), "", "知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StatisticsUtil.onClick(v);
                                DialogUtil.dismissDialog(v);
                            }
                        });
						break;
					case 3:
						showUnbindPhone(data.getExistsMember());
						break;
					default:
						break;
				}

			}

			@Override
			public void onFailure(int statusCode, String responseString) {

			}

			@Override
			public void onFailureWithException(String url, Exception ex) {
				ResponseErrorNotifier.notifyError(this, url, ex);
			}
		});
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void beforeTextChanged(CharSequence cs, int start, int before,
			int count) {

	}

	@Override
	public int getContentView() {
		return R.layout.activity_bind_phone;
	}

	@Override
	public Object getTitleString() {
		return "绑定新的手机号";
	}

	@Override
	public void finish() {
		LogUtil.i(TAG, "finish " + "isBind[" + isBind + "]" + " isBindSuccess[" + isBindSuccess + "]" + " mUrl[" + mUrl + "]");
		if (isBind) {
			StatisticsUtil.onEvent(mContext, "vip", EventContants.A0(isBindSuccess));
			BaseBroadcastUtil.sendBroadcastVipPhoneBindResult(mContext, isBindSuccess, -1, null);
			if (isBindSuccess) {// 绑定成功,返回页面，处理进入url
				if (!TextUtils.isEmpty(mUrl)) {
					RouterUtil.openWebPageSimple(null, mUrl);
				}
				setResult(RESULT_OK);
			}
		}
		super.finish();
	}

	/**
	 * 返回按钮
	 */
	@Override
	public void initLeftButton(Button button) {
		// In publish mode the button becomes left-aligned wrap-content text with no background;
		// the cast assumes the button sits inside a FrameLayout.
		super.initLeftButton(button);

		if (mIsPublish) {
			button.setText("关闭");
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) button.getLayoutParams();
			if (lp != null) {
				lp.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.app_horizontal_margin);
				lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			button.setBackgroundDrawable(null);
		}
	}

    /**
	 * 点击绑定/修改手机号
	 */
	public void onBindClick(View view) {
		String account = accountInput.getText().toString();
		String phoneCode = phoneCodeView.getText().toString();
		String verifycode = verifyCodeInput.getText().toString();
		if (TextUtils.isEmpty(account)) {
			ToastUtil.show(mContext, R.string.account_empty);
			return;
		}
		if (TextUtils.isEmpty(phoneCode)) {
			ToastUtil.show(mContext, "国家地区编号不能为空");
			return;
		}
		if (TextUtils.equals(phoneCode, "+86")) {
			if (account.length() != 11 || !TextUtils.equals(account.substring(0, 1), "1")) {
				ToastUtil.show(mContext, R.string.account_error);
				return;
			}
		}

		if (TextUtils.isEmpty(verifycode)) {
			ToastUtil.show(mContext, "验证码不能为空");
			return;
		}
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			submitBind(phoneCode, account, verifycode);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.i(TAG, "onCreate " + "isBind[" + isBind + "]" + " mIsPublish[" + mIsPublish + "]" + " mUrl[" + mUrl + "]");
		phoneCodeView = findViewById(R.id.phone_code);
		accountInput = findViewById(R.id.account);
        verifyCodeInput = findViewById(R.id.verifycode);
        accountInput.addTextChangedListener(this);
		verifyCodeInput.addTextChangedListener(this);
		sendCodeButton = findViewById(R.id.msg);

		TextView titleView = findViewById(R.id.title);
        // A non-empty "content" intent extra replaces the default heading text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))){
            titleView.setText(getIntent().getStringExtra("content"));
		}
		if (isBind) {
			// 绑定手机号页面pv
			StatisticsUtil.onEvent(mContext, "phone_real_name", "实名制绑手机号页pv");
			StatisticsUtil.onEvent(mContext, "vip", EventContants.z0());
		}
		// Registered last; onDestroy unregisters it, so the subscriber below only fires while the
		// activity exists.
		EventBusUtil.register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void UnbindFinishEvent(UnbindFinishEvent event) {
		if (event != null && event.isFinished()) {
			if (verifyCodeInput != null) {
				verifyCodeInput.setText("");
			}
		}
	}

	@Override
	public void onLeftButtonClick(View v) {

		if (mIsPublish) {
			StatisticsUtil.onEvent(mContext, "phone_real_name", "实名制绑手机号页关闭点击");
			// "Leave" closes the dialog and goes back; "continue binding" only closes the dialog.
			DialogUtil.showCustomAlertDialog(mContext, "由于法律规定，没有绑定过手机号的帐户不能发布任何内容哦", null, "离开", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DialogUtil.cancelDialog(v);
					onBackPressed();
				}
			}, "继续绑定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DialogUtil.cancelDialog(v);
				}
			});
		} else {
			super.onLeftButtonClick(v);
		}
	}

	/**
	 * Runs the same number checks as onBindClick but does not need a code. The substring call is
	 * reached only after the empty check, so account has at least one character.
	 */
	public void onMsgCodeClick(View view) {
		String account = accountInput.getText().toString();
		String phoneCode = phoneCodeView.getText().toString();
		if (TextUtils.isEmpty(account)) {
			ToastUtil.show(mContext, R.string.account_empty);
			return;
		}
		if (TextUtils.isEmpty(phoneCode)) {
			ToastUtil.show(mContext, "国家地区编号不能为空");
			return;
		}
		if (TextUtils.equals(phoneCode, "+86")) {
			if (!TextUtils.equals(account.substring(0, 1), "1") || account.length() != 11) {
				ToastUtil.show(mContext, R.string.account_error);
				return;
			}
		}
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			sendVerifyCode(phoneCode, account);
		}
	}

	@Override
	public void onPhoneCodeClick(View v) {
		// 取消软键盘
		Util.hideSoftInputKeyboard(mContext);
		super.onPhoneCodeClick(v);
	}

	@Override
	protected void onPhoneCodeResult(String phoneCode) {
		// The code is stored in the inherited phoneAreaCode so onResume can restore it into the
		// view.
		phoneAreaCode = phoneCode;
		if (phoneCodeView != null) {
			phoneCodeView.setText(phoneCode);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (phoneCodeView != null && hasResumed) {
			phoneCodeView.setText(phoneAreaCode);
		}

		hasResumed = true;
	}

	@Override
	public void onTextChanged(CharSequence cs, int start, int before, int count) {
	}

	/**
	 * The request follows the routed mode.
	 */
	protected void submitBind(String phoneCode, String account, String code) {
		if (this.isBind) {
			bindPhone(phoneCode, account, code);
		} else {
			updatePhone(phoneCode, account, code);
		}
	}

	protected void sendVerifyCode(String phoneCode, String account) {
		VerifycodeUtil.sendVerifyCode(mContext, account, phoneCode, this.isBind ? "bindMobile" : "updateMobile", new APIBase.ResponseListener<SendSMSVeriyCode.SendSMSVeriyCodeResponse>() {
			@Override
			public void onSuccess(SendSMSVeriyCode.SendSMSVeriyCodeResponse data, String url, String cacheKey, String originData, boolean success) {
				if (success && data != null) {
					// The server's wait time is in seconds; zero or a negative value falls back to
					// 60. For example, 0 gives 60 and a 60000 ms countdown, and 90 gives 90000 ms.
					long countDownTime = data.getWaitTime();
					if (countDownTime <= 0) {
						countDownTime = 60;
					}
                    startVerifyCountdown(sendCodeButton, countDownTime * 1000);
				} else {
					// On failure the raw response text is shown, or a default message when that
					// text is empty.
					ToastUtil.show(mContext, TextUtils.isEmpty(originData) ? "发送验证码失败" : originData);
				}
			}

			@Override
			public void onFailure(int statusCode, String responseString) {

			}

			@Override
			public void onFailureWithException(String url, Exception ex) {
				ResponseErrorNotifier.notifyError(this, url, ex);
			}
		});
	}

}
