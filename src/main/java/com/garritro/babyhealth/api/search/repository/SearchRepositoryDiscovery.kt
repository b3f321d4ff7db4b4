/*
 * Searches the discovery endpoint and returns SearchDiscovery pages, using the shared keyword and
 * paging state.
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.babyhealth.api.search.model.SearchDiscovery
import com.garritro.lib.api.APIConfig

class SearchRepositoryDiscovery : SearchRepository<SearchDiscovery>() {

    override fun requestUrl(): String {
        return APIConfig.BASE + "/search/searchAppDiscovery"
    }
}
