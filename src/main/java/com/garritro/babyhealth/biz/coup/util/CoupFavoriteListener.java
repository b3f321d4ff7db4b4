/*
 * Connects one coup item to the shared favorite-status handling. The favorite id and type are both
 * resolved by FavoriteStatusUtil, which receives this listener itself. A change of favorite state
 * goes to CoupUtil.onCollectionChanged along with the stored context, content bean and feed.
 */
package com.garritro.babyhealth.biz.coup.util;

import android.content.Context;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.biz.collection.FavoriteStatusUtil;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;

public final class CoupFavoriteListener implements UpdateFavoriteStatusListener {
    public final Context context;
    public final Feed.UGCContentBean content;
    public final Feed feed;

    public CoupFavoriteListener(Context context, Feed.UGCContentBean content, Feed feed) {
        this.context = context;
        this.content = content;
        this.feed = feed;
    }

    @Override
    public String getFavoriteId() {
        return FavoriteStatusUtil.getFavoriteId(this);
    }

    @Override
    public String getFavoriteType() {
        return FavoriteStatusUtil.getFavoriteType(this);
    }

    @Override
    public final void onFavoriteChanged(boolean favored) {
        CoupUtil.onCollectionChanged(context, content, feed, favored);
    }
}
