/*
 * Cancels a payment order at APIConfig.PAY_CANCEL and expects an empty reply body. It sends the
 * same coupon, order code, business arguments, pay type and need-pay flag that CommonPayReq takes,
 * but its constructor lists them in a different order.
 */
package com.garritro.lib.api.pay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class CancelOrder extends APIBaseRequest<APIEmptyResponseData> {

    private String couponId;
    private String orderCode;
    private String bizArgs;

    private int payType;

    private int needPay;

    public CancelOrder(String couponId, String orderCode, String bizArgs, int payType, int needPay) {
        this.couponId = couponId;
        this.orderCode = orderCode;
        this.bizArgs = bizArgs;
        this.payType = payType;
        this.needPay = needPay;
    }

    @Override
    public String getUrl() {
        return APIConfig.PAY_CANCEL;
    }

}
