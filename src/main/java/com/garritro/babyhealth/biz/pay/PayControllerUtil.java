/*
 * Runs the payment step of a checkout screen. The constructor picks one of two payment engines,
 * NewPay or OldPay, and fills it with order data from an Intent, a confirmed order or jump info;
 * payment then starts through payByType or payByMethod after a WeChat client check where one is
 * needed. Results arrive by three routes: a broadcast receiver for WeChat results, WeakHandler
 * messages carrying a result map, and PayViewOrDataUpdate callbacks from the engine. All three end
 * in onPaySuccess, onPayFail or processPaySuccessJump. Fields such as payId, payNo, goodsOrder,
 * bizType and couponId are shared state that the last setter or callback overwrites, so they must
 * be set before a result arrives. The owner must call unregisterPayReceiver to balance the
 * receiver registered in the constructor.
 */
package com.garritro.babyhealth.biz.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.biz.vip.util.PayUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.pay.CancelOrder;
import com.garritro.lib.api.pay.ConfirmOrderReq;
import com.garritro.lib.api.pay.PayControlInfo;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.api.vipuser.IsBuy;
import com.garritro.lib.api.ymallorder.PreGoodsOrder;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.PaySuccessEvent;
import com.garritro.lib.model.YxySourceModelUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;
import com.garritro.lib.util.ali.PayResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付处理工具类
 */
public class PayControllerUtil implements WeakHandler.MessageListener, PayViewOrDataUpdate {
	private static final String logTag = PayControllerUtil.class.getSimpleName();
	private WeakHandler handler;
	/**
	 * Kept so the "继续支付" retry in showPayErrorDialog reuses the last method; 100 is the case that
	 * payByMethod checks against the WeChat client.
	 */
	private int payMethod = 100;// 默认使用微信支付
	/**
	 * Last value given to payByType, reused by the retry button on the old engine.
	 */
	private int payType = 0;
	/**
	 * Only value 0 sends the page-level enter and result statistics events; it changes only
	 * through setPayInfo.
	 */
	private int orderType = 0; //订单类型
	private int goodsId;// 商品id
	/**
	 * String form of the ToUrlInfo bean amount; showPayPage parses it and broadcasts the count
	 * when it is non-zero.
	 */
	private String yuanDou;
	private String couponId;// 优惠券id
	private ConfirmOrderReq.ConfirmOrder confirmOrder;
	private PayControlInfo payControlInfo;
	/**
	 * processPaySuccessJump compares this against its payId argument to decide whether to close
	 * the host screen.
	 */
	private int payId;
	private boolean isBindPhone = false; // 是否是绑定手机号流程
	/**
	 * Chooses branches throughout: 1 and 7 get VIP tracking and phone binding, 2 gets toasts and a
	 * silent cancel, 3 is the goods flow, 5 sends an edu event, and 4 skips the enter event.
	 */
	private int bizType;// 区别目前使用地方，以同意处理
	private String from;
	private String goodsOrder;
	/**
	 * Set only by showError; wherever it is empty, goodsOrder is used in its place.
	 */
	private String payNo;
	private IWXAPI wxApi;
	private Context context;
	private SkipModel skipModel;
	private SkipModel fallbackSkipModel;//取消订单后的跳转目标

	/**
	 * Fixed at construction: only the engine matching this flag is created, and the other stays
	 * null.
	 */
	private boolean isNewPay;
	private OldPay oldPay;
	private NewPay newPay;

	public PayControllerUtil(Context context, boolean isNewPay, PayInfoUpdateListener payInfoUpdateListener) {
		this.isNewPay = isNewPay;
		this.context = context;
		this.handler = new WeakHandler(context, this);
		// The app id is registered once here, before any payByType or payByMethod call uses wxApi.
		wxApi = WXAPIFactory.createWXAPI(this.context, ShareUtil.WEIXIN_APPID);
		wxApi.registerApp(ShareUtil.WEIXIN_APPID);
		if (this.isNewPay) {
			newPay = new NewPay(context, wxApi, handler, this, payInfoUpdateListener);
		} else {
			oldPay = new OldPay(context, wxApi, handler, this, payInfoUpdateListener);
		}

		// Two actions are registered, but onReceive only acts on BroadcastPayResult, so a
		// BroadcastPaySuccess intent is ignored.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("BroadcastPayResult");
		intentFilter.addAction("BroadcastPaySuccess");
		BaseBroadcastUtil.registerBroadcastReceiver(this.context, payResultReceiver, intentFilter);
	}

