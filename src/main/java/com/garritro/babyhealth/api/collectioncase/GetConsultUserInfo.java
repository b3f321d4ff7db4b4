/*
 * Request that fetches the consulting member's information from the zxuserinfo path under the IM
 * base; the response exposes it as an IsBeginAsk.MemberInfo held in its description field.
 */
package com.garritro.babyhealth.api.collectioncase;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.collectioncase.IsBeginAsk;

public class GetConsultUserInfo extends APIBaseRequest<GetConsultUserInfo.GetConsultUserInfoResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/zxuserinfo";
    }

    public static class GetConsultUserInfoResponseData extends BaseResponseData {
        private IsBeginAsk.MemberInfo description;

        public IsBeginAsk.MemberInfo getDescription() {
            return description;
        }
    }
}
