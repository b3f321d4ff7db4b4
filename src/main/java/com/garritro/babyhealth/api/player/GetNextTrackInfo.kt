/*
 * Describes a request for the next audio track, from resource type and id, play mode and current
 * play id.
 */
package com.garritro.babyhealth.api.player

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

/**
 * 获取下一首音频内容
 */
open class GetNextTrackInfo(val resourceType: Int, val resourceId: String?,
    val playMode: Int, val currentPlayId: String?) : NewAPIBaseRequest<GetNextTrackInfoRspData>() {

    /**
     * The reply is typed as GetNextTrackInfoRspData, which carries playInfo.
     */
    override fun getUrl(): String {
        return APIConfig.BASE + "/player/getPlayerChangeInfo"
    }
}
