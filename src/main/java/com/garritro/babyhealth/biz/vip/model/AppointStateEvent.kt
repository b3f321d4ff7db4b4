/*
 * Holds whether a course appointment succeeded and whether it was a lecture or a live session.
 */
package com.garritro.babyhealth.biz.vip.model

/**
 * 课程预约是否成功 以及预约的类型
 * */
class AppointStateEvent {
    var appointType = 0//1：讲座，2：直播
    var isAppointSuccess = false

    companion object {
        const val APPOINT_TYPE_LECTURE = 1
        const val APPOINT_TYPE_LIVE = 2
    }
}
