/*
 * Serializable recommended-user entry with nullable member id, icon and nickname.
 */
package com.garritro.babyhealth.api.socialgraph

import java.io.Serializable

class GraphRecommendUsers : Serializable {
    var memberId: String? = null
    var ico: String? = null
    var nickName: String? = null
}
