package com.garritro.lib.util;

import android.view.View;

import androidx.annotation.Nullable;

public interface FollowProcessListener {

    // 是否自动更新关注资源
    boolean autoUpdateResource();

    // 检查是否需要加载其他用户引导图
    boolean checkShowIntroFollowOtherUsers();

    // 更新关注资源
    void updateFollowResource(View view, boolean isFollow);

    // 更新关注状态
    void updateFollowStatus(@Nullable String followUserId, boolean addFollowUserToAOI, boolean isFollow);

}
