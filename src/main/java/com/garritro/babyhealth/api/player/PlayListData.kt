package com.garritro.babyhealth.api.player

import com.garritro.lib.api.BaseResponseData

/**
 * 音频列表
 */
class PlayListData(val playList: List<PlayerPlayInfoVo>,
                   val hasNext: Boolean,
                   val totalCount: Int) : BaseResponseData()
