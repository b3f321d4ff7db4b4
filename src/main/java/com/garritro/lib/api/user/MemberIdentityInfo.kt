/*
 * Serializable identity record whose fields default to zero or null, with higherLevel derived from
 * identityLevel on each read.
 */
package com.garritro.lib.api.user

import java.io.Serializable

class MemberIdentityInfo : Serializable {

    var identityType = 0
    var identityLevel = 0
    var identityLabel: UserLabels? = null
    var identityName: String? = null
    var identityIco: String? = null
    var icoBorderColor: String? = null
    var officialCertification: String? = null

    /**
     * True only for identityLevel 2 or above, so the default 0 and level 1 both give false.
     */
    val higherLevel: Boolean
        get() = identityLevel > 1
}
