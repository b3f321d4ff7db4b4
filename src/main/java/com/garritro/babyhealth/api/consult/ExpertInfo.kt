/*
 * Holds one expert's profile decoded from JSON, where @SerializedName maps server keys such as
 * portrait, mechanismName and goodAt onto app-side names. Constructor values carry identity,
 * hospital and price, and the mutable fields add status, tags and extra hospitals. Getters derive
 * display values: price strings through Util.formatYxyPrice and an online flag from onlineStatus.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.util.Util
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ExpertInfo(@SerializedName("portrait") val icon: String?,
                 val name: String?,
                 @SerializedName("titleName") val title: String?,
                 @SerializedName("departmentName") val department: String?,
                 @SerializedName("mechanismName") val hospital: String?,
                 @SerializedName("goodAt") val expertise: String?,
                 @SerializedName("introduce") val intro: String?,
                 @SerializedName("price") val priceInfo: Double) : Serializable {

    var id: String? = ""
    /**
     * Integer flag read from isSpecialTitle, default 0; the getter returns it unchanged.
     */
    @SerializedName("isSpecialTitle")
    var isVerifiedExpert = 0
        get() = field
    @SerializedName("specialTitle")
    var expertTitle: String? = null
    var designationId: String? = null
    var designationName: String? = null
    var sex = 1
    var workYears = 0
    var avgReplyTime: String? = null
    var favorableRate = 0
    var onlineStatus = 0
    var scribing: Double? = null
    /**
     * A null scribing is interpolated as the text "null" before formatting.
     */
    val linePrice: String
        get() = Util.formatYxyPrice("$scribing")
    /**
     * priceInfo is a Double, so 9.9 reaches the formatter as "9.9".
     */
    val price: String
        get() = Util.formatYxyPrice("$priceInfo")
    @SerializedName("isVipFree")
    var isFree = 0
    var receivingCount = 0

    /**
     * Only onlineStatus 1 counts; 0, the default, or any other value gives false.
     */
    val isOnline: Boolean
        get() = onlineStatus == 1
    var linkTags: List<String>? = null
    var onlineTimes: String? = null
    var tags: List<SimpleTag>? = null
    @SerializedName("vipContent")
    var tagVip: String? = null
    @SerializedName("workPeriod")
    var tagTime: String? = null
    @SerializedName("timeLimitStr")
    var tagReply: String? = null
    @SerializedName("mechanismId")
    var hospitalId: String? = null
    var departmentId: String? = null
    var titleId: String? = null
    var memberId: String? = null
    var iconInfo: String? = null
    var colorValue: String? = null
    @SerializedName("otherMechanisms")
    var otherHospital: String? = null
    var mechanismList: List<HospitalExtraInfo>? = null
    var skipModel: String? = null
}
