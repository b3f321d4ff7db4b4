/*
 * Holds a personal home page response that Gson fills from JSON, and derives display flags from
 * it. Each have-flag is computed again on every read, so it follows later assignments to the
 * fields. The flags built from safe calls or an explicit null check return false when their
 * section is null.
 */
package com.garritro.babyhealth.api.socialgraph

import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.api.user.GetUserCreatorInfoReq
import com.garritro.lib.model.user.Child
import com.garritro.lib.util.Util
import com.google.gson.annotations.SerializedName

class PersonalHomePageRspData : BaseResponseData() {

    var userExtensionLocationInfo:List<FeedExpertContentBean>? = null

    /**
     * Gson reads this list from either the children key or the memberChilds key, and writes
     * children when it serializes.
     */
    @SerializedName(value = "children", alternate = ["memberChilds"])
    var children:List<Child>? = null

    var userDataCenter:GetUserCreatorInfoReq.UserDataCenterInfoData? = null

    var creatorDataCenter:CreatorDataCenterInfoBean? = null

    var userInfo:GetUserCreatorInfoReq.CreatorUserInfoData? = null

    /**
     * Gson reads from either key listed here, and writes graphRecommendUsers when it serializes.
     */
    @SerializedName(value = "graphRecommendUsers", alternate = ["grapshRecommendUsers"])
    var graphRecommendUsers:List<GraphRecommendUsers>? = null

    /**
     * 用户经营中心是否有数据
     */
    val haveCreatorCenter:Boolean
        get() {
            // True only when the creator center, its all-time data and its yesterday data are all
            // present, so a missing yesterday block alone hides the section.
            return (creatorDataCenter != null) && (creatorDataCenter!!.creatorAllData != null && creatorDataCenter!!.creatorYesterdayData != null)
        }

    /**
     * 是否有扩展信息
     */
    val haveExtInfo:Boolean
        get() {
            return Util.getCount(userExtensionLocationInfo) > 0
        }

    /**
     * 是否有视频
     */
    val haveVideo:Boolean
        get() {
            return (userDataCenter?.videoPublishCount ?: 0) > 0
        }

    /**
     * 是否有文章
     */
    val haveArticle:Boolean
        get() {
            return (userDataCenter?.articlePublishCount ?: 0) > 0
        }

    /**
     * 是否有爆款内容
     */
    val haveHotCoup:Boolean
        get() {
            return (userDataCenter?.hotPublishCount ?: 0) > 0
        }

    /**
     * 是否有PC端跳转Flag
     */
    val havePcFlag:Boolean
        get() {
            // The result is false if the title is null at any step or empty, so an icon object
            // with an empty title still counts as having no flag.
            return !(creatorDataCenter?.moreIconInfo?.title.isNullOrEmpty())
        }

    /**
     * 是否有推荐用户数据
     */
    val haveRecommendUser:Boolean
        get() {
            return Util.getCount(graphRecommendUsers) > 0
        }

    /**
     * 是否有快速入口
     */
    val haveFastEntry:Boolean
        get() {
            // A null config list falls back to false through the elvis default, and an empty list
            // also gives false.
            return creatorDataCenter?.creatorEntranceConfData?.isNotEmpty() ?: false
        }

}
