/*
 * A player overlay that draws top and bottom control bars, a seek bar, and pause, loading and
 * cover-image layers over a video view. It turns taps, seek-bar drags and clicks into play, pause
 * and seek requests. Player events and timer ticks flow into updateProgress, which sets the seek
 * bar and time labels and reports the time to the ControllerListener. setControllerVisible fades
 * both bars over 300 ms and arms a 5-second hide message on a main-thread Handler. Seeks are
 * debounced by 300 ms through seekRunnable, and timer updates stay frozen until a render-start or
 * seek-complete event turns them back on.
 */
package com.garritro.lib.ui.cover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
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

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.play.ListPlayer;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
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

/**
 * Play state is kept twice: in the playing field, set by status events and setPlayState, and in
 * the selection of playStateIcon, where selected means paused. togglePlay and isPlaying read the
 * icon, while auto-hide and tap handling read the field.
 */
public class ControllerCover extends BaseCover implements View.OnClickListener, OnTimerUpdateListener, OnTouchGestureListener {

    private View topContainer;
    private View bottomContainer;
    private ImageView backIcon;
    private TextView titleView;
    private TextView currTimeView;
    private ImageView switchScreenIcon;
    private SeekBar seekBar;
    private ImageView playStateIcon;
    private TextView totalTimeView;
    private ImageView volumeIcon;

    private RelativeLayout pauseCover;
    private RelativeLayout loadingCover;
    private ImageView loadingCenter;
    private View playCenter;
    private ImageView coverImage;

    private Animation loadingAnimation;

    /**
     * Set on a start through setPlayState and cleared by reset; while it is false, taps do not
     * toggle the bars and the delayed hide does nothing.
     */
    private boolean controlsActive;
    private boolean playing;
    private boolean listenerNotified;
    /**
     * One-shot flag that lets the next buffering-start event show the loading layer even before
     * playback has started; that event clears it.
     */
    private boolean loadingPending;
    private int maxProgress;
    /**
     * Target position for seekRunnable; -1 means no seek has been requested, so the runnable
     * returns without sending anything.
     */
    private int pendingSeek = -1;
    private ObjectAnimator topAnimator;
    private ObjectAnimator bottomAnimator;
    /**
     * While false, animateTopBar only hides the top bar, even if controller_top_enable is true.
     */
    private boolean topBarEnabled = false;
    private boolean controllerTopEnable;
    private boolean screenSwitchEnabled = true;
    private BaseVideoView videoView;
    /**
     * True means muted, because applyVolume sets volume 0 for true; the value is read from and
     * written to the knowledge_video_volume profile flag.
     */
    private boolean volumeOn;
    private ControllerListener listener;
    private final int hideMessage = 101;
    /**
     * Bound to the main looper so the hide message touches views on the UI thread; it also carries
     * seekRunnable, so removing its callbacks drops a pending seek.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
            public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == hideMessage) {
                LogUtil.d(w().toString(), "msg_delay_hidden...");
                // The hide is dropped if playback paused or never started during the wait, so a
                // paused player keeps its bars.
                if (playing && controlsActive) {
                    setControllerVisible(false);
                }
            }
        }
    };

    private int duration;
    private String durationText;
    private boolean timerUpdateEnabled = true;
    private String coverUrl;
    private int progress = 0;

    /**
     * Starts with the play icon selected, which means paused, and applies the saved volume flag;
     * its default of true starts the player muted.
     */
    public ControllerCover(Context context, BaseVideoView videoView) {
        super(context);
        topContainer = C(R.id.cover_player_controller_top_container);
        bottomContainer = C(R.id.cover_player_controller_bottom_container);
        backIcon = (ImageView) C(R.id.cover_player_controller_image_view_back_icon);
        backIcon.setOnClickListener(this);
        titleView = (TextView) C(R.id.cover_player_controller_text_view_video_title);
        playStateIcon = (ImageView) C(R.id.cover_player_controller_image_view_play_state);
        playStateIcon.setOnClickListener(this);
        playStateIcon.setSelected(true);
        currTimeView = (TextView) C(R.id.cover_player_controller_text_view_curr_time);
        totalTimeView = (TextView) C(R.id.cover_player_controller_text_view_total_time);
        volumeIcon = (ImageView) C(R.id.cover_player_controller_image_view_volume);
        volumeIcon.setOnClickListener(this);
        switchScreenIcon = (ImageView) C(R.id.cover_player_controller_image_view_switch_screen);
        switchScreenIcon.setOnClickListener(this);
        seekBar = (SeekBar) C(R.id.cover_player_controller_seek_bar);
        pauseCover = (RelativeLayout) C(R.id.pause_cover);
        playCenter = C(R.id.play_center);
        playCenter.setOnClickListener(this);
        loadingCover = (RelativeLayout) C(R.id.loading_cover);
        loadingCenter = (ImageView) C(R.id.loading_center);
        coverImage = (ImageView) C(R.id.image_cover);
        this.videoView = videoView;
        loadingAnimation = AnimationUtils.loadAnimation(w(), R.anim.rotate_center_endless);
        // A linear interpolator keeps the endless rotation at constant speed instead of easing in
        // and out on every turn.
        loadingAnimation.setInterpolator(new LinearInterpolator());
        // 加载保存的音量状态
        volumeOn = ProfileUtil.isKeyFlagSaved("knowledge_video_volume", true);
        applyVolume(volumeOn);
    }

