/*
 * Serializable content of an expert feed item; getCategoryInfo derives the label to show from type
 * and liveStatus, while the other fields hold title, cover, text, time and jump data.
 */
package com.garritro.babyhealth.api.socialgraph

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FeedExpertContentBean : Serializable {

    /**
     * 0 没有直播
     * 1 直播中
     */
    val liveStatus = 0
    val title: String? = null
    val coverImg: String? = null
    val contentId: String? = null
    val publishContent: String? = null
    val summary: String? = null
    val littleTag: String? = null
    val postTime: Long = 0
    /**
     * 1	视频 直播是视频
     * 2	专家好课 文章
     * 3	文章
     */
    var type = 0
    val relationId: String? = null
    val skipModel: String? = null

    /**
     * Gson fills this field from the JSON key imgjson, not imgJson.
     */
    @SerializedName("imgjson")
    val imgJson: String? = null

    /**
     * Type 1 maps liveStatus 0 and 1 to fixed labels and any other status to an empty string; type
     * 2 returns a fixed course label; every other type, 3 included, returns summary, which may be
     * null. Example: type 1 with liveStatus 1 returns "讲堂开讲".
     */
    fun getCategoryInfo(): String? {
        return when (type) {
            TYPE_LIVE -> when (liveStatus) {
                0 -> "即将开始"
                1 -> "讲堂开讲"
                else -> ""
            }
            TYPE_EXPERT_COURSE -> "专家好课"
            else -> summary
        }
    }

    companion object {
        const val TYPE_LIVE = 1
        const val TYPE_EXPERT_COURSE = 2
        /**
         * getCategoryInfo has no branch for this value, so type 3 reaches the summary fallback.
         */
        const val TYPE_TITLE_SUMMARY = 3
    }
}
