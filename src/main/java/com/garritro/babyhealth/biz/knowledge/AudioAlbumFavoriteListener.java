/*
 * Bridges favorite-status callbacks for a whole audio album to AudioAlbumActivity. Author name and
 * id come from FavoriteStatusUtil, which is given this listener. Each status change is passed,
 * together with the held activity, to the static AudioAlbumActivity.onFavoriteCanceled.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.garritro.biz.collection.FavoriteStatusUtil;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;

public final class AudioAlbumFavoriteListener implements UpdateFavoriteStatusListener {
    public final AudioAlbumActivity activity;

    @Override
    public String getAuthorName() {
        return FavoriteStatusUtil.getAuthorName(this);
    }

    @Override
    public String getAuthorId() {
        return FavoriteStatusUtil.getAuthorId(this);
    }

    public AudioAlbumFavoriteListener(final AudioAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFavoriteChanged(boolean collected) {
        // The activity is passed explicitly because the handler it calls is static; the collected
        // flag is forwarded unchanged.
        AudioAlbumActivity.onFavoriteCanceled(activity, collected);
    }
}
