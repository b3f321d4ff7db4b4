/*
 * Expert lesson module item holding a list of audio topics, always reporting the fixed item type
 * 10.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType
import com.garritro.lib.api.v66.SkipModel

/**
 * 专家课
 * */
class ChoiceExpertsLessonData : BaseChoiceData<SkipModel>() {
    var audioTopicList: List<GetmoreAudioknowlegesByType.AudioTopicData>? = null
    override fun itemType(): Int {
        return 10
    }
}
