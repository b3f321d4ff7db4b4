/*
 * Sends a list of id strings to the social-graph batch-follow path in a single request, and
 * expects APIEmptyResponseData in reply.
 */
package com.garritro.babyhealth.api.home

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.APIEmptyResponseData

class BatchFollower(var followerList: List<String>) : APIBaseRequest<APIEmptyResponseData>() {
    override fun getUrl(): String {
        return APIConfig.BASE + "/socialGraph/batchFollower"
    }
}
