/*
 * Starts an HMS pay request from server-prepared order data and turns its result code into one of
 * three pay broadcasts. The two public entry points differ only in where the business type, pay
 * channel and pay id come from, and both go through pay. The HMS agent is initialised before each
 * request, and every PayReq field, its signature included, is copied unchanged from the server
 * data. Each broadcast carries the business type, channel, pay id, the server's pay number and the
 * HMS order id, so listeners can match it to their order.
 */
package com.garritro.babyhealth.biz.pay;

import android.app.Activity;
import android.content.Context;

import com.garritro.babyhealth.api.hwpay.GetHwVipOrderInfo;
import com.garritro.babyhealth.api.hwpay.HwUnifiedOrder;
import com.garritro.babyhealth.biz.vip.NewPayActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayStatusCodes;

/**
 * Payment through Huawei Pay (HMS) for the orders the server prepared and signed for it. The
 * outcome is broadcast as every payment's is (success, cancel, failure), so the pay pages follow
 * it; a failure is also shown to the member.
 */
public final class BizInitializer {

    /**
     * Shown only for results other than success and cancel.
     */
    private static final String MESSAGE_PAY_FAILED = "支付失败，请重试或选择其他支付方式";

    private BizInitializer() {
    }

    /** Member order paid through Huawei Pay (from the web pay page). */
    public static void payHwVipOrder(Context context, int vipOrderType, String orderId,
                                     GetHwVipOrderInfo.GetHwVipOrderInfoResponseData data, int payChannelType) {
        // The string order id is parsed into the int pay id that the broadcasts carry.
        pay(context, data, vipOrderType, payChannelType, Util.parseInt(orderId));
    }

    /** Product order paid through Huawei Pay (from the web view). */
    public static void startHwPay(Activity activity, int type, String payFrom,
                                  HwUnifiedOrder.HwUnifiedOrderResponseData data, int payId) {
        // The pay channel is fixed to the NewPayActivity Huawei type for this path.
        pay(activity, data, type, NewPayActivity.PAY_TYPE_HUAWEI, payId);
    }

    private static void pay(final Context context, final GetHwVipOrderInfo.GetHwVipOrderInfoResponseData data,
                            final int bizType, final int payType, final int payId) {
        // Without a context or order data nothing starts and no broadcast is sent.
        if (context == null || data == null) {
            return;
        }
        // Initialises the HMS agent through the huawei package's initializer before the pay call.
        com.garritro.babyhealth.biz.huawei.BizInitializer.init(context);
        PayReq request = new PayReq();
        request.productName = data.getProductName();
        request.productDesc = data.getProductDesc();
        request.merchantId = data.getMerchantId();
        request.merchantName = data.getMerchantName();
        request.applicationID = data.getApplicationID();
        request.amount = data.getAmount();
        request.requestId = data.getRequestId();
        request.country = data.getCountry();
        request.currency = data.getCurrency();
        request.sdkChannel = data.getSdkChannel();
        request.url = data.getUrl();
        request.urlVer = data.getUrlVer();
        request.serviceCatalog = data.getServiceCatalog();
        request.extReserved = data.getExtReserved();
        // The signature is sent exactly as the server returned it, together with the fields above.
        request.sign = data.getSign();
        HMSAgent.Pay.pay(request, (retCode, payInfo) -> {
            // The HMS order id, or null when no pay info comes back; every broadcast carries it.
            String transaction = payInfo == null ? null : payInfo.getOrderID();
            // Only success and cancel have their own broadcast; any other code counts as a
            // failure, shows the toast and broadcasts a failure.
            if (retCode == PayStatusCodes.PAY_STATE_SUCCESS) {
                BaseBroadcastUtil.sendBroadcastPaySuccess(context, bizType, payType, payId, data.getPayno(), transaction, data.hasMobile());
            } else if (retCode == PayStatusCodes.PAY_STATE_CANCEL) {
                BaseBroadcastUtil.sendBroadcastPayCancel(context, bizType, payType, payId, data.getPayno(), transaction, data.hasMobile());
            } else {
                ToastUtil.show(context, MESSAGE_PAY_FAILED);
                BaseBroadcastUtil.sendBroadcastPayFail(context, bizType, payType, payId, data.getPayno(), transaction, data.hasMobile());
            }
        });
    }
}
