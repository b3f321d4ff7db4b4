/*
 * Drives the on-video controls for a knowledge-video player: a top bar, a bottom bar with a
 * play/pause button, time labels, seek bar, volume and screen-switch buttons, and pause, loading
 * and cover-image layers. Player timer ticks, player events and group-value updates flow in and
 * are turned into seek bar progress, time text and layer visibility. Taps and clicks flow out as
 * play/pause changes, posted PlayEvent and SeekEvent messages, and codes passed to z. Shared flags
 * (mIsPlaying, mPaused, mTimerUpdateEnabled, mVolumeEnabled) tie these paths together. One
 * main-looper handler runs the 5000 auto-hide delay and the 300 seek debounce, and both are
 * cleared in d.
 */
package com.garritro.babyhealth.biz.knowledge.cover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.event.PlayEvent;
import com.garritro.babyhealth.biz.knowledge.event.SeekEvent;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.dys.widget.DyHelper;
import com.garritro.lib.ui.dys.widget.play.ListPlayer;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.kk.taurus.playerbase.utils.TimeUtil;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class ControllerCover extends BaseCover implements OnTimerUpdateListener, OnTouchGestureListener, View.OnClickListener {

    private static final String TAG = ControllerCover.class.getSimpleName();

    /**
     * Message code for the delayed auto-hide; scheduleAutoHide sends it and cancelAutoHide removes
     * it.
     */
    private final int mHideMessageWhat = 101;
    ImageView mImageCover;
    private ObjectAnimator mTopAnimator;
    private ObjectAnimator mBottomAnimator;
    //top
    View mTopContainer;
    ImageView mBackIcon;
    TextView mTitleView;
    //bottom
    View mBottomContainer;
    ImageView mPlayStateIcon;
    TextView mCurrTimeView;
    TextView mTotalTimeView;
    ImageView mVolumeIcon;
    ImageView mSwitchScreenIcon;
    SeekBar mSeekBar;
    private int mBufferPercent;
    private boolean mControllerTopEnabled;
    private Context mContext;
    private String mTotalTimeText;
    private Animation mRotateAnimation;
    private int mDuration;
    /**
     * Pending seek position for mSeekRunnable. A negative value makes the runnable do nothing, so
     * -1 means no seek is waiting.
     */
    private int mSeekTarget = -1;
    /**
     * Mirrors the latest seek bar progress from onProgressChanged, whether it came from a drag or
     * from the timer. resetState puts it back to 0.
     */
    private int mSeekProgress = 0;
    private String mCoverUrl;

    /**
     * Corner radius in dp, converted to pixels in loadCoverImage; 0 gives square corners.
     */
    private int mCoverRadius = 0;
    RelativeLayout mPauseCover;
    View mPlayCenter;
    RelativeLayout mLoadingCover;
    ImageView mLoadingIcon;
    BaseVideoView mVideoView;
    /**
     * Cleared by scheduleSeek and set again on render start, seek complete or the
     * "timer_update_enable" group value. While false, h ignores player ticks so the bar does not
     * jump back before the seek lands.
     */
    private boolean mTimerUpdateEnabled = true;
    /**
     * Follows the player's started/paused status and switchPlayState. Together with mPaused it
     * gates auto-hide and tap toggling.
     */
    private boolean mIsPlaying = false;
    /**
     * Set on the first switchPlayState(true) and cleared on play completion, so
     * PlayEvent.setPlaying is true only for that first start.
     */
    private boolean mHasStarted = false;
    /**
     * Despite its name, this is set to true when playback starts and to false only by resetState.
     * Auto-hide and single-tap toggling need both this and mIsPlaying.
     */
    private boolean mPaused = false;
    /**
     * One-shot request from setNeedShowLoading to show the loading layer on the next buffering
     * start even while not playing.
     */
    private boolean mNeedShowLoading = false;
    /**
     * Defaults to false, so the top bar stays gone until setTopEnabled(true); animateTopContainer
     * also needs mControllerTopEnabled.
     */
    private boolean mTopEnabled = false;
    private boolean mControllerEnabled = false;

    /**
     * Finds every view and attaches click listeners to the back, play-state, volume, switch-screen
     * and center-play views. The play icon starts selected, which onPlayClick reads as "paused,
     * tap to play". The rotate animation gets a linear interpolator so the loading spinner turns
     * at a steady speed. The persisted volume flag defaults to true and is passed to
     * setVolumeMuted, so on a fresh install video starts muted.
     */
    public ControllerCover(Context context, BaseVideoView videoView) {
        super(context);
        this.mContext = context;
        mTopContainer = C(R.id.cover_player_controller_top_container);
        mBottomContainer = C(R.id.cover_player_controller_bottom_container);

        mBackIcon = (ImageView) C(R.id.cover_player_controller_image_view_back_icon);
        mBackIcon.setOnClickListener(this);
        mTitleView = (TextView) C(R.id.cover_player_controller_text_view_video_title);

        mPlayStateIcon = (ImageView) C(R.id.cover_player_controller_image_view_play_state);
        mPlayStateIcon.setOnClickListener(this);
        mPlayStateIcon.setSelected(true);
        mCurrTimeView = (TextView) C(R.id.cover_player_controller_text_view_curr_time);
        mTotalTimeView = (TextView) C(R.id.cover_player_controller_text_view_total_time);

        mVolumeIcon = (ImageView) C(R.id.cover_player_controller_image_view_volume);
        mVolumeIcon.setOnClickListener(this);
        mSwitchScreenIcon = (ImageView) C(R.id.cover_player_controller_image_view_switch_screen);
        mSwitchScreenIcon.setOnClickListener(this);
        mSeekBar = (SeekBar) C(R.id.cover_player_controller_seek_bar);

        mPauseCover = (RelativeLayout) C(R.id.pause_cover);
        mPlayCenter = C(R.id.play_center);
        mPlayCenter.setOnClickListener(this);
        mLoadingCover = (RelativeLayout) C(R.id.loading_cover);
        mLoadingIcon = (ImageView) C(R.id.loading_center);
        mImageCover = (ImageView) C(R.id.image_cover);

        this.mVideoView = videoView;

        mRotateAnimation = AnimationUtils.loadAnimation(w(), R.anim.rotate_center_endless);
        LinearInterpolator lin = new LinearInterpolator();
        mRotateAnimation.setInterpolator(lin);

        mVolumeEnabled = ProfileUtil.isKeyFlagSaved("knowledge_video_volume", true);

        setVolumeMuted(mVolumeEnabled);

    }
    /**
     * True means muted: it is passed straight to setVolumeMuted as isMute, and the same value is
     * saved under "knowledge_video_volume".
     */
    private boolean mVolumeEnabled;

    @Override
    protected void H() {
        super.H();
        this.mControllerTopEnabled = x().getBoolean("controller_top_enable", true);
        if (!mControllerTopEnabled) {
            animateTopContainer(false);
        }
        setSwitchScreenEnabled(x().getBoolean("screen_switch_enable", true));
    }

    @Override
    protected void I() {
        super.I();
        int no = 8;
        mTopContainer.setVisibility(no);
        VdsAgent.onSetViewVisibility(mTopContainer, no);
        mBottomContainer.setVisibility(no);
        VdsAgent.onSetViewVisibility(mBottomContainer, no);
        cancelAutoHide();
    }

    private void setSwitchScreenEnabled(boolean isEnabled) {
        mSwitchScreenIcon.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * In landscape setFullscreenIconVisible(true) hides the switch icon, and in portrait it shows
     * it unless the group disables screen switching.
     */
    private void updateFullscreenState(boolean isFullscreen) {
        mSwitchScreenIcon.setImageResource(R.drawable.fullscreen_on_small);
        setFullscreenIconVisible(isFullscreen || !x().getBoolean("screen_switch_enable", true));
    }

    /**
     * The value is in the same units as the seek bar max; h converts the buffer percentage to that
     * scale before calling this.
     */
    private void setSecondaryProgress(int percent) {
        mSeekBar.setSecondaryProgress(percent);
    }

    public void setTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /**
     * The max is set before the progress so the progress is clamped against the new duration, not
     * the old one.
     */
    private void updateProgress(int progress, int duration) {
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(progress);
    }

    private void toggleController() {
        if (isBottomVisible()) {
            setControllerVisible(false);
        } else {
            setControllerVisible(true);
        }
    }

    private void updateProgressAndTime(int progress, int duration) {
        // Keeps mDuration in step with the seek bar max.
        mDuration = duration;
        updateProgress(progress, duration);
        updateCurrTime(progress);
        updateTotalTime(duration);
    }

    private void updateCurrTime(int progress) {
        // Both time labels are formatted with mTotalTimeText as the first argument. That text is
        // rebuilt in h when the duration changes and nulled on a new data source.
        mCurrTimeView.setText(TimeUtil.b(mTotalTimeText,progress));
    }

    private void updateTotalTime(int totalTime) {
        mTotalTimeView.setText(TimeUtil.b(mTotalTimeText,totalTime));
    }

    private void cancelBottomAnimation() {
        // Cancels the running fade first, then detaches its listeners, so callbacks from the old
        // animator stop changing bottom-bar visibility once a new one starts.
        if (mBottomAnimator != null) {
            mBottomAnimator.cancel();
            mBottomAnimator.removeAllListeners();
            mBottomAnimator.removeAllUpdateListeners();
        }
    }

    private void cancelTopAnimation() {
        if (mTopAnimator != null) {
            mTopAnimator.cancel();
            mTopAnimator.removeAllListeners();
            mTopAnimator.removeAllUpdateListeners();
        }
    }

    private boolean isBottomVisible() {
        return mBottomContainer.getVisibility() == View.VISIBLE;
    }

    private void switchPlayState(boolean isPlaying) {
        // The play branch posts a PlayEvent whose playing flag is !mHasStarted. The first start
        // after construction or completion posts true; later resumes post false. It then requests
        // audio focus, schedules auto-hide and hides the cover image. Pausing cancels auto-hide so
        // the controls stay up. The pause layer is shown exactly when not playing.
        mIsPlaying = isPlaying;
        if (isPlaying) {
            mPaused = true;
            // The second argument is true when the video is not muted.
            MusicFocusSingleUtil.isStopMusic(mContext, !mVolumeEnabled);

            if (w() != null) {
                final PlayEvent playEvent = new PlayEvent(true);
                playEvent.setPlaying(!mHasStarted);
                EventBusUtil.post(playEvent);
            }
            requestAudioFocus();
            j(null);
            mHasStarted = true;
            scheduleAutoHide();
            if (mImageCover != null) {
                mImageCover.setVisibility(View.GONE);
            }
        } else {
            r(null);
            cancelAutoHide();
        }
        int visibility = isPlaying ? View.GONE : View.VISIBLE;
        mPauseCover.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mPauseCover, visibility);
    }

    private void requestAudioFocus() {
        LogUtil.d(TAG, "requestAudioFocus...");
        // Requests STREAM_MUSIC focus with AUDIOFOCUS_GAIN and no change listener; nothing is done
        // when the audio service is unavailable.
        AudioManager audioManager = (AudioManager) w().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * 设置是否静音
     */
    public void setVolumeMuted(boolean isMute) {
        if (mVideoView != null && mVolumeIcon != null) {
            // Left and right channels both go to 0 when muted and 1 otherwise, and the icon is
            // swapped to match. Nothing happens before the video view and icon exist.
            mVideoView.setVolume(isMute ? 0 : 1, isMute ? 0 : 1);
            mVolumeIcon.setImageResource(isMute ? R.drawable.voice_mute : R.drawable.voice_recover);
        }
    }

    /**
     * Bound to the main looper, so the hide message and mSeekRunnable run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == mHideMessageWhat) {
                LogUtil.d(y().toString(), "msg_delay_hidden...");
                // Hides only while playing and after a start since the last reset. A hide message
                // that arrives after a pause leaves the controls visible.
                if (mIsPlaying && mPaused) {
                    setControllerVisible(false);
                }
            }
        }
    };

    public void setControllerVisible(boolean isVisible) {
        // Showing restarts the 5000 auto-hide countdown. Hiding cancels it so a pending message
        // cannot fire after the bars are gone.
        if (isVisible) {
            scheduleAutoHide();
        } else {
            cancelAutoHide();
        }
        animateTopContainer(isVisible);
        animateBottomContainer(isVisible);
    }

    private void animateTopContainer(final boolean isVisible) {
        // When top controls are disabled by either flag, the bar is set gone at once with no fade,
        // even when asked to show.
        if (!mControllerTopEnabled || !mTopEnabled) {
            mTopContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTopContainer, View.GONE);
            return;
        }
        mTopContainer.clearAnimation();
        cancelTopAnimation();
        // Fades alpha from 0 to 1 to show or from 1 to 0 to hide over 300. The view becomes
        // VISIBLE at the start of a show and GONE only at the end of a hide, so the fade itself
        // stays visible.
        mTopAnimator = ObjectAnimator.ofFloat(mTopContainer, "alpha", isVisible ? 0.0f : 1.0f, isVisible? 1.0f : 0.0f).setDuration(300);
        mTopAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isVisible) {
                    mTopContainer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTopContainer, View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isVisible) {
                    mTopContainer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mTopContainer, View.GONE);
                }
            }
        });
        mTopAnimator.start();
    }

    public void animateBottomContainer(final boolean isVisible) {
        // Same fade as the top bar, without the enable checks; the bottom bar can always be
        // animated.
        mBottomContainer.clearAnimation();
        cancelBottomAnimation();
        mBottomAnimator = ObjectAnimator.ofFloat(mBottomContainer, "alpha", isVisible ? 0.0f : 1.0f, isVisible? 1.0f : 0.0f).setDuration(300);
        mBottomAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isVisible) {
                    mBottomContainer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mBottomContainer, View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isVisible) {
                    mBottomContainer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mBottomContainer, View.GONE);
                }
            }
        });
        mBottomAnimator.start();
    }

    private Runnable mSeekRunnable= new Runnable() {
        @Override
        public void run() {
            // A negative target means nothing is waiting, so no bundle is built.
            if(mSeekTarget<0){
                return;
            }
            Bundle bundle = BundlePool.a();
            bundle.putInt("int_data", mSeekTarget);
            i(bundle);
        }
    };

    private void scheduleSeek(int target){
        // Debounces seeks. Each call replaces the pending runnable, so only the last target of a
        // rapid series runs after 300. For example, drops at 1000 then 2000 within 300 run one
        // seek with 2000.
        mTimerUpdateEnabled=false;
        mSeekTarget=target;
        mHandler.removeCallbacks(mSeekRunnable);

        mHandler.postDelayed(mSeekRunnable, 300);

    }

    private void scheduleAutoHide() {
        if (mHandler != null) {
            // Removes any earlier hide message first, so each call restarts a single 5000
            // countdown instead of stacking several.
            cancelAutoHide();
            mHandler.sendEmptyMessageDelayed(mHideMessageWhat, 5000);
        }
    }

    private IReceiverGroup.OnGroupValueUpdateListener mGroupValueListener = new IReceiverGroup.OnGroupValueUpdateListener() {
        @Override
        public String[] a() {
            // Only these five keys reach b below.
            return new String[]{
                    "complete_show",
                    "timer_update_enable",
                    "data_source",
                    "isLandscape",
                    "controller_top_enable"
            };
        }

        @Override
        public void b(String key, Object value) {
            if (key.equals("complete_show")) {
                // The controls are hidden when the completion layer reports true; false leaves
                // them as they are.
                if (((Boolean) value)) {
                    setControllerVisible(false);
                }
            } else if (key.equals("controller_top_enable")) {
                mControllerTopEnabled = ((Boolean) value);
                if (!mControllerTopEnabled) {
                    animateTopContainer(false);
                }
            } else if (key.equals("isLandscape")) {
                // The value is cast straight to Boolean, so a non-Boolean value for this key would
                // throw ClassCastException.
                updateFullscreenState(((Boolean) value));
            } else if (key.equals("timer_update_enable")) {
                mTimerUpdateEnabled = ((Boolean) value);
            } else if (key.equals("data_source")) {
            }
        }
    };

    @Override
    protected View J(Context context) {
        // Inflated with no parent, so root layout params in the XML are not applied here.
        return LayoutInflater.from(context).inflate(R.layout.layout_controller_cover, null);
    }

    /*-------------------外部调用-------------------*/

    @Override
    public void d() {
        // Stops both fades and removes the hide message and pending seek runnable, so none of them
        // run after this point. The group listener is passed to x().y here, matching x().x in q.
        super.d();
        cancelTopAnimation();
        cancelBottomAnimation();
        x().y(mGroupValueListener);
        cancelAutoHide();
        mHandler.removeCallbacks(mSeekRunnable);
    }

    /**
     * 隐藏loading层
     */
    public void hideLoading() {
        if (mLoadingCover != null) {
            mLoadingCover.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLoadingCover, View.GONE);
            // Cancels the spinner rotation when the layer is hidden; nothing happens if the layer
            // view is missing.
            if (mRotateAnimation != null) {
                mRotateAnimation.cancel();
            }
        }
    }

    /**
     * 显示loading层
     */
    public void showLoading() {
        if (mLoadingCover != null) {
            mLoadingCover.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLoadingCover, View.VISIBLE);
            // The spinner animation is started on the loading icon, not on the layer itself.
            if (mRotateAnimation != null) {
                mLoadingIcon.startAnimation(mRotateAnimation);
            }
        }
    }

    /**
     * 播放按钮未选中时返回true
     */
    public boolean isPaused() {
        return mPlayStateIcon != null && !mPlayStateIcon.isSelected();
    }

    /**
     * 设置暂停按钮覆盖层是否可见
     */
    public void setPauseCoverVisible(boolean isVisible) {
        if (mPauseCover != null) {
            int visibility = isVisible ? View.VISIBLE : View.GONE;
            mPauseCover.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mPauseCover, visibility);
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        if (mPlayStateIcon != null) {
            // A selected icon stands for the paused state that onPlayClick and isPaused read.
            mPlayStateIcon.setSelected(true);
            switchPlayState(false);
        }
    }

    /**
     * 开始播放
     */
    public void resumePlayback() {
        if (mPlayStateIcon != null) {
            // Clearing the selection marks the playing state before switchPlayState posts the
            // PlayEvent.
            mPlayStateIcon.setSelected(false);
            switchPlayState(true);
        }
    }

    /**
     * 参数为true时隐藏全屏图标
     */
    public void setFullscreenIconVisible(boolean isVisible) {
        if (mSwitchScreenIcon != null) {
            mSwitchScreenIcon.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

    public int getSeekProgress() {
        return mSeekProgress;
    }

    /**
     * 获取全屏提示icon
     *
     * @return icon
     */
    public ImageView getSwitchScreenIcon() {
        return mSwitchScreenIcon;
    }

    public void loadCoverImage() {
        if (mImageCover != null && !TextUtils.isEmpty(mCoverUrl)) {
            // Does nothing without a cover URL, so the image view keeps its current visibility.
            // The dp radius becomes pixels for the current density, for example 8 dp at density 2
            // gives 16 px.
            ImageUtil.displayRoundImage(mCoverUrl, mImageCover, Util.dpToPixel(mContext, mCoverRadius));
            mImageCover.setVisibility(View.VISIBLE);
        }
    }

    public void hideCoverImage() {
        if (mImageCover != null) {
            mImageCover.setVisibility(View.GONE);
        }
    }

    public void cancelAutoHide() {
        if (mHandler != null) {
            mHandler.removeMessages(mHideMessageWhat);
        }
    }

    @Override
    public int s() {
        return E(1);
    }

    @Override
    public void h(int currentPosition, int duration, int bufferPercentage) {
        if(!mTimerUpdateEnabled){
            return;
        }

        if (mTotalTimeText == null || duration != mSeekBar.getMax()) {
            mTotalTimeText = TimeUtil.a(duration);
        }

        mBufferPercent = bufferPercentage;

        updateProgressAndTime(currentPosition, duration);
        // Buffered amount in seek bar units. The product is taken in long so a large duration
        // cannot overflow int. For example, 40 percent of 250000 gives 100000.
        setSecondaryProgress((int) ((long) bufferPercentage * duration / 100));

    }


    public void onBackClick(View view) {
        z(ListPlayer.CODE_REQUEST_BACK, null);
    }

    public void onSwitchScreenClick(View view) {
        z(ListPlayer.CODE_REQUEST_TOGGLE_SCREEN, null);
    }

    public void onPlayClick(View view) {
        // Double taps pass a null view, so only the context is checked.
        if (mContext == null) {
            return;
        }
        // A selected icon means paused: this branch starts playback and the else branch pauses.
        // Without a network it shows a toast and stays paused.
        if (mPlayStateIcon.isSelected()) {
            if (!Util.hasNetwork(mContext)) {
                ToastUtil.show("网络异常，请检查网络");
                return;
            }

            BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOff(mContext);
            // DyHelper.enabled is static and is set as soon as the dialog is shown, whatever
            // the user picks. The mobile-data prompt therefore appears at most once per process,
            // even if the user cancels.
            if (!DyHelper.enabled && !Util.isWifiActive(mContext)) {
                // On cancel the video stays paused; only the OK button starts playback, clears the
                // icon selection and hides the cover.
                DialogUtil.showCustomAlertDialog(mContext, mContext.getString(R.string.video_phone_flow_tip), null, mContext.getString(R.string.cancel), v -> {
                    VdsAgent.lambdaOnClick(v);
                    DialogUtil.cancelDialog(v);
                }, mContext.getString(R.string.ok), v -> {
                    VdsAgent.lambdaOnClick(v);
                    DialogUtil.cancelDialog(v);
                    switchPlayState(true);
                    mPlayStateIcon.setSelected(false);
                    mImageCover.setVisibility(View.GONE);
                });
                DyHelper.enabled = true;
            } else {
                switchPlayState(true);
                mPlayStateIcon.setSelected(false);
                mImageCover.setVisibility(View.GONE);
            }

        } else {
            switchPlayState(false);
            mPlayStateIcon.setSelected(true);
            BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(mContext);
        }
    }

    public void onVolumeClick() {
        // 播放中即将取消静音时停止其他音乐
        if(mIsPlaying && mVolumeEnabled){
            // The second argument is true here, the same value switchPlayState passes for an
            // unmuted video.
            MusicFocusSingleUtil.isStopMusic(mContext, true);
        }

        if (mVideoView != null){
            // Toggles, applies and persists the mute flag in one step, so the next controller
            // built reads the new choice in its constructor.
            mVolumeEnabled = !mVolumeEnabled;
            setVolumeMuted(mVolumeEnabled);
            ProfileUtil.setKeyFlagSaved("knowledge_video_volume", mVolumeEnabled);
        }
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Rapid repeat clicks on the same view are dropped before dispatch.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.cover_player_controller_image_view_back_icon:
                onBackClick(v);
                break;
            case R.id.cover_player_controller_image_view_switch_screen:
                onSwitchScreenClick(v);
                break;
            case R.id.cover_player_controller_image_view_play_state:
            // The center play button and the bottom play icon share one handler and so one toggle.
            case R.id.play_center:
                onPlayClick(v);
                break;
            case R.id.cover_player_controller_image_view_volume:
                onVolumeClick();
                break;
        }
    }

    @Override
    public void q() {
        super.q();
        // The seek bar listener is attached here, not in the constructor, and the group listener
        // is passed to x().x, matching x().y in d.
        mSeekBar.setOnSeekBarChangeListener(mSeekBarListener);
        x().x(mGroupValueListener);
    }

    /**
     * 重置为初始状态
     */
    public void resetState() {
        // Restores the pre-play look: paused icon, pause layer shown, progress 0 and both bars
        // faded in. mPaused is cleared, so auto-hide and tap toggling stay off until playback
        // starts again. The cover is reloaded if a URL is set.
        mSeekProgress = 0;
        mIsPlaying = false;
        mPlayStateIcon.setSelected(true);
        mPauseCover.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mPauseCover, View.VISIBLE);
        mSeekBar.setProgress(0);
        animateTopContainer(true);
        animateBottomContainer(true);
        mPaused = false;
        loadCoverImage();
    }


    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {

        // Caches the flag from the last progress change so onStopTrackingTouch can tell a user
        // drag from a programmatic update.
        private boolean fromUser;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            this.fromUser = fromUser;
            mSeekProgress = progress;
            if (fromUser) {
                // During a drag the time labels follow the thumb. The bottom bar is pinned visible
                // with auto-hide cancelled, so it cannot vanish mid-drag.
                updateProgressAndTime(progress, seekBar.getMax());
                cancelAutoHide();
                mBottomContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mBottomContainer, View.VISIBLE);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        @Instrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            VdsAgent.onStopTrackingTouch(this, seekBar);
            StatisticsUtil.onStopTrackingTouch(seekBar);
            // The seek is debounced and timer updates pause until the player reports seek
            // complete. Auto-hide resumes only while playing.
            scheduleSeek(seekBar.getProgress());
            if (mIsPlaying) {
                scheduleAutoHide();
            }
            if(fromUser) {
                // Posted only when the last progress change came from the user, and the flag is
                // cleared so it is not posted twice.
                EventBusUtil.post(new SeekEvent(true));
                fromUser = false;
            }
        }
    };

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE:
                // Re-enables timer-driven progress that scheduleSeek disabled.
                mTimerUpdateEnabled=true;
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                mHasStarted = false;
                // Clearing mHasStarted makes the next start post a PlayEvent with playing true
                // again.
                loadCoverImage();
                break;

            // 播放器状态变化，状态值在int_data中
            case OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE:
                int playerState = bundle.getInt("int_data");
                // Other states leave mIsPlaying unchanged.
                if (playerState == IPlayer.STATE_PAUSED) {
                    mIsPlaying = false;
                } else if (playerState == IPlayer.STATE_STARTED) {
                    mIsPlaying = true;
                }
                break;
            // 隐藏loading层
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END:
                mLoadingCover.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLoadingCover, View.GONE);
                // Restarts the auto-hide countdown that buffering start cancelled.
                scheduleAutoHide();
                break;
            // 显示loading层和底部控制栏
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START:
                // Loading is skipped when not playing unless setNeedShowLoading asked for it; that
                // request is consumed here.
                if (!mIsPlaying && !mNeedShowLoading) {
                    break;
                }
                mNeedShowLoading = false;
                mLoadingCover.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mLoadingCover, View.VISIBLE);
                if (mRotateAnimation != null) {
                    mLoadingIcon.startAnimation(mRotateAnimation);
                }

                cancelAutoHide();
                // The bottom bar is shown without a fade and auto-hide is cancelled for the rest
                // of buffering.
                mBottomContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mBottomContainer, View.VISIBLE);
                break;
            // 设置新的数据源
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // Clears the buffer, the cached total-time text and the progress, so the next tick
                // rebuilds the time text for the new duration.
                mBufferPercent = 0;
                mTotalTimeText = null;
                updateProgressAndTime(0, 0);

                DataSource dataSource = (DataSource)bundle.getSerializable("serializable_data");
                x().j("data_source", dataSource);
                break;
        }

    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public Bundle v(int command, Bundle bundle) {
        // Only command -201 with a bundle is handled, reading progress from "int_arg1" and
        // duration from "int_arg2". Every call returns null.
        if (command == -201 && bundle != null) {
            int progress = bundle.getInt("int_arg1");
            int duration = bundle.getInt("int_arg2");
            updateProgressAndTime(progress, duration);
        }

        return null;
    }

    @Override
    public void onDown(MotionEvent event) {

    }

    @Override
    public void onDoubleTap(MotionEvent event) {
        // Toggles play/pause as if the play button were tapped, then shows the bottom bar without
        // a fade.
        onPlayClick(null);
        // 双击显示控制栏
        mBottomContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mBottomContainer, View.VISIBLE);
    }

    @Override
    public void onScroll(MotionEvent downEvent, MotionEvent currentEvent, float deltaX, float deltaY) {

    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // Taps do nothing until playback has started since the last reset and is still running.
        if (mIsPlaying && mPaused) {
            // 显示或隐藏控制栏
            toggleController();
        }
    }

    @Override
    public void onEndGesture() {

    }

    public void setCoverUrl(String coverUrl) {
        // Loads at once with the current mCoverRadius, so setCoverRadius must be called first for
        // the radius to apply to this image.
        this.mCoverUrl = coverUrl;

        loadCoverImage();

    }

    public void setCoverRadius(int coverRadius) {
        this.mCoverRadius = coverRadius;
    }

    public void setTopEnabled(boolean isEnable) {
        // Visibility changes at once with no fade, and the auto-hide countdown restarts.
        mTopEnabled = isEnable;
        if (mTopContainer != null) {
            int visibility = isEnable ? View.VISIBLE : View.GONE;
            mTopContainer.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mTopContainer, visibility);
        }
        scheduleAutoHide();

    }

    public void setControllerEnabled(boolean isEnable) {
        mControllerEnabled = isEnable;
    }

    public void setNeedShowLoading(boolean need) {
        // Read and cleared by the next buffering-start event.
        mNeedShowLoading = need;
    }

}
