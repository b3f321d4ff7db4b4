/*
 * Aggregate for the creator data centre: all-time and yesterday counters, entrance tiles and a
 * more-icon block, each nullable.
 */
package com.garritro.babyhealth.api.socialgraph

import java.io.Serializable

class CreatorDataCenterInfoBean : Serializable {
    var creatorAllData: CreatorDataInfoBean? = null
    var creatorYesterdayData: CreatorDataInfoBean? = null
    var creatorEntranceConfData: List<CreatorEntranceConfData>? = null
    val moreIconInfo: MoreIconInfo? = null
}
