/*
 * Describes a paged request for a resource's play list, typed as PlayListData.
 */
package com.garritro.babyhealth.api.player

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

/**
 * 获取播放列表
 */
open class GetPlayList(val resourceType: Int, val resourceId: String?, val pageNumber: Int,
    val pageSize: Int) : NewAPIBaseRequest<PlayListData>() {

    /**
     * PlayListData.hasNext tells whether another page follows.
     */
    override fun getUrl(): String {
        return APIConfig.BASE + "/player/getPlayerPlayList"
    }
}
