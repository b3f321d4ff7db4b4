/*
 * Request for one member's articles. It passes pageNum and 10 to CommonPageRequest, and the reply
 * parses as PersonalTimeLine.PersonalTimeLineRsp.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.babyhealth.api.socialgraph.PersonalTimeLine
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.CommonPageRequest

class GetUserArticles   (
        val memberId:String?,
        private val pageNum:Int
) : CommonPageRequest<PersonalTimeLine.PersonalTimeLineRsp>(pageNum, 10) {

    override fun getUrl(): String {
        return APIConfig.BASE + "/coup/getUserArticles"
    }

}
