package com.garritro.lib.ui.dys.widget;

import android.view.View;

import com.garritro.lib.ui.dys.model.group.DyFollowItemData;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;

/**
 * Follow callback for one recommended user. The followed flag is captured at construction and
 * passed unchanged on every status change, and later callbacks never update it.
 */
public final class FollowStatusListener implements FollowProcessListener {
    public final DyFollowItemData followItem;
    public final boolean followed;

    public FollowStatusListener(DyFollowItemData dyFollowItemData, boolean z) {
        this.followItem = dyFollowItemData;
        this.followed = z;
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
    public void updateFollowResource(View view, boolean z) {
        FollowProcessUtil.notifyFollowState(this, view, z);
    }

    @Override
    public final void updateFollowStatus(String str, boolean z, boolean z2) {
        // Hands the new status to DyRecommendUserItemView together with the captured item and
        // flag.
        DyRecommendUserItemView.onFollowStatusChanged(followItem, followed, str, z, z2);
    }
}
