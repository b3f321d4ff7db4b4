/*
 * Shows one feed video as a cover image that turns into an inline, muted player when tapped.
 * Callers fill it through a setData overload, which stores the URL, loads the cover and shows the
 * duration. Tapping the cover checks the network and, on mobile data, asks once before start()
 * hides the cover and hands a DataSource to a CustomBaseVideoView. That player view is rebuilt on
 * each attach to the window and released on detach. Its player and error callbacks come back here
 * to resize the frame, record the duration and return to the cover on stop, completion or error,
 * and events are reported to statistics.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.preload.PreLoadManager;
import com.garritro.lib.ui.dys.event.FeedVideoEvent;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyCoupData;
import com.garritro.lib.ui.dys.widget.play.CustomBaseVideoView;
import com.garritro.lib.ui.dys.widget.play.DyVideoPlayStatisticsListener;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.utils.TimeUtil;

import org.json.JSONObject;

/**
 * Listens to both the player (events, errors) and its own DyFeedVideoCover, so playback state
 * changes all pass through this one object.
 */
public class DyFeedVideoView extends BaseLazyLinearlayout implements DyItemViewBase, OnPlayerEventListener, OnErrorEventListener, DyFeedVideoCover.OnClickItemEvent, DyFeedVideoCover.StatsCallBack {

    private static final String TAG = DyFeedVideoView.class.getSimpleName();

    /**
     * Fixed box, in dp, for portrait videos; it is converted to pixels with Util.dpToPixel before
     * use.
     */
    public static final int FEED_VIDEO_WIDTH = 230;
    public static final int FEED_VIDEO_HEIGHT = 300;

    /**
     * Aspect ratio used for landscape videos and for the initial frame: height = width * 9 / 16.
     */
    private static final int W_VIDEO_WIDTH = 16;
    private static final int W_VIDEO_HEIGHT = 9;

    /**
     * Horizontal space in dp taken off the screen width to get the landscape frame width mVideoW.
     */
    public static final int FEED_VIDEO_INTERVAL = 60;

    protected LinearLayout mVideoLayout;
    protected RelativeLayout mCenterLayout;
    protected DyRoundCornerImageView mVideoPicView;
    protected RelativeLayout mVideoPicLayout;

    protected DyCoupData.VideoData mVideoListData;

    protected ReceiverGroup mReceiverGroup;

    protected CustomBaseVideoView mVideoView;

    /**
     * Landscape frame size in pixels, set once in initChildView; a 1080 px screen at density 3
     * gives 1080 - 180 = 900 wide and 900 * 9 / 16 = 506 high.
     */
    protected int mVideoW;
    protected int mVideoH;

    /**
     * Playback position last pushed through onCurrDuration; reset to 0 on each setData.
     */
    protected int mCurrentPosition;

    protected String mVideoUrl;
    protected DataSource mVideoDataSource;

    protected DyVideoLoadingCoverView mLoadingCoverView;

    /**
     * Keys under which the two covers are registered in mReceiverGroup.
     */
    public static final String FEED_VIDEO_LOADING_COVER = "videoLoadingCover";
    public static final String FEED_VIDEO_COVER = "videoCover";

    protected String mCoupId = "";

    protected String mCoupTitle = "";

    protected String mEvent;

    protected DyFeedVideoCover mFeedVideoCover;

    private DyFeedVideoCover.StatsCallBack mStatsCallBack;

    protected TextView mVideoTimeView;

    private View durationView;

    protected DyVideoPlayStatisticsListener listener;

    /**
     * Total video length, taken from the data's duration string or from the player's getDuration
     * once prepared; used to restore the time label after playback completes.
     */
    private int durationTime;

    public DyFeedVideoView(Context context) {
        super(context);
    }

