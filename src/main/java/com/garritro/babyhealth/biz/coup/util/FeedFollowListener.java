/*
 * Follow-process callback for a feed that also keeps a Context. The two checks and the resource
 * update are delegated to FollowProcessUtil, with this listener as argument. A finished follow or
 * unfollow, with its user id and tip flag, is forwarded to CoupUtil.openCommentAfterFollow
 * together with the stored feed and context.
 */
package com.garritro.babyhealth.biz.coup.util;

import android.content.Context;
import android.view.View;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;

public final class FeedFollowListener implements FollowProcessListener {
    public final Feed feed;
    public final Context context;

    public FeedFollowListener(Feed feed, Context context) {
        this.feed = feed;
        this.context = context;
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
        CoupUtil.openCommentAfterFollow(feed, context, userId, isFollow, needShowTip);
    }
}
