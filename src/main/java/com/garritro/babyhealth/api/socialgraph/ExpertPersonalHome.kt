/*
 * Request that carries a nullable member id to the expertPersonalHome endpoint and is typed to
 * return ExpertPersonalHomeData.
 */
package com.garritro.babyhealth.api.socialgraph

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class ExpertPersonalHome(val memberId: String?) : NewAPIBaseRequest<ExpertPersonalHomeData>() {
    override fun getUrl(): String {
        // The path is appended to APIConfig.BASE each time getUrl is called.
        return APIConfig.BASE + "/socialGraph/expertPersonalHome"
    }
}
