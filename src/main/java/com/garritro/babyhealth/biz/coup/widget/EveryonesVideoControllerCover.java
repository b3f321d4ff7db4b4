/*
 * Drives a video player's control overlay: it inflates the controller layout, keeps the seek bar
 * and time labels in step with timer ticks and player events, and turns play, volume, back and
 * screen-switch taps into player actions. A main-looper handler fades the bottom bar out 5000 ms
 * after playback starts or the user interacts, but only if both playing and playbackActive are
 * still true when it fires. Seeking is debounced: releasing the seek bar stores the target, stops
 * timer-driven updates, and posts a runnable 300 ms later; SEEK_COMPLETE or VIDEO_RENDER_START
 * turns updates back on. The mute choice is saved under "knowledge_video_volume" and reapplied on
 * construction.
 */
package com.garritro.babyhealth.biz.coup.widget;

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

/**
 * 控制器
 *
 */
public class EveryonesVideoControllerCover extends BaseCover implements OnTimerUpdateListener,
        OnTouchGestureListener, View.OnClickListener {
    /**
     * Message code for the delayed auto-hide; scheduleHideControls and cancelHideControls only
     * touch messages with this code, so the seek runnable on the same handler is left alone.
     */
    private final int hideMessageWhat = 101;
    private Context context;

    View bottomContainer;//底部布局
    ImageView backIcon;//返回按钮
    TextView titleText;//视频名称
    ImageView playStateIcon;//播放状态
    TextView currentTimeText;//当前播放时间
    TextView durationText;//总时间
    ImageView volumeIcon;//声音控制
    ImageView screenSwitchIcon;//全屏状态
    SeekBar seekBar;//进度条
    RelativeLayout pauseCover;
    View playCenterView;
    RelativeLayout loadingCover;
    ImageView loadingCenterIcon;
    ImageView coverImage;
    private Animation rotateAnimation;

    private String durationFormat;//时间显示格式
    /**
     * -1 means no seek is queued; seekRunnable does nothing for any negative value.
     */
    private int seekPosition = -1;
    private int duration;//媒体资源总时长
    /**
     * Stored as a percentage from the timer; updateTimeDisplay turns it into a secondary-progress
     * position.
     */
    private int bufferPercent;//媒体缓冲百分比
    /**
     * Mirrors every seek bar change, whether from the user or from code, and is zeroed by reset;
     * read back through getProgress.
     */
    private int progress = 0;//进度条位置
    private String coverUrl;
    private int roundRadiusDp = 6;
    ListPlayer player;

    /**
     * Cleared by scheduleSeek and by the "timer_update_enable" group value; while false, timer
     * ticks are dropped so a pending seek isn't overwritten by the old position.
     */
    private boolean timerUpdateEnabled = true;//是否允许更新进度条
    /**
     * Follows STARTED and PAUSED status events and setPlayState; it gates auto-hide, tap toggling
     * and the buffering overlay.
     */
    private boolean playing = false;
    /**
     * Set after a play request and cleared on play completion; setPlayState builds its PlayEvent
     * with setPlaying(!started), so that flag is true only before the first start or after a
     * completed play.
     */
    private boolean started = false;
    /**
     * Set by setPlayState(true) and cleared only by reset, so unlike playing it survives pauses;
     * auto-hide and tap toggling need both flags.
     */
    private boolean playbackActive = false;
    private boolean muted;
    /**
     * One-shot flag: lets the next BUFFERING_START show the loading overlay even while not
     * playing, then is cleared.
     */
    private boolean loadingPending = false;
    private boolean keepControls = false;
    private boolean controlsLocked = false;


    private ObjectAnimator fadeAnimator;//底部View显示隐藏动画

    /**
     * Bound to the main looper so the hide message and seekRunnable run on the UI thread whatever
     * thread posts them.
     */
    private Handler hideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == hideMessageWhat) {
                LogUtil.d(y().toString(), "msg_delay_hidden...");
                // State is checked when the message fires, not when it was posted, so pausing
                // during the 5000 ms wait leaves the controls visible.
                if (playing && playbackActive) {
                    setControlsShown(false);
                }
            }
        }
    };


    /**
     * Looks up each view once through C, hides the top container and loading overlay, starts with
     * the play icon selected, and applies the saved mute flag to the player and icon.
     */
    public EveryonesVideoControllerCover(Context context, ListPlayer player) {
        super(context);
        this.context = context;
        View topView = C(R.id.cover_player_controller_top_container);
        topView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(topView, View.GONE);

        bottomContainer = C(R.id.cover_player_controller_bottom_container);
        backIcon = (ImageView) C(R.id.cover_player_controller_image_view_back_icon);
        backIcon.setOnClickListener(this);
        //标题
        titleText = (TextView) C(R.id.cover_player_controller_text_view_video_title);
        //播放状态
        playStateIcon = (ImageView) C(R.id.cover_player_controller_image_view_play_state);
        playStateIcon.setOnClickListener(this);
        // A selected icon means stopped: onPlayClick starts playback when it is selected and
        // pauses otherwise, and isPlayStateOff reads this state back.
        playStateIcon.setSelected(true);
        //当前播放时长
        currentTimeText = (TextView) C(R.id.cover_player_controller_text_view_curr_time);
        //总时长
        durationText = (TextView) C(R.id.cover_player_controller_text_view_total_time);
        //音量管理
        volumeIcon = (ImageView) C(R.id.cover_player_controller_image_view_volume);
        volumeIcon.setOnClickListener(this);
        //全屏状态
        screenSwitchIcon = (ImageView) C(R.id.cover_player_controller_image_view_switch_screen);
        screenSwitchIcon.setOnClickListener(this);
        //进度条
        seekBar = (SeekBar) C(R.id.cover_player_controller_seek_bar);
        pauseCover = (RelativeLayout) C(R.id.pause_cover);
        playCenterView = C(R.id.play_center);
        playCenterView.setOnClickListener(this);
        loadingCover = (RelativeLayout) C(R.id.loading_cover);
        loadingCover.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(loadingCover, View.GONE);
        loadingCenterIcon = (ImageView) C(R.id.loading_center);
        coverImage = (ImageView) C(R.id.image_cover);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setVisibility(View.GONE);
        // Must be assigned before setVolumeMuted below, which does nothing while player is null.
        this.player = player;

        // One animation instance is shared by the buffering overlay and showLoading; the linear
        // interpolator keeps the endless spin at a constant speed.
        rotateAnimation = AnimationUtils.loadAnimation(w(), R.anim.rotate_center_endless);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        muted = ProfileUtil.isKeyFlagSaved("knowledge_video_volume", true);
        setVolumeMuted(muted);
    }

    //播放进度更新
    @Override
    public void h(int currentPosition, int duration, int bufferPercent) {
        // While a seek is pending, ticks would snap the bar back to the old position, so they are
        // ignored until timerUpdateEnabled is true again.
        if (!timerUpdateEnabled) {
            return;
        }
        // The TimeUtil.a format is recomputed only when none exists yet or the duration differs
        // from the seek bar max, which still holds the previous total.
        if (durationFormat == null || duration != seekBar.getMax()) {
            durationFormat = TimeUtil.a(duration);
        }
        this.bufferPercent = bufferPercent;
        updateTimeDisplay(currentPosition, duration);
    }

    /**
     * Shared by timer ticks, request -201 in v, data-source resets and user drags; it also stores
     * totalTime as duration.
     */
    private void updateTimeDisplay(int currentTime, int totalTime) {
        this.duration = totalTime;
        setSeekBarProgress(currentTime, totalTime);//更新进度条
        // Buffered position is percent × total / 100: 50 with 3,600,000 gives 1,800,000; the long
        // cast keeps a product such as 100 × 30,000,000 from overflowing int.
        setSecondaryProgress((int) (bufferPercent * (long) totalTime / 100));
        updateCurrentTime(currentTime);//更新当前播放时长
        updateDurationText(totalTime);//更新播放总时长
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // Cleared before the new clip's first tick so the previous clip's buffer bar and
                // time format do not carry over.
                bufferPercent = 0;
                durationFormat = null;
                updateTimeDisplay(0, 0);
                DataSource dataSource = (DataSource) bundle.getSerializable("serializable_data");
                //把dataSource保存到group
                x().j("data_source", dataSource);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END:
                // Buffering end hides the overlay and restarts the 5000 ms hide timer.
                loadingCover.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(loadingCover, View.GONE);
                scheduleHideControls();
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START:
                // The overlay appears only while playing or when a load was flagged; the hide
                // timer is cancelled and the bar forced visible so controls stay up during
                // buffering.
                if (playing || loadingPending) {
                    loadingPending = false;
                    loadingCover.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(loadingCover, View.VISIBLE);
                    if (rotateAnimation != null) {
                        loadingCenterIcon.startAnimation(rotateAnimation);
                    }
                    cancelHideControls();
                    bottomContainer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(bottomContainer, View.VISIBLE);
                }
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE:
                // Either event ends a pending seek, letting timer ticks drive the bar again.
                timerUpdateEnabled = true;
                break;

            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                // With started false, the next setPlayState(true) posts its PlayEvent with the
                // playing flag set.
                started = false;

                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE:
                int intData = bundle.getInt("int_data");
                // Only the paused state clears playing and only the started state sets it; other
                // values leave the flag unchanged.
                if (intData == IPlayer.STATE_PAUSED) {
                    playing = false;
                } else if (intData == IPlayer.STATE_STARTED) {
                    playing = true;
                }
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    protected View J(Context context) {
        // Inflated with a null root, so the layout's own root layout params are not applied here.
        return LayoutInflater.from(context).inflate(R.layout.layout_controller_cover, null);
    }

    @Override
    protected void H() {
        super.H();
        x().getBoolean("controller_top_enable", true);
        // Sets the screen-switch icon's visibility from the "screen_switch_enable" boolean read
        // through x().
        setScreenSwitchVisible(x().getBoolean("screen_switch_enable", true));
    }

    @Override
    protected void I() {
        super.I();
        // Hides the bar at once, with no fade, and drops any pending hide message so it cannot
        // fire later.
        bottomContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bottomContainer, View.GONE);
        cancelHideControls();
    }

    private void setSeekBarProgress(int progress, int max) {
        seekBar.setMax(max);
        seekBar.setProgress(progress);
    }

    private void setSecondaryProgress(int second) {
        seekBar.setSecondaryProgress(second);
    }


    private void updateFullscreenIcon(boolean fullScreen) {
        screenSwitchIcon.setImageResource(R.drawable.fullscreen_on_small);
        // The icon is hidden in fullscreen or when screen switching is disabled; not fullscreen
        // with switching enabled leaves it visible.
        setSwitchIconHidden(fullScreen || !x().getBoolean("screen_switch_enable", true));
    }

    private void setScreenSwitchVisible(boolean visible) {
        screenSwitchIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateCurrentTime(int time) {
        currentTimeText.setText(TimeUtil.b(durationFormat, time));
    }

    private void updateDurationText(int duration) {
        durationText.setText(TimeUtil.b(durationFormat, duration));
    }

    private void toggleControls() {
        // A bar in mid fade-out still reports VISIBLE, so a tap then starts another fade-out
        // rather than showing it.
        if (isControlsVisible()) {
            setControlsShown(false);
        } else {
            setControlsShown(true);
        }
    }

    private void cancelFadeAnimation() {
        if (fadeAnimator != null) {
            // cancel() runs before the listeners are removed, so a running fade-out still reaches
            // onAnimationEnd and sets the bar GONE; callers that want it shown set visibility
            // afterwards, as onDoubleTap does.
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
            fadeAnimator.removeAllUpdateListeners();
        }
    }

    private boolean isControlsVisible() {
        return bottomContainer.getVisibility() == View.VISIBLE;
    }


    @Override
    public void onDown(MotionEvent event) {

    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // Taps toggle the bar only during active playback; while paused the controls are left as
        // they are.
        if (playing && playbackActive) {
            toggleControls();
        }
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    }

    @Override
    public void onEndGesture() {

    }

    @Override
    public int s() {
        return E(1);
    }

    /**
     * a() names the keys this listener reacts to and b receives their values; each handled value
     * is cast to boolean, so a null or non-boolean value under those keys throws.
     */
    private IReceiverGroup.OnGroupValueUpdateListener groupValueListener = new IReceiverGroup.OnGroupValueUpdateListener() {
        @Override
        public String[] a() {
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
                boolean isComplete = (boolean) value;
                // Only true hides the bar, with a fade and the hide timer cancelled; false changes
                // nothing.
                if (isComplete) {
                    setControlsShown(false);
                }
            } else if (key.equals("isLandscape")) {
                boolean isFullScreen = (boolean) value;
                updateFullscreenIcon(isFullScreen);
            } else if (key.equals("timer_update_enable")) {
                timerUpdateEnabled = (boolean) value;
            } else if (key.equals("data_source")) {
            }
        }
    };

    @Override
    @Instrumented
    public void onClick(View v) {
        // Clicks are reported before the fast double-click filter, so suppressed clicks are still
        // counted.
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        int i = v.getId();
        if (i == R.id.cover_player_controller_image_view_back_icon) {
            onBackClick(v);

        } else if (i == R.id.cover_player_controller_image_view_play_state) {
            onPlayClick(v);

        } else if (i == R.id.cover_player_controller_image_view_switch_screen) {
            onSwitchScreenClick(v);

        } else if (i == R.id.cover_player_controller_image_view_volume) {
            onVolumeClick();

        } else if (i == R.id.play_center) {
            // The centre play view and the play-state icon share one handler, so both follow the
            // selected-icon logic.
            onPlayClick(v);

        }
    }

    public void onBackClick(View view) {
        z(ListPlayer.CODE_REQUEST_BACK, null);
    }

    public void onSwitchScreenClick(View view) {
        z(ListPlayer.CODE_REQUEST_TOGGLE_SCREEN, null);
    }


    public void onPlayClick(View view) {
        // The view argument is not used, which lets onDoubleTap pass null.
        if (context == null) {
            return;
        }
        if (playStateIcon.isSelected()) {
            // Starting needs a network connection; pausing does not.
            if (!Util.hasNetwork(context)) {
                ToastUtil.show("网络异常，请检查网络");
                return;
            }
            BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOff(context);
            // Off Wi-Fi, while DyHelper.enabled is false, a traffic warning is shown and playback
            // starts only through onFlowTipConfirm.
            if (!DyHelper.enabled && !Util.isWifiActive(context)) {
                DialogUtil.showCustomAlertDialog(context, context.getString(R.string.video_phone_flow_tip), null, context.getString(R.string.cancel), v -> onFlowTipCancel(v), context.getString(R.string.ok), v -> onFlowTipConfirm(v));
                // The flag is set as soon as the dialog appears, before the user answers, so later
                // play taps skip the warning even after a cancel.
                DyHelper.enabled = true;
            } else {
                setPlayState(true);
                playStateIcon.setSelected(false);
            }
        } else {
            // Pause path: stops playback, reselects the icon so the next tap plays, and sends the
            // matching volume-on broadcast.
            setPlayState(false);
            playStateIcon.setSelected(true);
            BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(context);
        }
    }

    public void onVolumeClick() {
        // When playing and currently muted, MusicFocusSingleUtil.isStopMusic is called before the
        // toggle unmutes.
        if (playing && muted) {
            MusicFocusSingleUtil.isStopMusic(context, true);
        }

        // Without a player, neither the flag, the icon nor the saved setting changes.
        if (null != player) {
            muted = !muted;
            setVolumeMuted(muted);
            ProfileUtil.setKeyFlagSaved("knowledge_video_volume", muted);
        }
    }

    public void setVolumeMuted(boolean muted) {
        if (null != player && null != volumeIcon) {
            // Both channels get volume 0 when muted and 1 otherwise; nothing happens until both
            // player and icon exist.
            player.setVolume((muted ? 0 : 1f), (muted ? 0 : 1f));
            volumeIcon.setImageResource(muted ? R.drawable.voice_mute : R.drawable.voice_recover);
        }
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
        // Toggles play or pause like the button, then forces the bar fully opaque and visible; if
        // playback started, the hide timer from setPlayState still applies.
        onPlayClick(null);
        cancelFadeAnimation();
        bottomContainer.setAlpha(1.0F);
        bottomContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomContainer, View.VISIBLE);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public Bundle v(int i, Bundle bundle) {
        // Request -201 with a bundle carries current and total positions in "int_arg1" and
        // "int_arg2"; every request returns null.
        if (i == -201 && bundle != null) {
            updateTimeDisplay(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
        }
        return null;
    }

    @Override
    public void q() {
        super.q();
        // The seek listener is attached here rather than in the constructor, and the group
        // listener is registered; d removes it again.
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        x().x(groupValueListener);
    }

    @Override
    public void d() {
        // Clears the fade, the group listener, the hide message and any queued seek so none of
        // them runs after d.
        super.d();
        cancelFadeAnimation();
        x().y(groupValueListener);
        cancelHideControls();
        hideHandler.removeCallbacks(seekRunnable);
    }

    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            if (seekPosition < 0) {
                return;
            }
            // The seek target goes out under "int_data" through i.
            Bundle bundle = BundlePool.a();
            bundle.putInt("int_data", seekPosition);
            i(bundle);
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        // Records whether the latest progress change came from the user; onStopTrackingTouch posts
        // SeekEvent only in that case.
        private boolean userSeeking;

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            this.userSeeking = fromUser;
            EveryonesVideoControllerCover.this.progress = progress;
            // While dragging, the labels follow the thumb at once and the bar is held open with
            // its hide timer cancelled.
            if (fromUser) {
                updateTimeDisplay(progress, seekBar.getMax());
                cancelHideControls();
                bottomContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(bottomContainer, View.VISIBLE);
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        @Instrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            VdsAgent.onStopTrackingTouch(this, seekBar);
            StatisticsUtil.onStopTrackingTouch(seekBar);
            // The seek is debounced through scheduleSeek; the hide timer restarts only while
            // playing, so a paused player keeps its controls.
            scheduleSeek(seekBar.getProgress());
            if (playing) {
                scheduleHideControls();
            }
            if (userSeeking) {
                // One SeekEvent per user drag; the flag is cleared so a later release without a
                // drag posts none.
                EventBusUtil.post(new SeekEvent(true));
                userSeeking = false;
            }
        }
    };

    private void scheduleHideControls() {
        if (hideHandler != null) {
            // Cancelling first keeps at most one hide message queued, so each call restarts the
            // full 5000 ms.
            cancelHideControls();
            hideHandler.sendEmptyMessageDelayed(hideMessageWhat, 5000L);
        }
    }

    public void cancelHideControls() {
        if (hideHandler != null) {
            hideHandler.removeMessages(hideMessageWhat);
        }
    }

    private void scheduleSeek(int position) {
        timerUpdateEnabled = false;
        seekPosition = position;
        // An earlier queued seek is removed, so releases at 10 s and then 20 s within 300 ms send
        // only 20 s.
        hideHandler.removeCallbacks(seekRunnable);
        hideHandler.postDelayed(seekRunnable,
                300L);
    }

    public void setTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * Returns the overlay to its pre-play look: icon selected, pause cover shown, bar zeroed and
     * faded out, and playbackActive cleared so auto-hide and tap toggling stay off until the next
     * play.
     */
    public void reset() {
        progress = 0;
        playing = false;
        playStateIcon.setSelected(true);
        pauseCover.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(pauseCover, View.VISIBLE);
        seekBar.setProgress(0);
        fadeControls(false);
        playbackActive = false;
    }

    /**
     * Animates alpha 0→1 to show or 1→0 to hide over 300 ms; showing makes the bar VISIBLE when
     * the fade starts, hiding makes it GONE when it ends, and any earlier fade is cancelled first
     * so two fades never overlap.
     */
    public void fadeControls(final boolean show) {
        bottomContainer.clearAnimation();
        cancelFadeAnimation();
        fadeAnimator = ObjectAnimator.ofFloat(bottomContainer, "alpha", new float[]{
                show ? 0.0F : 1.0F, show ? 1.0F : 0.0F}).setDuration(300L);
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    bottomContainer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(bottomContainer, View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (show) {
                    bottomContainer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(bottomContainer, View.VISIBLE);
                }
            }
        });
        fadeAnimator.start();
    }

    public void showCoverImage() {
        // Needs a non-empty URL; the corner radius is converted from dp to pixels, and
        // setPlayState(true) hides the image again.
        if (coverImage != null && !TextUtils.isEmpty(coverUrl)) {
            ImageUtil.displayRoundImage(coverUrl, coverImage, Util.dpToPixel(context, roundRadiusDp));
            coverImage.setVisibility(View.VISIBLE);
        }
    }

    //设置播放状态
    private void setPlayState(boolean playing) {
        // The field shadows nothing by accident: the parameter is copied into it first, so the
        // gates in the handler see the new state.
        this.playing = playing;
        if (playing) {
            playbackActive = true;
            MusicFocusSingleUtil.isStopMusic(context, !muted);
            if (w() != null) {
                PlayEvent playEvent = new PlayEvent(true);
                // started is set after this event is built, so its playing flag reflects the state
                // before this call.
                playEvent.setPlaying(!started);
                EventBusUtil.post(playEvent);
            }

            // j(null) runs on play and r(null) on pause; the hide timer is scheduled or cancelled
            // to match.
            j(null);
            started = true;
            scheduleHideControls();
            if (coverImage != null) {
                coverImage.setVisibility(View.GONE);
            }
        } else {
            r(null);
            cancelHideControls();
        }
        // The pause cover is shown exactly when not playing.
        int pauseVisibility = playing ? View.GONE : View.VISIBLE;
        pauseCover.setVisibility(pauseVisibility);
        VdsAgent.onSetViewVisibility(pauseCover, pauseVisibility);
    }

    public void setControlsShown(boolean controlsShown) {
        // Showing restarts the 5000 ms timer; hiding cancels it so no pending message acts on the
        // faded bar.
        if (controlsShown) {
            scheduleHideControls();
        } else {
            cancelHideControls();
        }
        fadeControls(controlsShown);
    }

    public void showLoading() {
        // Unlike the buffering handler, this shows the overlay whatever the playing state.
        if (loadingCover != null) {
            loadingCover.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(loadingCover, View.VISIBLE);
            if (rotateAnimation != null) {
                loadingCenterIcon.startAnimation(rotateAnimation);
            }
        }
    }

    public void hideLoading() {
        if (loadingCover != null) {
            loadingCover.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loadingCover, View.GONE);
            if (rotateAnimation != null) {
                // Cancelling stops the shared spin so it does not keep running while the overlay
                // is hidden.
                rotateAnimation.cancel();
            }
        }
    }

    public void setPauseCoverVisible(boolean visible) {
        if (pauseCover != null) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            pauseCover.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(pauseCover, visibility);
        }
    }

    public void setSwitchIconHidden(boolean hidden) {
        if (screenSwitchIcon != null) {
            screenSwitchIcon.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    public boolean isPlayStateOff() {
        // True only when the icon exists and is not selected, the state onPlayClick treats as
        // playing.
        return playStateIcon != null && !playStateIcon.isSelected();
    }

    private static void onFlowTipCancel(View v) {
        // Only dismisses the dialog: playback does not start and the icon stays selected.
        VdsAgent.lambdaOnClick(v);
        DialogUtil.cancelDialog(v);
    }

    private void onFlowTipConfirm(View v) {
        VdsAgent.lambdaOnClick(v);
        DialogUtil.cancelDialog(v);
        // Confirming starts playback exactly as the direct path in onPlayClick does.
        setPlayState(true);
        playStateIcon.setSelected(false);
    }


    public void showPausedState() {
        if (playStateIcon != null) {
            // Icon and play state are changed together so onPlayClick's next tap matches; nothing
            // happens while the icon is null.
            playStateIcon.setSelected(true);
            setPlayState(false);
        }
    }

    public void showPlayingState() {
        if (playStateIcon != null) {
            // Mirror of showPausedState: deselects the icon so the next tap pauses.
            playStateIcon.setSelected(false);
            setPlayState(true);
        }
    }

    public int getProgress() {
        return progress;
    }

    public ImageView getSwitchScreenIcon() {
        return screenSwitchIcon;
    }

    public void setKeepControls(boolean keep) {
        keepControls = keep;
        // Restarts the 5000 ms hide timer.
        scheduleHideControls();
    }

    public void setControlsLocked(boolean locked) {
        this.controlsLocked = locked;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        // A non-empty URL is shown at once; an empty or null one leaves the image as it was.
        showCoverImage();
    }

    public void setRoundRadius(int dpRadius) {
        // Used on the next showCoverImage, so set it before setCoverUrl for that image to use it.
        this.roundRadiusDp = dpRadius;
    }

    public void setLoadingPending(boolean loadingPending) {
        // Read and cleared by the next BUFFERING_START.
        this.loadingPending = loadingPending;
    }
}
