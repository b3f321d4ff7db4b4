/*
 * A video player cover that writes a current/total time text and reacts when its cover layout is
 * tapped. A tap notifies an optional listener, logs the tap and opens the feed item's route with
 * the last seen playback position. h records that position, and setFeedItem supplies the item the
 * tap uses.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.utils.TimeUtil;

public class FeedVideoCover extends BaseCover implements OnTimerUpdateListener {

    private View coverLayout;

    private TextView showTimeView;

    /**
     * Last curr value passed to h. It stays 0 until h runs, so a tap before any update routes with
     * position 0.
     */
    private int position;
    private GetHomeFeeds.FeedItemListData feedItem;
    private OnClickItemEvent onClickItemEvent;

    public FeedVideoCover(Context context) {
        super(context);
    }

    @Override
    protected void I() {
        super.I();
        u(0);
    }

    @Override
    public View J(Context context) {
        return View.inflate(context, R.layout.home_feed_video_cover, null);
    }

    /**
     * Player, receiver and error events are ignored; the cover changes only through h and taps.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    public void setFeedItem(GetHomeFeeds.FeedItemListData feedItem) {
        this.feedItem = feedItem;
    }

    public void setOnClickItemEvent(OnClickItemEvent onClickItemEvent) {
        this.onClickItemEvent = onClickItemEvent;
    }

    @Override
    public void d() {
        super.d();

    }

    @Override
    public void h(int curr, int duration, int bufferPercent) {
        this.position = curr;
        // showTimeView is null until q assigns it, so earlier updates set no text, but position is
        // still kept.
        if (null != showTimeView) {
            // Both halves pass the same duration-derived first argument to TimeUtil.b, so current
            // and total go through the same conversion.
            showTimeView.setText(TimeUtil.b(TimeUtil.a(duration), curr) + "/" + TimeUtil.b(TimeUtil.a(duration), duration));
        }
    }

    @Override
    public void q() {
        super.q();
        coverLayout = C(R.id.cover_layout);
        showTimeView = (TextView) C(R.id.show_time_view);
        // coverLayout is used without a null check, so C must return a view for cover_layout.
        coverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);

                // Repeat taps are still logged by the line above but stop here, before the
                // callback and routing.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                if (null != feedItem) {
                    // The callback runs before statistics and routing, and only when a feed item
                    // is set.
                    if (null != onClickItemEvent) {
                        onClickItemEvent.onItemClick();
                    }

                    HomeFeedHelper.statisticsFeedClick(w(), feedItem.getShowType(), feedItem.getId(), feedItem.getTitle(), feedItem.getShipCode());
                    HomeFeedHelper.openRecommendRoute(w(), feedItem.getId(), feedItem.getVideoUrl(), position);
                }


            }
        });
    }

    public interface OnClickItemEvent{
        void onItemClick();
    }
}
