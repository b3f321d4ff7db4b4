/*
 * Request for order data for a VIP purchase paid through Huawei. packageId and from are always
 * set; couponId is set only by the three-argument constructor. The response extends the IsBeginAsk
 * response data and carries the payment fields as strings, along with three int flags that are
 * turned into booleans. The endpoint is a fixed path under the VIP base.
 */
package com.garritro.babyhealth.api.hwpay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.babyhealth.api.collectioncase.IsBeginAsk;

/**
 * 获取华为vip充值下单数据
 */

public class GetHwVipOrderInfo extends APIBaseRequest<GetHwVipOrderInfo.GetHwVipOrderInfoResponseData> {

    public static class GetHwVipOrderInfoResponseData extends IsBeginAsk.IsBeginAskResponseData {

        private String amount         ;
        private String applicationID  ;
        private String country        ;
        private String currency       ;
        private int hasMobile ;
        private int ispay ;
        private String extReserved    ;
        private String merchantId     ;
        private String merchantName   ;
        private String payno          ;
        private String productDesc    ;
        private String productName    ;
        private String requestId      ;
        private int sdkChannel        ;
        private String serviceCatalog ;
        private String sign           ;
        private String url            ;
        private String urlver         ;
        private int vip ;

        /**
         * Each of these flags is true only when its int is exactly 1; 0, 2 or any other value
         * reads as false.
         */
        public boolean hasMobile() {
            return 1 == hasMobile;
        }

        public boolean ispay() {
            return 1 == ispay;
        }

        /**
         * HwUnifiedOrder's response overrides this to read its own isvip field instead of vip.
         */
        public boolean isvip() {
            return 1 == vip;
        }

        public String getAmount() {
            return amount;
        }

        public String getApplicationID() {
            return applicationID;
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

        /**
         * This returns the response's url field, which is unrelated to the request's getUrl below.
         */
        public String getUrl() {
            return url;
        }

        public String getUrlVer() {
            return urlver;
        }

        public String getCountry() {
            return country;
        }
    }

    private int packageId;

    private String couponId;

    private String from;

    /**
     * With this constructor couponId stays null.
     */
    public GetHwVipOrderInfo(int packageId, String from) {
        this.packageId = packageId;
        this.from = from;
    }

    public GetHwVipOrderInfo(String couponId, int packageId, String from) {
        // Runs the two-argument constructor first and then sets the coupon, so passing null gives
        // the same state as the shorter form.
        this(packageId, from);
        this.couponId = couponId;
    }

    @Override
    public String getUrl() {
        return APIConfig.VIP_BASE + "/hwPay/getVipOrderInfo";
    }
}
