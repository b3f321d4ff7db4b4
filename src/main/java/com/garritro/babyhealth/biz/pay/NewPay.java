/*
 * Runs the purchase of a goods package through WeChat, Alipay, Huawei or a bean exchange. Each
 * step is a server request whose callback starts the next one. Callers set the instance up with
 * setOrderInfo or initConfig, and optionally setBuyData or reset, before calling startPay.
 * startPay either creates the order with CreateGoodsOrder or, for bizType 4, reuses the stored
 * orderCode; then it fetches provider arguments keyed by that orderCode and hands them to the
 * provider SDK. orderCode, couponId, bizType and packageId are mutable fields that callbacks read
 * and overwrite, so call order matters; requestCommonPay is a separate single-request path that
 * picks the provider by packageId.
 */
package com.garritro.babyhealth.biz.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.garritro.babyhealth.biz.vip.util.PayUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.hwpay.GetHwVipOrderInfo;
import com.garritro.lib.api.pay.CommonPayReq;
import com.garritro.lib.api.pay.ConfirmOrderReq;
import com.garritro.lib.api.pay.GetAliPayArgs;
import com.garritro.lib.api.pay.GetHuaWeiPayArgs;
import com.garritro.lib.api.pay.GetWixinPayArgs;
import com.garritro.lib.api.pay.PayControlInfo;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.api.ymallorder.CreateGoodsOrder;
import com.garritro.lib.api.ymallorder.PreGoodsOrder;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * 支付工具类
 */
public class NewPay implements PayDelegate<PreGoodsOrder.PreGoodsOrderInfo> {
    /**
     * Value 0 selects WeChat in payByType and payByTypeDirect.
     */
    public static final int PAY_TYPE_WEIXIN = 0;

    /**
     * Value 1 selects Alipay; a type matching neither 0 nor 1 always reaches startHwPay in
     * payByTypeDirect, but in payByType only when orderCode is non-empty.
     */
    public static final int PAY_TYPE_ALIPAY = 1;

    public static final int PAY_TYPE_EXCHANGE = 3;
    /**
     * Pre-order info from setBuyData or reset; when present with isUseHwPay set, payByType chooses
     * Huawei whatever payType is, and getCouponId returns its coupon instead of the couponId
     * field.
     */
    private PreGoodsOrder.PreGoodsOrderInfo preGoodsOrderInfo;
    private Context context;
    private String couponId;
    private int goodsId;
    /**
     * Key for every provider-argument request; set by initConfig or setOrderCode and overwritten
     * by CreateGoodsOrder and CommonPayReq responses.
     */
    private String orderCode;
    private String from;
    private IWXAPI wxApi;
    /**
     * Receives Alipay outcomes as a Message with what=1 posted from a worker thread; obj is a Map
     * from payV2 but a String from pay, so the handler must accept both.
     */
    private Handler handler;
    private PayViewOrDataUpdate viewUpdater;
    private PayInfoUpdateListener infoUpdateListener;
    /**
     * When true, startPay and exchangeGoods call payByTypeDirect and so skip payByType's Huawei
     * override and its orderCode check.
     */
    private boolean useCashPay;
    private int packageId;
    /**
     * bizType 4 means the order already exists, so startPay skips order creation; requestCommonPay
     * uses 3 to choose the exchange toast over the payment one.
     */
    private int bizType;

    /**
     * context is cast to Activity for Alipay's PayTask and for finish in exchangeGoods, so those
     * paths need an Activity here.
     */
    public NewPay(Context context, IWXAPI api, Handler handler, PayViewOrDataUpdate viewUpdater, PayInfoUpdateListener infoUpdateListener) {
        this.context = context;
        this.viewUpdater = viewUpdater;
        this.wxApi = api;
        this.handler = handler;
        this.infoUpdateListener = infoUpdateListener;
    }

    /**
     * 启动支付宝SDK
     */
    private void startAlipayV2(final CommonPayReq.CommonPayArgs args) {
        // Shows the out-trade number through the view, then runs the blocking payV2 call on a new
        // thread and posts its result map to handler instead of touching the UI from that thread.
        notifyOrderCode(args.getOutTradeNo());
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Log.i("PayTask", "ver : " + alipay.getVersion());
                Map<String, String> result = alipay.payV2(args.getOrderInfo(), true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Only two server codes act: 500 broadcasts a pay failure and shows a one-button dialog whose
     * click closes the screen; 501 reports success to a non-null listener; any other code does
     * nothing.
     */
    private void handlePayResult(String resultCode, String resultMsg, PayResultListener listener) {
        if (Util.parseInt(resultCode) == 500) {
            BaseBroadcastUtil.sendBroadcastPayFail(context, bizType, 0, packageId, orderCode, "", false);
            DialogUtil.singleCenterBtnDialog(context, null, resultMsg, "看看别的", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    DialogUtil.cancelDialog(v);
                    Util.finish(context);
                }
            });
        } else if (Util.parseInt(resultCode) == 501 && listener != null) {
            listener.onResult(true);
        }
    }

