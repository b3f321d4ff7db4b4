/*
 * Relays a favourite-status change for an album to the owning detail fragment by passing the
 * fragment and the new flag to the fragment's static applyUnfavoredState hook. The author id and
 * name come from FavoriteStatusUtil, which is handed this listener.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import com.garritro.biz.collection.FavoriteStatusUtil;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;

public final class AlbumFavoriteStateListener implements UpdateFavoriteStatusListener {
    /**
     * The fragment that receives the change; it is set once and may be null if the caller passes
     * null.
     */
    public final BabyListenAlbumDetailFragment fragment;

    public AlbumFavoriteStateListener(BabyListenAlbumDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public String getAuthorId() {
        return FavoriteStatusUtil.getAuthorId(this);
    }

    @Override
    public String getAuthorName() {
        return FavoriteStatusUtil.getAuthorName(this);
    }

    @Override
    public final void onFavoriteChanged(boolean isFavorite) {
        // The flag is passed through unchanged, so true or false both go to applyUnfavoredState.
        BabyListenAlbumDetailFragment.applyUnfavoredState(fragment, isFavorite);
    }
}
