/*
 * Expert audio topic entry built on the AudioTopicData fields and tagged TYPE_EXPERT_RECOMMEND. It
 * reports statisticsPosition, which starts at 1, as its position.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType

class CategoryExpertRecommend : GetmoreAudioknowlegesByType.AudioTopicData(), ContentType {

    override val type = CategoryContentRspData.TYPE_EXPERT_RECOMMEND

    var statisticsPosition = 1

    override fun position(): Int {
        return statisticsPosition
    }
}