    /**
     * Launches only when the args carry a requestId; the control, if any, is marked as waiting for
     * a callback before PayUtil starts the payment.
     */
    private void payWithControl(CommonPayReq.CommonPayArgs payArgs, PayControlInfo controlInfo) {
        if (!TextUtils.isEmpty(payArgs.getRequestId())) {
            if (controlInfo != null) {
                controlInfo.setWaitingCallback(true);
            }
            PayUtil.startCommonPayWithUpdate(context, bizType, from, payArgs, controlInfo, packageId, viewUpdater);
        }
    }

    /**
     * Huawei wins whenever the pre-order info asks for it; otherwise payType decides. The last
     * Huawei fallback needs orderCode because GetHuaWeiPayArgs is keyed by it, so payType 3 with
     * an empty orderCode starts nothing.
     */
    private void payByType(int payType) {
        if (preGoodsOrderInfo != null && preGoodsOrderInfo.isUseHwPay()) {
            startHwPay();
        } else if (payType == PAY_TYPE_WEIXIN) {
            startWechatPay();
        } else if (payType == PAY_TYPE_ALIPAY) {
            startAlipay();
        } else if (!TextUtils.isEmpty(orderCode)) {
            startHwPay();
        }
    }

    /**
     * Releases the coupon lock through updateCouponLock(false) before asking the view to show the
     * pay page for the new order.
     */
    private void notifyOrderResult(int packageId, String orderCode, SkipModel skipModel) {
        updateCouponLock(false);
        if (viewUpdater != null) {
            viewUpdater.showPayPage(packageId, orderCode, skipModel);
        }
    }

    private void notifyOrderCode(String orderCode) {
        if (viewUpdater != null) {
            viewUpdater.showError(orderCode);
        }
    }

    private void notifyPayInfo(String payAmount, String title) {
        if (viewUpdater != null) {
            viewUpdater.showPayPrompt(payAmount, title);
        }
    }

    /**
     * Copies the server-signed fields into a WeChat PayReq unchanged, since WeChat checks them
     * against the signature; startWechatPay builds the same request from its own response type.
     */
    private void sendWxPayRequest(CommonPayReq.CommonPayArgs args) {
        PayReq request = new PayReq();
        request.appId = args.getAppId();
        request.partnerId = args.getPartnerId();
        request.prepayId = args.getPrepayId();
        request.nonceStr = args.getNonceStr();
        request.timeStamp = args.getTimeStamp();
        request.packageValue = args.getSignPackage();
        request.sign = args.getPaySign();
        request.extData = "app data";
        wxApi.sendReq(request);
    }

