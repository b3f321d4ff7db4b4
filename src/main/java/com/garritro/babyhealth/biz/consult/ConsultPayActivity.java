/*
 * Shows a membership purchase screen built from the auth info and sell info passed in the
 * launching intent, lets the user choose WeChat or Alipay, and on confirm asks the server for an
 * order number and hands it to the member info screen. updateViews decides between three states:
 * sold out, waiting on a countdown, or purchasable. The countdown listener switches the screen to
 * sold out when time runs out. payResultReceiver closes this screen when a pay-success broadcast
 * arrives, and jumpToMemberInfo sends that broadcast itself. When the payment-type row is hidden,
 * the pay button refetches the auth data instead of paying.
 */
package com.garritro.babyhealth.biz.consult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.config.Urls;
import com.garritro.babyhealth.api.alipay.GetOrderInfo;
import com.garritro.babyhealth.api.nbcode.GetAuth;
import com.garritro.babyhealth.api.collectioncase.IsBeginAsk.MemberInfo;
import com.garritro.lib.api.collectioncase.IsBeginAsk;
import com.garritro.babyhealth.api.wxpay.UnifiedOrder;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.activity.WebviewActivity;
import com.garritro.lib.ui.view.CountdownView;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 付费
 * 
 */
public class ConsultPayActivity extends BaseActivity {
	/**
	 * Intent extra keys shared by start and onCreate; payInfo travels as a Parcelable and sellInfo
	 * as a Serializable, so the getters in onCreate must match.
	 */
	private static final String PAY_INFO_KEY = "PayInfo";
	private static final String SELL_INFO_KEY = "SellInfo";

	private static final int FLAG_ONE = 1;
	private static final int FLAG_TWO = 2;

	/**
	 * 启动支付页面
	 * 
	 * @param context
	 * @param payInfo
	 */
	public static void start(Context context, IsBeginAsk.AuthInfo payInfo, GetAuth.SellInfo sellInfo) {
		// Both extras may be null, and onCreate and updateViews tolerate a null authInfo or
		// sellInfo.
		Intent intent = new Intent(context, ConsultPayActivity.class);
		intent.putExtra(PAY_INFO_KEY, payInfo);
		intent.putExtra(SELL_INFO_KEY, sellInfo);
		context.startActivity(intent);
	}

	static final String TAG = ConsultPayActivity.class.getSimpleName();

	// 标题
	private TextView titleText = null;
	/**
	 * Its checked state drives okButton's enabled state, and payOnClick refuses to continue unless
	 * it is checked.
	 */
	CheckBox agreementCheck = null;

	private TextView priceTitleText = null;
	private TextView discountText = null;
	private TextView introText = null;

	// 预约
	View countdownLayout = null;
	TextView countdownTitle = null;
	private CountdownView countdownView = null;
	// 售罄
	private View selloutLayout = null;
	private TextView selloutText = null;
	private View selloutView = null;

	Button okButton = null;

	// 支付方式
	private View typeLayout = null;
	private RadioButton weixinRadio = null;
	private RadioButton aliRadio = null;
	/**
	 * 0-微信支付,1-支付宝支付
	 */
	int payType = 0;

	// 支付信息
	IsBeginAsk.AuthInfo authInfo = null;
	GetAuth.SellInfo sellInfo = null;

	IWXAPI wxApi = null;

	/**
	 * Reset to null at the start of every pay attempt and filled from the order response's payno.
	 */
	String orderNo = null;

	@Override
	public Object getTitleString() {
		return "成为会员";
	}

