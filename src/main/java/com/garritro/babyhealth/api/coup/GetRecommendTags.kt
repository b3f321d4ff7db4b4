/*
 * Request for recommended tags with no parameters; the reply holds a possibly null list of
 * CoupTag.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class GetRecommendTags : NewAPIBaseRequest<GetRecommendTagsData>() {

    override fun getUrl(): String {
        return APIConfig.BASE + "/coup/getRecommendTags"
    }
}
