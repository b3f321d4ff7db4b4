/*
 * Asks the IM service whether an Alipay payment, identified by payno and transactionId, has
 * completed. The nested response holds the paid flag and a member-info object of the type
 * IsBeginAsk defines.
 */
package com.garritro.babyhealth.api.alipay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.collectioncase.IsBeginAsk;

/**
 * 获取支付宝支付结果
 * 类描述：获取支付宝支付结果
 *
 */
public class AliOrderQuery extends APIBaseRequest<AliOrderQuery.AliOrderQueryResponseData> {

    private String payno;

    private String transactionId;

    public AliOrderQuery(String payno, String transactionId) {
        this.payno = payno;
        this.transactionId = transactionId;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/aliPay/orderQuery";
    }

    public static class AliOrderQueryResponseData extends BaseResponseData {

        private boolean isPay;

        /**
         * Held under the name description but read through getMemberInfo.
         */
        private IsBeginAsk.MemberInfo description;

        /**
         * Returns the isPay flag unchanged, so a paid result reports itself as empty and an unpaid
         * one does not.
         */
        @Override
        public boolean isEmpty() {
            return isPay();
        }

        public IsBeginAsk.MemberInfo getMemberInfo(){
            return description;
        }

        public boolean isPay() {
            return isPay;
        }
    }

}