    /**
     * The icon image is reset on every call; landscape hides the switch icon and portrait shows
     * it, both only while screenSwitchEnabled is true.
     */
    private void setLandscape(boolean isLandscape) {
        switchScreenIcon.setImageResource(R.drawable.fullscreen_on_small);
        setScreenSwitchHidden(isLandscape);
    }

    private void setScreenSwitchVisible(boolean visible) {
        if (screenSwitchEnabled) {
            switchScreenIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Cancelling fires the old listener's end callback, so a cancelled fade-out still sets GONE
     * before a new fade-in sets VISIBLE at its start; removing the listeners afterwards stops the
     * old animator from touching the bar again.
     */
    private void cancelTopAnimation() {
        if (topAnimator != null) {
            topAnimator.cancel();
            topAnimator.removeAllListeners();
            topAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Fades only when both controllerTopEnable and topBarEnabled are set; otherwise the bar is set
     * GONE at once, even when show is true.
     */
    private void animateTopBar(final boolean show) {
        if (controllerTopEnable && topBarEnabled) {
            topContainer.clearAnimation();
            cancelTopAnimation();
            // Show fades alpha from 0 to 1 and hide fades it from 1 to 0, each over 300 ms.
            Object[] params = show ? new Object[]{"alpha", 0f, 1.0f} : new Object[]{"alpha", 1.0f, 0f};
            topAnimator = ObjectAnimator.ofFloat(topContainer, (String) params[0], (Float) params[1], (Float) params[2]).setDuration(300L);
            // VISIBLE is set at the start so the fade-in can be seen, and GONE only at the end so
            // the fade-out finishes before the bar leaves the layout.
            topAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (show) {
                        topContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!show) {
                        topContainer.setVisibility(View.GONE);
                    }
                }
            });
            topAnimator.start();
        } else {
            topContainer.setVisibility(View.GONE);
        }
    }

    private void cancelBottomAnimation() {
        if (bottomAnimator != null) {
            bottomAnimator.cancel();
            bottomAnimator.removeAllListeners();
            bottomAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Same fade as the top bar but with no enable checks, so the bottom bar always animates.
     */
    public void animateBottomBar(final boolean show) {
        bottomContainer.clearAnimation();
        cancelBottomAnimation();
        Object[] params = show ? new Object[]{"alpha", 0f, 1.0f} : new Object[]{"alpha", 1.0f, 0f};
        bottomAnimator = ObjectAnimator.ofFloat(bottomContainer, (String) params[0], (Float) params[1], (Float) params[2]).setDuration(300L);
        bottomAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (show) {
                    bottomContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    bottomContainer.setVisibility(View.GONE);
                }
            }
        });
        bottomAnimator.start();
    }

