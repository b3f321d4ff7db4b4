/*
 * Requests the interest list; its response wraps a list of GetUserInforRequest.AttentionInfo
 * entries.
 */
package com.garritro.babyhealth.api.interest;

import com.garritro.babyhealth.api.home.GetUserInforRequest;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetInterestList extends APIBaseRequest<GetInterestList.InterestRspData> {

    @Override
    public String getUrl() {
        return APIConfig.GET_INTEREST_LIST;
    }

    public static class InterestRspData extends BaseResponseData{

        private List<GetUserInforRequest.AttentionInfo> users;

        public InterestRspData(List<GetUserInforRequest.AttentionInfo> users){
            // Stores the given list reference itself, and getUsers hands back that same object,
            // null included.
            this.users = users;
        }

        public List<GetUserInforRequest.AttentionInfo> getUsers() {
            return users;
        }
    }
}
