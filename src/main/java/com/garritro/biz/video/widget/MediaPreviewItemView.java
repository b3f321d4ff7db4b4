/*
 * Plays one video inside a preview page and ties its playback to broadcasts that turn the floating
 * live volume off while it plays and back on when it pauses, completes or stops. setMedia or
 * setMediaUrl loads a path and registers the view for player events. Those events resize the video
 * to fit the screen and rewind it when playback ends. stopMedia and a GONE visibility detach the
 * listeners and halt playback. setEdit adds a delete control that reports through
 * OnVideoDeleteListener.
 */
package com.garritro.biz.video.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.R;
import com.garritro.lib.databinding.MediaSelectPreviewItemBinding;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

/**
 * MediaSelectPreviewItemView 资源 UI
 *
 */
public class MediaPreviewItemView extends RelativeLayout implements OnPlayerEventListener {

    private static final String TAG = MediaPreviewItemView.class.getSimpleName();

    private MediaSelectPreviewItemBinding dataBinding;

    private boolean isEdit = false;

    /**
     * Index given to setMedia; here it is used only in the log message when the view is hidden.
     */
    private int position = 0;

    private OnVideoDeleteListener listener;

    public MediaPreviewItemView(Context context) {
        this(context, null);
    }

    public MediaPreviewItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPreviewItemView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.media_select_preview_item, this, false);
        if (dataBinding != null) {
            addView(dataBinding.getRoot());
            // The play overlay mutes the floating live volume before starting and hides itself
            // while the video runs.
            dataBinding.ivVideo.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOff(context);
                dataBinding.ivVideo.setVisibility(GONE);
                dataBinding.video.start();
            }));
            // Tapping the video area pauses a playing video, shows the overlay again and restores
            // the live volume.
            dataBinding.cardView2.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                if (dataBinding.video.isPlaying()) {
                    dataBinding.video.pause();
                    dataBinding.ivVideo.setVisibility(VISIBLE);
                    BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(context);
                }
            }));
            // Leaves full screen: it pauses if playing, lets a BaseActivity update its UI for the
            // switch, then hides this view and its parent.
            dataBinding.actionButton.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                if (dataBinding.video.isPlaying()) {
                    dataBinding.video.pause();
                    BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(context);
                }
                if (context instanceof BaseActivity) {
                    UIUtil.updateUIWhenFullScreenSwitch((BaseActivity) context, true);
                }
                setVisibility(GONE);
                VdsAgent.onSetViewVisibility(this, GONE);
                if (getParent() instanceof ViewGroup) {
                    View parent = (ViewGroup) getParent();
                    parent.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(parent, GONE);
                }
            }));
        }
    }

    /**
     * 设置是否是编辑状态
     */
    public void setEdit(boolean isEdit, OnVideoDeleteListener listener) {
        this.isEdit = isEdit;
        this.listener = listener;
        // Passing false only stores the flag and listener; controls already shown stay visible.
        if (isEdit) {
            dataBinding.cardView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(dataBinding.cardView, VISIBLE);
            dataBinding.image.setVisibility(VISIBLE);
            dataBinding.image.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                // Stops playback before reporting the delete so the removed video does not keep
                // playing.
                if (dataBinding.video.isPlaying()) {
                    dataBinding.video.pause();
                    dataBinding.video.stop();
                }
                if (this.listener != null) {
                    this.listener.onVideoDelete();
                }
            }));
        }
    }

    /**
     * item must be non-null; the adapter checks this before calling.
     */
    public <T extends PosPhotoBean> void setMedia(T item, int index) {
        position = index;
        if (dataBinding != null) {
            // Registered before the path is set so events raised by loading it reach
            // onPlayerEvent.
            dataBinding.video.setOnPlayerEventListener(this);
            dataBinding.video.setVideoPath(item.getPath());
        }
    }

    /**
     * 设置视频原图资源
     */
    public void setMediaUrl(String path) {
        if (dataBinding != null) {
            // Unlike setMedia, this also shows the exit button and the play overlay.
            dataBinding.actionButton.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(dataBinding.actionButton, VISIBLE);
            dataBinding.ivVideo.setVisibility(VISIBLE);
            dataBinding.video.setOnPlayerEventListener(this);
            dataBinding.video.setVideoPath(path);
        }
    }

    /**
     * 停止播放原图
     */
    public void stopMedia(boolean dataChanged) {
        if (dataBinding != null) {
            // Listeners are detached first so later player events no longer reach this view.
            dataBinding.video.resetInternalListener();
            dataBinding.video.setOnPlayerEventListener(null);
            // Checked before stopping, so the live volume is restored only if the video was
            // actually playing.
            if (dataBinding.video.isPlaying()) {
                BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(getContext());
            }
            // true stops playback fully; false only pauses.
            if (dataChanged) {
                dataBinding.video.stopPlayback();
            } else {
                dataBinding.video.pause();
            }
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        LogUtil.i(TAG, "event : " + eventCode);
        switch (eventCode) {
            // 视频尺寸变化
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE:
                if (bundle != null) {
                    // The size arrives as width in int_arg1 and height in int_arg2.
                    int width = bundle.getInt("int_arg1");
                    int height = bundle.getInt("int_arg2");
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) dataBinding.video.getLayoutParams();
                    if (layoutParams != null) {
                        // A zero or negative dimension leaves the layout unchanged.
                        if (width > 0 && height > 0) {
                            // Portrait video fills the real screen height and scales the width:
                            // 720x1280 on a 2000-pixel height gives 2000*720/1280 = 1125. Square
                            // or landscape video fills the screen width: 1920x1080 on 1080 pixels
                            // gives 1080*1080/1920 = 607 after integer division.
                            if (height > width) {
                                layoutParams.height = ScreenUtil.getRealHight(getContext());
                                layoutParams.width = layoutParams.height * width / height;
                            } else {
                                layoutParams.width = ScreenUtil.getScreenWidth(getContext());
                                layoutParams.height = layoutParams.width * height / width;
                            }
                        }
                    }
                }
                break;
            // 播放完成
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                if (dataBinding != null) {
                    // Rewinds to the start and shows the overlay so the next tap replays from the
                    // beginning, then restores the live volume.
                    dataBinding.video.pause();
                    dataBinding.video.seekTo(0);
                    dataBinding.ivVideo.setVisibility(VISIBLE);
                    BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(getContext());
                }
                break;
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be this view or any ancestor, so hiding the preview or its parent also
        // pauses here; only GONE triggers this, not INVISIBLE.
        if (visibility == GONE && dataBinding != null) {
            LogUtil.i(TAG, "onVisibilityChanged GONE " + position);
            dataBinding.video.resetInternalListener();
            dataBinding.video.pause();
            dataBinding.video.setOnPlayerEventListener(null);
        }
    }

    public interface OnVideoDeleteListener {
        void onVideoDelete();
    }

}
