/*
 * Searches the coup endpoint and returns SearchResultRspDataCoup pages, with an integer flag that
 * defaults to 0.
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.lib.api.APIConfig

class SearchCoupRepository : SearchRepository<SearchResultRspDataCoup>() {

    var isExpertOrBlogger = 0

    override fun requestUrl(): String {
        return APIConfig.BASE + "/search/searchAppCoup"
    }
}
