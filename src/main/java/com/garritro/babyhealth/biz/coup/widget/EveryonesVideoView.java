/*
 * Plays one feed video inside a list cell, using the ListPlayer returned by ListPlayer.get() and
 * swapping a cover picture for the player view and back. startVideo resolves the URL through
 * PreLoadManager and stamps the player with this view's tag as its page index. It then builds a
 * fresh controller cover, attaches the player to mVideoLayout, applies any pending start position
 * once and fires the statistics and listener callbacks. The hierarchy listener set in
 * initChildView ties the picture's visibility to whether mVideoLayout holds a child, so
 * removeAllViews in stop, resetPlayerState and onDetach brings the picture back. The tag must hold
 * an Integer whenever startVideo reaches player setup or onDetach runs with a player present.
 */
package com.garritro.babyhealth.biz.coup.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.lib.preload.PreLoadManager;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dys.widget.DyFeedVideoView;
import com.garritro.lib.ui.dys.widget.play.ListPlayer;
import com.garritro.lib.ui.dys.widget.play.OnHandleListener;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

public class EveryonesVideoView extends DyFeedVideoView implements OnHandleListener {

    private static final String TAG = EveryonesVideoView.class.getSimpleName();

    /**
     * Rebuilt on every startVideo and null before the first one, so the calls in pause and
     * resetPlayerState are skipped until then.
     */
    protected EveryonesVideoControllerCover mFeedVideoCover;
    /**
     * Assigned only in startVideo, so isPlaying returns false and pause, stop and onDetach skip
     * the player until a non-empty URL has been started.
     */
    private ListPlayer mListPlayer;
    OnPlayerEventListener mOnPlayerEventListener;
    OnVideoStateChangeListener mOnVideoStateChangeListener;
    /**
     * A pending seek position, where 0 or less means none; startVideo consumes it and resets it to
     * 0.
     */
    private int mVideoStartTime;

    public EveryonesVideoView(Context context) {
        super(context);
    }

