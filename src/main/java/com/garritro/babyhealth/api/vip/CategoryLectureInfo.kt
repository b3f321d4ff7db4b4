/*
 * Puts two lectures into one TYPE_LECTURE row, and either side may be null.
 */
package com.garritro.babyhealth.api.vip

class CategoryLectureInfo(val left: LectureInfo?, val right: LectureInfo?) : ContentType {

    override val type = CategoryContentRspData.TYPE_LECTURE

    var statisticsPosition = 1

    override fun position(): Int {
        return statisticsPosition
    }
}
