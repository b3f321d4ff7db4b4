/*
 * Models a user-posted search entry with its author, text, pictures and video data, and derives
 * what the list displays from them. showInfo chooses between official certification and the week
 * display. durationStr formats the video length, and the picture getters trim picUrls or pick an
 * image from it.
 */
package com.garritro.babyhealth.api.search.model

import com.garritro.babyhealth.api.search.SearchStatistics
import com.garritro.lib.api.user.MemberIdentityInfo
import com.garritro.lib.api.v66.SkipModel
import com.garritro.lib.model.user.Tag
import com.google.gson.annotations.SerializedName
import com.kk.taurus.playerbase.utils.TimeUtil

import java.io.Serializable

/**
 * @Description //搜索结果 券
 */
open class SearchResultCoup : SearchStatistics(), Serializable {
    var id //券 id  外部使用
            : String? = null
    var memberId //券所属人 id
            : String? = null
    var nickName //券所属人 名称
            : String? = null
    var ico //券所属人 头像
            : String? = null
    var title //券标题
            : String? = null
    var content //券内容描述
            : String? = null
    var picUrls //问题图片地址 大分辨率 小分辨率 中分辨率
            : MutableList<String>? = null
    var birthday //该孩子生日
            : Long = 0
    var publishTime //的发布时间
            : Long = 0
    var weekShow //	1-从生日算起 需用当前时间计算，0-为固定周龄，直接使用
            : String? = null
    var videoDuration //	视频的时长
            : String? = null
        private set
    var videoCoverUrl: String? = null// 视频封面图片地址
        private set
    var contentType //0 文字 1 图片 2 视频 这个字段没有数据，因此使用图片字段或视频字段判定
        = 0
        private set
    var fixedConfigType //广告固定位置
            = 0
        private set
    var skipModel: SkipModel? = null //跳转对象

    // 认证等级大于 1 时显示官方认证信息，否则显示周龄
    val showInfo: String?
        get() = if ((identityInfo?.identityLevel ?: 0) > 1) {
            identityInfo?.officialCertification
        } else weekShow

    @SerializedName(value = "tags", alternate = ["usTags"])
    var tags: MutableList<Tag>? = null
        private set

    var identityInfo: MemberIdentityInfo? = null

    fun durationStr(): String? {
        // Formats only when videoDuration is non-empty and contains no dot, so a decimal value
        // returns null. Any other non-numeric text makes parseLong throw NumberFormatException.
        if (!videoDuration.isNullOrEmpty() && !videoDuration!!.contains(".")) {
            val time = TimeUtil.a(java.lang.Long.parseLong(videoDuration))
            return TimeUtil.b(time, java.lang.Long.parseLong(videoDuration))
        }
        return null
    }

    val picUrlsSub: MutableList<String>?
        get() = if ((picUrls?.size ?: 0) > 3) {
            picUrls?.subList(0, 3)
        } else picUrls

    val singleImage: String?
        get() = if (!picUrls.isNullOrEmpty()) picUrls!![0] else null

    val showSingleImage: Boolean
        get() = !singleImage.isNullOrEmpty()

    /**
     * Needs both a positive fixed position and a non-empty first picture, so an ad entry without
     * images is not shown as an ad.
     */
    val showAd: Boolean
        get() = fixedConfigType > 0 && !singleImage.isNullOrEmpty()
}
