/*
 * Request for VIP pay-page parameters at the VIP gateway for a given source; the response reports
 * whether payment applies and carries the pay parameters as a string.
 */
package com.garritro.lib.api.vipuser;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 获取vip支付页参数
 */
public class GetPayFlagAndParams extends APIBaseRequest<GetPayFlagAndParams.GetPayFlagAndParamsRsp> {

    private String from; // 	来源场景值 	string

    public GetPayFlagAndParams(String from) {
        this.from = from;
    }

    @Override
    public String getUrl() {
        return APIConfig.VIP_GATEWAY + "/vip/getPayFlagAndParams";
    }

    public class GetPayFlagAndParamsRsp extends BaseResponseData {
        private int payFlag;//是否购买
        private String paySkipModel;//支付参数

        public String getPaySkipModel() {
            return paySkipModel;
        }

        /**
         * True only when payFlag is exactly 1.
         */
        public boolean isPayFlag() {
            return payFlag == 1;
        }
    }


}
