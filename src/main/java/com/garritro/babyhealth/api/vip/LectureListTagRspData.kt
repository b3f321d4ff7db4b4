/*
 * Response holding a list of live lectures and whether more remain.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.BaseResponseData

class LectureListTagRspData(
        val lectureList: List<LectureInfo>?,//直播课程列表
        val hasNext: Boolean//是否还有更多直播课程
) : BaseResponseData() {

}
