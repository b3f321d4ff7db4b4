/*
 * Asks the server for the state of an Alipay order by its pay number and transaction id, and reads
 * back a paid flag and member info.
 */
package com.garritro.lib.api.alipay;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.collectioncase.IsBeginAsk;

/**
 * 查询订单信息
 */
public class AliOrderQuery extends APIBaseRequest<AliOrderQuery.AliOrderQueryResponseData> {

    private String payno;// 商户支付宝订单号
    private String transactionId;

    public AliOrderQuery(String payno, String transactionId) {
        this.payno = payno;
        this.transactionId = transactionId;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/aliPayOrderQuery";
    }

    public static class AliOrderQueryResponseData extends BaseResponseData {
        /**
         * The member info is read from the field named description and returned by getMemberInfo.
         */
        private IsBeginAsk.MemberInfo description;
        private boolean isPay;

        public IsBeginAsk.MemberInfo getMemberInfo() {
            return description;
        }

        /**
         * Returns the isPay flag itself, so isEmpty is true exactly when the order is reported as
         * paid.
         */
        @Override
        public boolean isEmpty() {
            return isPay();
        }

        public boolean isPay() {
            return isPay;
        }
    }
}