    /**
     * Showing arms the 5-second auto-hide and hiding cancels it, so the bars never disappear on
     * their own while hidden.
     */
    public void setControllerVisible(boolean visible) {
        if (visible) {
            delayHideController();
        } else {
            cancelDelayHide();
        }
        animateTopBar(visible);
        animateBottomBar(visible);
    }

    private boolean isBottomBarShowing() {
        return bottomContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * The bottom bar decides the toggle because the top bar may be held hidden by its enable
     * flags.
     */
    private void toggleController() {
        if (isBottomBarShowing()) {
            setControllerVisible(false);
        } else {
            setControllerVisible(true);
        }
    }

    /**
     * Removes any earlier message first, so each call restarts the countdown: shown at 0 s and
     * called again at 3 s, the bars hide at 8 s.
     */
    public void delayHideController() {
        if (handler != null) {
            cancelDelayHide();
            handler.sendEmptyMessageDelayed(hideMessage, 5000);
        }
    }

    public void cancelDelayHide() {
        if (handler != null) {
            handler.removeMessages(hideMessage);
        }
    }

    /**
     * a() lists the keys this cover reacts to, and b() applies each new value; a data_source value
     * is accepted but changes nothing.
     */
    private IReceiverGroup.OnGroupValueUpdateListener valueListener = new IReceiverGroup.OnGroupValueUpdateListener() {

        @Override
        public String[] a() {
            return new String[]{
                    "complete_show", "timer_update_enable",
                    "data_source",
                    "isLandscape",
                    "controller_top_enable"
            };
        }

        @Override
        public void b(String key, Object value) {
            switch (key) {
                case "complete_show":
                    boolean isComplete = (boolean) value;
                    // Only a true value hides the bars; false leaves them as they are.
                    if (isComplete) {
                        setControllerVisible( false);
                    }
                    break;
                case "controller_top_enable":
                    controllerTopEnable = (boolean) value;
                    // Disabling hides the top bar at once, because animateTopBar then takes its
                    // else branch.
                    if (!controllerTopEnable) {
                        animateTopBar(false);
                    }
                    break;
                case "isLandscape":
                    boolean isLandscape = (boolean) value;
                    setLandscape(isLandscape);
                    break;
                case "timer_update_enable":
                    // Lets outside code freeze onTimerUpdate, which returns early while this is
                    // false.
                    timerUpdateEnabled = (boolean)value;
                    break;
                case "data_source":
                    break;
            }
        }
    };

    /**
     * The single sink for position changes: timer ticks, user drags, code -201 events and the
     * data-source reset all pass through here.
     */
    private void updateProgress(int position, int duration) {
        maxProgress = duration;
        setSeekBarProgress(position, duration);
        updateCurrentTime(position);
        updateTotalTime(duration);
    }

    private void updateCurrentTime(int position) {
        if (listener != null) {
            listener.onTimeChanged(position);
        }
        currTimeView.setText(TimeUtil.b(durationText, position));
    }

    private void updateTotalTime(int totalTime) {
        totalTimeView.setText(TimeUtil.b(durationText, totalTime));
    }

    /**
     * Max is set before progress so the new position is not clamped to the old max; after a reset
     * the max is 0, and setting position 5000 first would clamp it to 0.
     */
    private void setSeekBarProgress(int currPos, int totalDuration) {
        seekBar.setMax(totalDuration);
        seekBar.setProgress(currPos);
    }

    /**
     * Secondary progress uses the same units as the max, so the caller converts the percentage
     * before calling.
     */
    private void setBufferProgress(int bufferPercentage) {
        seekBar.setSecondaryProgress(bufferPercentage);
    }

    /**
     * Returns to the paused look with both bars faded in; clearing controlsActive stops tap
     * toggling and auto-hide until the next start.
     */
    public void reset() {
        progress = 0;
        playing = false;
        playStateIcon.setSelected(true);
        pauseCover.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        animateTopBar(true);
        animateBottomBar(true);
        controlsActive = false;
        showCoverImage();
    }

    @Override
    public View onCreateCoverView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.video_layout_controller_cover, null);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START:
                // Buffering shows the spinner only during playback or once after
                // setLoadingPending(true), so buffering before the first start stays hidden.
                if (playing || loadingPending) {
                    loadingPending = false;
                    loadingCover.setVisibility(View.VISIBLE);
                    if (loadingAnimation != null) {
                        loadingCenter.startAnimation(loadingAnimation);
                    }
                    // The bottom bar is pinned and the hide timer cancelled so the controls stay
                    // up while loading.
                    cancelDelayHide();
                    bottomContainer.setVisibility(View.VISIBLE);
                }
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END:
                loadingCover.setVisibility(View.GONE);
                // Restarts the 5-second timer that buffering cancelled; it hides only if playback
                // is running.
                delayHideController();
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                // Clearing this lets the next start report onPlayStateChanged again.
                listenerNotified = false;
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE:
                // Re-enables timer updates that scheduleSeek froze, so the seek bar follows the
                // player again after the seek lands.
                timerUpdateEnabled = true;
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // A new source zeroes the duration and labels, and a null durationText forces
                // onTimerUpdate to rebuild it on the first tick.
                duration = 0;
                durationText = null;
                updateProgress(0, 0);
                DataSource dataSource = (DataSource) bundle.getSerializable("serializable_data");
                x().j("data_source", dataSource);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE:
                int status = bundle.getInt("int_data");
                // Only the paused and started states change the flag; other values leave it as it was.
                if (status == IPlayer.STATE_PAUSED) {
                    playing = false;
                } else if (status == IPlayer.STATE_STARTED) {
                    playing = true;
                }
                break;
            default:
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
    public Bundle v(int eventCode, Bundle bundle) {
        // Bundles with code -201 carry the position in int_arg1 and the duration in int_arg2;
        // other codes are ignored, and null is always returned.
        if (eventCode == -201 && bundle != null) {
            int position = bundle.getInt("int_arg1");
            int duration = bundle.getInt("int_arg2");
            updateProgress(position, duration);
        }
        return null;
    }

