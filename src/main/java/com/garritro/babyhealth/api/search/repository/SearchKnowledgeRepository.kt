/*
 * Searches the PGC endpoint and returns knowledge result pages as SearchResultRspData.
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.lib.api.APIConfig

class SearchKnowledgeRepository : SearchRepository<SearchResultRspData>() {

    override fun requestUrl(): String {
        return APIConfig.BASE + "/search/searchAppPgc"
    }
}
