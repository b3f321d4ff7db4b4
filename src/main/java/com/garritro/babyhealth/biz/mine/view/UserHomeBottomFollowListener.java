/*
 * Forwards follow callbacks to a UserHomePageBottomView. updateFollowStatus passes the followed
 * flag to the view's setFollowState, and the other three callbacks each delegate to
 * FollowProcessUtil, passing this listener.
 */
package com.garritro.babyhealth.biz.mine.view;

import android.view.View;

import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;

public final class UserHomeBottomFollowListener implements FollowProcessListener {
    /**
     * The bottom view that receives follow changes. It is set once, in the constructor.
     */
    public final UserHomePageBottomView bottomView;

    public UserHomeBottomFollowListener(UserHomePageBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public boolean autoUpdateResource() {
        return FollowProcessUtil.isFollowProcessAllowed(this);
    }

    /**
     * memberId and isAdd are ignored. Only the followed flag reaches the view.
     */
    @Override
    public final void updateFollowStatus(String memberId, boolean followed, boolean isAdd) {
        // Passes the followed state to the bottom view.
        bottomView.setFollowState(followed);
    }

    @Override
    public void updateFollowResource(View view, boolean followed) {
        FollowProcessUtil.notifyFollowState(this, view, followed);
    }

    @Override
    public boolean checkShowIntroFollowOtherUsers() {
        return FollowProcessUtil.isFollowProcessBlocked(this);
    }
}
