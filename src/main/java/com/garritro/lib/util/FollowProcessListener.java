/*
 * Lets a screen take part in following users by implementing only updateFollowStatus. The three
 * default methods pass the listener itself, plus the view and follow flag for updates, to
 * FollowProcessUtil and return its results.
 */
package com.garritro.lib.util;

import android.view.View;

import androidx.annotation.Nullable;

public interface FollowProcessListener {

    // 是否自动更新关注资源
    default boolean autoUpdateResource() {
        return FollowProcessUtil.isFollowProcessAllowed(this);
    }

    // 检查是否需要加载其他用户引导图
    default boolean checkShowIntroFollowOtherUsers() {
        return FollowProcessUtil.isFollowProcessBlocked(this);
    }

    // 更新关注资源
    default void updateFollowResource(View view, boolean isFollow) {
        FollowProcessUtil.notifyFollowState(this, view, isFollow);
    }

    // 更新关注状态
    void updateFollowStatus(@Nullable String followUserId, boolean addFollowUserToAOI, boolean isFollow);

}
