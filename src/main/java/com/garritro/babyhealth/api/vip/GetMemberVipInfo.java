/*
 * Describes the request for the member's VIP record: getUrl joins APIConfig.NEW_API_BASE with a
 * fixed path, and the nested response gives the membership flag, begin and end times, and expiry
 * status.
 */
package com.garritro.babyhealth.api.vip;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 获取用户vip信息
 */
public class GetMemberVipInfo extends APIBaseRequest<GetMemberVipInfo.GetMemberVipInfoRsp> {

    @Override
    public String getUrl() {
        return APIConfig.NEW_API_BASE + "/vip/getMemberVipInfo";
    }

    public class GetMemberVipInfoRsp extends BaseResponseData{

        //0 非会员、1 会员
        private int vipStatus;
        //会员开始日期
        private long beginTime;
        //会员结束日期
        private long endTime;
        //过期状态 0：过期，1：有效
        private int status;
        public long getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Only a vipStatus of exactly 1 counts as a member, so 0 or any other value, such as 2,
         * returns false.
         */
        public boolean isVip() {
            return vipStatus == 1;
        }
    }
}
