/*
 * Lets the user pick one of two payment methods for an order given by a business type and an id,
 * requests the order from the server and hands it to the WeChat or Alipay SDK. The order id,
 * business type and source label arrive as intent extras read in onCreate; the pay button picks
 * one of four request classes, and business type 1 selects the VIP variants. WeChat results come
 * back as a broadcast received by payResultReceiver, while Alipay results are posted from a worker
 * thread to aliPayHandler. Both success paths end in onPayFinished, which broadcasts the payment
 * and closes the screen. The payNo and hasMobile fields are written when an order response arrives
 * and read when the matching result comes back.
 */
package com.garritro.babyhealth.biz.vip;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.alipay.GetOrderInfo;
import com.garritro.babyhealth.api.alipay.GetVipOrderInfo;
import com.garritro.babyhealth.api.wxpay.UnifiedOrder;
import com.garritro.babyhealth.api.wxpay.VipUnifiedOrder;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.view.BaseWebView;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.ali.PayResult;
import com.garritro.babyhealth.wxapi.WXPayEntryActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 *
 * 统一支付界面
 */
public class PayActivity extends BaseActivity {

	private static final String TAG = "PayActivity";

	/**
	 * Pay-type codes. TYPE_WECHAT and TYPE_ALIPAY also serve as list positions, since
	 * selectedPayType is set straight from the clicked row, so their values must stay 0 and 1 to
	 * match the adapter's rows.
	 */
	public static final int TYPE_WECHAT = 0;

	public static final int TYPE_ALIPAY = 1;

	public static final int TYPE_UNION = 2;

	public static final int TYPE_BALANCE = 3;

	/**
	 * Intent extra keys written by launch and read back in onCreate; both sides must use the same
	 * constants.
	 */
	private final static String EXTRA_PAY_BIZ_TYPE = "PayBizType";

	private final static String EXTRA_PAY_ID = "PayId";

	private final static String EXTRA_PAY_FROM = "PayFrom";

	/**
	 * The what code the Alipay worker thread posts; aliPayHandler ignores any other value.
	 */
	private final static int MSG_ALI_PAY = 1;
	
	private final static int MSG_WECHAT_PAY = 2;

	private ListView payTypeList = null;

	private PayTypeAdapter payTypeAdapter = null;

	/**
	 * Holds the clicked row's position and is compared with the TYPE_ constants in payOnClick;
	 * starting at TYPE_WECHAT makes the first row appear checked.
	 */
	private int selectedPayType = TYPE_WECHAT;

	/**
	 * Created and registered in onCreate; payOnClick uses it to check the installed client and the
	 * unified-order handlers use it to send the PayReq.
	 */
	private IWXAPI wxApi = null;
	
	// 订单是否已有手机号，有则支付成功后发送手机号绑定结果广播
	private boolean hasMobile = false;
	
	// 支付业务类型
	private int payBizType;
	
	// 支付的标识id
	private int payId;
	
	// 支付编号
	private String payNo;

	/**
	 * Source label forwarded to every order request and analytics event; it is null when the
	 * launching intent carries none.
	 */
	private String payFrom = null;

	/**
	 * Lets anonymous listeners, runnables and the handler reach the activity, where this would
	 * refer to the inner object.
	 */
	private final Activity mContext = this;

	/**
	 * Entry point for starting the screen. payId must be non-zero, or payOnClick refuses to pay
	 * and closes the screen; payBizType 1 routes to the VIP order endpoints.
	 */
	public static void launch(Context context, int payBizType, int payId, String payFrom) {
		Intent intent = new Intent(context, PayActivity.class);
		intent.putExtra(EXTRA_PAY_BIZ_TYPE, payBizType);
		intent.putExtra(EXTRA_PAY_ID, payId);
		intent.putExtra(EXTRA_PAY_FROM, payFrom);
		context.startActivity(intent);
	}
	
