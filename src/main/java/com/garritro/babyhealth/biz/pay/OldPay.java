/*
 * Drives one purchase through a server-created order and then a payment SDK, for an `IsBuy`
 * buy-data model. Order parameters (package id, source, coupon id, user id, `bizType`) are stored
 * by `setOrderInfo` or `initConfig` and must be set before `startPay`, which picks WeChat, Alipay
 * or the `GetHwVipOrderInfo` request. Each channel first fetches an order from the server, then
 * either launches the SDK or shows the server's alert dialog. Buy data from `setBuyData` takes
 * precedence over the stored package and coupon ids and can force the Hw path. Alipay results come
 * back through the supplied `Handler`, not through this class.
 */
package com.garritro.babyhealth.biz.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.garritro.babyhealth.biz.vip.util.PayUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseFailureHandler;
import com.garritro.lib.api.alipay.GetOrderInfo;
import com.garritro.lib.api.hwpay.GetHwVipOrderInfo;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.api.vipuser.IsBuy;
import com.garritro.lib.api.wxpay.UnifiedOrder;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class OldPay implements PayDelegate<IsBuy.IsBuyResponseData> {

    /**
     * Cast to `Activity` by `startPay` when the package id is 0 and by the Alipay worker, so those
     * paths need an `Activity` here.
     */
    private Context context;
    private PayViewOrDataUpdate viewUpdater;
    private PayInfoUpdateListener infoListener;
    /**
     * Receives the raw Alipay result string as message `what` 1; the owner of the handler must
     * decode it.
     */
    private Handler handler;
    private IWXAPI wxApi;
    /**
     * Zero means no order has been configured; `startPay` then aborts and finishes the screen.
     */
    private int packageId;
    private String from;
    private int userId;
    private String couponId;
    /**
     * Only value 2 lets WeChat and Alipay request an order, and only value 1 lets
     * `notifyCouponLock` broadcast.
     */
    private int bizType;
    /**
     * When non-null, its package and coupon ids replace the fields in the getters, and its Hw flag
     * overrides the chosen pay way.
     */
    private IsBuy.IsBuyResponseData buyData;

    public OldPay(Context context, IWXAPI wxApi, Handler handler, PayViewOrDataUpdate viewUpdater,
                  PayInfoUpdateListener infoListener) {
        this.context = context;
        this.viewUpdater = viewUpdater;
        this.wxApi = wxApi;
        this.handler = handler;
        this.infoListener = infoListener;
    }

    /**
     * Null-safe forward to the view updater, so this delegate can run without a view.
     */
    private void setLoading(boolean isLoading) {
        if (viewUpdater != null) {
            viewUpdater.setLoading(isLoading);
        }
    }

    /**
     * Unlocks the coupon (`notifyCouponLock(false)`) before forwarding, so the coupon broadcast is
     * sent even when no view updater is attached.
     */
    private void showError(String error) {
        notifyCouponLock(false);
        if (viewUpdater != null) {
            viewUpdater.showError(error);
        }
    }

    @Override
    public void startWechatPay() {
        // The statistics event is logged for every tap, even when `bizType` is not 2 and no order
        // is requested.
        StatisticsUtil.onEvent(context, PayUtil.getSourcePage(bizType), "微信" + EventContants.getPayLabelSuffix());
        if (2 == bizType) {
            new UnifiedOrder(packageId, from)
                    .requestCannotCancel(context, new APIBase.ResponseListener<UnifiedOrder.UnifiedOrderResponseData>() {
                        @Override
                        public void onSuccess(UnifiedOrder.UnifiedOrderResponseData data, String url, String tag, String msg, boolean isSuccess) {
                            // A rejected or empty order shows the server message and stops;
                            // nothing reaches WeChat.
                            if (!isSuccess || data == null) {
                                ToastUtil.show(context, msg);
                                return;
                            }

                            setLoading(data.hasMobile());
                            if (data.ispay()) {
                                // `ispay` alone is not enough: without a pay number, the server
                                // message is shown as a toast instead of paying.
                                if (!TextUtils.isEmpty(data.getPayno())) {
                                    showError(data.getPayno());
                                    PayReq req = new PayReq();
                                    req.appId = data.getAppId();
                                    req.partnerId = data.getPartnerId();
                                    req.prepayId = data.getPrepayId();
                                    req.nonceStr = data.getNonceStr();
                                    // Concatenating with an empty string turns the numeric
                                    // timestamp into the string form that `PayReq` expects.
                                    req.timeStamp = data.getTimeStamp() + "";
                                    req.packageValue = data.getPackageStr();
                                    req.sign = data.getSign();
                                    req.extData = "app data";
                                    // Hands the signed request to the WeChat app; the payment
                                    // outcome is not delivered to this listener.
                                    wxApi.sendReq(req);
                                } else {
                                    ToastUtil.show(context, msg);
                                }
                            } else {
                                // Not payable: show the server message with only a confirm button,
                                // or with cancel and confirm; every button just dismisses the
                                // dialog, and if neither flag is set nothing is shown.
                                if (data.isAlertWithoutCancel()) {
                                    DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, null, null, data.getYes(), new View.OnClickListener() {

                                        @Override
                                        @Instrumented
                                        public void onClick(View arg0) {
                                            VdsAgent.onClick(this, arg0);
                                            StatisticsUtil.onClick(arg0);
                                            DialogUtil.cancelDialog(arg0);
                                        }

                                    });
                                } else if (data.isAlertWithCancel()) {
                                    DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, data.getNo(), new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            StatisticsUtil.onClick(v);
                                            DialogUtil.cancelDialog(v);
                                        }
                                    }, data.getYes(), new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            StatisticsUtil.onClick(v);
                                            DialogUtil.cancelDialog(v);
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String error) {
                        }

                        @Override
                        public void onFailureWithException(String msg, Exception e) {
                            // Exceptions go to the shared handler with this listener, so this
                            // class does not need its own error UI for them.
                            ResponseFailureHandler.handleFailureWithException(this, msg, e);
                        }
                    });
        }
    }

    @Override
    public void startAlipay() {
        StatisticsUtil.onEvent(context, PayUtil.getSourcePage(bizType), "支付宝" + EventContants.getPayLabelSuffix());
        if (2 == bizType) {
            new GetOrderInfo(packageId, from)
                    .requestCannotCancel(context, new APIBase.ResponseListener<GetOrderInfo.GetOrderInfoResponseData>() {

                        @Override
                        public void onSuccess(final GetOrderInfo.GetOrderInfoResponseData data, String url, String tag, String msg,
                                              boolean isSuccess) {
                            // Unlike WeChat, a rejected Alipay order returns silently without a
                            // toast.
                            if (!isSuccess || data == null) {
                                return;
                            }

                            setLoading(data.hasMobile());
                            if (data.ispay()) {
                                if (!TextUtils.isEmpty(data.getPayno())) {
                                    showError(data.getPayno());
                                    // `PayTask.pay` blocks until the user finishes in the Alipay
                                    // UI, so it runs on a new thread; the second argument asks the
                                    // SDK to show its own loading indicator.
                                    final Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // 构造PayTask 对象
                                            PayTask alipay = new PayTask((Activity) context);
                                            // 调用支付接口，获取支付结果
                                            String result = alipay.pay(data.getOrderInfo(), true);

                                            // The result is sent as a `Message` because the worker
                                            // thread must not touch UI; the handler sees `what` 1
                                            // with the result string in `obj`.
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = result;
                                            handler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {
                                    ToastUtil.show(context, msg);
                                }
                            } else {
                                if (data.isAlertWithoutCancel()) {
                                    DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, null, null, data.getYes(), new View.OnClickListener() {

                                        @Override
                                        @Instrumented
                                        public void onClick(View arg0) {
                                            VdsAgent.onClick(this, arg0);
                                            StatisticsUtil.onClick(arg0);
                                            DialogUtil.cancelDialog(arg0);
                                        }

                                    });
                                } else if (data.isAlertWithCancel()) {
                                    DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, data.getNo(), new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            StatisticsUtil.onClick(v);
                                            DialogUtil.cancelDialog(v);
                                        }
                                    }, data.getYes(), new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            StatisticsUtil.onClick(v);
                                            DialogUtil.cancelDialog(v);
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String error) {
                        }

                        @Override
                        public void onFailureWithException(String msg, Exception e) {
                            ResponseFailureHandler.handleFailureWithException(this, msg, e);
                        }
                    });
        }
    }

    /**
     * Replaces only the stored coupon; unlike `setCouponId`, it does not call `reset`.
     */
    public void updateCouponId(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public void startPay(int payWay) {
        // The order of checks matters: the buy data's Hw flag wins even when `packageId` is 0,
        // then a missing package aborts, then `payWay` selects the channel. For example, `payWay`
        // 5 with package 12 and no Hw flag goes to `startHwPay`.
        if (buyData != null && buyData.isUseHwPay()) {
            startHwPay();
        } else if (packageId == 0) {
            // Shows the toast, then closes the screen because there is no order to pay.
            ToastUtil.show(context, "请重新获取订单");
            ((Activity) context).finish();
        } else if (payWay == 0) {
            startWechatPay();
        } else if (payWay == 1) {
            startAlipay();
        } else {
            startHwPay();
        }
    }

    @Override
    public void setOrderInfo(int type, String couponId, int userId, int packageId, String from, int bizType) {
        this.packageId = packageId;
        this.from = from;
        this.couponId = couponId;
        this.userId = userId;
        this.bizType = bizType;
        LogUtil.debug("OldPay bizType : " + bizType);
    }

    @Override
    public void initConfig(SkipModel.ToUrlInfo toUrlInfo) {
        // The package id comes in as text and is parsed; the user id is read from the stored
        // profile rather than from the link.
        this.packageId = Util.parseInt(toUrlInfo.getPackageId());
        this.from = toUrlInfo.getFrom();
        this.couponId = toUrlInfo.getCouponId();
        this.userId = ProfileUtil.getUserId(context);

        // `bizType` is overwritten only by a positive value, so a link with 0 keeps a value set
        // earlier, for example 2 from `setOrderInfo`.
        if (toUrlInfo.getBizType() > 0) {
            bizType = toUrlInfo.getBizType();
            LogUtil.debug("OldPay initConfig bizType : " + bizType);
        }
    }

    @Override
    public void setBuyData(IsBuy.IsBuyResponseData data) {
        // Stored before the null check, so passing null also returns the getters to the field
        // values.
        buyData = data;
        if (data == null) {
            reset();
        } else {
            if (infoListener != null) {
                // Pushes the display fields to the listener; the eighth argument is always null
                // and the eleventh always true here.
                infoListener.updatePayInfo(data.getProName(), data.getOldMoneyAndTimeCase(),
                        data.getNewMoneyAndTimeCase(), data.getPromotionOfIdentity(),
                        data.getCouponId(), data.getCouponCase(), data.getButtonCase(), null,
                        data.getCouponTitle(), data.isUseHwPay(), true, data.getPackageId());
            }
        }
    }

    @Override
    public void setCouponId(String couponId) {
        this.couponId = couponId;
        reset();
    }

    @Override
    public String getCouponId() {
        // Prefers the server's coupon from the buy data; the field is used only while no buy data
        // is set.
        return buyData == null ? couponId : buyData.getCouponId();
    }

    @Override
    public int getPackageId() {
        return buyData == null ? packageId : buyData.getPackageId();
    }

    @Override
    public void startHwPay() {
        // Not gated by `bizType`, unlike the WeChat and Alipay paths. It passes `getCouponId()`,
        // so the buy data's coupon wins, but it passes the `packageId` field directly rather than
        // `getPackageId()`.
        new GetHwVipOrderInfo(getCouponId(), packageId, from)
                .request(context, new APIBase.ResponseListener<GetHwVipOrderInfo.GetHwVipOrderInfoResponseData>() {
                    @Override
                    public void onSuccess(GetHwVipOrderInfo.GetHwVipOrderInfoResponseData data, String url, String tag, String msg,
                                          boolean isSuccess) {
                        if (!isSuccess || data == null) {
                            return;
                        }

                        // Same branching as the other channels: a pay number starts
                        // `PayUtil.startHwVipPay`, `ispay` without one shows a toast, and
                        // otherwise the server alert is shown.
                        if (data.ispay()) {
                            if (!TextUtils.isEmpty(data.getPayno())) {
                                showError(data.getPayno());
                                PayUtil.startHwVipPay(context, bizType, from, data, packageId);
                            } else {
                                ToastUtil.show(context, msg);
                            }
                        } else {
                            if (data.isAlertWithoutCancel()) {
                                DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, null, null, data.getYes(), new View.OnClickListener() {

                                    @Override
                                    @Instrumented
                                    public void onClick(View arg0) {
                                        VdsAgent.onClick(this, arg0);
                                        StatisticsUtil.onClick(arg0);
                                        DialogUtil.cancelDialog(arg0);
                                    }

                                });
                            } else if (data.isAlertWithCancel()) {
                                DialogUtil.showCustomAlertDialog(context, data.getMsg(), null, data.getNo(), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        StatisticsUtil.onClick(v);
                                        DialogUtil.cancelDialog(v);
                                    }
                                }, data.getYes(), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        StatisticsUtil.onClick(v);
                                        DialogUtil.cancelDialog(v);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                    }

                    @Override
                    public void onFailureWithException(String msg, Exception e) {
                        ResponseFailureHandler.handleFailureWithException(this, msg, e);
                    }
                });
    }

    @Override
    public void reset() {

    }

    /**
     * Broadcasts only for `bizType` 1 with a non-empty coupon, passing `!isLock` and `isLock` as
     * the two flags; a call from `showError` sends (coupon, true, false).
     */
    public void notifyCouponLock(boolean isLock) {
        if (bizType == 1 && !TextUtils.isEmpty(couponId)) {
            BaseBroadcastUtil.sendCouponLockStatusUpdate(context, couponId, !isLock, isLock);
        }
    }

}
