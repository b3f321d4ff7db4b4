/*
 * Category page response that groups the recommend, audio, course, expert topic and lecture lists.
 * Only audio and lectures carry next-page flags.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.BaseResponseData

class CategoryContentRspData : BaseResponseData() {

    /**
     * Row type ids returned by ContentType.type. The values run from 1 to 8, and TYPE_MAX sits one
     * past the last.
     */
    companion object {

        const val TYPE_RECOMMEND = 1

        const val TYPE_8_MIN = 2

        const val TYPE_COURSE = 3

        const val TYPE_LECTURE = 4

        const val TYPE_EXPERT_RECOMMEND = 5

        const val TYPE_CATEGORY_NAME = 6

        const val TYPE_LOAD_MORE = 7

        const val TYPE_NO_DATA = 8

        const val TYPE_MAX = 9
    }

    var recommendList: List<CategoryRecommend>? = null

    var audioList: List<CategoryAudioInfo>? = null

    var audioHasNext: Boolean = false

    var courseList: List<CategoryCourseInfo>? = null

    var expertAudioTopicList: List<CategoryExpertRecommend>? = null

    var lectureList: List<LectureInfo>? = null

    var lectureHasNext: Boolean = false
}
