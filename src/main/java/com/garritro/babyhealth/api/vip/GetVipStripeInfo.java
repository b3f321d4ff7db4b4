/*
 * Requests the VIP banner stripe for a placement and returns the stripe with the member record.
 * The position defaults to DEFAULT_POSITION, 5, unless one is given to the second constructor.
 */
package com.garritro.babyhealth.api.vip;

import com.garritro.biz.vip.model.VipStripeBean;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.user.Member;

/**
 * 获取会员横幅信息
 */
public class GetVipStripeInfo  extends APIBaseRequest<GetVipStripeInfo.GetVipStripeInfoRsp>{

    /**
     * Public so callers can pass the same default explicitly to GetVipStripeInfo(int).
     */
    public static final int DEFAULT_POSITION = 5;
    private int position = DEFAULT_POSITION;

    public GetVipStripeInfo() {}

    public GetVipStripeInfo(int position) {
        this.position = position;
    }

    @Override
    public String getUrl() {
        return APIConfig.VIP_GATEWAY + "/vip/getVipStripeInfo";
    }



    public class GetVipStripeInfoRsp extends BaseResponseData{
        private VipStripeBean stripe;

        private Member member;

        public Member getMember() {
            return member;
        }

        public VipStripeBean getStripe() {
            return stripe;
        }
    }

}
