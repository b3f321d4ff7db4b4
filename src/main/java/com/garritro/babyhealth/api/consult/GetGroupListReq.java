/*
 * Fetches a list of group identifiers as a plain string array from the expertOrder getGroupList
 * endpoint. The request itself carries no parameters.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class GetGroupListReq extends APIBaseRequest<GetGroupListReq.GetGroupListResponse> {

    @Override
    public String getUrl() {
        return APIConfig.CONSULT_BASE + "/expertOrder/getGroupList";
    }

    public static class GetGroupListResponse extends BaseResponseData {
        private String[] groupList;

        public String[] getGroupList() {
            return groupList;
        }
    }
}
