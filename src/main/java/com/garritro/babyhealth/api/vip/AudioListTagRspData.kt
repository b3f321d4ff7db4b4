/*
 * One page of audio items, plus a flag that tells whether another page follows.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.BaseResponseData

class AudioListTagRspData(val audioList: List<CategoryAudioInfo>?, val hasNext: Boolean) : BaseResponseData()