	private String payAmount;
	private String item;

	/**
	 * Sends the pay event once for each showPayPrompt; clearing payAmount and item stops a second
	 * success from reporting it again.
	 */
	private void reportPayEvent() {
		if (!TextUtils.isEmpty(payAmount)) {
			Map<String, String> map = new HashMap<>();
			map.put("userid", UserInforUtil.getMemberStrId());
			map.put("orderid", payNo);
			map.put("item", item == null ? "" : item);
			map.put("amount", payAmount);
			StatisticsUtil.doPayEvent(map);

			payAmount = null;
			item = null;
		}
	}

	private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			if (intent != null && "BroadcastPayResult".equals(intent.getAction())) {
				// A missing extra gives -1, which falls into the failure branch.
				int payResult = intent.getIntExtra("PayResults", -1);
				String msg = intent.getStringExtra("PayMsg");
				String transaction = intent.getStringExtra("PayTransaction");
				LogUtil.i(logTag, "BROADCAST_PAY_RESULT payResult[" + payResult + "] msg[" + msg + "] transaction[" + transaction + "]");
				boolean success = false;
				String userTip = null;
				if (payResult == 0) {
					success = true;
					onPaySuccess(1, payId, payNo, transaction, null);
				} else {
					// Tip order: the server's cancel message, then the broadcast message, then a
					// code string. For example, payResult -1 with no message and no confirmOrder
					// gives "支付错误：-1".
					userTip = confirmOrder != null && !TextUtils.isEmpty(confirmOrder.getCancelPayMessage())
							? confirmOrder.getCancelPayMessage() : TextUtils.isEmpty(msg) ? "支付错误：" + payResult : msg;
					// For bizType 2, the -2 result (labelled ERR_USER_CANCEL below) clears the
					// tip, so no toast or dialog appears, though the coupon-status broadcast still
					// goes out.
					if (bizType == 2 && -2 == payResult) {
						userTip = null;
					}
					onPayFail(1, payId, payNo, transaction, userTip);
					showPayErrorDialog(userTip);
					// Reassigned after the UI has used it, so the analytics event below gets a
					// diagnostic string rather than the user-facing text.
					userTip = -2 == payResult ? "支付错误：ERR_USER_CANCEL" : TextUtils.isEmpty(msg) ? "支付错误：" + payResult : msg;
				}
				if (orderType == 0) {
					StatisticsUtil.onEvent(PayControllerUtil.this.context, PayUtil.getSourcePage(bizType), "微信" + (success ? "支付成功" : "支付失败"));
				}
				if (1 == bizType || 7 == bizType) {
					StatisticsUtil.onGioEvent(PayControllerUtil.this.context, success ? "vip_charge_success" : "vip_charge_fail", "微信", null, userTip, from, "", "" + getPayIdValue(), getOrderPriceValue());
				}
			}
		}
	};

	/**
	 * 支付失败处理
	 *
	 * @param bizType 支付业务类型
	 * @param payId   支付id
	 */
	private void onPayFail(int bizType, int payId, String payNo, String transaction, String msg) {
		LogUtil.i(logTag, "payFail payNo[" + payNo + "] mGoodsOrder[" + goodsOrder + "]");
		// The bizType parameter is the caller's own code (1 from the receiver, 2 from the handler,
		// 3 from setLoadingState), while this.bizType is the business type; both go into the
		// broadcast.
		payNo = TextUtils.isEmpty(payNo) ? goodsOrder : payNo;
		BaseBroadcastUtil.sendBroadcastPayFail(context, this.bizType, bizType, payId, payNo, transaction, isBindPhone);
	}

	/**
	 * 支付成功处理
	 *
	 * @param bizType 支付业务类型
	 * @param payId   支付id
	 */
	private void onPaySuccess(int bizType, int payId, String payNo, String transaction, String msg) {
		LogUtil.i(logTag, "paySuccess payNo[" + payNo + "] mGoodsOrder[" + goodsOrder + "]");
		// Same fallback as in onPayFail: an empty payNo becomes goodsOrder.
		payNo = TextUtils.isEmpty(payNo) ? goodsOrder : payNo;
		// With no message from the caller, the toast shows the default "支付成功".
		msg = TextUtils.isEmpty(msg) ? "支付成功" : msg;
		ToastUtil.show(context, msg);

		// 支付成功发送全局广播
		BaseBroadcastUtil.sendBroadcastPaySuccess(context, this.bizType, bizType, payId, payNo, transaction, isBindPhone);

		// 支付成功后，需要跳转的界面处理
		processPaySuccessJump(payId);

		// Tests the field, not the parameter, so phone binding follows the business type whatever
		// channel reported success.
		if (this.bizType == 1 || this.bizType == 7) {
			if (isBindPhone) {
				// 支付成功发送广播给绑定手机号界面
				BaseBroadcastUtil.sendBroadcastVipPhoneBindResult(context, true, bizType, payNo);
			} else {
				// Outside the binding flow, a VIP payment opens the bind-phone route straight
				// away.
				RouterUtil.openBindPhoneTrue();
			}
		}
	}

	private void processPaySuccessJump(int payId) {
		// Runs first, so the pay event is sent and payAmount is cleared before the edu event below
		// reads it.
		reportPayEvent();

		// The order code comes only from the new engine; the old engine posts null.
		EventBusUtil.post(new PaySuccessEvent(bizType, newPay ==null ? null : newPay.getOrderCode()));

		LogUtil.debug("paySuccessJumpProcess payId : " + payId + ", mPayId : " + this.payId + ", mPayBizType : " + bizType + ", mGoodsId : " + goodsId + ", mGoodsOrder : " + goodsOrder);

		boolean isGotoGoodDetail = false;
		/**
		 * goodsId大于0时按购买商品流程处理
		 */
		if (bizType == 3 && goodsId > 0 && !TextUtils.isEmpty(goodsOrder)) {
			// 关闭商品详情并发送支付成功广播
			BaseBroadcastUtil.sendCloseGoodsDetailBroadcast(context);
			// Only the goods flow with a known goods id and order code sends these two broadcasts
			// and forces the jump below.
			BaseBroadcastUtil.sendPaySuccessBroadcast(context, goodsId, goodsOrder);
			isGotoGoodDetail = true;
		}

		// These events need a confirmed order, which only setPayInfo provides.
		if (confirmOrder != null) {
			if (bizType == 5) {
				YxySourceModelUtil.addEventToMap("edu_charge_success", true);
				StatisticsUtil.onGioEvent("edu_charge_success",
						"payAmount",
						payAmount,
						"edu_sku_id",
						payControlInfo == null ? "" : payControlInfo.getSkuId());
			}
			YxySourceModelUtil.addEventToMap("pay_Success",!PayUtil.isVipRelatedType(bizType));
			StatisticsUtil.onGioEvent("pay_Success",
					"payNO", TextUtils.isEmpty(payNo) ? goodsOrder : payNo,
					"payAmount", getOrderPriceValue(),
					"payChannel", String.valueOf(bizType));
		}

		// Tells the active engine the flow is over so it can release its coupon lock.
		notifyPayFinished();

		// If the ids match, the screen always closes; otherwise it closes only for a Flutter
		// caller. For example, payId 5 against field 5 closes it, while 5 against 8 closes it only
		// when isFlutter is true.
		boolean closeTop = true;
		if (payId != this.payId) {
			closeTop = payControlInfo != null && payControlInfo.isFlutter();
		}
		if (closeTop) {
			Util.finish(context);
		}

		if(payControlInfo != null && payControlInfo.isFlutter()){
			PayUtil.handlePayResult(true); //回传支付成功结果
		}

		// The goods flow can reach here with skipModel still null, and that null is passed to
		// openSkip.
		if (isGotoGoodDetail || skipModel != null) {//跳转页面
			LogUtil.debug("paySuccessJumpProcess : " + (skipModel == null ? null : skipModel.getToUrl()));
			ComponentModelUtil.openSkip(context, skipModel);
		}
	}

	/**
	 * 展示支付失败的提示框
	 */
	private void showPayErrorDialog(String msg) {
		// A failed payment with a coupon always reports status 0 for that coupon, even when no
		// dialog is shown.
		if (!TextUtils.isEmpty(couponId)) {
			BaseBroadcastUtil.sendCouponUseStatus(context, couponId, 0);
		}
		if (!TextUtils.isEmpty(msg)) {
			// bizType 2 shows only a toast and returns before the Flutter result and the dialog.
			if (bizType == 2) {
				ToastUtil.show(context, msg);
				return;
			} else if (payControlInfo != null && payControlInfo.isFlutter()) {
				PayUtil.handlePayResult(false);
			}
			// The dialog offers cancel and retry; with an empty tip this whole block is skipped.
			DialogUtil.showCustomAlertDialog(context,
					msg,
					"",
					bizType == 3 ? "再看看别的" : "取消",
					new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							StatisticsUtil.onClick(v);
							DialogUtil.cancelDialog(v);
							// The host closes right after the cancel request is sent, without
							// waiting for its reply.
							requestCancelOrder();
							Util.finish(context);
						}
					},
					"继续支付",
					new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							StatisticsUtil.onClick(v);
							DialogUtil.cancelDialog(v);
							// The retry goes through the same engine chosen at construction, with
							// the last stored method or type.
							if (isNewPay) {
								payByMethod(payMethod);
							} else {
								payByType(payType);
							}
						}
					},
					false,
					false);
		}
	}

	/**
	 * 通知支付处理类支付流程已结束
	 */
	private void notifyPayFinished() {
		// Only one engine exists, so only one of these branches can run.
		if (oldPay != null) {
			oldPay.notifyCouponLock(true);
		} else if (newPay != null) {
			newPay.updateCouponLock(true);
		}
	}

	/**
	 * 取消订单，成功后按需跳转并发送取消支付广播
	 */
	private void requestCancelOrder() {
		// needPay is 0 when there is no confirmed order; coupon and order code come from the
		// latest state.
		APIBaseRequest<APIEmptyResponseData> request = new CancelOrder(couponId,
				payControlInfo == null ? null : payControlInfo.getOrderCode(),
				payControlInfo == null ? null : payControlInfo.getBizArgsString(),
				payMethod,
				confirmOrder == null ? 0 : confirmOrder.getNeedPay());
		request.request(context, new APIBase.ResponseListener<APIEmptyResponseData>() {
			@Override
			public void onSuccess(APIEmptyResponseData data, String code, String msg, String extra, boolean isSuccess) {
				// The jump happens only when the URL holds the ${orderCode} placeholder. For
				// example, "x?c=${orderCode}" with order A1 becomes "x?c=A1". Because the model is
				// changed in place, a later cancel finds no placeholder and skips the jump.
				if (fallbackSkipModel != null && !TextUtils.isEmpty(fallbackSkipModel.getToUrl())
						&& fallbackSkipModel.getToUrl().contains("${orderCode}")) {
					fallbackSkipModel.setToUrl(fallbackSkipModel.getToUrl().replace("${orderCode}",
							payControlInfo == null ? "" : payControlInfo.getOrderCode()));
					ComponentModelUtil.openSkip(context, fallbackSkipModel);
				}
				LogUtil.i(logTag, "sendBroadcastPayCancel payNo[" + payNo + "] mGoodsOrder[" + goodsOrder + "]");
				String cancelPayNo = TextUtils.isEmpty(payNo) ? goodsOrder : payNo;
				// The cancel broadcast goes out only after the server confirms the cancel.
				BaseBroadcastUtil.sendBroadcastPayCancel(context, bizType, 0, payId, cancelPayNo, null, isBindPhone);
			}

			// On a failed cancel, no broadcast and no jump follow.
			@Override
			public void onFailure(int code, String msg) {
			}
		});
	}

	public int getPayIdValue() {
		return payId;
	}

	public String getOrderPriceValue() {
		// Strips the currency sign, so "¥19.90" becomes "19.90"; with no order or price the result
		// is "".
		return confirmOrder != null && confirmOrder.getOrderPrice() != null ? confirmOrder.getOrderPrice().replace("¥", "") : "";
	}

	/**
	 * 设置支付所需基本参数信息
	 */
	public void initFromIntent(Intent extras, boolean isBindPhone) {
		// The content extra is cast by engine: the new engine with bizType 3 expects
		// PreGoodsOrderInfo, and the old engine expects IsBuyResponseData except in the bind-phone
		// flow or for bizType 2. Any other type throws ClassCastException.
		Serializable content = extras.getSerializableExtra("content");
		goodsId = extras.getIntExtra("id", 0);
		couponId = extras.getStringExtra("couponId");
		int userId = ProfileUtil.getUserId(context);
		payId = extras.getIntExtra("pay_id", 0);
		from = extras.getStringExtra("from");
		bizType = extras.getIntExtra("pay_biz_type", 0);
		// orderType is still 0 here unless setPayInfo ran earlier.
		if (bizType != 4 && orderType == 0) {
			StatisticsUtil.onEvent(context, PayUtil.getSourcePage(bizType), EventContants.getPayEnterEvent());
		}
		goodsOrder = extras.getStringExtra("order");
		if (isNewPay) {
			newPay.setOrderCode(goodsOrder);
			newPay.setOrderInfo(goodsId, couponId, userId, payId, from, bizType);
			if (bizType == 3) {
				newPay.setBuyData((PreGoodsOrder.PreGoodsOrderInfo) content);
			}
		} else {
			oldPay.setOrderInfo(goodsId, couponId, userId, payId, from, bizType);
			if (!isBindPhone && bizType != 2) {
				oldPay.setBuyData((IsBuy.IsBuyResponseData) content);
			}
		}
	}

	/**
	 * 设置支付信息
	 *
	 * @param confirmOrder 由确认订单返回的对象
	 * @param payControlInfo     一些基本支付信息
	 */
	public void setPayInfo(ConfirmOrderReq.ConfirmOrder confirmOrder, PayControlInfo payControlInfo) {
		// Calls newPay directly at the end, so it serves only the new engine.
		this.confirmOrder = confirmOrder;
		this.payControlInfo = payControlInfo;
		int userId;
		if (payControlInfo != null) {
			payId = payControlInfo.getProPkgId();
			from = payControlInfo.getFrom();
			bizType = PayUtil.getProductType(payControlInfo.getProductNo(), payControlInfo.getProductNos());
			goodsId = payControlInfo.getGoodsId();
			goodsOrder = payControlInfo.getOrderCode();
			couponId = payControlInfo.getCouponId();
			orderType = payControlInfo.getOrderType();
			userId = payControlInfo.getUid();
		} else {
			// With no control info, payId is -1, bizType is 1 and the current profile user is
			// used; orderType keeps its earlier value.
			payId = -1;
			from = "";
			bizType = 1;
			goodsId = 0;
			goodsOrder = null;
			couponId = null;
			userId = ProfileUtil.getUserId(context);
		}
		if (bizType != 4 && orderType == 0) {
			StatisticsUtil.onEvent(context, PayUtil.getSourcePage(bizType), EventContants.getPayEnterEvent());
		}
		newPay.setOrderInfo(goodsId, couponId, userId, payId, from, bizType);
	}

	/**
	 * 更新充值项信息
	 */
	public void updateToUrlInfo(SkipModel.ToUrlInfo toUrlInfo, boolean updateOut) {
		if (newPay != null) {
			// Only on the new engine: config, the cash-pay flag and the bean amount for
			// showPayPage.
			newPay.initConfig(toUrlInfo);
			newPay.setUseCashPay(updateOut);
			yuanDou = String.valueOf(toUrlInfo.getYuanDou());
		}

		// payId follows the package id for either engine; from changes only when updateOut is set.
		payId = Util.parseInt(toUrlInfo.getPackageId());
		if (updateOut) {
			from = toUrlInfo.getFrom();
		}
		if (oldPay != null) {
			oldPay.initConfig(toUrlInfo);
			payId = Util.parseInt(toUrlInfo.getPackageId());
		}
	}

	/**
	 * 新支付更新项
	 */
	public void setPayParams(int goodsId, String couponId, int payId, String from, int bizType, boolean updateOut, String orderCode) {
		// Does nothing on the old engine.
		if (newPay != null) {
			this.payId = payId;
			this.from = from;
			this.couponId = couponId;
			newPay.setOrderInfo(goodsId, couponId, ProfileUtil.getUserId(context), payId, from, bizType);
			newPay.setUseCashPay(updateOut);
			newPay.setOrderCode(orderCode);
		}
	}

	/**
	 * 设置跳转界面参数
	 *
	 * @param skipModel 支付成功后的跳转目标
	 * @param fallbackSkipModel 取消订单后的跳转目标
	 */
	public void setSkipModels(SkipModel skipModel, SkipModel fallbackSkipModel) {
		this.skipModel = skipModel;
		this.fallbackSkipModel = fallbackSkipModel;
	}

	public boolean payByType(int payType) {
		this.payType = payType;
		switch (payType) {
			case 0:
				// Only type 0 checks the WeChat client: it must be installed and report an API
				// level of at least the constant. Other types skip both checks.
				if (!wxApi.isWXAppInstalled()) {
					ToastUtil.show(context, "没有安装微信");
					return false;
				}
				final int wxSupportedApi = wxApi.getWXAppSupportAPI();
				if (wxSupportedApi < 0x22000001) {
					ToastUtil.show(context, "当前微信版本不支持支付功能");
					return false;
				}
				break;
			default:
				break;
		}
		// Returns true even when the matching engine is missing and no payment starts.
		if (isNewPay && newPay != null) {
			newPay.startPay(payType);
			return true;
		}
		if (!isNewPay && oldPay != null) {
			oldPay.startPay(payType);
		}
		return true;
	}

	public boolean payByMethod(int payMethod) {
		switch (payMethod) {
			case 100: {//微信支付
				// The client checks are skipped when a confirmed order says no payment is needed.
				if (confirmOrder == null || confirmOrder.isNeedPay()) {
					if (!wxApi.isWXAppInstalled()) {
						ToastUtil.show(context, "没有安装微信");
						return false;
					}
					final int wxSupportedApi = wxApi.getWXAppSupportAPI();
					if (wxSupportedApi < 0x22000001) {
						ToastUtil.show(context, "当前微信版本不支持支付功能");
						return false;
					}
				}
			}
			break;
			case 200:
			case 500:
			case 600:
				break;
			// An unknown method returns true without storing it or starting payment.
			default:
				return true;
		}
		// Stored only after the checks pass, so a failed check leaves the previous method for the
		// retry.
		this.payMethod = payMethod;
		// For method 500, while a callback is still awaited, the stored order code is cleared
		// before the new request.
		if(payMethod == 500 && payControlInfo != null && payControlInfo.isWaitingCallback()){
			StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, "payByMethod", "isWaitingCallback");
			payControlInfo.setOrderCode(null);
		}
		newPay.requestCommonPay(confirmOrder, payControlInfo, payMethod, new NewPay.PayResultListener() {
			@Override
			public void onResult(boolean success) {
				// Only success is handled here; failures arrive through the other result routes.
				if (success) {
					onPaySuccess(bizType, payId, payNo, null, null);
				}
			}
		});
		return true;
	}

	public void unregisterPayReceiver() {
		if (payResultReceiver != null) {
			BaseBroadcastUtil.unregisterBroadcastReceiver(context, payResultReceiver);
		}
	}

	/**
	 * oldPay和newPay的区别一旦初始化，就已经固定
	 * 单独更新优惠券编号
	 */
	public void updateCouponCode(String couponId, boolean newCouponRegistry) {
		if (isNewPay && newPay != null) {
			String oldCouponCode = newPay.getCouponId();
			// Changes only on a real difference: null to "c1" updates, while null to null or "c1"
			// to "c1" do not.
			if ((oldCouponCode == null && couponId != null) || (oldCouponCode != null && !oldCouponCode.equals(couponId))) {
				this.couponId = couponId;
				newPay.setCouponId(couponId);
			}
			return;
		}
		if (!isNewPay && oldPay != null) {
			// With newCouponRegistry set, the old engine always gets the id, with no comparison.
			if(newCouponRegistry){
				oldPay.updateCouponId(couponId);
			} else {
				String oldCouponCode = oldPay.getCouponId();
				if ((oldCouponCode == null && couponId != null) || (oldCouponCode != null && !oldCouponCode.equals(couponId))) {
					oldPay.setCouponId(couponId);
				}
			}
		}
	}

	/**
	 * 接口{@link PayViewOrDataUpdate}实现回调处理开始
	 */

	@Override
	public void showPayPrompt(String amount, String item) {
		// Only stores the amount and item for the next reportPayEvent; nothing is shown here.
		this.payAmount = amount;
		this.item = item;
	}

	@Override
	public void showLoadingMessage(boolean isPaySuccess, String message) {
		// The flag picks success or failure; on failure the server cancel message wins over
		// "支付失败".
		if (isPaySuccess) {
			onPaySuccess(bizType, payId, payNo, null, message);
		} else {
			String msg = confirmOrder != null && !TextUtils.isEmpty(confirmOrder.getCancelPayMessage())
					? confirmOrder.getCancelPayMessage() : "支付失败";
			onPayFail(bizType, payId, payNo, null, msg);
			showPayErrorDialog(msg);
		}
		if (1 == bizType || 7 == bizType) {
			StatisticsUtil.onGioEvent(context, isPaySuccess ? "vip_charge_success" : "vip_charge_fail", "小米", null, message, from, "", "" + getPayIdValue(), getOrderPriceValue());
		}
	}

	@Override
	public void showError(String code) {
		// Stores the given code as payNo for later broadcasts and analytics.
		payNo = code;
	}

	@Override
	public void showToast(String msg) {
		// Treated as a success reported with code 4, using the given text as the toast.
		onPaySuccess(4, payId, payNo, "", msg);
	}

	@Override
	public void showPayPage(int goodsId, String goodsOrder, SkipModel skipModel) {
		this.goodsId = goodsId;
		this.goodsOrder = goodsOrder;
		// A new skipModel replaces the old one; without one, the placeholder in the stored model
		// is filled with this order code.
		if (skipModel != null) {
			this.skipModel = skipModel;
		} else if (this.skipModel != null && !TextUtils.isEmpty(this.skipModel.getToUrl()) && this.skipModel.getToUrl().contains("${orderCode}")) {
			this.skipModel.setToUrl(this.skipModel.getToUrl().replace("${orderCode}", goodsOrder));
		}
		// Broadcasts the bean count only when yuanDou parses to a non-zero value.
		if (!TextUtils.isEmpty(yuanDou) && Util.parseInt(yuanDou) != 0) {
			BaseBroadcastUtil.sendBeanCountUpdateBroadcast(context, Util.parseInt(yuanDou), false);
		}
	}

	@Override
	public void setLoadingState(boolean isLoading, String message) {
		// Clears the waiting flag that payByMethod checks for method 500.
		StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, "payResult", "华为支付回调", String.valueOf(isLoading));
		if(payControlInfo != null){
			payControlInfo.setWaitingCallback(false);
		}
		if (isLoading) {
			// Success skips onPaySuccess, so no toast, success broadcast or phone-binding step
			// happens on this route.
			processPaySuccessJump(payId);
		} else if (message != null) {
			if (confirmOrder != null && !TextUtils.isEmpty(confirmOrder.getCancelPayMessage())) {
				message = confirmOrder.getCancelPayMessage();
			}
			// A null message on failure means nothing is reported at all.
			onPayFail(3, payId, payNo, null, message);
			showPayErrorDialog(message);
			if(payControlInfo != null && payControlInfo.isFlutter()) {
				PayUtil.handlePayResult(false);
			}
		}
	}

	@Override
	public void setLoading(boolean isBindPhone) {
		// Stores the flag that the success and failure broadcasts and the binding step read.
		this.isBindPhone = isBindPhone;
	}

	/**
	 * 接口{@link PayViewOrDataUpdate} 实现回调处理结束
	 */



	/**
	 * 接口{@link WeakHandler} 实现回调处理开始
	 */

	@Override
	public void handleMessages(Message msg) {
		// Only what 1 is handled; any other message is ignored.
		switch (msg.what) {
			case 1:
				// msg.obj must be a Map<String,String>, or the unchecked cast fails when PayResult
				// reads it.
				PayResult result = new PayResult((Map<String, String>) msg.obj);
				String resultInfo = result.getResult();
				String resultStatus = result.getResultStatus();
				LogUtil.i(logTag, "ALI_PAY_FLAG resultStatus[" + resultStatus + "] resultInfo[" + resultInfo + "] memo[" + result.getMemo()+ "]");
				boolean success = false;
				String userTip = null;
				// resultStatus 为“9000”或“8000”时按支付成功处理
				if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000")) {
					success = true;
					onPaySuccess(2, payId, payNo, result.getTradeNo(), null);
				} else {
					userTip = confirmOrder != null && !TextUtils.isEmpty(confirmOrder.getCancelPayMessage())
							? confirmOrder.getCancelPayMessage() : "支付失败";
					// For bizType 2, status 6001 clears the tip, so the user sees nothing.
					if (bizType == 2 && TextUtils.equals(resultStatus, "6001")) {
						userTip = null;
					}
					onPayFail(2, payId, payNo, result.getTradeNo(), userTip);
					showPayErrorDialog(userTip);

				}
				if (orderType == 0) {
					StatisticsUtil.onEvent(context, PayUtil.getSourcePage(bizType), "支付宝" + (success ? "支付成功" : "支付失败"));
				}
				// After the UI has used it, a failure tip becomes "支付失败:" plus the status for
				// analytics; on success it stays null.
				userTip = success ? userTip : "支付失败:" + resultStatus;
				if (1 == bizType || 7 == bizType) {
					StatisticsUtil.onGioEvent(context, success ? "vip_charge_success" : "vip_charge_fail", "支付宝", null, userTip, from, "", "" + getPayIdValue(), getOrderPriceValue());
				}
				break;
			default:
				break;
		}
	}
	/**
	 * 接口{@link WeakHandler} 实现回调处理结束
	 */

	public void routeAfterPay(int toUrlType, int schemeType, SkipModel skipModel) {
		// Without the active engine there is no coupon or package to route with.
		if ((isNewPay && newPay == null) || (!isNewPay && oldPay == null)) {
			return;
		}
		String couponId = isNewPay ? this.couponId : oldPay.getCouponId();
		int packageId = isNewPay ? payId : oldPay.getPackageId();
		if (skipModel != null) {
			// When the skipModel URL parses as ToUrlInfo JSON, the coupon page opens from it;
			// otherwise the default coupon list opens with the engine's coupon id and package id.
			SkipModel.ToUrlInfo toUrlInfo = Util.parseJson(skipModel.getToUrl(), SkipModel.ToUrlInfo.class);
			if (toUrlInfo != null) {
				RouterUtil.openCouponFromUrl(context, toUrlType, toUrlInfo);
				return;
			}
		}

		RouterUtil.openCouponListDefault(context, toUrlType, couponId, schemeType, packageId);
	}
}
