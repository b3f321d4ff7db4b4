/*
 * Requests the course divider section, keyed by an endDate given at construction. The response
 * splits GetVipChoiceness.VipContent items into three lists, vipContents, needVipContents and
 * bottomContents, and adds the baby's month age as a string.
 */
package com.garritro.babyhealth.api.vip;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

//会员中-课程分割线
public class GetVipInstituteInfo extends APIBaseRequest<GetVipInstituteInfo.GetVipInstituteInfoRsp> {

    private long endDate;


    public GetVipInstituteInfo(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public String getUrl() {
        return APIConfig.VIP_GATEWAY + "/vip/getVipInstituteInfo";
    }



    public class GetVipInstituteInfoRsp extends BaseResponseData{
        /**
         * Reuses GetVipChoiceness.VipContent, so its isCharge and isLock rules apply to every item
         * in all three lists.
         */
        private List<GetVipChoiceness.VipContent> vipContents;
        private List<GetVipChoiceness.VipContent> needVipContents;
        private List<GetVipChoiceness.VipContent> bottomContents;
        private String babyMonthAge;

        public String getBabyMonthAge() {
            return babyMonthAge;
        }

        public List<GetVipChoiceness.VipContent> getBottomContents() {
            return bottomContents;
        }

        public List<GetVipChoiceness.VipContent> getNeedVipContents() {
            return needVipContents;
        }

        public List<GetVipChoiceness.VipContent> getVipContents() {
            return vipContents;
        }
    }
}
