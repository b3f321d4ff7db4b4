/*
 * User search whose URL is the SEARCH_USER constant instead of BASE plus a path.
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.babyhealth.api.search.SearchUserRsp
import com.garritro.lib.api.APIConfig

class SearchUserRepository : SearchRepository<SearchUserRsp>() {

    override fun requestUrl(): String {
        return APIConfig.SEARCH_USER
    }
}
