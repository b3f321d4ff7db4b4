/*
 * Paged request for audio topic lists on the VIP gateway, filtered by topicType. Its reply carries
 * AudioTopicData entries plus the page data it inherits from NewCommonPageData.
 */
package com.garritro.babyhealth.api.audio

import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.base.NewCommonPageData

/**
 * 获取音频主题列表
 */
class AudioTopicListReq(var pageNumber: Int, var topicType: Int) : APIBaseRequest<AudioTopicListReq.AudioTopicListRsp>() {
    override fun getUrl(): String {
        return APIConfig.VIP_GATEWAY + "/audioTopic/getAudioTopicList"
    }

    /**
     * Fixed at 20 entries per page, whatever pageNumber is.
     */
    val pageSize = 20

    inner class AudioTopicListRsp(var audioTopicList: List<GetmoreAudioknowlegesByType.AudioTopicData>) : NewCommonPageData()

    /**
     * The values topicType can take, numbered 1 to 4.
     */
    companion object {
        const val TYPE_DRCUI = 1

        const val TYPE_OTHER_EXPERT = 2

        const val TYPE_CHILD_ALBUM = 3

        const val TYPE_EXPERT_COURSE = 4
    }
}
