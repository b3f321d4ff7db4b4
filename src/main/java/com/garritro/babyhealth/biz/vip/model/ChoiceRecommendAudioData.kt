/*
 * Recommended audio module item whose audios are ad entries, always reporting the fixed item type
 * 5.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.api.v66.SkipModel

/**
 * 推荐音频
 * */
class ChoiceRecommendAudioData : BaseChoiceData<SkipModel>() {
    var audios: List<GetAdList.AdInfo>? = null
    override fun itemType(): Int {
        return 5
    }
}
