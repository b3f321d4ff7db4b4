/*
 * One verification group; JSON verificationGroupName fills name, which is also handed to
 * BasicKeyword, and the other fields default to null.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.model.BasicKeyword
import com.google.gson.annotations.SerializedName

class VerificationList(@SerializedName("verificationGroupName") val name : String?) : BasicKeyword(name) {
    var image: String? = null
    var skipModel: String? = null
    var verificationGroupId : String? = null
    var verificationGroupRemark : String? = null
}
