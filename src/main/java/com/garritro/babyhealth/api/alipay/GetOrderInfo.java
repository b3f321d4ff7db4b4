/*
 * Requests Alipay order information for an item identified by authId, with an optional coupon. Its
 * response type adds nothing to GetVipOrderInfo's, so both requests are read through the same
 * getters.
 */
package com.garritro.babyhealth.api.alipay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 获取支付宝加密信息
 * 类描述：获取支付宝加密信息
 *
 */
public class GetOrderInfo extends APIBaseRequest<GetOrderInfo.GetOrderInfoResponseData> {

    private String couponId;

    private int authId;

    private String from;

    public GetOrderInfo(int authId, String from) {
        this.authId = authId;
        this.from = from;
    }

    /**
     * Delegates to the two-argument constructor first; when that constructor is used on its own,
     * couponId stays null.
     */
    public GetOrderInfo(String couponId, int authId, String from) {
        this(authId, from);
        this.couponId = couponId;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/v51/aliPay/getOrderInfo";
    }

    public static class GetOrderInfoResponseData extends GetVipOrderInfo.GetVipOrderInfoResponseData {
    }

}
