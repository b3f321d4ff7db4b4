/*
 * Request for one member's expert timeline, filtered by a month-range string where, per its
 * comment, 1 to 12 select months and an empty value selects all.
 */
package com.garritro.babyhealth.api.socialgraph

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.CommonPageRequest

class ExpertPersonalTimeline(
        /**1-12 孕月 空传全部*/
        val moonRangeStr: String?,
        val memberId: String?
) : CommonPageRequest<ExpertPersonalTimelineRsp>(1, 30) {
    override fun getUrl(): String {
        return APIConfig.BASE + "/socialGraph/expertPersonalTimeline"
    }
}
