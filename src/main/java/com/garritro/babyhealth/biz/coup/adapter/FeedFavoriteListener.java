/*
 * Carries the view, content and counter of one feed row into a favorite action. When the favorite
 * state changes, it hands them with the new state to FeedAdapter.updateCollectState, which updates
 * the row. All fields are final and set only in the constructor.
 */
package com.garritro.babyhealth.biz.coup.adapter;

import android.view.View;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;

public final class FeedFavoriteListener implements UpdateFavoriteStatusListener {
    public final View view;
    public final Feed.UGCContentBean content;
    public final Feed.CounterBean counter;
    public final FeedAdapter adapter;

    public FeedFavoriteListener(FeedAdapter adapter, Feed.UGCContentBean content, Feed.CounterBean counter, View view) {
        this.adapter = adapter;
        this.content = content;
        this.counter = counter;
        this.view = view;
    }

    @Override
    public void onFavoriteChanged(boolean isCollected) {
        // Passes the collected state, with the captured objects, to
        // FeedAdapter.updateCollectState.
        adapter.updateCollectState(content, counter, view, isCollected);
    }
}
