/*
 * Manages two PLVideoTextureView slots, each with a VideoViewController, plus a cover image, and
 * keeps a queue of at most two video items. insertData clears both controllers' completion flags,
 * then binds and shows only the first queued video in the current slot. Because USE_ADD_CACHE is
 * true, playControlWithCache always hands the play state and item to the current controller. The
 * completion-based choice in playControl applies only when that flag is false. clearData only
 * pauses both players, while stop halts them.
 */
package com.garritro.babyhealth.biz.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.LinkedList;
import java.util.List;

public class VideoSwitchView extends FrameLayout {

    private ViewGroup mChildView;

    private PLVideoTextureView mCurVideoView;
    private PLVideoTextureView mNextVideoView;

    private VideoViewController mCur;
    private VideoViewController mNext;

    private boolean mUpdated;

    private LinkedList<MultimediaData> mVideoList;
    private int mLastPosition;


    private static final int SWITCH_VIEW_COUNT = 2;
    /**
     * Selects the playControlWithCache path, where the current controller receives each video item
     * directly.
     */
    public static final boolean USE_ADD_CACHE = true;

    private ImageView mCover;

    public VideoSwitchView(@NonNull Context context) {
        this(context, null);
    }

    public VideoSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mVideoList = new LinkedList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.video_switch_view, this, false);
        if (view != null) {
            mChildView = (ViewGroup) view;
            addView(view);

            mCurVideoView = findViewById(R.id.cur_video);
            mNextVideoView = findViewById(R.id.next_video);

            mCur = new VideoViewController(mCurVideoView, true);
            mNext = new VideoViewController(mNextVideoView, false);

            mCover = findViewById(R.id.cover);
        }
    }

    /**
     * Clears the cover's image and background, then gives the cover and the play state to the
     * first controller that has not completed, checking the current one first.
     */
    private void playControl(boolean play) {
        if (null != mCover) {
            mCover.setImageBitmap(null);
            mCover.setBackground(null);
        }
        if (null != mCur && !mCur.isCompleted()) {
            mCur.setCoverView(mCover);
            mCur.setPlay(play);
        } else if (null != mNext && !mNext.isCompleted()) {
            mNext.setCoverView(mCover);
            mNext.setPlay(play);
        }
    }

    /**
     * Players in the IDLE state are skipped, and a playing one is paused before it stops. Any
     * Throwable is printed and swallowed, so stop() still reaches the second view if the first one
     * fails.
     */
    private void stopVideoView(PLVideoTextureView videoView) {
        try {
            if (null != videoView && videoView.getPlayerState() != PlayerState.IDLE) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                videoView.stopPlayback();
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * Hides the given view if it is visible and clears the given controller's completion flag, so
     * playControl can choose that controller again.
     */
    private void switchVisibilityOnVideoRenderStart(PLVideoTextureView animateVideoView, VideoViewController switchController) {
        if (animateVideoView != null && View.VISIBLE == animateVideoView.getVisibility()) {
            animateVideoView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(animateVideoView, View.INVISIBLE);
        }

        if (switchController != null) {
            switchController.clearCompleted();
        }
    }

    /**
     * Empties the queue and pauses both players without stopping them; errors are printed and
     * swallowed.
     */
    public void clearData() {
        if (null != mVideoList) {
            mVideoList.clear();
        }

        try {
            if (null != mCurVideoView) {
                mCurVideoView.pause();
            }
            if (null != mNextVideoView) {
                mNextVideoView.pause();
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * Both controllers' completion flags are cleared before queueing, so either one can be chosen
     * again after a rebuild. Only the first queued video is bound to a controller here, and the
     * second is kept in the queue only.
     */
    public void insertData(MultimediaData data) {
        mUpdated = false;

        if (mCur != null) {
            mCur.clearCompleted();
        }

        if (mNext != null) {
            mNext.clearCompleted();
        }

        if (Util.getCount(mVideoList) < SWITCH_VIEW_COUNT) {
            mVideoList.add(data);
            if (mVideoList.size() == 1) {
                if (null != mCur && null != mCurVideoView) {
                    mCurVideoView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mCurVideoView, View.VISIBLE);
                    mCur.setData(data);
                }
            }

            mLastPosition = data.getPosition();
        }
    }

    public void playControlWithCache(boolean play, MultimediaData data) {
        //播放控制
        if (USE_ADD_CACHE) {
            if (mCur != null) {
                mCur.setPlayWithData(play, data);
            }
        } else {
            playControl(play);
        }
    }

    public void setSwitchListener(OnSwitchListener switchListener) {
        if (null != mCur) {
            mCur.setSwitchListener(switchListener);
        }

        if (null != mNext) {
            mNext.setSwitchListener(switchListener);
        }
    }

    public void updateData(List<MultimediaData> dataList, boolean cur) {
    }

    /**
     * Stops both players; each call handles its own errors.
     */
    public void stop() {
        stopVideoView(mCurVideoView);
        stopVideoView(mNextVideoView);
    }

    public void prepareVideo() {
    }

    public void renderStart(boolean cur) {
    }
}