	@Override
	public int getContentView() {
		return R.layout.activity_consult_pay;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		authInfo = getIntent().getParcelableExtra(PAY_INFO_KEY);
		sellInfo = (GetAuth.SellInfo)getIntent().getSerializableExtra(SELL_INFO_KEY);

		titleText = (TextView) findViewById(R.id.consult_pay_title);
		agreementCheck = (CheckBox) findViewById(R.id.consult_pay_agreement);

		priceTitleText = (TextView) findViewById(R.id.consult_pay_price_title);
		discountText = (TextView) findViewById(R.id.consult_pay_discount_content);
		introText = (TextView) findViewById(R.id.consult_pay_intro);

		okButton = (Button) findViewById(R.id.consult_pay_ok);

		countdownLayout = findViewById(R.id.consult_pay_countdown_layout);
		countdownTitle = (TextView) findViewById(R.id.consult_pay_countdown_title);
		countdownView = (CountdownView) findViewById(R.id.consult_pay_countdown);

		selloutLayout = findViewById(R.id.consult_pay_sellout_layout);
		selloutText = (TextView) findViewById(R.id.consult_pay_sellout_text);
		selloutView = findViewById(R.id.consult_pay_sellout);

		typeLayout = findViewById(R.id.consult_pay_type_layout);
		weixinRadio = (RadioButton) findViewById(R.id.consult_pay_type_weixin);
		aliRadio = (RadioButton) findViewById(R.id.consult_pay_type_ali);

		weixinRadio.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// Only the checked case writes payType, because the radio being unchecked also
					// fires with false; ignoring false keeps the value of the newly chosen radio.
					payType = 0;
				}
			}
		});

		aliRadio.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					payType = 1;
				}
			}
		});

		countdownView.setListener(new CountdownView.CountdownListener() {
			@Override
			public void onTick2(long remainingMillis) {
				// A remaining time of zero or less flips the screen to the sold-out look with the
				// default text and disables the button. Unlike updateViews, it leaves typeLayout
				// as it was.
				if (remainingMillis <= 0) {
					countdownLayout.setVisibility(View.GONE);
					selloutLayout.setVisibility(View.VISIBLE);
					selloutView.setVisibility(View.VISIBLE);
					selloutText.setText(CountdownView.DEFAULT_SELL_OUT_TEXT);
					okButton.setEnabled(false);
				}
			}
		});
		
		// Runs before the agreement listener is attached, so the enabled state chosen here holds
		// until the user first toggles the checkbox.
		updateViews();
		
		agreementCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Toggling sets the button directly from the checkbox, replacing whatever state
				// updateViews chose.
				okButton.setEnabled(isChecked);
			}
		});

		// payOnClick later uses this handle to check that WeChat is installed and new enough.
		wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		IntentFilter filter = new IntentFilter();
		filter.addAction("BroadcastPayResult");
		filter.addAction("BroadcastConsultPaySuccess");
		// Registered here and unregistered in onDestroy. Both actions are filtered, but onReceive
		// only acts on the success action.
		BroadcastUtil.registerBroadcastReceiver(context, payResultReceiver, filter);
		
		StatisticsUtil.onEvent(context, "quest_tab", "支付页pv");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BroadcastUtil.unregisterBroadcastReceiver(context, payResultReceiver);
	}

	final void updateViews() {
		// With no authInfo nothing is shown or changed. Example: isSellout true, isCurrentDay
		// false and littletime 3600 gives a visible countdown and type row, a disabled button, and
		// a countdown started from 3600. The same case with littletime -1 shows the sell-out
		// message and hides both the countdown and the type row. When isSellout is false, the type
		// row is shown and the button is enabled.
		if (authInfo != null) {
			titleText.setText(Util.getHtml(authInfo.getPronamehtml()));
			priceTitleText.setText(Util.getHtml(authInfo.getPay_moneytitle()));
			discountText.setText(Util.getHtml(authInfo.getPay_moneyhtml()));
			introText.setText(Util.getHtml(authInfo.getDiscrebehtml()));

			if (authInfo.isSellout()) {
				if (sellInfo != null && (sellInfo.isCurrentDay() || sellInfo.getLittletime() < 0)) {
					selloutLayout.setVisibility(View.VISIBLE);
					selloutView.setVisibility(View.VISIBLE);
					selloutText.setText(sellInfo.getShowmsg());

					countdownLayout.setVisibility(View.GONE);
					typeLayout.setVisibility(View.GONE);
				} else {
					selloutLayout.setVisibility(View.GONE);
					selloutView.setVisibility(View.GONE);
					countdownLayout.setVisibility(View.VISIBLE);
					typeLayout.setVisibility(View.VISIBLE);
				}

				okButton.setEnabled(false);
			} else {
				selloutLayout.setVisibility(View.GONE);
				selloutView.setVisibility(View.GONE);
				typeLayout.setVisibility(View.VISIBLE);
				countdownLayout.setVisibility(View.GONE);
				okButton.setEnabled(true);
			}

			// Stopping first keeps an earlier countdown from running on when updateViews is called
			// again. The timer restarts only for a positive littletime; zero or negative leaves it
			// stopped.
			countdownView.stop();
			
			if (sellInfo != null && sellInfo.getLittletime() > 0) {
				countdownView.setTime(sellInfo.getLittletime());
			}
		}
	}

	private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, final Intent intent) {
			String action = intent.getAction();
			if ("BroadcastConsultPaySuccess".equals(action)) {
				finish();
			}
		}
	};

	private void jumpToMemberInfo(int type, String orderNo, String transactionId) {
		// Type 0 maps to WeChat and any other value to Alipay. The success broadcast also reaches
		// this activity's own receiver, which finishes it.
		ConsultMemberInfoActivity.launchWithPayResult(context, type == 0 ? ConsultMemberInfoActivity.PAY_TYPE_WX : ConsultMemberInfoActivity.PAY_TYPE_ALI, orderNo, transactionId);
		BroadcastUtil.sendBroadcastConsultPaySuccess(context);
	}

	private void jumpToMemberInfoResult(MemberInfo memberInfo) {
		ConsultMemberInfoActivity.launchWithMemberInfo(context, "支付成功！", memberInfo);
		BroadcastUtil.sendBroadcastConsultPaySuccess(context);
	}

	/**
	 * Only message code 2 is handled, and obj must be a String result code. "0" builds a
	 * MemberInfo from authInfo and opens the result screen. "10" explains that WeChat is missing
	 * or too old. Any other code appears inside the failure dialog.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String strRet = (String) msg.obj;
			LogUtil.i(TAG, "resultString:" + strRet);
			switch (msg.what) {
				case 2:
					String strMsg;
					if (strRet.equals("0")) {
						strMsg = "支付成功！";
						MemberInfo memberInfo = new MemberInfo();
						memberInfo.setAuth(authInfo.getAuid());
						memberInfo.setPronamehtml(authInfo.getPronamehtml());
						memberInfo.setDiscrebehtml(authInfo.getDiscrebehtml());

						jumpToMemberInfoResult(memberInfo);
						return;
					} else if (strRet.equals("10")) {
						strMsg = "是低版本微信或者客户端未安装，请安装微信或者更新微信版本";
					} else {
						strMsg = ("支付失败[" + strRet + "]");
					}
					DialogUtil.showCustomAlertDialog(context, strMsg, null, null, null, "知道了", null);
					break;

				default:
					break;

			}
		}
	};
	
	public void payOnClick(View view) {
		// Checks run in order: network, then agreement, then authInfo. Each failure stops the
		// attempt with a toast.
		if (!Util.hasNetwork(context)) {
			ToastUtil.show(context, R.string.no_network);
			return;
		}

		if (!agreementCheck.isChecked()) {
			ToastUtil.show(context, "请勾选服务规则");
			// Disables the button so it matches the unchecked box.
			okButton.setEnabled(false);
			return;
		}

		orderNo = null;

		if (authInfo != null) {
			// A hidden type row means updateViews put the screen in the sold-out state. The auth
			// data is fetched again: if still sold out, a dialog shows the sell message; otherwise
			// a new instance of this screen opens on top with the fresh data.
			if (typeLayout.getVisibility() != View.VISIBLE) {
				GetAuth req = new GetAuth(authInfo.getAuid());
				req.post(context, new APIBaseRequest.APIRequestCallback<GetAuth.GetAuthResponseData>() {
					@Override
					public void onSuccess(GetAuth.GetAuthResponseData responseData, String url, String errorMsg, String cacheKey, boolean hasData) {		
						if (responseData != null && responseData.getSellinfo() != null && responseData.getAuth() != null) {
							String text = responseData.getSellinfo().getShowmsg();
							
							if (responseData.getAuth().isSellout()) {
								if (responseData.getSellinfo().isCurrentDay()) {
									DialogUtil.showCustomAlertDialog(ConsultPayActivity.this, text, null, null, null, "继续加油", null);
								} else {
									DialogUtil.showCustomAlertDialog(ConsultPayActivity.this, text, null, "朕再想想", null, "坚持就是胜利", null);
								}
							} else {
								start(context, responseData.getAuth(), responseData.getSellinfo());
							}
						}
					}
				});
				return;
			}

			if (payType == 0) {
				if (!wxApi.isWXAppInstalled()) {
					ToastUtil.show(context, "没有安装微信");
					return;
				}

				// Compares the installed WeChat's supported API level against a fixed minimum;
				// anything lower is rejected.
				boolean enable = wxApi.getWXAppSupportAPI() >= 0x22000001 ? true : false;
				if (!enable) {
					ToastUtil.show(context, "当前微信版本不支持支付功能");
					return;
				}
				
				StatisticsUtil.onEvent(context, "quest_tab", "微信马上抢购按钮点击");

				// If the response or its payno is null, nothing further happens and no message is
				// shown. Otherwise the order number is stored and passed on with no transaction
				// id.
				UnifiedOrder req = new UnifiedOrder(authInfo.getAuid(), null);
				req.post(context, new APIBaseRequest.APIRequestCallback<UnifiedOrder.UnifiedOrderResponseData>() {
					@Override
					public void onSuccess(UnifiedOrder.UnifiedOrderResponseData responseData, String url, String errorMsg, String cacheKey, boolean hasData) {
						if (responseData != null && responseData.getPayno() != null) {
							orderNo = responseData.getPayno();
							
							jumpToMemberInfo(0, orderNo, null);
						}
					}
				});
			} else if (1 == payType) {
				StatisticsUtil.onEvent(context, "quest_tab", "支付宝马上抢购按钮点击");

				GetOrderInfo req = new GetOrderInfo(authInfo.getAuid(), null);
				req.post(context, new APIBaseRequest.APIRequestCallback<GetOrderInfo.GetOrderInfoResponseData>() {
					@Override
					public void onSuccess(GetOrderInfo.GetOrderInfoResponseData responseData, String url, String errorMsg, String cacheKey, boolean hasData) {
						if (responseData != null && responseData.getPayno() != null) {
							orderNo = responseData.getPayno();

							jumpToMemberInfo(1, orderNo, null);
						}
					}
				});
			} else {
				// The radios only ever set 0 or 1, so this branch is reached only if payType is
				// set some other way.
				ToastUtil.show(context, "请选择支付方式");
			}
		} else {
			// Without authInfo no order can be requested, so the screen closes.
			ToastUtil.show(context, "请重新获取订单");
			finish();
		}
	}

	public void agreementOnClick(View view) {
		StatisticsUtil.onEvent(context, "quest_tab", "购买前会员服务规则点击");
		
		// Opens the membership rules page in the in-app web view.
		WebviewActivity.startWithUrl(context, "会员服务规则", Urls.MEMBER_RULE_URL);
	}
}
