/*
 * Request object for fetching the parameters needed to launch a WeChat payment for an order. It is
 * built from an order code, records the buyer id from getUid() at construction, and posts to a
 * fixed APIConfig endpoint. The typed response, GetWixinPayArgsRsp, carries the signed prepay
 * fields as strings.
 */
package com.garritro.lib.api.pay;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

public class GetWixinPayArgs extends NewAPIBaseRequest<GetWixinPayArgs.GetWixinPayArgsRsp> {

    /**
     * Every field is a String, timeStamp included, and only getters exist, so values reach the
     * caller exactly as they were set, with no parsing or checks.
     */
    public static class GetWixinPayArgsRsp extends BaseResponseData {
        /**
         * 应用ID
         */
        private String appId;

        /**
         * 随机字符串
         */
        private String nonceStr;

        /**
         * 商户号
         */
        private String partnerId;

        /**
         * 签名
         */
        private String paySign;

        /**
         * 预支付交易会话ID
         */
        private String prepayId;

        /**
         * 扩展字段
         */
        private String signPackage;

        /**
         * 签名方式
         */
        private String signType;

        /**
         * 时间戳
         */
        private String timeStamp;

        public String getAppId() {
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSignPackage() {
            return signPackage;
        }

        public String getSignType() {
            return signType;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

    }

    /**
     * Only the order code comes from the caller, and it is stored unchecked, so null or empty
     * values are kept.
     */
    public GetWixinPayArgs(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Evaluated before the constructor body on each instantiation, so the uid is fixed at the
     * moment the request is created.
     */
    private int buyerId = getUid();

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * The same constant URL is used for every order.
     */
    @Override
    public String getUrl() {
        return APIConfig.GET_WIXIN_PAY_ARGS;
    }

}
