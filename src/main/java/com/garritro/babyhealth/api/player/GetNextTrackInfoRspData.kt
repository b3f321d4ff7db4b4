package com.garritro.babyhealth.api.player

import com.garritro.lib.api.BaseResponseData

/**
 * 获取下一首音乐的地址
 */
class GetNextTrackInfoRspData(val playInfo: PlayerPlayInfoVo?) : BaseResponseData()
