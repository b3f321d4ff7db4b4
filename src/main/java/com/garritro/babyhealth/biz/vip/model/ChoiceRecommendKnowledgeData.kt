/*
 * Recommended knowledge module item whose entries are ad infos, always reporting the fixed item
 * type 3.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.api.v66.SkipModel

/**
 * 推荐知识
 * */
class ChoiceRecommendKnowledgeData : BaseChoiceData<SkipModel>() {
    var adInfos: List<GetAdList.AdInfo>? = null
    override fun itemType(): Int {
        return 3
    }
}
