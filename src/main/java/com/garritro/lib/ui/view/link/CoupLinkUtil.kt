/*
 * Builds the key-value property maps used for coup and related-link tracking events. It also sends
 * the related-link event through StatisticsUtil.
 */
package com.garritro.lib.ui.view.link

import com.garritro.lib.util.StatisticsUtil

object CoupLinkUtil {

    @JvmStatic
    fun buildHomeCoupInfo(couptitle: String?, from: String?, type: String?, recomreason: String?, coupID: String?, shipcode: String?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["couptitle"] = couptitle
        map["coupID"] = coupID
        map["shipcode"] = shipcode
        map["Fromtype"] = from
        map["type"] = type
        map["recomreason"] = recomreason
        return map
    }

    /**
     * Five keys are stored, with identityName under "type". The returned map is mutable, so
     * callers can add keys such as "content".
     */
    fun buildRelatedInfo(title: String?, id: String?, identityName: String?, includevideo: String?, from: String?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["couptitle"] = title
        map["coupID"] = id
        map["from"] = from
        map["type"] = identityName
        map["includevideo"] = includevideo
        return map
    }

    fun reportRelatedLink(link: String?, title: String?, id: String?, identityName: String?, includevideo: String?, from: String?) {
        val map = buildRelatedInfo(title, id, identityName, includevideo, from)
        // The link is added after building, so the shared builder stays free of a content key.
        map["content"] = link
        StatisticsUtil.onGioEvent("coup_detail_relatedlink", map)
    }

}
