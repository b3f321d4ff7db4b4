/*
 * Mutable holder for one recent live item. Its text fields start as null, and its counts, time and
 * status start at zero, so any field left unset keeps a usable default.
 */
package com.garritro.babyhealth.api.socialgraph

class RecentLives {
    /**
     * 直播ID
     */
    var liveId: String? = null
    /**
     * 直播封面
     */
    var liveCover: String? = null
    /**
     * 直播标题
     */
    var title: String? = null
    /**
     * 专家
     */
    var lecturer: String? = null
    /**
     * 预约人数
     */
    var appointmentCount: Long = 0
    /**
     * 直播间热度
     */
    var viewCount: Long = 0
    /**
     * 直播预约时间
     */
    var preStartTime: Long = 0
    /**
     * 直播状态
     */
    var status: Int = 0

    /**
     * 跳转地址
     */
    var skipModel: String? = null

    /**
     * 是否最后的跳转模块
     */
    var isLast: Boolean = false
}
