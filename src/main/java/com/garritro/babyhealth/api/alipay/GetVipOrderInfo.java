/*
 * Requests Alipay order information for a VIP package, optionally with a coupon. The response
 * extends IsBeginAsk's response with the encrypted order string, a payment number and four status
 * flags. The flags are held as ints, and the getters turn them into booleans.
 */
package com.garritro.babyhealth.api.alipay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.babyhealth.api.collectioncase.IsBeginAsk;

/**
 * 获取支付宝VIP加密信息
 * 类描述：获取支付宝VIP加密信息
 *
 */
public class GetVipOrderInfo extends APIBaseRequest<GetVipOrderInfo.GetVipOrderInfoResponseData> {

    private String couponId;

    private String from;

    private int packageId;

    public GetVipOrderInfo(int packageId, String from) {
        this.packageId = packageId;
        this.from = from;
    }

    public GetVipOrderInfo(String couponId, int packageId, String from) {
        // Chains to the two-argument constructor so packageId and from are set before the coupon
        // is added.
        this(packageId, from);
        this.couponId = couponId;
    }

    @Override
    public String getUrl() {
        return APIConfig.VIP_BASE + "/aliPay/getVipOrderInfo";
    }

    public static class GetVipOrderInfoResponseData extends IsBeginAsk.IsBeginAskResponseData {

        //加密订单
        private String orderInfo;
        //是否是vip
        private int isvip;
        //是否已支付
        private int ispay;
        // 是否问诊VIP
        private int iszxvip;
        //是否有手机号
        private int hasMobile;

        private String payno;

        public String getOrderInfo() {
            return orderInfo;
        }

        public String getPayno() {
            return payno;
        }

        /**
         * Each flag getter tests for exactly 1, so 0, any other value, or an unset field left at
         * Java's default 0 gives false; for example, hasMobile = 2 returns false.
         */
        public boolean hasMobile(){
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
