/*
 * Holds one institution record from JSON; @SerializedName maps the server keys id, name, mobile
 * and geoDistance onto mechanismId, mechanismName, telephone and distance.
 */
package com.garritro.babyhealth.api.consult

import com.google.gson.annotations.SerializedName

class MechanismList {
    @SerializedName("id")
    var mechanismId: String? = null
    var logo: String? = null
    @SerializedName("name")
    var mechanismName: String? = null
    @SerializedName("mobile")
    var telephone: String? = null
    var introduce: String? = null
    var skipModel: String? = null
    var doctorCount: Long = 0
    var businessText: String? = null
    var tags: List<SimpleTag>? = null
    var address: String? = null
    /**
     * Distance arrives as text, so any unit or rounding is whatever the server sends.
     */
    @SerializedName("geoDistance")
    var distance: String? = null
    var cityName: String? = null
    var picList: List<String>? = null

    var brandId: String? = null
    var brandName : String? = null

    // 认证信息
    var verificationList: List<VerificationList>? = null

    /**
     * Plain label strings, kept apart from the structured verificationList entries.
     */
    var verificationLabels: List<String>? = null
}
