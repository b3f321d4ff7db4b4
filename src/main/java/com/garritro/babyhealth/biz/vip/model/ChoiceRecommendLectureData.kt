/*
 * Recommended lecture module item with the fixed item type 6, holding its lectures as instances of
 * an inner class.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.lib.api.v66.SkipModel

/**
 * 推荐讲座
 * */
class ChoiceRecommendLectureData : BaseChoiceData<SkipModel>() {
    /**
     * Being inner, each lecture info needs an enclosing instance to be created; its own skipModel
     * shadows the inherited one inside this class.
     */
    inner class RecommendLectureInfo {
        var id = 0
        var recommendText: String? = null
        var timeInfo: String? = null
        var pic: String? = null
        var title: String? = null
        var lecturer: String? = null
        var skipModel: SkipModel? = null
    }

    var lectureInfos: List<RecommendLectureInfo>? = null
    override fun itemType(): Int {
        return 6
    }
}
