/*
 * Requests the signed order string for an Alipay payment, given an authId and a source. The
 * response adds a pay number and several flags on top of the IsBeginAsk response data. couponId is
 * set only by the three-argument constructor and stays null otherwise.
 */
package com.garritro.lib.api.alipay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.collectioncase.IsBeginAsk;

/**
 * 获取支付签名信息
 */
public class GetOrderInfo extends APIBaseRequest<GetOrderInfo.GetOrderInfoResponseData> {

    private int authId;
    private String from;
    private String couponId;

    public GetOrderInfo(int authId, String from) {
        this.authId = authId;
        this.from = from;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/aliPayGetOrderInfo";
    }

    public static class GetOrderInfoResponseData extends IsBeginAsk.IsBeginAskResponseData {
        private String orderInfo;// 支付签名字符串
        private String payno;// 阿里交易号

        /**
         * These flags are ints. Each getter below treats only 1 as true, so 0 or any other value,
         * including a missing field left at 0, reads as false.
         */
        private int isvip;
        private int iszxvip;

        private int ispay;
        private int hasMobile;// 是否有添加手机号

        public String getOrderInfo() {
            return orderInfo;
        }

        public String getPayno() {
            return payno;
        }

        public boolean hasMobile() {
            return 1 == hasMobile;
        }

        public boolean ispay() {
            return 1 == ispay;
        }

        public boolean isvip() {
            return 1 == isvip;
        }

        public boolean iszxvip() {
            return 1 == iszxvip;
        }
    }

    /**
     * Calls the two-argument constructor first, so authId and from are set before the coupon is
     * stored.
     */
    public GetOrderInfo(String couponId,int authId, String from) {
        this(authId,from);
        this.couponId = couponId;
    }
}
