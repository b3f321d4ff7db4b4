/*
 * Plays a mixed, ordered list of image and video items. It splits the list between an
 * ImageSwitchView and a VideoSwitchView, shows whichever one matches the item being played, and
 * sets the two date labels. It is the OnSwitchListener for both views. When a slot finishes,
 * next() first offers position + 1 to the ProgressUpdateListener. If no listener is set or
 * update() returns false, it refills the finished view's queue and plays that position.
 * initContent must run before playControl or seekFinish, because mList is where both look up
 * items.
 */
package com.garritro.babyhealth.biz.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class NewHybridSwitchView extends FrameLayout implements OnSwitchListener {

    private VideoSwitchView mVideoSwitchView;

    private ImageSwitchView mImageSwitchView;

    private TextView mAgeInfoView;
    private TextView mDateView;

    /**
     * The full ordered list; item positions are used as indices into it.
     */
    private List<MultimediaData> mList;

    private ProgressBar mLoadingView;

    private ProgressUpdateListener mProgressListener;

    public NewHybridSwitchView(@NonNull Context context) {
        this(context, null);
    }

    public NewHybridSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_video_switch_view, this, false);
        if (view != null) {
            addView(view);
            mVideoSwitchView = findViewById(R.id.video_switch_view);
            mImageSwitchView = findViewById(R.id.image_switch_view);

            mVideoSwitchView.setSwitchListener(this);
            mImageSwitchView.setSwitchListener(this);

            mAgeInfoView = findViewById(R.id.age_info);
            mDateView = findViewById(R.id.date_info);

            mLoadingView = findViewById(R.id.progress_indicator);
        }
    }

    /**
     * Runs two passes: the first links videos together, and the second feeds each item to the view
     * for its type, where each view keeps only its first two items.
     */
    public void initContent(List<MultimediaData> dataList) {
        mList = dataList;
        if (mImageSwitchView != null && mVideoSwitchView != null) {
            mImageSwitchView.clearData();
            mVideoSwitchView.clearData();
            // link every video to the video that follows it
            MultimediaData nextVideoData = null;
            // The backward walk lets each video see the nearest later video. Example: [video A at
            // 0, image at 1, video B at 2] gives A the URL of B and next position 2, while B gets
            // no link.
            for (int i = dataList.size() - 1; i >= 0; i--) {
                MultimediaData data = Util.getItem(mList, i);
                if (data != null && HybridImageVideoUtil.isTypeVideo(data.getResourceType())) {
                    if (nextVideoData != null) {
                        data.setNext(nextVideoData.getUrl());
                        data.setNextPosition(nextVideoData.getPosition());
                    }
                    nextVideoData = data;
                }
            }
            for (MultimediaData multimediaData : dataList) {
                if (multimediaData != null) {
                    int resourceType = multimediaData.getResourceType();
                    if (HybridImageVideoUtil.isTypeImage(resourceType)) {
                        mImageSwitchView.insertData(multimediaData);
                    } else if (HybridImageVideoUtil.isTypeVideo(resourceType)) {
                        mVideoSwitchView.insertData(multimediaData);
                    }
                }
            }
        }
    }

    /**
     * A video hides the image view and passes the item itself to the video view, while an image
     * only toggles the image view's play state. Each visibility change is also reported to the
     * GrowingIO agent, and the labels are updated whatever the type.
     */
    public void playControl(int position, boolean play) {
        MultimediaData data = Util.getItem(mList, position);
        if (data != null) {
            int resourceType = data.getResourceType();
            if (HybridImageVideoUtil.isTypeVideo(resourceType)) {
                mImageSwitchView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mImageSwitchView, View.INVISIBLE);
                mVideoSwitchView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mVideoSwitchView, View.VISIBLE);
                mVideoSwitchView.playControlWithCache(play, data);
            } else if (HybridImageVideoUtil.isTypeImage(resourceType)) {
                mImageSwitchView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mImageSwitchView, View.VISIBLE);
                mImageSwitchView.playControl(play);
                mVideoSwitchView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mVideoSwitchView, View.INVISIBLE);
            }

            mAgeInfoView.setText(HybridImageVideoUtil.formatRecordDate(data.getRecordDate()));
            mDateView.setText(HybridImageVideoUtil.formatDateDot(data.getRecordDate()));
        }
    }

    public void stopVideoView() {
        if (mVideoSwitchView != null) {
            mVideoSwitchView.stop();
        }
    }

    @Override
    public boolean isPaused() {
        return mProgressListener != null && mProgressListener.isPaused2();
    }

    @Override
    public void next(int position, boolean isVideo, boolean cur) {
        if (mProgressListener == null || !mProgressListener.update(position + 1)) {
            if (isVideo) {
                if (mVideoSwitchView != null) {
                    mVideoSwitchView.updateData(mList, cur);
                }
            } else {
                if (mImageSwitchView != null) {
                    mImageSwitchView.updateData(mList, cur);
                }
            }
            playControl(position + 1, true);
        }
    }

    @Override
    public void prepared(int position) {
        if (null != mVideoSwitchView) {
            LogUtil.debug("prepared position : " + position);
            mVideoSwitchView.prepareVideo();
        }
    }

    @Override
    public void loading(int position) {
        updateLoadingVisibility(true);
    }

    @Override
    public void loadFinish(int position) {
        updateLoadingVisibility(false);
    }

    @Override
    public void error(int position, boolean isVideo) {

    }

    @Override
    public void renderStart(boolean cur) {
        if (null != mVideoSwitchView) {
            mVideoSwitchView.renderStart(cur);
        }
    }

    /**
     * Rebuilds both queues from position onward. Because insertData caps each view at two, only
     * the first two images and the first two videos at or after position are queued. The
     * next-video links set by initContent stay as they were.
     */
    public void seekFinish(int position, boolean play) {
        if (mImageSwitchView != null && mVideoSwitchView != null) {
            mImageSwitchView.clearData();
            mVideoSwitchView.clearData();
            MultimediaData data;
            for (int i = position; i < mList.size(); i++) {
                data = mList.get(i);
                if (data != null) {
                    int resourceType = data.getResourceType();
                    if (HybridImageVideoUtil.isTypeImage(resourceType)) {
                        mImageSwitchView.insertData(data);
                    } else if (HybridImageVideoUtil.isTypeVideo(resourceType)) {
                        mVideoSwitchView.insertData(data);
                    }
                }
            }

            playControl(position, play);
        }
    }

    public void setProgressListener(ProgressUpdateListener progressListener) {
        this.mProgressListener = progressListener;
    }


    private void updateLoadingVisibility(boolean loading) {
    }
}
