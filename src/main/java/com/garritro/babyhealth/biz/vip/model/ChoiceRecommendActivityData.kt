/*
 * Recommended-activity module item holding ad entries as its activity list, always reporting the
 * fixed item type 9.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.api.v66.SkipModel

/**
 * 推荐活动
 * */
class ChoiceRecommendActivityData : BaseChoiceData<SkipModel>() {
    var activityList: List<GetAdList.AdInfo>? = null
    override fun itemType(): Int {
        return 9
    }
}
