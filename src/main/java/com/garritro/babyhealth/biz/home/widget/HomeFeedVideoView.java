/*
 * A home-feed card for one video item. It shows the title, read and favourite counts, the duration
 * and a cover image laid over an embedded player that starts muted. Tapping the cover hides it and
 * starts playback. Tapping the text or video area opens the item, passing the current position
 * when playing. Player events feed analytics and bring the cover back on completion. A player
 * error asks the server for a replacement URL and restarts, or else stops. setData dereferences
 * the views without null checks, so initChildView must have bound them first.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.CheckAndGetVaildVideoUrlReq;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.preload.PreLoadManager;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class HomeFeedVideoView extends BaseLazyLinearlayout implements HomeItemViewBase, OnPlayerEventListener,OnErrorEventListener, FeedVideoCover.OnClickItemEvent {

    private static final String TAG = HomeFeedVideoView.class.getSimpleName();
    private LinearLayout mVideoContentLayout;

    private TextView mVideoTitle, mTagView;
    private TextView mVideoTimeView;

    private BaseVideoView mVideoView;
    private FeedVideoCover mFeedVideoCover;

    /**
     * Rebuilt on every startVideo call, so each play hands the player a fresh source.
     */
    private DataSource mVideoDataSource;
    private RelativeLayout mVideoPicLayout;
    private ImageView mVideoPicView;

    private ImageView mVideoPlayIconView;

    private GetHomeFeeds.FeedItemListData mFeedItemData;
    /**
     * Current play URL, shared by the cover click, start and error recovery. setData sets it from
     * the feed item, and recovery may replace it; empty means nothing plays.
     */
    private String mVideoUrl;

    private TextView mKnowledgeReadCount,mKnowledgeCollectCountView;

    /**
     * Keys under which the two covers are registered in the player's receiver group.
     */
    public static final String FEED_VIDEO_COVER = "videoCover";
    public static final String FEED_VIDEO_LOADING_COVER = "videoLoadingCover";

    private RelativeLayout mCenterLayout;
    private RemoveFeedItemView mCloseTipView;

    public HomeFeedVideoView(Context context) {
        super(context);
    }

    public HomeFeedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFeedVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initChildView(View parentView) {
        if (parentView != null) {
            mVideoContentLayout = (LinearLayout) parentView.findViewById(R.id.video_content_layout);
            mCenterLayout = (RelativeLayout) parentView.findViewById(R.id.center_layout);
            mVideoTitle = (TextView) parentView.findViewById(R.id.video_title);
            mVideoTimeView = (TextView) parentView.findViewById(R.id.video_time_view);
            mVideoView = (BaseVideoView) parentView.findViewById(R.id.video_view);
            // 16:9 video area
            int videoWidth = ScreenUtil.getScreenWidth(mContext)-mContext.getResources().getDimensionPixelSize(R.dimen.date_picker_header_height);
            int videoHeight = videoWidth * 9 / 16 ;
            UIUtil.setLinearLayoutParams(mCenterLayout, videoWidth
                , videoHeight);
            UIUtil.setRelativeLayoutParams(mVideoView, videoWidth
                    , videoHeight);
            mVideoPicLayout = (RelativeLayout) parentView.findViewById(R.id.video_pic_layout);
            mVideoPicView = (ImageView) parentView.findViewById(R.id.video_pic_view);
            mVideoPlayIconView = (ImageView) parentView.findViewById(R.id.video_play_icon_view);
            mTagView = (TextView) parentView.findViewById(R.id.tag_view);
            HomeFeedHelper.setTagStyle(mContext, 1, mTagView);
            mKnowledgeReadCount = (TextView) parentView.findViewById(R.id.read_count_view);
            mKnowledgeCollectCountView = (TextView) parentView.findViewById(R.id.collect_count_view);
            mCloseTipView = (RemoveFeedItemView) parentView.findViewById(R.id.close_tip_view);

            mVideoView.setOnPlayerEventListener(this);
            mVideoView.setOnErrorEventListener(this);
            // Both channels at zero, so feed playback is silent.
            mVideoView.setVolume(0, 0);
            mFeedVideoCover = new FeedVideoCover(mContext);
            mFeedVideoCover.setOnClickItemEvent(this);
            // FeedVideoCover gets this view as its click callback, which routes taps on it to
            // onItemClick.
            ReceiverGroup receiverGroup = new ReceiverGroup(null);
            receiverGroup.addReceiver(FEED_VIDEO_COVER, mFeedVideoCover);
            receiverGroup.addReceiver(FEED_VIDEO_LOADING_COVER, new HomeVideoLoadingCover(mContext));
            mVideoView.setReceiverGroup(receiverGroup);

            mVideoPicView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    // The network check comes first, so offline taps show a toast even during the
                    // double-click window.
                    if (!Util.hasNetwork(mContext)) {
                        ToastUtil.show("网络异常，请检查网络");
                        return;
                    }
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        // An empty URL leaves the cover visible and only shows a toast; a
                        // non-empty one hides the cover before start.
                        if (!TextUtils.isEmpty(mVideoUrl)) {
                            mVideoPicLayout.setVisibility(View.GONE);
                            if (mVideoView != null) {
                                LogUtil.d(TAG, "video url [" + mVideoUrl + "]");
                                start();
                            }
                        } else {
                            ToastUtil.show("播放错误");
                        }
                    }
                }
            });
            // One listener for the text area and the video area, so both lead to the same detail
            // routing.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    openKnowledgeDetail(v);
                }
            };
            mVideoContentLayout.setOnClickListener(clickListener);
            mCenterLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_video_item_view;
    }

    @Override
    public void setData(GetHomeFeeds.FeedItemListData feedItemData) {
        // Stores the item and URL first, so a later start or error recovery uses this item's
        // values.
        mFeedItemData = feedItemData;
        mVideoUrl = mFeedItemData.getVideoUrl();
        if (mFeedVideoCover != null) {
            mFeedVideoCover.setFeedItem(mFeedItemData);
        }

        if (mCloseTipView != null) {
            mCloseTipView.setFeedItemData(mFeedItemData);
        }

        if(!TextUtils.isEmpty(mFeedItemData.getTitle())) {
            mVideoTitle.setText(mFeedItemData.getTitle());
        } else {
            mVideoTitle.setText("");
        }
        mKnowledgeReadCount.setText("阅读 " + mFeedItemData.getReadCount());
        mKnowledgeCollectCountView.setText(" · 收藏 " + mFeedItemData.getFavoritCount());
        String videoTime = mFeedItemData.getVideoLength();
        mVideoTimeView.setText("时长 ：" + (TextUtils.isEmpty(videoTime) ? "未知" : videoTime));
        // Uses the first content image as the cover when the list has any entries, else the
        // placeholder drawable.
        if (Util.getCount(mFeedItemData.getContentImgList()) > 0) {
            GetHomeFeeds.ContentImgData contentImgData = mFeedItemData.getContentImgList().get(0);
            ImageUtil.displayImage(contentImgData.getPicUrl(), mVideoPicView, R.drawable.load_start);
        } else {
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.load_start), mVideoPicView);
        }
    }

    @Override
    public void setFrom(String from) {
        HomeItemViewHelper.setItemText(this, from);
    }

    @Override
    public void showOrHideCloseView(boolean show) {
        HomeItemViewHelper.setItemSelected(this, show);
    }

    /**
     * Ignores fast double taps and does nothing without bound data. Otherwise it records both
     * statistics, then chooses the route by playback state.
     */
    private void openKnowledgeDetail(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            if (mFeedItemData != null) {
                HomeFeedHelper.statisticsByType(mContext, 2, mFeedItemData.getPointList());
                HomeFeedHelper.statisticsFeedClick(mContext, mFeedItemData.getShowType(), mFeedItemData.getId(), mFeedItemData.getTitle(), mFeedItemData.getShipCode());
                // While playing, it opens the recommend route with the id, URL and current
                // position. When not playing, it follows the item's target URL only if one is set.
                if (mVideoView != null && mVideoView.isPlaying()) {
                    int mCurrentPosition = mVideoView.getCurrentPosition();
                    HomeFeedHelper.openRecommendRoute(mContext, mFeedItemData.getId(), mVideoUrl, mCurrentPosition);
                } else {
                    if(!TextUtils.isEmpty(mFeedItemData.getTargetUrl())){
                        ComponentModelUtil.openSkipFromUrlJson(mContext, mFeedItemData.getTargetUrl());
                    }
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d(TAG, "homeFeedVideoView onDetachedFromWindow");
        if (mVideoView != null) {
            mVideoView.stop();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (mVideoPicLayout != null) {
            mVideoPicLayout.setVisibility(View.VISIBLE);
        }
        if (mVideoView != null) {
            mVideoView.stop();
        }
    }


    /**
     * Hides the cover only when there is a URL; an empty URL changes nothing.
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

    /**
     * Takes the URL as a parameter, so error recovery and start share one path. A statistics event
     * fires before playback and a second after it when an item is bound.
     */
    public void startVideo(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl)) {
            mVideoDataSource = new DataSource();
            // The raw URL goes through PreLoadManager.getPlayUrl before reaching the data source.
            mVideoDataSource.l(PreLoadManager.getInstance().getPlayUrl(videoUrl));
            if (mVideoView != null) {
                StatisticsUtil.onEvent(mContext, EventContants.getVideoEventId(),
                        "feed流视频知识播放");
                mVideoView.setDataSource(mVideoDataSource);
                mVideoView.start();
                if (mFeedItemData != null) {
                    StatisticsUtil.onVideoListPagePlayOurEvent(mContext, mFeedItemData.getId());
                }
            }
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        LogUtil.d(TAG, "onErrorEvent eventCode[" + eventCode + "]");
        if(mFeedItemData != null && Util.hasNetwork(mContext)) {
            new CheckAndGetVaildVideoUrlReq(mFeedItemData.getId(), mVideoUrl).post(new APIBase.ResponseListener<CheckAndGetVaildVideoUrlReq.GetVaildVideoUrlResponse>() {
                @Override
                public void onSuccess(CheckAndGetVaildVideoUrlReq.GetVaildVideoUrlResponse response, String url, String errorCode, String errorDescription, boolean success) {
                    // It restarts only if the call succeeded, the server marks the requested URL
                    // invalid, that URL still equals mVideoUrl and a new URL is given. The
                    // equality check drops replies meant for a URL that was already replaced.
                    if(!success || response == null || response.isRequestUrlVaild() || !TextUtils.equals(response.getRequestUrl(), mVideoUrl) || TextUtils.isEmpty(response.getNewUrl())) {
                        stop();
                    } else {
                        final String newUrl = response.getNewUrl();
                        mVideoUrl = newUrl;
                        GetHomeFeeds.FeedItemListData homeFeedItemData = mFeedItemData;
                        // Writes the new URL back into the shared feed item, so rebinding the same
                        // item later uses it.
                        homeFeedItemData.setVideoUrl(mVideoUrl);
                        start();
                    }
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    stop();
                }

                @Override
                public void onFailureWithException(String error, Exception exception) {
                    ResponseErrorNotifier.notifyError(this, error, exception);
                }
            });
        } else {
            stop();
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        LogUtil.d(TAG, "onPlayerEvent eventCode[" + eventCode + "]");
        // On completion the cover returns so the user can tap to replay; on start only the play
        // event is logged.
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                onGioHomeFeedVideoEvent("coup_video_compleplay");
                if (mVideoPicLayout != null) {
                    mVideoPicLayout.setVisibility(View.VISIBLE);
                }
                LogUtil.d(TAG, "video play finish or rePlay");
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
                onGioHomeFeedVideoEvent("coup_video_play");
                break;
        }
        // Every event code, handled above or not, is forwarded with the current position and
        // duration.
        if (mVideoView != null && mFeedItemData != null){
            StatisticsUtil.onVideoListPageOurEvent(mContext, eventCode, bundle, mVideoView.getCurrentPosition(), mVideoView.getDuration(), mFeedItemData.getId());
        }
    }

    /**
     * False when the player view is not bound.
     */
    public boolean isPlayer() {
        if(mVideoView != null) {
            return mVideoView.isPlaying();
        }

        return false;
    }

    @Override
    public void onItemClick() {
        if(mVideoView != null) {
            mVideoView.stop();
        }
        if(mVideoPicLayout != null) {
            mVideoPicLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Skipped when no item is bound, since the event needs the item id.
     */
    public void onGioHomeFeedVideoEvent(String action) {
        if(mFeedItemData != null) {
            StatisticsUtil.onGioKnowledgeVideoEvent(action, mFeedItemData.getId(), "首页feed");
        }
    }
}
