/*
 * Request for hot tags; it reuses GetRecommendTagsData, so its reply parses like GetRecommendTags.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class GetHotTags : NewAPIBaseRequest<GetRecommendTagsData>() {

    override fun getUrl(): String {
        return APIConfig.BASE + "/coup/getHotTags"
    }
}