    @Override
    public void q() {
        super.q();
        // The seek bar listener is set here rather than in the constructor, so drags do nothing
        // before this call.
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        x().x(valueListener);
    }

    @Override
    protected void H() {
        super.H();
        // Both flags default to true when absent, so the top bar and switch icon stay allowed
        // unless turned off.
        controllerTopEnable = x().getBoolean("controller_top_enable", true);
        if (!controllerTopEnable) {
            animateTopBar(false);
        }
        setScreenSwitchVisible(x().getBoolean("screen_switch_enable", true));
    }

    @Override
    protected void I() {
        super.I();
        // Both bars are hidden at once, with no fade, and any pending auto-hide is removed.
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
        cancelDelayHide();
    }

    @Override
    public void d() {
        super.d();
        // Stops both fades and removes the pending hide and any pending seek, so no delayed work
        // runs after this call.
        cancelTopAnimation();
        cancelBottomAnimation();
        x().y(valueListener);
        cancelDelayHide();
        handler.removeCallbacks(seekRunnable);
    }

    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing is sent until scheduleSeek has stored a target.
            if (pendingSeek < 0) return;
            Bundle bundle = BundlePool.a();
            bundle.putInt("int_data", pendingSeek);
            i(bundle);
        }
    };

    /**
     * Debounces seeks: releasing at 40000 and again at 42000 within 300 ms sends only 42000, and
     * timer updates stay off so ticks don't pull the thumb back meanwhile.
     */
    private void scheduleSeek(int position) {
        timerUpdateEnabled = false;
        pendingSeek = position;
        handler.removeCallbacks(seekRunnable);
        handler.postDelayed(seekRunnable, 300);
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Records whether the latest progress change came from the user.
        private boolean userSeeking = false;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            userSeeking = fromUser;
            // Mirrored on every change, including ones set by updateProgress, so getProgress
            // always matches the bar.
            ControllerCover.this.progress = progress;
            if (fromUser) {
                // While dragging, the time labels follow the thumb against the current max, and
                // the bottom bar is pinned with auto-hide cancelled.
                updateProgress(progress, seekBar.getMax());
                cancelDelayHide();
                bottomContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            StatisticsUtil.onStopTrackingTouch(seekBar);
            // The seek goes out 300 ms after release, and the hide timer restarts only if playback
            // is running.
            scheduleSeek(seekBar.getProgress());
            if (playing) {
                delayHideController();
            }
            // onSeekFinished fires only if the last progress change came from the user; a timer
            // tick during the drag resets userSeeking to false.
            if (userSeeking && null != listener) {
                listener.onSeekFinished(true);
                userSeeking = false;
            }
        }
    };

    @Override
    public int s() {
        return E(1);
    }

    @Override
    public void onDown(MotionEvent event) {

    }

    @Override
    public void onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float deltaX, float deltaY) {

    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // Taps toggle the bars only while playing after a start; a paused player ignores them.
        if (playing && controlsActive) {
            toggleController();
        }
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
        // Double tap toggles playback with no state check and pins the bottom bar without a fade.
        togglePlay((View)null);
        bottomContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEndGesture() {

    }

    @Override
    public void onTimerUpdate(int currentPosition, int duration, int bufferPercentage) {
        boolean inited;
        // Skipped while a seek is pending, so the old position can't overwrite the dragged one.
        if (!timerUpdateEnabled) return;
        inited = seekBar.getMax() == duration;
        // The duration text is rebuilt only when it is missing or the seek bar max differs from
        // the new duration, as after a source change when the max is 0.
        if (durationText == null || !inited) {
            durationText = TimeUtil.a(duration);
        }
        this.duration = duration;
        updateProgress(currentPosition, duration);
        // The percentage becomes a position: 40 percent of 200000 gives 80000; the long cast keeps
        // values like 100 × 30000000 from overflowing int.
        setBufferProgress((int) ((long) bufferPercentage * duration / 100));
    }

    @Override
    public void onClick(View v) {
        StatisticsUtil.onClick(v);
        // The statistics call runs before the fast-click guard, so rejected clicks are still
        // counted.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (R.id.play_center == v.getId() || R.id.cover_player_controller_image_view_play_state == v.getId()) {
            togglePlay(v);
        } else if (R.id.cover_player_controller_image_view_back_icon == v.getId()) {
            onBackClick(v);
        } else if (R.id.cover_player_controller_image_view_switch_screen == v.getId()) {
            if (null != listener) {
                listener.onSwitchScreen();
            }
        } else if (R.id.cover_player_controller_image_view_volume == v.getId()) {
            onVolumeClick(v);
        }
    }

    public void onBackClick(View v) {
        z(ListPlayer.CODE_REQUEST_BACK, null);
    }

    /**
     * A selected icon means paused, so the selection is passed as the state to start and then
     * flipped.
     */
    public void togglePlay(View v) {
        boolean isPlaying = playStateIcon.isSelected();
        setPlayState(isPlaying);
        playStateIcon.setSelected(!isPlaying);
    }

    /**
     * Starting hides the cover image, arms auto-hide and enables taps; stopping only cancels
     * auto-hide and leaves the bars as they are.
     */
    private void setPlayState(boolean state) {
        playing = state;
        if (state) {
            MusicFocusSingleUtil.isStopMusic(w(), !volumeOn);
            controlsActive = true;
            // The listener hears onPlayStateChanged(true) only on the first start after play
            // completes, not on every resume.
            if (!listenerNotified && null != w() && listener != null) {
                listener.onPlayStateChanged(true);
            }
            j((Bundle) null);
            listenerNotified = true;
            delayHideController();
            if (null != coverImage) {
                coverImage.setVisibility(View.GONE);
            }
        } else {
            r((Bundle) null);
            cancelDelayHide();
        }
        // The pause layer is shown exactly when not playing.
        pauseCover.setVisibility(state ? View.GONE : View.VISIBLE);
    }

    public void setPauseCoverVisible(boolean visible) {
        if (null != pauseCover) {
            pauseCover.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setScreenSwitchEnabled(boolean enable) {
        screenSwitchEnabled = enable;
    }

    public void play() {
        // Unlike togglePlay, forces the state whatever the icon shows, and does nothing if the
        // icon is missing.
        if (null != playStateIcon) {
            playStateIcon.setSelected(false);
            setPlayState(true);
        }
    }

    public void pause() {
        if (null != playStateIcon) {
            playStateIcon.setSelected(true);
            setPlayState(false);
        }
    }

    public void onMediaClick(View v) {
        z(ListPlayer.CODE_REQUEST_TOGGLE_SCREEN, null);
    }

    public void onVolumeClick(View view) {
        // The music call runs only when playing and currently muted, before the flip turns sound
        // on.
        if (playing && volumeOn) {
            MusicFocusSingleUtil.isStopMusic(w(), true);
        }
        // The flag is flipped, applied and saved only when a video view exists.
        if (videoView != null) {
            volumeOn = !volumeOn;
            applyVolume(volumeOn);
            // 保存音量状态
            ProfileUtil.setKeyFlagSaved("knowledge_video_volume", volumeOn);
        }
    }

    // 为 true 时静音
    public void applyVolume(boolean volumeOn) {
        // Player volume and icon change together; if either the video view or the icon is missing,
        // neither changes.
        if (videoView != null && volumeIcon != null) {
            float volume = volumeOn ? 0f : 1f;
            videoView.setVolume(volume, volume);
            volumeIcon.setImageResource(volumeOn ? R.drawable.voice_mute : R.drawable.voice_recover);
        }
    }

    public void setScreenSwitchHidden(boolean screenSwitchHidden) {
        // Has no effect while screenSwitchEnabled is false.
        if (null != switchScreenIcon && screenSwitchEnabled) {
            switchScreenIcon.setVisibility(screenSwitchHidden ? View.GONE : View.VISIBLE);
        }
    }

    public ImageView getSwitchScreenIcon() {
        return switchScreenIcon;
    }

    public void setTitle(String title) {
        // A null or empty title keeps the previous text.
        if (null != titleView && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void setCoverUrl(String imageUrl) {
        coverUrl = imageUrl;
    }

    public void showCoverImage() {
        // Needs a URL from setCoverUrl; the image stays until setPlayState starts playback.
        if (null != coverImage && !TextUtils.isEmpty(coverUrl)) {
            ImageUtil.displayImage(coverUrl, coverImage);
            coverImage.setVisibility(View.VISIBLE);
        }
    }

    public int getProgress() {
        return progress;
    }

    public void showLoading() {
        // Unlike the buffering event, shows the spinner with no play-state check and leaves the
        // bars untouched.
        if (null != loadingCover) {
            loadingCover.setVisibility(View.VISIBLE);
            if (loadingAnimation != null) {
                loadingCenter.startAnimation(loadingAnimation);
            }
        }
    }

    public void setLoadingPending(boolean pending) {
        loadingPending = pending;
    }

    public boolean isPlaying() {
        // Reads the icon rather than the playing field, so it follows button state, not status
        // events.
        return playStateIcon != null && !playStateIcon.isSelected();
    }

    public void setTopBarEnabled(boolean enabled) {
        // Visibility changes at once with no fade, and the hide timer restarts.
        topBarEnabled = enabled;
        if (topContainer != null) {
            topContainer.setVisibility(topBarEnabled ? View.VISIBLE : View.GONE);
        }
        delayHideController();
    }

    public void setControllerListener(ControllerListener listener) {
        this.listener = listener;
    }

    /**
     * onTimeChanged fires on every updateProgress, onSeekFinished after a user drag,
     * onPlayStateChanged once per start cycle, and onSwitchScreen from the switch icon.
     */
    public interface ControllerListener {
        void onTimeChanged(int time);

        void onSeekFinished(boolean finished);

        void onPlayStateChanged(boolean playing);

        public void onSwitchScreen();
    }

}
