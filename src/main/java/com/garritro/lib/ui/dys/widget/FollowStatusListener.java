/*
 * Follow-process callback tied to one DyFollowItemData and a followed flag fixed at construction.
 * The two check methods and updateFollowResource delegate to FollowProcessUtil with this listener;
 * updateFollowStatus writes the item's status, posts a list-update event and logs a click event.
 */
package com.garritro.lib.ui.dys.widget;

import android.view.View;

import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.dys.event.UpdateDyListEvent;
import com.garritro.lib.ui.dys.model.group.DyFollowItemData;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;

public final class FollowStatusListener implements FollowProcessListener {
    public final DyFollowItemData followItem;
    public final boolean followed;

    public FollowStatusListener(DyFollowItemData dyFollowItemData, boolean followed) {
        this.followItem = dyFollowItemData;
        this.followed = followed;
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
    public void updateFollowResource(View view, boolean isFollow) {
        FollowProcessUtil.notifyFollowState(this, view, isFollow);
    }

    /**
     * followUserId, addFollowUserToAOI and isFollow are ignored: the status string comes only from
     * the constructor flag, "1" when followed is true and "2" otherwise.
     */
    @Override
    public final void updateFollowStatus(String followUserId, boolean addFollowUserToAOI, boolean isFollow) {
        // The same as DyRecommendUserItemView's follow callback: flips the captured item's status
        // and asks the list to redraw.
        followItem.setFollowerStatus(followed ? "1" : "2");
        EventBusUtil.post(new UpdateDyListEvent(true));
        // The title field is sent as null when the item has no title, so the log call still runs
        // for an item without one.
        StatisticsUtil.onGioEvent("recommend_attention_click", "contentID", followItem.getId(), "contenttitle",
                followItem.getTitle() != null ? followItem.getTitle().getText() : null, "Fromtype", "首页feed流");
    }
}
