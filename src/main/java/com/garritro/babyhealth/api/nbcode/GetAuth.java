/*
 * Requests auth details for an integer authId from a path under APIConfig.IM_BASE. The response
 * holds integer flags that become booleans by comparison with 1. It also holds shared IsBeginAsk
 * types for auth, member and order data, plus a SellInfo block. SellInfo is Serializable and has
 * both a reader and a writer for its current-day flag, so it can be passed on and updated after
 * the response arrives.
 */
package com.garritro.babyhealth.api.nbcode;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.collectioncase.IsBeginAsk;

import java.io.Serializable;

public class GetAuth extends APIBaseRequest<GetAuth.GetAuthResponseData> {

    private int authId;

    public GetAuth(int authId) {
        this.authId = authId;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/getauth";
    }

    public static class GetAuthResponseData extends BaseResponseData {

        /**
         * 1会员用户，0普通用户
         */
        private int vip;

        /**
         * Integer flag read by isOrderUnfinish. Only exactly 1 reads as true, so 0 or any other
         * value reads as false.
         */
        private int isconsult;

        private  IsBeginAsk.AuthInfo auth;

        private IsBeginAsk.MemberInfo description;

        private IsBeginAsk.OrderInfo orderinfo;

        private SellInfo sellinfo;

        public IsBeginAsk.AuthInfo getAuth() {
            return auth;
        }

        public IsBeginAsk.MemberInfo getMemberInfo() {
            return description;
        }

        public IsBeginAsk.OrderInfo getOrderinfo() {
            return orderinfo;
        }

        public SellInfo getSellinfo() {
            return sellinfo;
        }

        /**
         * Only the value 1 marks a member. 0, or an unexpected value such as 2, yields false.
         */
        public boolean isMember() {
            return 1 == vip;
        }

        public boolean isOrderUnfinish() {
            return 1 == isconsult;
        }

    }

    public static class SellInfo implements Serializable {

        private String showmsg;

        /**
         * toast文本
         */
        private String toastmsg;

        /**
         * Kept as a raw long. No unit or conversion is applied to it in this class.
         */
        private long littletime;

        private int currentday;

        public long getLittletime() {
            return littletime;
        }

        public String getShowmsg() {
            return showmsg;
        }

        public String getToastmsg() {
            return toastmsg;
        }

        public boolean isCurrentDay() {
            return 1 == currentday;
        }

        /**
         * Stores the boolean in the same 1/0 encoding that isCurrentDay reads. So
         * setIsCurrentDay(true) followed by isCurrentDay() returns true, and false stores 0.
         */
        public void setIsCurrentDay(boolean isCurrentDay) {
            this.currentday = isCurrentDay ? 1 : 0;
        }
    }
}