    public DyFeedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyFeedVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_feed_video_view;
    }

    @Override
    public void initChildView(View rootView) {
        mVideoLayout = (LinearLayout) rootView.findViewById(R.id.video_layout);
        mVideoPicView = (DyRoundCornerImageView) rootView.findViewById(R.id.video_pic_view);
        mVideoTimeView = (TextView) rootView.findViewById(R.id.video_time_view);
        durationView = rootView.findViewById(R.id.duration_view);
        mVideoPicLayout = (RelativeLayout) rootView.findViewById(R.id.video_pic_layout);
        mCenterLayout = (RelativeLayout) rootView.findViewById(R.id.center_layout);
        mVideoW = ScreenUtil.getScreenWidth(mContext) - Util.dpToPixel(mContext, FEED_VIDEO_INTERVAL);
        mVideoH = mVideoW * W_VIDEO_HEIGHT / W_VIDEO_WIDTH;
        // The center frame starts at the landscape size until a real video or cover size is known.
        UIUtil.setRelativeLayoutParams(mCenterLayout, mVideoW, mVideoH);
        mVideoPicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);

                // Checks run in order: no network shows a toast and returns, a fast double tap is
                // ignored, and an empty URL shows an error toast instead of playing.
                if (!Util.hasNetwork(mContext)) {
                    ToastUtil.show("网络异常，请检查网络");
                    return;
                }

                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    if (!TextUtils.isEmpty(mVideoUrl)) {
                        if (mVideoView != null) {
                            // Off Wi-Fi, the data-usage dialog appears only while DyHelper.enabled
                            // is false; the flag is set before the dialog, so even a cancel counts
                            // as asked and later taps play directly. Only the OK button calls
                            // start().
                            if (!DyHelper.enabled && !Util.isWifiActive(mContext)) {
                                DyHelper.enabled = true;
                                DialogUtil.showCustomAlertDialog(mContext, mContext.getString(R.string.video_phone_flow_tip), null, mContext.getString(R.string.cancel), new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        StatisticsUtil.onClick(v);

                                        DialogUtil.cancelDialog(v);
                                    }
                                }, mContext.getString(R.string.ok),new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                StatisticsUtil.onClick(v);

                                                DialogUtil.cancelDialog(v);
                                                start();
                                            }
                                        }
                                );
                            } else {
                                start();
                            }
                        }
                    } else {
                        ToastUtil.show("播放错误");
                    }
                }
            }
        });

        // One receiver group holds both covers and is attached to the current video view in
        // startVideo.
        mReceiverGroup = new ReceiverGroup(null);

        mFeedVideoCover = new DyFeedVideoCover(mContext);

        mFeedVideoCover.setClickItemEvent(this);

        mFeedVideoCover.setStatsCallBack(this);

        // The cover gets the duration label so it can change the time text during playback.
        mFeedVideoCover.setDurationView(mVideoTimeView);

        mReceiverGroup.addReceiver(FEED_VIDEO_COVER, mFeedVideoCover);

        mLoadingCoverView = new DyVideoLoadingCoverView(mContext);

        mReceiverGroup.addReceiver(FEED_VIDEO_LOADING_COVER, mLoadingCoverView);

    }


    /**
     * Clips the video view to a rounded rectangle with an 18 px corner radius; skipped while no
     * video view exists, before the first attach.
     */
    private void updateRoundRectShape(int width, int height) {
        Rect rect = new Rect(0, 0, width, height);

        if (mVideoView != null) {
            mVideoView.setRoundRectShape(rect, 18f);
        }

    }


    /**
     * Resizes the outer frame: landscape sources (width > height) get mVideoW by its 16:9 height,
     * and every other source, square included, gets the fixed 230 by 300 dp box. Only existing
     * layout params are edited; without them the frame keeps its size.
     */
    private void updateVideoViewLayout(int videoWidth, int videoHeight) {
        boolean isVideoSizeHorizontal = videoWidth > videoHeight;
        int w = isVideoSizeHorizontal ? mVideoW : Util.dpToPixel(mContext, FEED_VIDEO_WIDTH);
        int h = isVideoSizeHorizontal ? mVideoW * W_VIDEO_HEIGHT / W_VIDEO_WIDTH : Util.dpToPixel(mContext, FEED_VIDEO_HEIGHT);
        if (mCenterLayout != null) {
            ViewGroup.LayoutParams layoutParams = mCenterLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = w;
                layoutParams.height = h;
                mCenterLayout.setLayoutParams(layoutParams);
            }

            LogUtil.i(TAG, "updateVideoViewLayout " + w + "*" + h + ", " + getTag());
        }

        updateRoundRectShape(w, h);
    }

    /**
     * Fed with sizes from the player (size change, prepared) and from the loaded cover bitmap;
     * non-positive sizes are ignored, leaving the layout untouched. It resizes the frame first,
     * then computes the render size inside it.
     */
    private void updateView(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        LogUtil.e(TAG, width + "*" + height + ", " + getTag());
        updateVideoViewLayout(width, height);
        // Landscape fills the width at 16:9; portrait is fitted into the fixed feed box
        boolean isVideoSizeHorizontal = width > height;
        int w = isVideoSizeHorizontal ? mVideoW : Util.dpToPixel(mContext, FEED_VIDEO_WIDTH);
        int h = isVideoSizeHorizontal ? w * W_VIDEO_HEIGHT / W_VIDEO_WIDTH : Util.dpToPixel(mContext, FEED_VIDEO_HEIGHT);
        // Portrait sources keep their aspect inside the box: at density 1 the box is 230x300, and
        // a 720x1280 video gives newH = 230 * 1280 / 720 = 408 > 300, so w becomes 300 * 720 /
        // 1280 = 168 and the render is 168x300.
        if (!isVideoSizeHorizontal) {
            int newH = w * height / width;
            if (newH > h) {
                w = h * width / height;
            } else {
                h = newH;
            }
        }
        LogUtil.d(TAG, "video size w : " + w + ", h : " + h + ", " + getTag());
        updateRenderSize(w, h);
    }

    /**
     * True only when a video view exists and reports that it is playing.
     */
    public boolean isPlayer() {
        if (mVideoView != null) {
            return mVideoView.isPlaying();
        }

        return false;
    }

    /**
     * Hides the cover picture and starts playback; with an empty URL nothing happens and the cover
     * stays visible.
     */
    public void start() {
        LogUtil.d(TAG, "video start url [" + mVideoUrl + "]");
        if (!TextUtils.isEmpty(mVideoUrl)) {
            if (mVideoPicLayout != null) {
                mVideoPicLayout.setVisibility(View.GONE);
            }

            startVideo(mVideoUrl);
        }

    }

    public void startVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Marks a video as holding media focus in the shared helper, while the video view itself
        // is built without requesting audio focus.
        MusicFocusSingleUtil.getInstance().setCurrentFocusVideo(true);
        mVideoDataSource = new DataSource();
        // The player is given the address PreLoadManager returns for the URL, not the raw URL.
        mVideoDataSource.l(PreLoadManager.getInstance().getPlayUrl(url));
        // Nothing plays without a video view, which exists only after an attach; the data source
        // is still built.
        if (mVideoView != null) {
            if (mFeedVideoCover != null) {
                mFeedVideoCover.setVideoData(mVideoListData);
            }
            if (mLoadingCoverView != null) {
                // Black loading background until the first size change switches it to the feed
                // color.
                mLoadingCoverView.setLoadingBackgroundColor(R.color.black);
            }
            if (mReceiverGroup != null) {
                mVideoView.setReceiverGroup(mReceiverGroup);
            }

            // The receiver group, the event-bus post, setDataSource and start run in that order,
            // with analytics sent only after start().
            EventBusUtil.post(new FeedVideoEvent(true));
            setVideoPlayEvent();
            mVideoView.setDataSource(mVideoDataSource);
            mVideoView.start();
            onGioVideoEvent("coup_video_play", listener == null ? null : listener.statisticsInfo());

            onStatsClick(false);

            StatisticsUtil.onVideoListPagePlayOurEvent(mContext, mCoupId);
        }
    }

    /**
     * Returns the view to its cover state; player stop, completion, errors and cover item clicks
     * all end here.
     */
    public void stop() {
        LogUtil.d(TAG, "video stop url [" + mVideoUrl + "]");
        if (mVideoPicLayout != null) {
            mVideoPicLayout.setVisibility(View.VISIBLE);
        }

        if (mVideoView != null) {
            mVideoView.stop();
        }
    }

    /**
     * Fires only when a page key was set via setEvent; topic detail pages use a dedicated event
     * name.
     */
    protected void setVideoPlayEvent() {
        if (!TextUtils.isEmpty(mEvent)) {
            String event = mEvent.equals("topic_det")?EventContants.getTopicVideoPlayEvent():"feed流视频知识播放";
            StatisticsUtil.onEvent(mContext, mEvent, event);
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // Size changes resize the frame and switch the loading background from black to the
            // feed color.
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE:
                if (bundle != null) {
                    updateView(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
                    if (mLoadingCoverView != null) {
                        mLoadingCoverView.setLoadingBackgroundColor(R.color.dy_feed_video_lover_color);
                    }
                }
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
                stop();
                LogUtil.d(TAG, "video play finish or rePlay");
                break;
            // The player duration is kept only if positive, so a duration taken from the data is
            // not overwritten with zero.
            case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED:
                if (mVideoView != null) {
                    int duration = mVideoView.getDuration();
                    if (duration > 0) {
                        durationTime = duration;
                    }
                    updateView(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
                }
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
                LogUtil.d(TAG, "video start play");
                break;
            // On completion the analytics event is sent, the time label is reset to the full
            // duration and the view returns to its cover.
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                onGioVideoEvent("coup_video_compleplay", listener == null ? null : listener.statisticsInfo());
                if (durationTime > 0 && mVideoTimeView != null) {
                    mVideoTimeView.setText(TimeUtil.b(TimeUtil.a(durationTime), durationTime));
                }
                stop();
                LogUtil.d(TAG, "video play finish or rePlay");
                break;
            default:
                break;
        }

        // Every event, handled above or not, is also passed to list-page statistics with the
        // current position and duration.
        if (mVideoView != null) {
            StatisticsUtil.onVideoListPageOurEvent(mContext, eventCode, bundle, mVideoView.getCurrentPosition(), mVideoView.getDuration(), mCoupId);
        }
    }

    /**
     * Any player error falls back to the cover, with no retry or message.
     */
    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        LogUtil.d(TAG, "onErrorEvent eventCode[" + eventCode + "]");
        stop();
    }

    /**
     * Stores the data, takes its URL and cover, and shows the duration label only when the parsed
     * duration is positive. The cover bitmap's size shapes the frame, so it takes the cover's
     * proportions before any video plays.
     */
    protected void setData(DyCoupData.VideoData videoData) {
        mVideoListData = videoData;
        mVideoListData.setResourceId(mCoupId);
        mCurrentPosition = 0;
        if (mVideoListData != null) {
            mVideoUrl = videoData.getSrc();

            String imageUrl = videoData.getCoverUrl();

            ImageUtil.displayImage(imageUrl, mVideoPicView, R.drawable.load_start, R.drawable.load_start, R.drawable.load_start, new ImageUtil.ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0) {
                        updateView(loadedImage.getWidth(), loadedImage.getHeight());
                    }
                }
            });

            if (mVideoTimeView != null) {
                // A parsed value of 0 or less leaves durationTime and the label text unchanged but
                // hides durationView.
                int duration = Util.parseInt(videoData.getDuration());
                if(duration > 0){
                    durationTime = duration;
                    mVideoTimeView.setText(TimeUtil.b(TimeUtil.a(duration), duration));
                }
                if (durationView != null) {
                    durationView.setVisibility(duration > 0? View.VISIBLE : View.GONE);
                }
            }
        }

        if (mFeedVideoCover != null) {
            // The cover receives the page key at this point, so setEvent must be called before
            // setData for the key to reach it.
            mFeedVideoCover.setPageSource(mEvent);
        }
    }

    @Override
    public void setData(DyBaseData data) {
    }

    /**
     * A click on a cover item stops playback and shows the cover again.
     */
    @Override
    public void onItemClick() {
        stop();
    }

    /**
     * Sets the page key, the callback that receives onStatsClick, and the listener whose
     * statisticsInfo() replaces the default analytics fields.
     */
    public void setEvent(String event, DyFeedVideoCover.StatsCallBack statsCallBack, DyVideoPlayStatisticsListener listener) {
        mEvent = event;
        mStatsCallBack = statsCallBack;
        this.listener = listener;
    }

    public void setEvent(String event) {
        mEvent = event;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.d(TAG, "onAttachedToWindow");
        onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d(TAG, "onDetachedFromWindow");
        onDetach();
    }

    /**
     * Builds a fresh, muted video view on every attach, so a recycled list item does not reuse an
     * old player; any previous children are removed first.
     */
    protected void onAttach() {
        if (mVideoLayout != null) {
            mVideoLayout.removeAllViews();
            mVideoView = new CustomBaseVideoView(mContext);
            mVideoView.setNeedRequestAudioFocus(false);
            updateRoundRectShape(mVideoW, mVideoH);
            mVideoView.setOnPlayerEventListener(this);
            mVideoView.setOnErrorEventListener(this);
            mVideoView.setVolume(0f, 0f);
            mVideoLayout.addView(mVideoView);
        }
    }

    /**
     * Stops, detaches this view's callbacks, releases playback, then removes the player from the
     * layout.
     */
    protected void onDetach() {
        stop();
        if (mVideoView != null) {
            mVideoView.setOnPlayerEventListener(null);
            mVideoView.setOnErrorEventListener(null);
            mVideoView.stopPlayback();
        }
        if (mVideoLayout != null) {
            mVideoLayout.removeAllViews();
        }
    }

    /**
     * After a reset, start() does nothing and a tap on the cover shows the error toast.
     */
    public void resetVideoUrl() {
        mVideoListData = null;
        mVideoUrl = "";
    }

    /**
     * Forwards to the callback given in setEvent; startVideo calls it with false.
     */
    @Override
    public void onStatsClick(boolean isShow) {
        if (mStatsCallBack != null) {
            mStatsCallBack.onStatsClick(isShow);
        }

    }

    /**
     * Sets the size the renderer draws the video at, separate from the frame size; does nothing
     * without a video view or render.
     */
    protected void updateRenderSize(int videoWidth, int videoHeight) {
        if (mVideoView != null && mVideoView.getRender() != null) {
            mVideoView.getRender().updateVideoSize(videoWidth, videoHeight);
        }
    }

    /**
     * Records the coup id and title and writes the title into the data before the common setData.
     */
    public void setData(DyCoupData.VideoData videoData, String title, String coupid) {
        mCoupId = coupid;
        mCoupTitle = title;
        videoData.setTitle(title);
        setData(videoData);
    }

    /**
     * Builds a VideoData from plain values; the common setData sets its resource id again to
     * mCoupId.
     */
    public void setData(String videoUrl, String duration, String imageUrl, String title, String coupid, long publishTime) {
        mCoupId = coupid;
        mCoupTitle = title;
        DyCoupData.VideoData videoData = new DyCoupData.VideoData();
        videoData.setSrc(videoUrl);
        videoData.setDuration(duration);
        videoData.setCoverUrl(imageUrl);
        videoData.setTitle(title);
        videoData.setResourceId(coupid);
        videoData.setPublishTime(publishTime);
        setData(videoData);

    }

    /**
     * Without listener info, the event carries the coup id, the title and a location label derived
     * from the page key.
     */
    protected void onGioVideoEvent(String event, JSONObject jsonObject) {
        if(jsonObject == null){
            StatisticsUtil.onGioEvent(event, "coupID", mCoupId, "couptitle", mCoupTitle, "location", getLocationByEvent(mEvent));
        } else {
            StatisticsUtil.onGioEvent(event, jsonObject);
        }
    }

    /**
     * Maps page keys to location labels; unknown keys, and null, come back unchanged.
     */
    public static String getLocationByEvent(String event) {
        if ("knowledge".equals(event)) {
            return "知识下";
        } else if ("topic_det".equals(event)) {
            return "话题下";
        } else if ("recipe".equals(event)) {
            return "大家的食谱";
        } else if ("coup_list".equals(event)) {
            return "大家的妙招";
        } else if ("myspace".equals(event)) {
            return "个人主页";
        } else if ("home_AIfeed".equals(event)) {
            return "首页feed";
        } else if ("video_list".equals(event)) {
            return "大家的视频";
        }
        return event;
    }

    /**
     * The last position from onCurrDuration while playing, otherwise 0.
     */
    public int getCurrDuration(){
        return isPlayer() ? mCurrentPosition : 0;
    }

    @Override
    public void onCurrDuration(int currDuration) {
        LogUtil.d(TAG, "onCurrDuration [" + currDuration + "]");
        mCurrentPosition = currDuration;
    }

    /**
     * Formats milliseconds as mm:ss: 125000 gives minute 2 and second 125000 % 60000 / 1000 = 5,
     * shown as 02:05; minutes above 99 show three digits.
     */
    public String formatTime(long time){
        String minute = "" + time / 60000L;
        String second = "" + time % 60000L / 1000L;
        return (minute.length() < 2 ? "0" + minute : minute) + ":" + (second.length() < 2 ? "0" + second : second);
    }
}
