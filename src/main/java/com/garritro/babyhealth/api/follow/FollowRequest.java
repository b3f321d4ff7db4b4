/*
 * Request to follow or unfollow another user. The flag only chooses which of two configured
 * addresses is used, and followUid is kept on the request.
 */
package com.garritro.babyhealth.api.follow;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.babyhealth.api.OmittedAnnotation;

/**
 *
 * 用户相互关注
 */

public class FollowRequest extends APIBaseRequest<APIEmptyResponseData> {
    private int followUid;// 被关注用户id
    @OmittedAnnotation
    private boolean mIsFollow;    // true 关注, false 取消关注


    public FollowRequest(int followUid, boolean isfollow) {
        this.followUid = followUid;
        mIsFollow = isfollow;
    }

    @Override
    public String getUrl() {
        // true gives FOLLOW_USER, false gives UNFOLLOW_USER.
        return mIsFollow ? APIConfig.FOLLOW_USER : APIConfig.UNFOLLOW_USER;
    }



}
