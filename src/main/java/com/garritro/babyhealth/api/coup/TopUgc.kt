/*
 * Request that sends a UGC id and a topStatus to the topUgc endpoint; the reply carries no data
 * beyond APIEmptyResponseData.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.APIEmptyResponseData
import com.garritro.lib.api.v66.NewAPIBaseRequest

class TopUgc(
        val id:String,
        val topStatus:Int
) : NewAPIBaseRequest<APIEmptyResponseData>(){

    override fun getUrl(): String {
        return APIConfig.BASE + "/coup/topUgc"
    }
}
