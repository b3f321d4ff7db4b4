/*
 * Builds a request for a prepaid order at APIConfig.IM_BASE plus /wxPayUnifiedorder and defines
 * the reply it expects. The constructors fill the request fields, reading the device IP once at
 * construction. The base class is typed with UnifiedOrderResponseData, so the reply is read into
 * that nested class. The reply holds string fields such as prepayId and sign, a long timestamp,
 * and integer flags that its accessors turn into booleans.
 */
package com.garritro.lib.api.wxpay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.collectioncase.IsBeginAsk;
import com.garritro.lib.util.Util;

/**
 * 获取预充值订单号
 */
public class UnifiedOrder extends APIBaseRequest<UnifiedOrder.UnifiedOrderResponseData> {

    private int authId;
    // 优惠券id
    private String couponId;
    // 机器ip
    private String spbill_create_ip;

    // 支付来源
    private String from;

    @Override
    public String getUrl(){
        return APIConfig.IM_BASE + "/wxPayUnifiedorder";
    }

    /**
     * The IP is taken when the request is built, not when it is sent; couponId stays null on this
     * path.
     */
    public UnifiedOrder(int authId, String from) {
        this.authId = authId;
        this.spbill_create_ip = Util.getLocalIpAddress(true);
        this.from = from;
    }

    public UnifiedOrder(String couponId, int authId, String from) {
        this(authId, from);
        this.couponId = couponId;
    }

    /**
     * Extends IsBeginAsk's reply data, so it also carries that class's fields.
     */
    public static class UnifiedOrderResponseData extends IsBeginAsk.IsBeginAskResponseData {
        private String appId;
        private int hasMobile;
        private int iszxvip;
        private int isvip;
        private int ispay;
        private String nonceStr;
        private String packageStr;
        private String partnerId;
        private String payno;
        private String prepayId;
        private String sign;
        private long timeStamp;

        public String getAppId() {
            return appId;
        }

        /**
         * 是否绑定手机号
         * @return true 已绑定，false 没绑定
         */
        public boolean hasMobile() {
            // Only exactly 1 is true: 0, 2 or an unset field (Java default 0) all give false.
            // ispay, isvip and iszxvip follow the same rule.
            return 1 == hasMobile;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackageStr() {
            return packageStr;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPayno() {
            return payno;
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
}
