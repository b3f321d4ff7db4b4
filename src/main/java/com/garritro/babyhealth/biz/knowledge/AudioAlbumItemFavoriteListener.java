/*
 * Item-level counterpart of the album listener. It keeps the activity plus an albumId and answers
 * author queries through FavoriteStatusUtil. It forwards each favorite change, with both values,
 * to AudioAlbumActivity.onFavoriteAdded.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.garritro.biz.collection.FavoriteStatusUtil;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;

public final class AudioAlbumItemFavoriteListener implements UpdateFavoriteStatusListener {
    public final AudioAlbumActivity activity;
    public final String albumId;

    @Override
    public String getAuthorName() {
        return FavoriteStatusUtil.getAuthorName(this);
    }

    @Override
    public String getAuthorId() {
        return FavoriteStatusUtil.getAuthorId(this);
    }

    public AudioAlbumItemFavoriteListener(final AudioAlbumActivity activity, final String albumId) {
        this.activity = activity;
        // The albumId is stored at construction so that the callback, which receives only the
        // flag, can still name the album.
        this.albumId = albumId;
    }

    @Override
    public final void onFavoriteChanged(boolean collected) {
        AudioAlbumActivity.onFavoriteAdded(activity, albumId, collected);
    }
}
