/*
 * Response with a nullable list of Feed items plus a requestTime, the same field name the request
 * carries.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.lib.api.BaseResponseData

class GetRecommendVideosRsp(
        val list: List<Feed>?,
        val requestTime: Long
           )
    : BaseResponseData() {

}
