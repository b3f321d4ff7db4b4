package com.garritro.babyhealth.api.vip

/**
 * 直播课程信息
 */
class LectureInfo(
        val id: Int,
        val title: String?,//标题
        val lecturer: String?,//讲者
        val pic: String?//封面图
) {

}
