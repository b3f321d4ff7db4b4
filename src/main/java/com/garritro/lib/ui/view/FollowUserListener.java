/*
 * Connects one creator card to the follow flow. Three callbacks hand this listener to
 * FollowProcessUtil. The status callback writes the inverse of the follow state captured at
 * construction into the creator data, then hides the card's follow button when the written value
 * is 1.
 */
package com.garritro.lib.ui.view;

import android.view.View;

import com.garritro.lib.api.user.GetUserCreatorInfoReq;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;

public final class FollowUserListener implements FollowProcessListener {
    public final GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfoData;
    /**
     * This is a snapshot taken at construction and is never updated, so repeated status callbacks
     * write the same value each time.
     */
    public final boolean followState;
    public final FollowUserAnimatorView followUserAnimatorView;

    public FollowUserListener(GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfoData, boolean followState, FollowUserAnimatorView followUserAnimatorView) {
        this.creatorUserInfoData = creatorUserInfoData;
        this.followState = followState;
        this.followUserAnimatorView = followUserAnimatorView;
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
    public void updateFollowResource(View view, boolean follow) {
        FollowProcessUtil.notifyFollowState(this, view, follow);
    }

    @Override
    public final void updateFollowStatus(String message, boolean show, boolean isFollowed) {
        // The same as FollowUserAnimatorView's follow callback: flips the captured state and hides
        // the button once followed.
        creatorUserInfoData.setFollowStatus(!followState ? 1 : 0);
        // Only the followed value 1 hides the button. A card whose data binding is null is skipped
        // instead of being dereferenced.
        if (creatorUserInfoData.getFollowStatus() == 1 && followUserAnimatorView.getDataBinding() != null) {
            followUserAnimatorView.getDataBinding().followBtnView.setVisibility(android.view.View.GONE);
        }
    }
}
