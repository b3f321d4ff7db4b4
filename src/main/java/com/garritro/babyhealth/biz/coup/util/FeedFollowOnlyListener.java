/*
 * Follow-process callback that keeps only a feed. It delegates the two checks and the resource
 * update to FollowProcessUtil, passing itself. A finished follow or unfollow goes to
 * CoupUtil.setAuthorFollowed with the stored feed, the user id and both flags, and no Context is
 * kept or passed.
 */
package com.garritro.babyhealth.biz.coup.util;

import android.view.View;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;

public final class FeedFollowOnlyListener implements FollowProcessListener {
    public final Feed feed;

    public FeedFollowOnlyListener(Feed feed) {
        this.feed = feed;
    }

    @Override
    public boolean autoUpdateResource() {
        return FollowProcessUtil.isFollowProcessAllowed(this);
    }

    @Override
    public boolean checkShowIntroFollowOtherUsers() {
        return FollowProcessUtil.isFollowProcessBlocked(this);
    }

    @Override
    public void updateFollowResource(View box, boolean isFollow) {
        FollowProcessUtil.notifyFollowState(this, box, isFollow);
    }

    @Override
    public final void updateFollowStatus(final String userId, final boolean isFollow, final boolean needShowTip) {
        CoupUtil.setAuthorFollowed(feed, userId, isFollow, needShowTip);
    }
}
