/*
 * Receives a follow operation's outcome and passes the id, new follow state, success flag and the
 * held layout to CoupDetailVideoLayout's static follow handler.
 */
package com.garritro.babyhealth.biz.coup.view.video;

import com.garritro.lib.util.FollowProcessListener;

public final class VideoFollowListener implements FollowProcessListener {

    public final CoupDetailVideoLayout layout;

    public VideoFollowListener(CoupDetailVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void updateFollowStatus(String id, boolean isFollow, boolean isSuccess) {
        CoupDetailVideoLayout.handleFollowResult(layout, id, isFollow, isSuccess);
    }

}
