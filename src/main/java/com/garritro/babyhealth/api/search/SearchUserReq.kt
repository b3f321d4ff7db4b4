/*
 * Requests one page of users matching a keyword, with the reply typed as SearchUserRsp.
 */
package com.garritro.babyhealth.api.search

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

/**
 * 搜索用户
 */
class SearchUserReq(private val pageNumber: Int, private val keyword: String?) : NewAPIBaseRequest<SearchUserRsp>() {
    /**
     * Fixed at 20, so callers choose only the page number.
     */
    private val pageSize: Int = 20

    override fun getUrl(): String {
        return APIConfig.SEARCH_USER
    }
}
