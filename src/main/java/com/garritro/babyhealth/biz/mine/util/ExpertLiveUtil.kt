/*
 * Formats doctor and live-lecture data for display. The status helpers share one code: 0 is a
 * lecture not yet started, which viewers can book; 1 is live now; 2 is a replay. The viewer count,
 * icon and text all switch on this value.
 */
package com.garritro.babyhealth.biz.mine.util

import com.garritro.babyhealth.R
import com.garritro.lib.util.DateTimeUtil
import com.garritro.lib.util.UserInforUtil

object ExpertLiveUtil {

    @JvmStatic
    fun formatDoctorTitle(title: String?, designation: String?, department: String?): String {
        // Joins the non-empty parts with single spaces and skips null or empty ones. For example,
        // ("Chief", null, "Surgery") gives "Chief Surgery", and three empty parts give "".
        var titleFormatted = ""
        if (title?.isNotEmpty() == true) {
            titleFormatted = titleFormatted + title
        }
        if (designation?.isNotEmpty() == true) {
            if (titleFormatted.isEmpty()) {
                titleFormatted = titleFormatted + designation
            } else {
                titleFormatted = "$titleFormatted $designation"
            }
        }
        if (department?.isNotEmpty() == true) {
            titleFormatted = if (titleFormatted.isEmpty()) {
                titleFormatted + department
            } else {
                "$titleFormatted $department"
            }
        }

        return titleFormatted
    }

    @JvmStatic
    fun isSelf(id: String?): Boolean {
        return UserInforUtil.isSelf(id)
    }

    @JvmStatic
    fun formatViewerCount(number: Long, status: Int): String {
        // The labels read as booked, watching now and watched; any status other than 0, 1 or 2
        // gives an empty string rather than a count.
        return when (status) {
            0 -> "${number}人已预约"
            1 -> "${number}人正在看"
            2 -> "${number}人观看"
            else -> ""
        }
    }

    @JvmStatic
    fun formatLiveTime(time: Long): String {
        val sb = StringBuilder()
        var showTime = false

        // Today and tomorrow get a word prefix followed directly by the hour and minute. Any other
        // day uses formatLiveSubscribeDate with each space turned into a line break, and no time
        // is added.
        if (DateTimeUtil.isSameDay(time, System.currentTimeMillis())) {
            sb.append("今天")
            showTime = true
        } else if (DateTimeUtil.isTomorrow(1, DateTimeUtil.format(time))) {
            sb.append("明天")
            showTime = true
        } else {
            sb.append(DateTimeUtil.formatLiveSubscribeDate(time).replace(" ", "\n"))
        }
        if (showTime) {
            sb.append(DateTimeUtil.formatHourMin(time))
        }

        return sb.toString()
    }

    @JvmStatic
    fun isNotStarted(status: Int): Boolean {
        return status == 0
    }

    @JvmStatic
    fun getStatusIcon(status: Int): Int {
        // Unknown statuses share the not-started icon, while getStatusText returns an empty string
        // for them.
        return when (status) {
            1 -> R.drawable.live_playing
            2 -> R.drawable.live_playback
            else -> R.drawable.live_order
        }
    }

    @JvmStatic
    fun getStatusText(status: Int): String {
        return when (status) {
            0 -> "即将开始"
            1 -> "正在进行"
            2 -> "讲堂回顾"
            else -> ""
        }
    }
}
