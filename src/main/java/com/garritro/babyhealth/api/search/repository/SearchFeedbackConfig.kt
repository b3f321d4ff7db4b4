/*
 * Fetches the search feedback configuration from its endpoint, parsed as SearchFeedbackConfigRsp.
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.jetpack.BaseApi

class SearchFeedbackConfig : BaseApi<SearchFeedbackConfigRsp>() {
    override fun requestUrl(): String {
        return APIConfig.BASE + "/search/searchAppFeedback"
    }
}
