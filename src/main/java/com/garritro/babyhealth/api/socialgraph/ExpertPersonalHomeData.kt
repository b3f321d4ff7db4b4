/*
 * Reply for ExpertPersonalHome: nullable expert profile and recent-lives list, plus fan and follow
 * counts that start at zero.
 */
package com.garritro.babyhealth.api.socialgraph

import com.garritro.lib.api.BaseResponseData

class ExpertPersonalHomeData : BaseResponseData() {
    var expertInfo: ExpertInfoBean? = null
    var fansCount: Long = 0
    var followCount: Long = 0
    var recentLives: List<RecentLives>? = null
}
