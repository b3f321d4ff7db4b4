/*
 * Recommended course module item holding a list of VIP course infos, always reporting the fixed
 * item type 7.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.babyhealth.api.bcourse.VipCourseInfo
import com.garritro.lib.api.v66.SkipModel

/**
 * 推荐课程
 * */
class ChoiceRecommendCourseData : BaseChoiceData<SkipModel>() {
    var courseInfos: List<VipCourseInfo>? = null
    override fun itemType(): Int {
        return 7
    }
}
