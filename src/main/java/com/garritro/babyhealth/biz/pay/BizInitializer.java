package com.garritro.babyhealth.biz.pay;

import android.app.Activity;
import android.content.Context;

import com.garritro.babyhealth.api.hwpay.GetHwVipOrderInfo;
import com.garritro.babyhealth.api.hwpay.HwUnifiedOrder;
import com.garritro.lib.util.ToastUtil;

/**
 * Payment through the phone vendor's pay service. That service is not part of this build, so a
 * payment is never made: the member is told the channel is not available and nothing is paid.
 */
public final class BizInitializer {

    public static final String MESSAGE_NOT_AVAILABLE = "当前支付方式不可用，请选择其他支付方式";

    private BizInitializer() {
    }

    /** Member order paid through the vendor channel (from the web pay page). */
    public static void payHwVipOrder(Context context, int vipOrderType, String orderId,
                                     GetHwVipOrderInfo.GetHwVipOrderInfoResponseData data, int payChannelType) {
        if (context != null) {
            ToastUtil.show(context, MESSAGE_NOT_AVAILABLE);
        }
    }

    /** Product order paid through the vendor channel (from the web view). */
    public static void startHwPay(Activity activity, int type, String payFrom,
                                  HwUnifiedOrder.HwUnifiedOrderResponseData data, int payId) {
        if (activity != null) {
            ToastUtil.show(activity, MESSAGE_NOT_AVAILABLE);
        }
    }
}