	@Override
	public int getContentView() {
		return com.garritro.babyhealth.R.layout.activity_pay;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Missing extras default to 0, so a launch without an id leaves payId at 0 and leads to
		// the re-fetch toast in payOnClick.
		payBizType = getIntent().getIntExtra(EXTRA_PAY_BIZ_TYPE, 0);
		payId = getIntent().getIntExtra(EXTRA_PAY_ID, 0);
		payFrom = getIntent().getStringExtra(EXTRA_PAY_FROM);

		payTypeList = (ListView) findViewById(com.garritro.babyhealth.R.id.pay_type_list);
		payTypeAdapter = new PayTypeAdapter();
		payTypeList.setAdapter(payTypeAdapter);
		payTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// Redraws only when the selection changes. The adapter reads selectedPayType to
				// check each row, so the position itself becomes the pay type: row 0 is WeChat,
				// row 1 is Alipay.
				if (selectedPayType != position) {
					selectedPayType = position;
					payTypeAdapter.notifyDataSetChanged();
				}
			}
		});

		// Must run before payOnClick, which calls isWXAppInstalled and getWXAppSupportAPI on this
		// instance.
		wxApi = WXAPIFactory.createWXAPI(mContext, WXPayEntryActivity.appId);
		wxApi.registerApp(WXPayEntryActivity.appId);

		// Records a page-view event whose page name is derived from the business type.
		StatisticsUtil.onEvent(mContext, BaseWebView.getPageName(payBizType), AppConstants.getPayPageShowLabel());

		// 注册接收微信支付结果广播
		IntentFilter filter = new IntentFilter();
		// In this class WeChat results arrive only as a broadcast with this action;
		// payResultReceiver checks the same string again before reading the extras.
		filter.addAction("BroadcastPayResult");
		BroadcastUtil.registerBroadcastReceiver(mContext, payResultReceiver, filter);
	}

	// 微信支付结果广播接收
	private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Reads the result code, message and transaction id from extras. A missing code
			// becomes -1, which is neither ERR_OK nor ERR_USER_CANCEL, so it falls into the error
			// branch that shows a toast.
			if (intent != null && "BroadcastPayResult".equals(intent.getAction())) {
				int payResult = intent.getIntExtra("PayResults", -1);
				String msg = intent.getStringExtra("PayMsg");
				String transaction = intent.getStringExtra("PayTransaction");
				LogUtil.i(TAG, "BROADCAST_PAY_RESULT payResult[" + payResult + "] msg[" + msg + "] transaction[" + transaction + "]");
				
				// Three outcomes: ERR_OK completes the payment; any other code except user cancel
				// shows the SDK message or, when that is empty, a text with the numeric code; user
				// cancel only records failure events and shows no toast.
				if (payResult == BaseResp.ErrCode.ERR_OK) {
					StatisticsUtil.onEvent(mContext, BaseWebView.getPageName(payBizType), "\u5fae\u4fe1\u652f\u4ed8\u6210\u529f");
					if (1 == payBizType) {
						StatisticsUtil.onGioEvent(mContext, "vip_charge_success", "\u5fae\u4fe1", null, null,payFrom);
					}
					// The value 1 identifies WeChat to onPayFinished, unlike TYPE_WECHAT, which is
					// 0; payNo is the number stored when the unified-order response arrived.
					onPayFinished(1, payId, payNo, transaction, null);
				} else if (BaseResp.ErrCode.ERR_USER_CANCEL != payResult) {
					StatisticsUtil.onEvent(mContext, BaseWebView.getPageName(payBizType), "\u5fae\u4fe1\u652f\u4ed8\u5931\u8d25");
					if (!TextUtils.isEmpty(msg)) {
						ToastUtil.show(mContext, msg);
						if(1 == payBizType){
							StatisticsUtil.onGioEvent(mContext, "vip_charge_fail", "\u5fae\u4fe1", null, msg,payFrom);
						}
					} else {
						ToastUtil.show(mContext, "\u652f\u4ed8\u9519\u8bef\uff1a" + payResult);
						if(1 == payBizType){
							StatisticsUtil.onGioEvent(mContext, "vip_charge_fail", "\u5fae\u4fe1", null, "\u652f\u4ed8\u9519\u8bef\uff1a"+payResult,payFrom);
						}
					}
				} else {
					StatisticsUtil.onEvent(mContext, BaseWebView.getPageName(payBizType), "\u5fae\u4fe1\u652f\u4ed8\u5931\u8d25");
					if(1 == payBizType){
						StatisticsUtil.onGioEvent(mContext, "vip_charge_fail", "\u5fae\u4fe1", null, "\u652f\u4ed8\u9519\u8bef\uff1aERR_USER_CANCEL",payFrom);
					}
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate so the receiver does not stay registered after
		// the screen is destroyed.
		BroadcastUtil.unregisterBroadcastReceiver(mContext, payResultReceiver);
	}

	/**
	 * 支付完成处理，发送广播，关闭界面
	 *
	 * @param payType
	 * @param itemId
	 * @param partMsg
	 */
	private void onPayFinished(int payType, int itemId, String payNo, String transaction, String partMsg) {
		// Shared success path for both SDKs. It shows partMsg, or a default toast when that is
		// empty, then broadcasts the business type, pay type (1 for WeChat, 2 for Alipay), id,
		// order number and transaction before closing. Both callers here pass null, so the default
		// text is what appears.
		String tip = partMsg;
		if (TextUtils.isEmpty(tip)) {
			tip = "\u652f\u4ed8\u6210\u529f";
		}
		ToastUtil.show(mContext, tip);
		BroadcastUtil.sendBroadcastPaySuccess(mContext, payBizType, payType, itemId, payNo, transaction, hasMobile);
		// The phone-binding broadcast goes out only when the last order response reported that the
		// order already had a mobile number.
		if (hasMobile) {
			BroadcastUtil.sendBroadcastVipPhoneBindResult(mContext, true, payType, payNo);
		}
		// Closing here ends the screen after any success; onDestroy then unregisters the receiver.
		finish();
	}

	/**
	 * Created when the activity is built on the UI thread, so the Alipay result posted from the
	 * worker thread is handled where toasts and finish may run.
	 */
	private Handler aliPayHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_ALI_PAY:
				// msg.obj is the raw string returned by PayTask.pay; PayResult splits it into
				// status, result and memo.
				PayResult payResult = new PayResult((String) msg.obj);
				String resultInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				LogUtil.i(TAG, "ALI_PAY_FLAG resultStatus[" + resultStatus + "] resultInfo[" + resultInfo + "] memo[" + payResult.getMemo() + "]");
				// resultStatus 为9000或8000时按支付成功处理
				if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000")) {
					StatisticsUtil.onEvent(mContext, BaseWebView.getPageName(payBizType), "\u652f\u4ed8\u5b9d\u652f\u4ed8\u6210\u529f");
					if (1 == payBizType) {
						StatisticsUtil.onGioEvent(mContext, "vip_charge_success", "\u652f\u4ed8\u5b9d", null, null,payFrom);
					}					
					// The value 2 identifies Alipay to onPayFinished, and the trade number parsed
					// from the result is passed as the transaction.
					onPayFinished(2, payId, payNo, payResult.getTradeNo(), null);
				} else {
					// Status 6001 skips the toast but still records both failure events; every
					// other non-success status also shows the generic failure toast.
					if (!TextUtils.equals(resultStatus, "6001")) {
						ToastUtil.show(mContext, "\u652f\u4ed8\u5931\u8d25");
					}
					if (1 == payBizType) {
						StatisticsUtil.onGioEvent(mContext, "vip_charge_fail", "\u652f\u4ed8\u5b9d", null, "\u652f\u4ed8\u5931\u8d25:"+resultStatus,payFrom);
					}
					StatisticsUtil.onEvent(mContext, BaseWebView.getPageName(payBizType), "\u652f\u4ed8\u5b9d\u652f\u4ed8\u5931\u8d25");
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Click handler bound from the layout; it closes the screen without paying.
	 */
	public void layoutOnClick(View v) {
		finish();
	}

	/**
	 * Click handler bound from the layout; its body is empty, so taps on that area have no effect.
	 */
	public void bottomLayoutOnClick(View v) {

	}

	public void payOnClick(View v) {
		// Cleared before each attempt, so an earlier attempt's order number is not reported when
		// the new response supplies none; only a response with a non-empty pay number sets it
		// again.
		payNo = null;
		LogUtil.i(TAG, "payOnClick mPayId[" + payId + "] mPayBizType[" + payBizType + "]");
		// A zero id means no order was passed in, so the screen asks the user to fetch the order
		// again and closes.
		if (payId != 0) {
			StatisticsUtil.onEvent(mContext, BaseWebView.getPageName(payBizType), AppConstants.getPayClickLabel());
			StatisticsUtil.onGioVipPageNextEvent(payBizType, "" + payId, "");
			if (selectedPayType == TYPE_WECHAT) {
				if (wxApi.isWXAppInstalled()) {
					// The installed client must report an API level of at least this value; a
					// lower level gets a toast instead of an order request.
					boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 0x22000001;
					if (isPaySupported) {
						StatisticsUtil.onEvent(mContext, BaseWebView.getPageName(payBizType), "\u5fae\u4fe1" + AppConstants.getPayClickLabel());

						// Business type 1 uses the VIP order request and every other type uses the
						// general one; both responses carry the fields used to build a PayReq.
						if (1 == payBizType) {
							new VipUnifiedOrder(payId, payFrom).requestCannotCancel
									(mContext, new APIBase.ResponseListener<VipUnifiedOrder.VipUnifiedOrderResponseData>() {

								@Override
								public void onSuccess(VipUnifiedOrder.VipUnifiedOrderResponseData data, String url, String cacheKey, String errorMsg, boolean isSuccess) {
									handleVipUnifiedOrderResponse(data, url, cacheKey, errorMsg, isSuccess);
								}

								@Override
								public void onFailure(int errorCode, String errorMsg) {

								}
							});
						} else {
							new UnifiedOrder(payId, payFrom).requestCannotCancel(mContext, new APIBase.ResponseListener<UnifiedOrder.UnifiedOrderResponseData>() {
								@Override
								public void onSuccess(UnifiedOrder.UnifiedOrderResponseData data, String url, String cacheKey, String errorMsg, boolean isSuccess) {
									handleUnifiedOrderResponse(data, url, cacheKey, errorMsg, isSuccess);
								}

								@Override
								public void onFailure(int errorCode, String errorMsg) {
								}
							});
						}

					} else {
						ToastUtil.show(mContext, "\u5f53\u524d\u5fae\u4fe1\u7248\u672c\u4e0d\u652f\u6301\u652f\u4ed8\u529f\u80fd");
					}
				} else {
					ToastUtil.show(mContext, "\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1");
				}
			} else if (selectedPayType == TYPE_ALIPAY) {
				StatisticsUtil.onEvent(mContext, BaseWebView.getPageName(payBizType), "\u652f\u4ed8\u5b9d" + AppConstants.getPayClickLabel());

				// The same VIP versus general split for Alipay; both responses supply the order
				// string handed to PayTask.
				if (1 == payBizType) {
					new GetVipOrderInfo(payId, payFrom).requestCannotCancel
							(mContext, new APIBase.ResponseListener<GetVipOrderInfo.GetVipOrderInfoResponseData>() {

						@Override
						public void onSuccess(GetVipOrderInfo.GetVipOrderInfoResponseData data, String url, String cacheKey, String errorMsg, boolean isSuccess) {
							handleGetVipOrderResponse(data, url, cacheKey, errorMsg, isSuccess);
						}

						@Override
						public void onFailure(int errorCode, String errorMsg) {

						}
					});
				} else {
					new GetOrderInfo(payId, payFrom).requestCannotCancel(mContext, new APIBase.ResponseListener<GetOrderInfo.GetOrderInfoResponseData>() {

						@Override
						public void onSuccess(GetOrderInfo.GetOrderInfoResponseData data, String url, String cacheKey, String errorMsg, boolean isSuccess) {
							handleGetOrderResponse(data, url, cacheKey, errorMsg, isSuccess);
						}

						@Override
						public void onFailure(int errorCode, String errorMsg) {
						}
					});
				}
			} else {
				// Reached only if selectedPayType is neither 0 nor 1, which clicks on the two-row
				// list cannot produce.
				ToastUtil.show(mContext, "\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
			}
		} else {
			ToastUtil.show(mContext, "\u8bf7\u91cd\u65b0\u83b7\u53d6\u8ba2\u5355");
			finish();
		}
	}


	/**
	 * Handles the general Alipay order response and does nothing when the request failed or data
	 * is null. Otherwise it stores hasMobile, then starts payment when ispay is true and a pay
	 * number exists, shows errorMsg when the pay number is empty, or shows a dialog supplied by
	 * the server when ispay is false.
	 */
	private void handleGetOrderResponse(GetOrderInfo.GetOrderInfoResponseData data, String url, String cacheKey, String errorMsg,
									   boolean isSuccess) {
		if(isSuccess && data != null){
			hasMobile = data.hasMobile();
			if(data.ispay()){
				if(!TextUtils.isEmpty(data.getPayno())){
					payNo = data.getPayno();
					// PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread
					// and posts its result string to aliPayHandler as MSG_ALI_PAY.
					Runnable payRunnable = new Runnable() {

						@Override
						public void run() {
							// 构造PayTask 对象
							PayTask alipay = new PayTask(mContext);
							// 调用支付接口，获取支付结果
							String result = alipay.pay(data.getOrderInfo(), true);
							Message msg = new Message();
							msg.what = MSG_ALI_PAY;
							msg.obj = result;
							aliPayHandler.sendMessage(msg);
						}
					};

					// 在子线程中调用支付接口
					Thread payThread = new Thread(payRunnable);
					payThread.start();
				}else{
					ToastUtil.show(mContext, errorMsg);
				}
			}else{
				// When payment is not allowed, the response picks the dialog: one confirm button,
				// or cancel and confirm buttons, and every button only dismisses it. If neither
				// flag is set, no dialog is shown.
				if (data.isAlertWithoutCancel()) {
					DialogUtil.showCustomAlertDialog(mContext, data.getMsg(), null,
							null, null, data.getYes(),
							new View.OnClickListener() {

								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
								}
							});
				}else if (data.isAlertWithCancel()) {
					DialogUtil.showCustomAlertDialog(mContext, data.getMsg(), null,
							data.getNo(), new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							DialogUtil.cancelDialog(v);
						}
					}, data.getYes(),
							new View.OnClickListener() {

								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
								}
							});
				}
			}
		}
	}

	/**
	 * Follows the same flow as handleGetOrderResponse, applied to the VIP order response.
	 */
	private void handleGetVipOrderResponse(GetVipOrderInfo.GetVipOrderInfoResponseData data, String url, String cacheKey, String errorMsg,
									   boolean isSuccess) {
		if(isSuccess && data != null){
			// Unlike the general handler, it records a custom event on every successful response
			// before deciding whether to pay.
			StatisticsUtil.onOurEvent(mContext, 3, payFrom, "vip_jinru_zhifu", "false");
			hasMobile = data.hasMobile();
			if(data.ispay()){
				if(!TextUtils.isEmpty(data.getPayno())){
					payNo = data.getPayno();
					Runnable payRunnable = new Runnable() {

						@Override
						public void run() {
							// 构造PayTask 对象
							PayTask alipay = new PayTask(mContext);
							// 调用支付接口，获取支付结果
							String result = alipay.pay(data.getOrderInfo(), true);
							Message msg = new Message();
							msg.what = MSG_ALI_PAY;
							msg.obj = result;
							aliPayHandler.sendMessage(msg);
						}
					};

					// 在子线程中调用支付接口
					Thread payThread = new Thread(payRunnable);
					payThread.start();
				}else{
					ToastUtil.show(mContext, errorMsg);
				}
			}else{
				if (data.isAlertWithoutCancel()) {
					DialogUtil.showCustomAlertDialog(mContext, data.getMsg(), null,
							null, null, data.getYes(),
							new View.OnClickListener() {

								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
								}
							});
				}else if (data.isAlertWithCancel()) {
					DialogUtil.showCustomAlertDialog(mContext, data.getMsg(), null,
							data.getNo(), new View.OnClickListener() {
								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
								}
							}, data.getYes(),
							new View.OnClickListener() {

								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
								}
							});
				}
			}
		}
	}

	/**
	 * Handles the VIP WeChat order. On success with ispay true and a pay number, it builds a
	 * PayReq from the server's fields; when ispay is false it shows the server's dialog; on
	 * failure or null data it shows errorMsg as a toast, which neither Alipay handler does.
	 */
	private void handleVipUnifiedOrderResponse(VipUnifiedOrder.VipUnifiedOrderResponseData data, String url, String cacheKey, String errorMsg,
											  boolean isSuccess) {
		if(isSuccess && data != null){
			StatisticsUtil.onOurEvent(mContext, 3,payFrom, "vip_jinru_zhifu", "false");
			hasMobile = data.hasMobile();
			if(data.ispay()){
				if(!TextUtils.isEmpty(data.getPayno())){
					payNo = data.getPayno();
					PayReq req = new PayReq();
					req.appId = data.getAppId();
					req.partnerId = data.getPartnerId();
					req.prepayId = data.getPrepayId();
					req.nonceStr = data.getNonceStr();
					// PayReq.timeStamp is a String field, so the numeric value is concatenated
					// onto an empty string.
					req.timeStamp = "" + data.getTimeStamp();
					req.packageValue = data.getPackageStr();
					req.sign = data.getSign();
					req.extData = "app data";
					// sendReq hands the request to the WeChat client; the outcome arrives later
					// through payResultReceiver, not as a return value here.
					wxApi.sendReq(req);
				}else{
					ToastUtil.show(mContext, errorMsg);
				}
			}else{
				if (data.isAlertWithoutCancel()) {
					DialogUtil.showCustomAlertDialog(mContext, data.getMsg(), null,
							null, null, data.getYes(),
							new View.OnClickListener() {

								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
								}
							});
				}else if (data.isAlertWithCancel()) {
					DialogUtil.showCustomAlertDialog(mContext, data.getMsg(), null,
							data.getNo(), new View.OnClickListener() {
								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
								}
							}, data.getYes(),
							new View.OnClickListener() {

								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
								}
							});
				}
			}
		}else{
			ToastUtil.show(mContext, errorMsg);
		}
	}

	/**
	 * General WeChat counterpart of handleVipUnifiedOrderResponse; it takes the same steps but
	 * records no custom event.
	 */
	private void handleUnifiedOrderResponse(UnifiedOrder.UnifiedOrderResponseData result, String url, String cacheKey, String errorMsg, boolean isSuccess) {
		if(isSuccess && result != null){
			hasMobile = result.hasMobile();
			if(result.ispay()){
				if(!TextUtils.isEmpty(result.getPayno())){
					payNo = result.getPayno();
					PayReq req = new PayReq();
					req.appId = result.getAppId();
					req.partnerId = result.getPartnerId();
					req.prepayId = result.getPrepayId();
					req.nonceStr = result.getNonceStr();
					req.timeStamp = "" + result.getTimeStamp();
					req.packageValue = result.getPackageStr();
					req.sign = result.getSign();
					req.extData = "app data";
					wxApi.sendReq(req);
				}else{
					ToastUtil.show(mContext, errorMsg);
				}
			}else{
				if(result.isAlertWithoutCancel()){
					DialogUtil.showCustomAlertDialog(mContext, result.getMsg(), null,
							null, null, result.getYes(),
							new View.OnClickListener() {

								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
								}
							});
				}else if(result.isAlertWithCancel()){
					DialogUtil.showCustomAlertDialog(mContext, result.getMsg(), null,
							result.getNo(), new View.OnClickListener() {
								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
								}
							}, result.getYes(),
							new View.OnClickListener() {

								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
								}
							});
				}
			}
		}else{
			ToastUtil.show(mContext, errorMsg);
		}
	}

	/**
	 * Renders the payment rows. Each row's check state is recomputed from selectedPayType on every
	 * getView call, so notifyDataSetChanged is enough to move the selection.
	 */
	private class PayTypeAdapter extends BaseAdapter {

		private LayoutInflater inflater = null;

		public PayTypeAdapter() {
			inflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			// Offers only WeChat as row 0 and Alipay as row 1.
			return 2;
		}

		@Override
		public Object getItem(int index) {
			// The position itself serves as both the item and the id.
			return index;
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Reuses recycled rows through the ViewHolder stored as the view tag, so inflation and
			// child lookups happen only for new rows.
			if (convertView == null) {
				convertView = inflater.inflate(com.garritro.babyhealth.R.layout.pay_type_item, null);
				holder = new ViewHolder();
				holder.itemLayout = convertView.findViewById(com.garritro.babyhealth.R.id.pay_type_item_layout);
				holder.typeImage = (ImageView) convertView.findViewById(com.garritro.babyhealth.R.id.pay_type_item_image);
				holder.checkBox = (CheckBox) convertView.findViewById(com.garritro.babyhealth.R.id.pay_type_item_check);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Row 0 gets the WeChat icon with no padding; row 1 gets the Alipay icon with a
			// 6-pixel left inset.
			if (index == 0) {
				holder.typeImage.setImageResource(com.garritro.babyhealth.R.drawable.consult_pay_weixin);
				holder.itemLayout.setPadding(0, 0, 0, 0);
			} else {
				holder.typeImage.setImageResource(com.garritro.babyhealth.R.drawable.consult_pay_ali);
				holder.itemLayout.setPadding(6, 0, 0, 0);
			}
            // Both the check box and the row's selected state are set on every call, so a recycled
            // view never keeps a stale check.
            holder.checkBox.setChecked(selectedPayType == index);
			holder.itemLayout.setSelected(selectedPayType == index);
			return convertView;
		}

		/**
		 * Caches one row's child views so they are looked up only once per inflated row.
		 */
		class ViewHolder {
			View itemLayout;
			ImageView typeImage;
			CheckBox checkBox;
		}
	}
}
