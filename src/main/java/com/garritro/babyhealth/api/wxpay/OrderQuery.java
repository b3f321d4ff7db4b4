/*
 * Request that checks whether an order has been paid, sending the payment serial number and a
 * transaction id to the orderQuery path under IM_BASE, not VIP_BASE. The response carries a pay
 * flag and member info typed as IsBeginAsk.MemberInfo.
 */
package com.garritro.babyhealth.api.wxpay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.collectioncase.IsBeginAsk;

/**
 * 验证是否支付 是否为会员
 *
 */
public class OrderQuery extends APIBaseRequest<OrderQuery.OrderQueryResponseData> {

    /**
     * @param payno     支付流水号
     */
    public OrderQuery(String payno, String paymentId) {
        this.payno = payno;
        // The paymentId argument is stored under the name transactionId.
        this.transactionId = paymentId;
    }

    private String payno;

    private String transactionId;

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/wxPay/orderQuery";
    }

    public static class OrderQueryResponseData extends BaseResponseData {

        private IsBeginAsk.MemberInfo description;

        private boolean isPay;

        @Override
        public boolean isEmpty() {
            return isPay();
        }

        /**
         * Returns the field named description, despite the getter's name.
         */
        public IsBeginAsk.MemberInfo getMemberInfo() {
            return description;
        }

        public boolean isPay() {
            return isPay;
        }
    }

}
