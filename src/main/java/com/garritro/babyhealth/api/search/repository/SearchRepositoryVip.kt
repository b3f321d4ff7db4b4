/*
 * Searches the VIP PGC endpoint and returns pages of SearchResultItemVip entries.
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.lib.api.APIConfig

class SearchRepositoryVip : SearchRepository<SearchResultRspDataVip>() {

    override fun requestUrl(): String {
        return APIConfig.BASE + "/search/searchAppVipPgc"
    }
}