    public EveryonesVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EveryonesVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initChildView(View rootView) {
        super.initChildView(rootView);
        // hide the cover picture while the player view is attached, show it again once removed
        mVideoLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (mVideoPicLayout != null) {
                    mVideoPicLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mVideoPicLayout, View.GONE);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (mVideoPicLayout != null) {
                    mVideoPicLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mVideoPicLayout, View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onAttach() {

    }

    public boolean isPlaying() {
        if (null != mListPlayer) {
            return mListPlayer.isPlaying();
        }

        return false;
    }


    @Override
    protected void onDetach() {
        // The player is stopped only when its page index equals this cell's tag. A recycled cell
        // that is not the one playing leaves playback alone, though its layout is still cleared
        // below.
        if (mListPlayer != null && mListPlayer.getPlayPageIndex() == (int) getTag()) {
            LogUtil.d(TAG, "onDetach mListPlayer.getPlayPageIndex():" + mListPlayer.getPlayPageIndex() + " this.getTag():" + this.getTag());
            mListPlayer.stop();
        }

        if (mVideoLayout != null) {
            mVideoLayout.removeAllViews();
        }
    }


    @Override
    public void onPlayerEvent(int i, Bundle bundle) {
        // Runs the base handling first, then forwards the same event code and bundle to the
        // external listener, if one is set.
        super.onPlayerEvent(i, bundle);
        if (mOnPlayerEventListener != null) {
            mOnPlayerEventListener.onPlayerEvent(i, bundle);
        }
    }

    @Override
    public void onToggleScreen() {
        // stop only pauses through resetPlayerState, so getCurrentPosition below still gives the
        // point reached, and the detail page opens there.
        stop();
        if (mListPlayer != null) {
            RouterUtil.openVideoDetailDefault(mVideoListData.getCoverUrl(), mVideoUrl, mListPlayer.getCurrentPosition(), mVideoW, mVideoH);
        }
    }

    @Override
    public void onBack() {
    }

    /**
     * Unlike stop, this keeps the player view attached and only switches the cover to its paused
     * look.
     */
    public void pause() {
        LogUtil.d(TAG, "video pause");
        if (mListPlayer != null) {
            mListPlayer.pause();
        }

        if (mFeedVideoCover != null) {
            mFeedVideoCover.showPausedState();
        }
    }

    /**
     * Pauses rather than stops the player. Removing the player view triggers the hierarchy
     * listener, and the picture is also set visible directly, so it shows even without that
     * listener.
     */
    public void resetPlayerState() {
        if (mListPlayer != null) {
            mListPlayer.pause();
        }

        if (mVideoLayout != null) {
            mVideoLayout.removeAllViews();

            mVideoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mVideoLayout, View.GONE);
        }

        if (mVideoPicLayout != null) {
            mVideoPicLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mVideoPicLayout, View.VISIBLE);
        }

        if (mFeedVideoCover != null) {
            mFeedVideoCover.cancelHideControls();
            mFeedVideoCover.reset();
        }
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public void setOnVideoStateChangeListener(OnVideoStateChangeListener listener) {
        mOnVideoStateChangeListener = listener;
    }

    @Override
    protected void setVideoPlayEvent() {
        StatisticsUtil.onEvent(mContext, "video_list", "妙招视频播放");
    }

    public void setVideoStartTime(int videoStartTime) {
        mVideoStartTime = videoStartTime;
    }

    /**
     * The time is stored after start() returns, so if start() reaches startVideo synchronously,
     * that call seeks to the previously pending value and this one waits for the next startVideo.
     */
    public void start(int videoStartTime) {
        start();

        LogUtil.d(TAG, "video start url [" + mVideoUrl + "] videoStartTime[" + videoStartTime + "]");
        mVideoStartTime = videoStartTime;
    }

    @Override
    public void startVideo(String url) {
        LogUtil.d("EveryonesVideoAdapter", "startVideo url:" + url + " position:" + getTag());
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A URL that is empty or null returns early, before mVideoDataSource is replaced or the
        // player is obtained.
        mVideoDataSource = new DataSource();
        url = PreLoadManager.getInstance().getPlayUrl(url);
        mVideoDataSource.l(url);

        mListPlayer = ListPlayer.get();

        LogUtil.d("EveryonesVideoAdapter", "startVideo url: mVideoLayout" + mVideoLayout + " mListPlayer:" + mListPlayer);

        if (null == mVideoLayout || null == mListPlayer) {
            return;
        }

        // Records which list position owns the player, and onDetach compares against this before
        // stopping it.
        mListPlayer.setPlayPageIndex((int) this.getTag());
        mVideoLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mVideoLayout, View.VISIBLE);

        mReceiverGroup = new ReceiverGroup(null);

        mFeedVideoCover = new EveryonesVideoControllerCover(mContext, mListPlayer);

        mFeedVideoCover.setRoundRadius(6);
        mReceiverGroup.addReceiver("videoCover", mFeedVideoCover);

        if (mFeedVideoCover != null) {
            mFeedVideoCover.setControlsShown(true);
            mFeedVideoCover.showPlayingState();
            mListPlayer.setReceiverGroup(mReceiverGroup);
        }

        // This view receives the player, handle and error events, so onPlayerEvent, onToggleScreen
        // and onBack are driven by the player.
        mListPlayer.setOnPlayerEventListener(this);
        mListPlayer.setOnHandleListener(this);
        mListPlayer.setOnErrorEventListener(this);
        mListPlayer.attachContainer(mVideoLayout);
        mListPlayer.play(mVideoDataSource);
        // the pending start position is applied once, then cleared
        if (mVideoStartTime > 0) {
            mListPlayer.seekTo(mVideoStartTime);
            mVideoStartTime = 0;
        }

        setVideoPlayEvent();
        onGioVideoEvent("coup_video_play", listener == null ? null : listener.statisticsInfo());

        if (mOnVideoStateChangeListener != null) {
            mOnVideoStateChangeListener.onStateChanged();
        }
        StatisticsUtil.onVideoListPagePlayOurEvent(mContext, "");
        LogUtil.d("EveryonesVideoAdapter", "startVideo mVideoDataSource:" + mVideoDataSource);
    }

    @Override
    public void stop() {
        LogUtil.d(TAG, "video stop url [" + mVideoUrl + "]");
        resetPlayerState();
    }

    /**
     * Forwards the size only when a player exists and it currently has a render; otherwise the
     * call is dropped.
     */
    @Override
    protected void updateRenderSize(int renderWidth, int renderHeight) {
        if (mListPlayer != null && mListPlayer.getRender() != null) {
            mListPlayer.getRender().updateVideoSize(renderWidth, renderHeight);
        }
    }

    /**
     * Called once at the end of each startVideo that gets past both early returns.
     */
    public interface OnVideoStateChangeListener {
        void onStateChanged();
    }
}