    /**
     * Creates the order for goodsId. A response that needs no cash finishes as an exchange;
     * otherwise payment continues through payByTypeDirect when cashFlag is set, or payByType when
     * it is not.
     */
    public void exchangeGoods(final int payType, final boolean cashFlag) {
        new CreateGoodsOrder(goodsId, orderCode, from).request(context, true, (String) null, true, true, false,
                new APIBase.ResponseListener<CreateGoodsOrder.CreateGoodsOrderRsp>() {

                    @Override
                    public void onSuccess(final CreateGoodsOrder.CreateGoodsOrderRsp data, String url, String errorCode, String errorMsg, boolean cache) {
                        // Proceeds only for a response flagged cache that has a non-empty order
                        // code; the stored orderCode is replaced so later provider requests use
                        // the new order.
                        if (cache && data != null && !TextUtils.isEmpty(data.getOrderCode())) {
                            notifyOrderResult(goodsId, data.getOrderCode(), data.getSkipModel());
                            orderCode = data.getOrderCode();
                            if (!data.isCashPayFlag()) {
                                ToastUtil.show(context, "兑换成功");
                                // A non-zero bean cost is broadcast as a decrease, e.g. yuanDou
                                // "20" sends 20 with false; "0" sends nothing.
                                if (preGoodsOrderInfo != null && Util.parseInt(preGoodsOrderInfo.getYuanDou()) != 0) {
                                    BaseBroadcastUtil.sendBeanCountUpdateBroadcast(context, Util.parseInt(preGoodsOrderInfo.getYuanDou()), false);
                                }
                                ((Activity) context).finish();
                                if (data.getSkipModel() != null) {
                                    ComponentModelUtil.openSkip(context, data.getSkipModel());
                                }
                            } else if (cashFlag) {
                                payByTypeDirect(payType);
                            } else {
                                payByType(payType);
                            }
                        } else if (data != null && !data.isOrderOkFlag()) {
                            DialogUtil.singleCenterBtnDialog(context, null, data.getFailReason(), "看看别的", new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    StatisticsUtil.onClick(v);
                                    DialogUtil.cancelDialog(v);
                                    Util.finish(context);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * Single-request checkout where the server returns the provider arguments directly and
     * packageId chooses the provider.
     */
    public void requestCommonPay(final ConfirmOrderReq.ConfirmOrder confirmOrderInfo, final PayControlInfo control, final int packageId, final PayResultListener payResultListener) {
        APIBaseRequest<CommonPayReq.CommonPayRsp> payRequest;
        // A null control sends null for both the business args and the order code.
        payRequest = new CommonPayReq(packageId, couponId, control != null ? control.getBizArgsString() : null, confirmOrderInfo.getNeedPay(), control != null ? control.getOrderCode() : null);
        payRequest.request(context, new APIBase.ResponseListener<CommonPayReq.CommonPayRsp>() {
            @Override
            public void onSuccess(CommonPayReq.CommonPayRsp data, String url, String errorCode, String errorMsg, boolean cache) {
                // Only a response flagged cache with an order code drives the flow; control also
                // records the order code and whether binding is needed.
                if (cache && data != null && !TextUtils.isEmpty(data.getOrderCode())) {
                    orderCode = data.getOrderCode();
                    if (control != null) {
                        control.setOrderCode(orderCode);
                        control.setIsNeedBind(data.isNeedBind());
                    }
                    if (viewUpdater != null) {
                        // Loading is shown only when no account binding is needed.
                        viewUpdater.setLoading(!data.isNeedBind());
                    }
                    notifyOrderResult(goodsId, orderCode, null);
                    // Orders needing no payment finish here with a toast and a zero amount; the
                    // return also skips handlePayResult.
                    if (!confirmOrderInfo.isNeedPay()) {
                        if (viewUpdater != null) {
                            viewUpdater.showError(orderCode);
                            viewUpdater.showToast(bizType == 3 ? "兑换成功" : "支付成功");
                        }
                        notifyPayInfo("0", confirmOrderInfo.getGoodsName());
                        return;
                    } else {
                        if (!TextUtils.isEmpty(couponId)) {
                            BaseBroadcastUtil.sendCouponUseStatus(context, couponId, 3);
                        }
                        notifyPayInfo(data.getShouldPay(), confirmOrderInfo.getGoodsName());
                        // 100 goes to WeChat, 200 to Alipay payV2, 500 to the controlled path and
                        // 600 to PayUtil with the goods name as merchant; any other packageId
                        // starts no payment.
                        switch (packageId) {
                            case 100:
                                sendWxPayRequest(data.getPayArgs());
                                break;
                            case 200:
                                startAlipayV2(data.getPayArgs());
                                break;
                            case 500:
                                payWithControl(data.getPayArgs(), control);
                                break;
                            case 600:
                                if (data.getPayArgs() != null) {
                                    data.getPayArgs().setMerchantName(confirmOrderInfo.getGoodsName());
                                }
                                PayUtil.payWithArgs(data.getPayArgs(), packageId, viewUpdater);
                                break;
                        }
                    }
                }
                // Runs for every success callback that did not return early, including ones that
                // skipped the branch above, so error codes 500 and 501 are still handled.
                handlePayResult(errorCode, errorMsg, payResultListener);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Chooses only by payType; unlike payByType it ignores isUseHwPay and sends every other value
     * to Huawei even with no orderCode.
     */
    public void payByTypeDirect(final int payType) {
        if (payType == PAY_TYPE_WEIXIN) {
            startWechatPay();
        } else if (payType == PAY_TYPE_ALIPAY) {
            startAlipay();
        } else {
            startHwPay();
        }
    }

    public void setUseCashPay(boolean useCashPay) {
        this.useCashPay = useCashPay;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Does nothing without a coupon; locked=true broadcasts a lock update (false, true) and use
     * status 1, and locked=false sends (true, false) and 0.
     */
    public void updateCouponLock(boolean locked) {
        if (!TextUtils.isEmpty(couponId)) {
            BaseBroadcastUtil.sendCouponLockStatusUpdate(context, couponId, !locked, locked);
            BaseBroadcastUtil.sendCouponUseStatus(context, couponId, locked ? 1 : 0);
        }
    }

    @Override
    public void startPay(int payType) {
        // bizType 4 pays an existing order and does nothing while orderCode is empty; every other
        // bizType creates the order first through exchangeGoods.
        if (bizType == 4) {
            if (!TextUtils.isEmpty(orderCode)) {
                if (useCashPay) {
                    payByTypeDirect(payType);
                } else {
                    payByType(payType);
                }
            }
        } else {
            exchangeGoods(payType, useCashPay);
        }
    }

    @Override
    public void setBuyData(PreGoodsOrder.PreGoodsOrderInfo info) {
        this.preGoodsOrderInfo = info;

    }

    @Override
    public void setOrderInfo(int goodsId, String couponId, int actualVdCount, int packageId, String from, int bizType) {
        this.packageId = packageId;
        this.from = from;
        this.couponId = couponId;
        this.goodsId = goodsId;
        this.bizType = bizType;
    }

    @Override
    public void initConfig(SkipModel.ToUrlInfo args) {
        // Ids arrive as strings and are parsed with Util.parseInt; orderCode is also taken here,
        // which lets bizType 4 pay at once.
        packageId = Util.parseInt(args.getPackageId());
        from = args.getFrom();
        couponId = args.getCouponId();
        goodsId = Util.parseInt(args.getGoodsId());
        bizType = args.getBizType();
        orderCode = args.getOrderCode();
    }

    @Override
    public void startHwPay() {
        // Fetches Huawei pay data for orderCode; without a requestId the server's error message is
        // shown as a toast instead.
        new GetHuaWeiPayArgs(orderCode).request(context, new APIBase.ResponseListener<GetHwVipOrderInfo.GetHwVipOrderInfoResponseData>() {
            @Override
            public void onSuccess(GetHwVipOrderInfo.GetHwVipOrderInfoResponseData data, String url, String errorCode, String errorMsg, boolean cache) {
                if (cache && data != null) {
                    if (!TextUtils.isEmpty(data.getRequestId())) {
                        PayUtil.startHwVipPayWithUpdate(context, bizType, from, data, packageId, viewUpdater);
                    } else {
                        ToastUtil.show(context, errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public int getPackageId() {
        return -1;
    }

    @Override
    public void reset() {
        // Fetches the pre-order info again for goodsId; the stored info is replaced only when the
        // response holds one, so earlier info stays otherwise.
        new PreGoodsOrder(goodsId).request(context, new APIBase.ResponseListener<PreGoodsOrder.PreGoodsOrderRsp>() {
            @Override
            public void onSuccess(PreGoodsOrder.PreGoodsOrderRsp data, String url, String errorCode, String errorMsg, boolean cache) {
                if (data != null && data.getPreGoodsOrder() != null) {
                    setBuyData(data.getPreGoodsOrder());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public void startAlipay() {
        // Uses the older pay call, which returns a String rather than payV2's Map, on a worker
        // thread, because the SDK call blocks until the user finishes.
        new GetAliPayArgs(orderCode, null).request(context, new APIBase.ResponseListener<GetAliPayArgs.GetAliPayArgsRsp>() {
            @Override
            public void onSuccess(final GetAliPayArgs.GetAliPayArgsRsp args, String url, String errorCode, String errorMsg, boolean cache) {
                if (cache && args != null && !TextUtils.isEmpty(args.getOutTradeNo())) {
                    notifyOrderCode(args.getOutTradeNo());
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask((Activity) context);
                            String result = alipay.pay(args.getOrderInfo(), true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @Override
    public String getCouponId() {
        // The pre-order coupon takes precedence once setBuyData or reset has supplied info, even
        // if setCouponId was called later.
        return preGoodsOrderInfo == null ? couponId : preGoodsOrderInfo.getCouponId();
    }

    @Override
    public void startWechatPay() {
        // Starts WeChat only for a response flagged cache; nothing is shown when the response is
        // missing.
        new GetWixinPayArgs(orderCode).request(context, new APIBase.ResponseListener<GetWixinPayArgs.GetWixinPayArgsRsp>() {
            @Override
            public void onSuccess(GetWixinPayArgs.GetWixinPayArgsRsp data, String url, String errorCode, String errorMsg, boolean cache) {
                if (cache && data != null) {
                    PayReq request = new PayReq();
                    request.appId = data.getAppId();
                    request.partnerId = data.getPartnerId();
                    request.prepayId = data.getPrepayId();
                    request.nonceStr = data.getNonceStr();
                    request.timeStamp = data.getTimeStamp();
                    request.packageValue = data.getSignPackage();
                    request.sign = data.getPaySign();
                    request.extData = "app data";
                    wxApi.sendReq(request);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Receives the result of requestCommonPay; in this class it is called only with true, for
     * server code 501.
     */
    public interface PayResultListener {
        void onResult(boolean success);
    }
}
