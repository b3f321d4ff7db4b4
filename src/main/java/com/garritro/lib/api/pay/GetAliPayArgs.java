/*
 * Requests the payment arguments for an existing order from APIConfig.GET_ALI_PAY_ARGS, sending
 * the order code, a return URL and the buyer id. GetAliPayArgsRsp returns the order text in
 * orderInfo along with sign, signType and separate fields such as partner, sellerId, outTradeNo
 * and totalFee. All of these are strings with getters only.
 */
package com.garritro.lib.api.pay;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

/**
 * 获取支付宝支付参数
 */
public class GetAliPayArgs extends NewAPIBaseRequest<GetAliPayArgs.GetAliPayArgsRsp> {

    private String orderCode;

    private int buyerId;

    private String returnUrl;

    public GetAliPayArgs(String orderCode, String returnUrl) {
        this.orderCode = orderCode;
        // buyerId is read from the inherited getUid() once, when the request object is built, and
        // is not refreshed afterwards.
        buyerId = getUid();
        this.returnUrl = returnUrl;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_ALI_PAY_ARGS;
    }

    public static class GetAliPayArgsRsp extends BaseResponseData {

        private String itbPay;

        private String partner;
        private String paymentType;
        private String body;
        private String inputCharset;
        private String sellerId;
        private String notifyUrl;
        private String service;
        private String outTradeNo;
        private String subject;
        /**
         * totalFee is a String here, so this class does no numeric conversion of the amount.
         */
        private String totalFee;
        private String orderInfo;
        private String sign;
        private String signType;

        public String getBody() {
            return body;
        }

        public String getInputCharset() {
            return inputCharset;
        }

        public String getItbPay() {
            return itbPay;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPartner() {
            return partner;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getService() {
            return service;
        }

        public String getSign() {
            return sign;
        }

        public String getSignType() {
            return signType;
        }

        public String getSubject() {
            return subject;
        }

        public String getTotalFee() {
            return totalFee;
        }
    }

}
