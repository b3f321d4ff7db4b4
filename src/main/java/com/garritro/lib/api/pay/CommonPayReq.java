/*
 * Starts a payment for an order and models the payment arguments that come back. The constructor
 * stores the pay type, coupon, business arguments, need-pay flag and order code, then logs the
 * whole request as JSON; getUrl returns APIConfig.PAY_COMMON. CommonPayRsp carries the order code,
 * an Object-typed bizArgs, the amount to pay and a CommonPayArgs. That CommonPayArgs combines the
 * signing fields seen in GetHwVipOrderInfoResponseData, the fields seen in GetAliPayArgsRsp, and
 * app, partner, prepay and nonce fields, so one response type holds whichever set the server
 * returns.
 */
package com.garritro.lib.api.pay;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.util.LogUtil;
import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 支付
 */
public class CommonPayReq extends NewAPIBaseRequest<CommonPayReq.CommonPayRsp> {

    //支付方式
    private int payType;
    private String couponId;
    private String bizArgs;

    private int needPay;

    private String orderCode;

    public CommonPayReq(int payType, String couponId, String bizArgs, int needPay, String orderCode) {
        this.payType = payType;
        this.couponId = couponId;
        this.bizArgs = bizArgs;
        this.needPay = needPay;
        this.orderCode = orderCode;

        // Runs after every field is assigned, so the debug line shows the final values; a new Gson
        // instance serializes this object, inherited non-transient fields included, each time a
        // request is built.
        LogUtil.debug("CommonPayReq : " + new Gson().toJson(this));
    }

    @Override
    public String getUrl() {
        return APIConfig.PAY_COMMON;
    }

    public static class CommonPayRsp extends BaseResponseData {

        private String orderCode;

        /**
         * Typed as Object; getBizArgsString returns its toString(), and isNeedBind serializes it
         * back to JSON to read one key.
         */
        private Object bizArgs;

        /**
         * Filled only as a side effect of isNeedBind, with the last object parsed successfully
         * there; it stays null until that method runs on a non-null bizArgs that parses.
         */
        @SuppressWarnings("unused")
        private JSONObject bizArgsJson;

        private CommonPayArgs payArgs;

        private String shouldPay;

        /**
         * Returns null when bizArgs is null, otherwise bizArgs.toString(), whose format depends on
         * the runtime type of bizArgs.
         */
        public String getBizArgsString() {
            return bizArgs == null ? null : bizArgs.toString();
        }

        public String getOrderCode() {
            return orderCode;
        }

        public CommonPayArgs getPayArgs() {
            return payArgs;
        }

        public String getShouldPay() {
            return shouldPay;
        }

        /**
         * Serializes bizArgs with Gson, parses the result as an org.json JSONObject and reads
         * needBind with optInt, which yields 0 when the key is missing. Only exactly 1 returns
         * true: {"needBind":1} gives true, while {"needBind":0}, {} or a null bizArgs give false.
         * Any failure is caught as Throwable and also gives false, including a bizArgs that does
         * not serialize to a JSON object.
         */
        public boolean isNeedBind() {
            int needBind = 0;
            if (bizArgs != null) {
                try {
                    bizArgsJson = new JSONObject(new Gson().toJson(bizArgs));
                    needBind = bizArgsJson.optInt("needBind");
                } catch (Throwable e) {
                    // 解析失败视为不需要绑定
                    needBind = 0;
                }
            }
            return needBind == 1;
        }
    }

    /**
     * Serializable, so any field added here must also be serializable, as the String, int and long
     * fields are.
     */
    public static class CommonPayArgs implements Serializable {
        private String timeStamp;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * Unlike GetHwVipOrderInfoResponseData, these flags are returned as raw ints by getVip,
         * getIspay and getHasMobile, with no boolean helper.
         */
        private int vip; //是否是vip
        private int ispay; //是否在支付中
        private int hasMobile; //是否有手机号码

        public String getAmount() {
            return amount;
        }

        public String getAppId() {
            return appId;
        }

        public String getApplicationID() {
            return applicationID;
        }

        public String getCountry() {
            return country;
        }

        public String getCpOrderId() {
            return cpOrderId;
        }

        public String getCpUserInfo() {
            return cpUserInfo;
        }

        public String getCurrency() {
            return currency;
        }

        public String getExtReserved() {
            return extReserved;
        }

        public int getHasMobile() {
            return hasMobile;
        }

        public int getIspay() {
            return ispay;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        /**
         * Returns orderString, the same as getOrderString; this class has no separate orderInfo
         * field, unlike GetAliPayArgsRsp.
         */
        public String getOrderInfo() {
            return orderString;
        }

        public String getOrderString() {
            return orderString;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getPayno() {
            return payno;
        }

        public String getPrepayId() {
            return prepayId;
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

        /**
         * Reads this class's own shouldPay, a separate field from CommonPayRsp.shouldPay; each
         * getter sees only its own field.
         */
        public String getShouldPay() {
            return shouldPay;
        }

        public String getSign() {
            return sign;
        }

        public String getSignType() {
            return signType;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlVer() {
            return urlver;
        }

        public long getValidTime() {
            return validTime;
        }

        public int getVip() {
            return vip;
        }

        //订单信息
        private String orderString;

        private String country;
        private String currency;
        private String extReserved;
        private String requestId;
        private String sign;//支付签名
        private String serviceCatalog;
        private String payno;
        private String url;
        private String urlver;
        private long validTime;
        private String applicationID;
        private int sdkChannel;
        private String amount;
        private String merchantId;
        private String productName;
        private String productDesc;
        private String merchantName;

        private String cpOrderId;
        private String cpUserInfo;

        private String signPackage;
        private String paySign;
        private String signType;

        public String getNonceStr() {
            return nonceStr;
        }

        public String getSignPackage() {
            return signPackage;
        }

        /**
         * Returns the int feeValue, while getTotalFee returns the String totalFee; the two are
         * independent fields.
         */
        public int getFeeValue() {
            return feeValue;
        }

        private String itbPay;

        private String partner;

        public String getItbPay() {
            return itbPay;
        }

        public String getPartner() {
            return partner;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public String getService() {
            return service;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getInputCharset() {
            return inputCharset;
        }

        private String outTradeNo;
        private String subject;
        private String body;
        private String totalFee;
        private String paymentType;
        private String notifyUrl;
        private String shouldPay;
        private String inputCharset;
        private String sellerId;
        private String service;

        private int feeValue;

        /**
         * The only setter in this class; no public method writes any other field.
         */
        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }
    }

}
