/*
 * Shows a playback cover over a video: it sizes a clickable cover area, follows playback progress
 * and opens the detail page for the current video. Timer updates write the latest position into
 * currentDuration, pass it to the item callback and refresh a time label. The click handler reads
 * that stored position, so the detail page opens where playback has reached. Callers set the video
 * data, page source and callbacks through the setters before a click can do anything useful.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dys.model.group.DyCoupData;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.utils.TimeUtil;

/**
 * 视频封面
 */
public class DyFeedVideoCover extends BaseCover implements OnTimerUpdateListener {

    private View coverLayout;

    private TextView durationView;

    /**
     * Last playback position received in onTimerUpdate; it stays 0 until the first update arrives,
     * so an early click opens the detail page at position 0.
     */
    private int currentDuration;
    private int intArg1, intArg2;



    private TextView showTimeView;
    private String pageSource;

    private DyCoupData.VideoData videoData;
    private OnClickItemEvent clickItemEvent;

    private StatsCallBack statsCallBack;

    public void setDurationView(TextView durationView) {
        this.durationView = durationView;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setVideoData(DyCoupData.VideoData videoData) {
        this.videoData = videoData;
    }

    public void setClickItemEvent(OnClickItemEvent clickItemEvent) {
        this.clickItemEvent = clickItemEvent;
    }

    public void setStatsCallBack(StatsCallBack statsCallBack) {
        this.statsCallBack = statsCallBack;
    }

    public DyFeedVideoCover(Context context) {
        super(context);
    }

    @Override
    protected void I() {
        super.I();
        u(0);
    }

    @Override
    public void q() {
        super.q();
        // The cover width is the screen width less a 60dp margin, and the height keeps a 230:300
        // ratio with integer division, e.g. a width of 690 px gives 690 * 300 / 230 = 900 px.
        int w = ScreenUtil.getScreenWidth(w()) - Util.dpToPixel(w(), 60);
        int h = w * 300 / 230;
        coverLayout = C(R.id.cover_layout);
        UIUtil.setRelativeLayoutParams(coverLayout, w, h);

        showTimeView = C(R.id.show_time_view);

        // The click is ignored when it comes as a fast double click or when no video data has been
        // set; in both cases neither callback fires and no navigation happens.
        coverLayout.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if(!ButtonClickUtil.isFastDoubleClick(v)){
                    if(videoData == null){
                        return;
                    }
                    // The stats callback runs before navigation and always receives true from this
                    // cover.
                    if(statsCallBack != null){
                        statsCallBack.onStatsClick(true);
                    }
                    //跳转
                    RouterUtil.openCoupDetail(w(), videoData.getResourceId(), true, currentDuration, false, false, pageSource);

                    // The item callback runs only after the detail page has been requested.
                    if(clickItemEvent != null){
                        clickItemEvent.onItemClick();
                    }
                }
            }
        });
    }


    @Override
    public void onErrorEvent(int errorCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.dy_feed_video_cover_view, null);
    }

    public int getCurrentDuration() {
        return currentDuration;
    }



    @Override
    public void d() {
        super.d();

    }

    @Override
    public void onTimerUpdate(int currentPosition, int duration, int bufferPercent) {
        // The position is stored before the label is refreshed, so a click during playback passes
        // the most recent value to the detail page.
        this.currentDuration = currentPosition;
        if(clickItemEvent != null){
            clickItemEvent.onCurrDuration(currentPosition);
        }
        // An external duration label takes priority and shows duration minus position, e.g. 60000
        // and 15000 give 45000. Otherwise the cover's own label shows position "/" total. Both
        // texts use a time format chosen from the total duration.
        if (durationView != null) {
            durationView.setText(TimeUtil.b(TimeUtil.a(duration), duration - currentPosition));
        }else if(showTimeView != null){
            showTimeView.setText(TimeUtil.b(TimeUtil.a(duration), currentPosition) + "/" + TimeUtil.b(TimeUtil.a(duration), duration));
        }


    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // 保存事件携带的两个整型参数
        if (bundle != null && eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE) {
            intArg1 = bundle.getInt("int_arg1");
            intArg2 = bundle.getInt("int_arg2");

        }
    }


    /**
     * The host receives every timer position through onCurrDuration and is told of a completed
     * click through onItemClick.
     */
    public interface OnClickItemEvent {
        void onCurrDuration(int currentPosition);
        void onItemClick();

    }

    public interface StatsCallBack {
        void onStatsClick(boolean isMediaController);
    }
}
