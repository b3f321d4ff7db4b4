package com.garritro.lib.api.follow

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.OmittedAnnotation

/**
 * 关注/取消关注接口
 */
class FollowRequest(followUid: String?, isFollow: Boolean) :
    APIBaseRequest<RecommendsHomeResponseData>() {
    /**
     * 被关注的 uid
     */
    private var followerMemberId: String? = null
    private var unFollowerMemberId: String? = null
    var popStatus = 0

    @OmittedAnnotation
    private val mIsFollow = isFollow

    override fun getUrl(): String {
        return if (mIsFollow) APIConfig.FOLLOW_USER else APIConfig.UNFOLLOW_USER
    }

    /**
     * Exactly one of the two id fields is set; a null uid leaves both null.
     */
    init {
        if (mIsFollow) {
            followerMemberId = followUid
        } else {
            unFollowerMemberId = followUid
        }
    }

}
