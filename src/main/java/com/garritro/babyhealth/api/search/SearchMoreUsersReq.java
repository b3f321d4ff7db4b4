/*
 * Paged user search by keyword, with the page size set to 20 in the constructor. The response
 * reuses FollowUsers.FollowUsersResponseData, so results come back in that class's shape.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.babyhealth.api.user.FollowUsers;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 搜索更多用户接口
 */
public class SearchMoreUsersReq extends APIBaseRequest<FollowUsers.FollowUsersResponseData> {

    private String keyword;
    private int pageNumber;
    private int pageSize;

    public SearchMoreUsersReq(String keyword, int pageNumber) {
        this.keyword = keyword;
        this.pageNumber = pageNumber;
        this.pageSize = 20;
    }

    @Override
    public String getUrl() {
        return APIConfig.SEARCH_MORE_USERS;
    }
}
