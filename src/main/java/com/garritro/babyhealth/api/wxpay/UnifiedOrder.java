/*
 * Places a paid-question order for an expert, sending the expert id, the device IP, an optional
 * coupon id and a source string to the v51 unifiedorder path under IM_BASE. The response extends
 * IsBeginAskResponseData. It adds the payment parameters (app id, nonce, package, prepay id,
 * signature, timestamp, partner id and pay number) and four integer flags read as booleans.
 */
package com.garritro.babyhealth.api.wxpay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.babyhealth.api.collectioncase.IsBeginAsk;
import com.garritro.babyhealth.util.Util;

/**
 * 付费提问统一下单
 */

public class UnifiedOrder extends APIBaseRequest<UnifiedOrder.UnifiedOrderResponseData> {

    /**
     * @param authId 专家ID
     */
    public UnifiedOrder(int authId, String from) {
        this.authId = authId;
        // The IP is captured once here, so the request keeps the address from the moment it was
        // built.
        this.spbill_create_ip = Util.getLocalIpAddress(true);
        this.from = from;
    }

    /**
     * Delegates to the two-argument constructor, then adds the coupon; with that constructor
     * alone, couponId stays null.
     */
    public UnifiedOrder(String couponId, int authId, String from) {
        this(authId, from);
        this.couponId = couponId;
    }

    private int authId;

    private String spbill_create_ip;

    private String couponId;

    private String from;

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/v51/wxPay/unifiedorder";
    }

    public static class UnifiedOrderResponseData extends IsBeginAsk.IsBeginAskResponseData {

        private String appId;

        private String nonceStr;

        private String packageStr;

        private String prepayId;

        private String sign;

        private long timeStamp;

        private String partnerId;

        private String payno;

        private int hasMobile;

        private int iszxvip;

        private int isvip;

        private int ispay;

        public String getAppId() {
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackageStr() {
            return packageStr;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPayno() {
            return payno;
        }

        /**
         * Each flag getter is true only when the stored int is exactly 1; 0, the field's default,
         * and any other number such as 2 give false.
         */
        public boolean hasMobile() {
            return 1 == hasMobile;
        }

        public boolean iszxvip() {
            return 1 == iszxvip;
        }

        public boolean ispay() {
            return 1 == ispay;
        }

        public boolean isvip() {
            return 1 == isvip;
        }
    }

}
