package com.garritro.biz.collection;

import androidx.annotation.Nullable;

/**
 * 更新状态的监听器
 *
 */
public interface UpdateFavoriteStatusListener {

    /**
     * 更新收藏状态
     * @param isFavoite 当前的收藏状态
     *
     */
    void onFavoriteChanged(boolean isFavoite);

    @Nullable
    default String getAuthorId() {
        // Null author values are passed to setAuthorInfo unchanged.
        return null;
    }

    @Nullable
    default String getAuthorName() {
        return null;
    }

    /** Id of the favorited item, when the listener knows it (else null). */
    default String getFavoriteId() {
        return null;
    }

    /** Type of the favorited item, when the listener knows it (else null). */
    default String getFavoriteType() {
        return null;
    }
}
