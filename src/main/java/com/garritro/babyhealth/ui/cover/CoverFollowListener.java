/*
 * Adapts FollowProcessListener callbacks for the full-screen cover: the resource check, the intro
 * check and the button refresh go back to FollowProcessUtil with this listener as argument, while
 * follow-state changes go to the static FullScreenControllerCover.setFollowState together with the
 * controller held here.
 */
package com.garritro.babyhealth.ui.cover;

import android.view.View;

import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;

public final class CoverFollowListener implements FollowProcessListener {

    /**
     * Set once in the constructor and passed into the setFollowState call.
     */
    public final FullScreenControllerCover controller;

    public CoverFollowListener(FullScreenControllerCover controller) {
        this.controller = controller;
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
    public void updateFollowStatus(String userId, boolean followed, boolean toastResultMessage) {
        FullScreenControllerCover.setFollowState(controller, userId, followed, toastResultMessage);
    }

    @Override
    public void updateFollowResource(View btnFollow, boolean isFollow) {
        FollowProcessUtil.notifyFollowState(this, btnFollow, isFollow);
    }
}
