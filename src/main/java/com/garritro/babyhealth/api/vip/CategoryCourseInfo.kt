/*
 * Course entry that reuses the VipCourseInfo fields and reports the TYPE_COURSE row type, with a
 * settable position starting at 1.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.babyhealth.api.bcourse.VipCourseInfo

class CategoryCourseInfo : VipCourseInfo(), ContentType {

    override val type = CategoryContentRspData.TYPE_COURSE

    var statisticsPosition = 1

    override fun position(): Int {
        return statisticsPosition
    }
}
