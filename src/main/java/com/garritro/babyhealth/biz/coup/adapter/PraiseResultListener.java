/*
 * Holds what one like or unlike request needs to refresh its row: the adapter, the feed with its
 * content and counter, the row position, the like layout and the praise flag. When the result
 * arrives, it passes all of them with the success flag to FeedAdapter.applyPraiseResult. The
 * fields are final and fixed by the constructor, whose parameter order differs from the field
 * order.
 */
package com.garritro.babyhealth.biz.coup.adapter;

import android.widget.LinearLayout;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.biz.collection.UpdatePraiseStatusListener;

/**
 * 点赞状态回调
 */
public final class PraiseResultListener implements UpdatePraiseStatusListener {
    public final LinearLayout layout;
    public final int position;
    public final boolean isPraise;
    public final Feed feed;
    public final Feed.UGCContentBean content;
    public final Feed.CounterBean counter;
    public final FeedAdapter adapter;

    public PraiseResultListener(FeedAdapter adapter, boolean isPraise, Feed feed, Feed.CounterBean counter, int position, Feed.UGCContentBean content, LinearLayout layout) {
        this.adapter = adapter;
        this.isPraise = isPraise;
        this.feed = feed;
        this.counter = counter;
        this.position = position;
        this.content = content;
        this.layout = layout;
    }

    @Override
    public void onPraiseChanged(boolean success) {
        // Passes the captured state and the success flag to the adapter's
        // applyPraiseResult.
        adapter.applyPraiseResult(isPraise, feed, counter, position, content, layout, success);
    }
}
