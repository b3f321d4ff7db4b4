/*
 * Paged request for audio by a first and a last tag id. It passes 1 and 5 to CommonPageRequest and
 * builds its URL from APIConfig.VIP_GATEWAY.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.CommonPageRequest

/**
 * 微课二级分类课程音频列表接口(分页)
 */
class GetAudioListByTag(val firstNodeTagId: String?, val lastNodeTagId: String?) : CommonPageRequest<AudioListTagRspData>(1, 5) {

    override fun getUrl(): String {
        return "${APIConfig.VIP_GATEWAY}/vip/getAudioListByTag"
    }
}
