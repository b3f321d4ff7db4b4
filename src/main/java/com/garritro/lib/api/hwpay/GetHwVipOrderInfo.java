/*
 * Builds a request that asks the VIP service for a signed Huawei-pay order for one package,
 * optionally with a coupon, and models the reply. getUrl joins APIConfig.VIP_BASE with a fixed
 * path. The nested response type holds the signing and payment fields returned for the order, plus
 * three int flags exposed as booleans. HwUnifiedOrder reuses that response type as its base.
 */
package com.garritro.lib.api.hwpay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.collectioncase.IsBeginAsk;

/**
 * 请求华为支付的vip订单签名数据
 */
public class GetHwVipOrderInfo extends APIBaseRequest<GetHwVipOrderInfo.GetHwVipOrderInfoResponseData> {

    private String couponId;// 优惠券id

    private int packageId; // 包id

    private String from; // 来源

    /**
     * Chains to the two-argument constructor first, so packageId and from are set before couponId;
     * called on its own, that constructor leaves couponId null.
     */
    public GetHwVipOrderInfo(String couponId, int packageId, String from) {
        this(packageId, from);

        this.couponId = couponId;
    }

    public GetHwVipOrderInfo(int packageId, String from) {
        this.packageId = packageId;
        this.from = from;
    }

    @Override
    public String getUrl() {
        return APIConfig.VIP_BASE + "/hwPay/getVipOrderInfo";
    }

    /**
     * Adds order-signing fields to IsBeginAskResponseData. The three int flags vip, ispay and
     * hasMobile are read only through boolean helpers that compare against 1.
     */
    public static class GetHwVipOrderInfoResponseData extends IsBeginAsk.IsBeginAskResponseData {

        private String country;
        private String merchantId;
        private String applicationID;
        private String merchantName;
        private String amount;
        private String productName;
        private String productDesc;
        private String requestId;
        private String sign;
        private String currency;
        private long validTime;
        private String extReserved;
        private String serviceCatalog;
        private String payno;
        private int sdkChannel;
        private String urlver;
        private String url;
        private int vip; // 是否是vip
        private int ispay; // 是否在支付中
        private int hasMobile;

        public String getAmount() {
            return amount;
        }

        public String getApplicationID() {
            return applicationID;
        }

        public String getCountry() {
            return country;
        }

        public String getCurrency() {
            return currency;
        }

        public String getExtReserved() {
            return extReserved;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getPayno() {
            return payno;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductName() {
            return productName;
        }

        public String getRequestId() {
            return requestId;
        }

        public int getSdkChannel() {
            return sdkChannel;
        }

        public String getServiceCatalog() {
            return serviceCatalog;
        }

        public String getSign() {
            return sign;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The getter is spelled getUrlVer while the field is urlver, so search for both when
         * tracing this value.
         */
        public String getUrlVer() {
            return urlver;
        }

        public long getValidTime() {
            return validTime;
        }

        /**
         * True only when hasMobile is exactly 1; 0, 2 or a negative value all give false, and a
         * field never set keeps Java's default 0, which also reads false.
         */
        public boolean hasMobile() {
            return 1 == hasMobile;
        }

        public boolean ispay() {
            return 1 == ispay;
        }

        /**
         * HwUnifiedOrderResponseData overrides this to read its own isvip field, so on that
         * subclass the vip field here is no longer consulted.
         */
        public boolean isvip() {
            return 1 == vip;
        }

    }
}
