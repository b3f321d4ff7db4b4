/*
 * Wraps a PLVideoTextureView, registers itself as all six of its player listeners, and turns
 * player callbacks into OnSwitchListener calls (loading, loadFinish, prepared, renderStart, error,
 * next) tagged with the item's position. setData picks a local file when one exists and the URL
 * otherwise, and resets the per-item flags. setPlay and setPlayWithData then start or pause
 * playback depending on how far buffering has got. When buffering reaches 100 the item is marked
 * loaded, the next item's URL is queued in the player cache, and playback starts if play was
 * requested. The cover view should be set before setData so it is passed to the player; its height
 * follows the video's aspect ratio.
 */
package com.garritro.babyhealth.biz.video.widget;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoViewController implements PLOnPreparedListener, PLOnBufferingUpdateListener, PLOnCompletionListener,
        PLOnInfoListener, PLOnVideoSizeChangedListener, PLOnErrorListener {

    private PLVideoTextureView mVideoView;

    /**
     * Set only in the constructor and passed back to the listener in next and renderStart.
     */
    private boolean mIsCurrent;
    /**
     * True once buffering reaches 100. Cleared when buffering drops below 100 while the view is
     * visible, and on every reset.
     */
    private boolean mLoaded;
    private boolean mPrepared;
    private boolean mFromLocalFile;
    private boolean mLoading;
    /**
     * Last requested play state; onBufferingUpdate reads it to start playback by itself once
     * loading finishes.
     */
    private boolean mCanPlay;
    private boolean mCompleted = false;
    /**
     * Ensures one error causes only one error/next pair of calls; resetState(true) keeps it, and a
     * new item or completion clears it.
     */
    private boolean mErrorReported;
    private int mPosition;
    private OnSwitchListener mSwitchListener;
    private MultimediaData mData;
    private ImageView mCoverView;
    private Bitmap mPlaceholderBitmap = null;

    public VideoViewController(PLVideoTextureView videoView, boolean isCurrent) {
        mVideoView = videoView;
        mIsCurrent = isCurrent;
        // With a null view no listeners are registered, so the controller never receives
        // callbacks.
        initPlayer(videoView);
    }

    private void initPlayer(PLVideoTextureView videoView) {
        if(videoView != null){
            videoView.setOnPreparedListener(this);
            videoView.setOnBufferingUpdateListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnInfoListener(this);
            videoView.setOnVideoSizeChangedListener(this);

            AVOptions options = new AVOptions();
            // software decoding, not a live stream
            options.setInteger("mediacodec", 0);
            options.setInteger("live-streaming", 0);
            videoView.setAVOptions(options);
        }
    }

    /**
     * isSwitch true keeps the error guard so further errors from the same failed item are not
     * reported again; mCompleted is left untouched either way.
     */
    private void resetState(boolean isSwitch) {
        mCanPlay = false;
        mPrepared = false;
        if (!isSwitch) {
            mErrorReported = false;
        }
        mLoaded = false;
        mFromLocalFile = false;
        mLoading = false;
    }

    public boolean isCompleted() {
        return mCompleted;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    public void clearCompleted() {
        mCompleted = false;
    }

    public void setCoverView(ImageView coverImg) {
        mCoverView = coverImg;
    }

    /**
     * Keeps the current source and only changes the play/pause state.
     */
    public void setPlay(boolean isPlay) {
        setPlayWithData(isPlay, null);
    }

    /**
     * New data always switches to the URL, never the local path, and re-arms error reporting. When
     * playing, it starts if loaded and not playing, always starts for a local file, and starts if
     * not loading; while loading it waits for onBufferingUpdate.
     */
    public void setPlayWithData(boolean isPlay, MultimediaData data) {
        mCanPlay = isPlay;
        if (mVideoView != null) {
            if (data != null) {
                mData = data;
                mPosition = data.getPosition();
                mErrorReported = false;
                mVideoView.setVideoPath(data.getUrl());
                LogUtil.debug("setPlay data position : " + data.getPosition());
            }
            // Cleared on every call, so isCompleted reports only a completion after the latest
            // play request.
            mCompleted = false;
            if (isPlay) {
                LogUtil.debug("setPlay mLoaded " + mLoaded + ", position : " + mPosition + ", playing : " + mVideoView.isPlaying());
                if (mLoaded) {
                    if (!mVideoView.isPlaying()) {
                        mVideoView.start();
                    }
                } else if (mFromLocalFile) {
                    mVideoView.start();
                } else if (!mLoading) {
                    if (!mVideoView.isPlaying()) {
                        mVideoView.start();
                    }
                }
            } else if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
        }
    }

    public void setSwitchListener(OnSwitchListener switchListener) {
        mSwitchListener = switchListener;
    }

    public void setData(MultimediaData data) {
        // Passes false, so the error guard is re-armed for the new item.
        resetState(false);
        mPosition = data.getPosition();
        mData = data;
        if (mVideoView != null) {
            // The local path is used only when it is non-empty and the file exists; otherwise the
            // URL is used.
            if (!TextUtils.isEmpty(data.getLocalPath()) && FileUtil.isFileExit(data.getLocalPath())) {
                mFromLocalFile = true;
                mVideoView.setVideoPath(data.getLocalPath());
            } else {
                mVideoView.setVideoPath(data.getUrl());
            }
            mVideoView.setCoverView(mCoverView);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (null != mSwitchListener) {
            // Acts on the first 100 only; later 100s are ignored until mLoaded is cleared again.
            if (percent == 100 && !mLoaded) {
                if (mData != null && !TextUtils.isEmpty(mData.getNext())) {
                    LogUtil.debug("add cache : " + mData.getNext() + ", position : " + mData.getNextPosition());
                    mVideoView.addCache(mData.getNext());
                }
                mLoaded = true;
                mLoading = false;
                mSwitchListener.loadFinish(mPosition);
                LogUtil.debug("loadFinish position : " + mPosition  + ", cur : " +  mIsCurrent + ", mCanPlay : " + mCanPlay);
                if (mCanPlay && null != mVideoView) {
                    LogUtil.debug("start play : " + mPosition);
                    mVideoView.start();
                }
            } else if (percent < 100) {
                // Only a visible view reports loading. When play was not requested it reports
                // loadFinish instead, so no loading state is shown for an item that is not
                // playing.
                if (null != mVideoView && mVideoView.getVisibility() == View.VISIBLE) {
                    mLoaded = false;
                    mLoading = true;
                    if (mCanPlay) {
                        mSwitchListener.loading(mPosition);
                    } else {
                        mSwitchListener.loadFinish(mPosition);
                    }
                }
            }
        }
    }

    @Override
    public void onCompletion() {
        // Set before resetState(false), which does not touch it, so it stays true for isCompleted.
        mCompleted = true;
        LogUtil.debug( "complete position : " + mPosition + ", cur : " + mIsCurrent);
        resetState(false);
        if (null != mSwitchListener) {
            mSwitchListener.next(mPosition, true, mIsCurrent);
        }
    }

    @Override
    public boolean onError(int errorInfo) {
        // Whether or not it reports, the method returns false.
        if (null != mSwitchListener && !mErrorReported) {
            mErrorReported = true;
            mSwitchListener.error(mPosition, true);
            resetState(true);
            mSwitchListener.next(mPosition, true, mIsCurrent);
        }
        return false;
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            // video rendering start
            case 3:
                if (mVideoView != null) {
                    mVideoView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mVideoView, View.VISIBLE);
                }
                if (null != mSwitchListener) {
                    LogUtil.debug("renderStart isCur : " + mIsCurrent + ", position : " + mPosition);
                    mSwitchListener.renderStart(mIsCurrent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared(int i) {
        mPrepared = true;
        if (null != mSwitchListener) {
            mSwitchListener.prepared(mPosition);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (mCoverView != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mCoverView.getLayoutParams();
            if (lp != null) {
                lp.width = ScreenUtil.getScreenWidth(BaseApplication.getContext());
                // Keeps the video's aspect ratio at screen width; e.g. screen width 1080 and a
                // 1920x1080 video give 1080 / 1920 * 1080 = 607.
                lp.height = (int) (lp.width * 1.0f / width * height);
                mCoverView.setLayoutParams(lp);
            }
        }
    }
}
