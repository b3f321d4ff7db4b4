/*
 * Wraps one recent live entry for display; status 1 marks it as live.
 */
package com.garritro.babyhealth.biz.mine.viewmodel

import com.garritro.babyhealth.api.socialgraph.RecentLives
import com.garritro.babyhealth.biz.mine.util.ExpertLiveUtil

class LiveViewModel(private val liveInfo: RecentLives){

    private val live = liveInfo.status == 1

    /**
     * status and preStartTime are copied at construction, while the other getters read liveInfo
     * each time.
     */
    val status: Int = liveInfo.status

    val preStartTime = liveInfo.preStartTime

    fun isLive() = live

    val skipModel: String?
        get() = liveInfo.skipModel

    val liveInfo2: RecentLives
        get() = liveInfo

    val title: String?
        get() = liveInfo.title

    val lecturer: String?
        get() = liveInfo.lecturer

    val liveCover: String?
        get() = liveInfo.liveCover

    /**
     * Status 0 shows the appointment count and any other status the view count; the status is also
     * passed to the formatter.
     */
    val countText: String
        get() = ExpertLiveUtil.formatViewerCount(
            if (liveInfo.status == 0) liveInfo.appointmentCount else liveInfo.viewCount,
            liveInfo.status
        )
}
