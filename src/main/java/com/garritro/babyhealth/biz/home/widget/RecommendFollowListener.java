/*
 * Adapts one recommended-user item to FollowProcessListener. The resource and intro checks, and
 * resource updates, go to FollowProcessUtil with this listener as the argument, so the util can
 * tell which item is involved. A follow-status change sends an analytics event built from the
 * stored item.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.view.View;

import com.garritro.babyhealth.api.home.RecommendsHomeReq;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;
import com.garritro.lib.util.StatisticsUtil;

public final class RecommendFollowListener implements FollowProcessListener {
    public final RecommendsHomeReq.RecommendItemData recommendItem;

    public RecommendFollowListener(RecommendsHomeReq.RecommendItemData recommendItem) {
        this.recommendItem = recommendItem;
    }

    @Override
    public boolean autoUpdateResource() {
        // True when FollowProcessUtil allows the follow process for this listener.
        return FollowProcessUtil.isFollowProcessAllowed(this);
    }

    @Override
    public boolean checkShowIntroFollowOtherUsers() {
        // Answers with whether FollowProcessUtil reports the process as blocked for this listener.
        return FollowProcessUtil.isFollowProcessBlocked(this);
    }

    @Override
    public void updateFollowResource(View view, boolean collect) {
        FollowProcessUtil.notifyFollowState(this, view, collect);
    }

    @Override
    public final void updateFollowStatus(String userId, boolean status, boolean needLogin) {
        // Reports the attention click the same way SuggestedUserView's follow callback does.
        StatisticsUtil.onGioEvent("recommend_attention_click", "contentID", this.recommendItem.getMemberId(), "contenttitle", this.recommendItem.getNickName(), "Fromtype", "推荐关注");
    }
}
