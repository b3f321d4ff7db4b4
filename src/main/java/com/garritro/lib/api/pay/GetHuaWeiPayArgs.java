/*
 * Request object for fetching the parameters needed to start a Huawei payment for an order. The
 * caller supplies only the order code, and the buyer id is read from getUid() when the object is
 * built. The endpoint comes from APIConfig. The nested GetHuaWeiPayArgsRsp class holds the payment
 * fields as read-only strings, but the request's declared response type is GetHwVipOrderInfo's
 * response data rather than that nested class.
 */
package com.garritro.lib.api.pay;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.hwpay.GetHwVipOrderInfo;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

public class GetHuaWeiPayArgs extends NewAPIBaseRequest<GetHwVipOrderInfo.GetHwVipOrderInfoResponseData> {

    /**
     * Sets only orderCode; buyerId has already been filled by its field initializer by the time
     * this body runs.
     */
    public GetHuaWeiPayArgs(String orderCode) {
        this.orderCode = orderCode;
    }
    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * this captures getUid() once per request object; later changes to the value getUid reads are
     * not reflected here.
     */
    private int buyerId = getUid();

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * The endpoint is a fixed APIConfig constant, so every instance targets the same URL whatever
     * its order code.
     */
    @Override
    public String getUrl() {
        return APIConfig.GET_HUAWEI_PAY_ARGS;
    }

    /**
     * Only getters are declared, and nothing in this file assigns these fields, so any values must
     * be set from outside these methods.
     */
    public static class GetHuaWeiPayArgsRsp extends BaseResponseData{

        private String productName;

        private String requestId;

        private String amount;

        private String merchantId;

        private String sdkChannel;

        private String url;

        private String merchantName;

        private String serviceCatalog;

        private String extReserved;

        private String sign;

        private String urlVer;

        private String productDesc;

        private String applicationID;

        private String validTime;

        public String getProductName() {
            return productName;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getAmount() {
            return amount;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getSdkChannel() {
            return sdkChannel;
        }

        /**
         * Returns this response's url field; it is unrelated to the enclosing request's getUrl
         * override, which returns the endpoint.
         */
        public String getUrl() {
            return url;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getServiceCatalog() {
            return serviceCatalog;
        }

        public String getExtReserved() {
            return extReserved;
        }

        public String getSign() {
            return sign;
        }

        public String getUrlVer() {
            return urlVer;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getApplicationID() {
            return applicationID;
        }

        public String getValidTime() {
            return validTime;
        }
    }

}
