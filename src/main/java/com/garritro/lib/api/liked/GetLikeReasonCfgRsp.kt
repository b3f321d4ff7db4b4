/*
 * Reply payload for GetLikeReasonCfg: reason groups, each for one liked type.
 */
package com.garritro.lib.api.liked

import com.garritro.lib.api.BaseResponseData

class GetLikeReasonCfgRsp: BaseResponseData() {
    val list: List<LikeReasonListItem>? = null
}
