/*
 * Sends analytics events for VIP theme screens; setTitle stores and reports a title, and each
 * later content-click event sends the stored title as its "type" value.
 */
package com.garritro.babyhealth.biz.vip.util

import com.garritro.lib.util.StatisticsUtil

object VipCategoryUtil {

    fun trackContentClick(knowledgeTitle: String?, position: Int, inducetype: String?) {
        // The position is sent as "第" + position + "位", so position 3 gives "第3位".
        StatisticsUtil.onGioEvent("vipThemecontent", "position", "第$position" + "位", "knowledgeTitle_var",
                knowledgeTitle, "type", title, "inducetype", inducetype)
    }

    private var title: String? = null

    fun setTitle(title: String?) {
        this.title = title
        StatisticsUtil.onGioEvent("vipThemetitle", "title", title)
    }

}
