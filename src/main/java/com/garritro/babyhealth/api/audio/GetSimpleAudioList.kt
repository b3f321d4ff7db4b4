/*
 * Request for a simple audio list on the VIP gateway, which picks its endpoint from the id that is
 * set.
 */
package com.garritro.babyhealth.api.audio

import com.garritro.babyhealth.api.knowledge.GetAudiolist
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

/**
 * 获取音频朗读列表
 */
open class GetSimpleAudioList(val needUserAudio: Boolean, val needAudioUrl: Boolean, val from: String?, val pageNumber: Int, val pageSize: Int) : NewAPIBaseRequest<GetAudiolist.GetAudiolistResponse>() {

    /**
     * 根据音频主题id获取音频列表
     */
    var audioTopicId: String? = null

    /**
     * 根据音频id获取音频列表，非空时优先使用
     */
    var vipAudioId: String? = null

    override fun getUrl(): String {
        // orEmpty makes null and empty alike, so vipAudioId "a1" gives
        // getSimpleAudioListByAudioId, while a null or empty vipAudioId falls back to
        // getSimpleAudioListByTopicId.
        val method: String = if (vipAudioId.orEmpty().isNotEmpty()) {
            "getSimpleAudioListByAudioId"
        } else {
            "getSimpleAudioListByTopicId"
        }
        return APIConfig.VIP_GATEWAY + "/audio/" + method
    }
}
