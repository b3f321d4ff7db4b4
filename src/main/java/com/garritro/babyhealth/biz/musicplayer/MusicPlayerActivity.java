/*
 * Full-screen music player that binds to MusicPlayerService while started and forwards user
 * actions to it: play/pause, previous/next, seeking, speed, play mode and a sleep timer. It
 * redraws itself from the MusicPlayerListener callbacks the service sends back. Track identity
 * comes from Intent extras at creation or in onNewIntent: currentPlayId, resourceId, resourceType,
 * playMode and mCurMusicInfo. bindMusicInfo overwrites these whenever the service reports a new
 * track. durationMs, set when the service connects and in prepared, is shared by the seek bar
 * arithmetic and by forward seeking. Every call into the service is guarded by a null check,
 * because musicService stays null until the connection callback arrives.
 */
package com.garritro.babyhealth.biz.musicplayer;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.babyhealth.biz.babylisten.BabyListenUtil;
import com.garritro.babyhealth.biz.babylisten.XmlyPlayerUtil;
import com.garritro.babyhealth.biz.fetaleducation.FetalEducationActivity;
import com.garritro.babyhealth.biz.floatcontroller.FloatingWindowUtil;
import com.garritro.babyhealth.biz.record.uitl.CountDownTimer;
import com.garritro.babyhealth.databinding.MusicPlayerConstrainlayoutBinding;
import com.garritro.lib.db.table.MusicInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.viva.videoplayer.utils.StringUtils;

@Route(path = "/music/play")
public class MusicPlayerActivity extends BaseActivity<MusicPlayerConstrainlayoutBinding>
        implements SeekBar.OnSeekBarChangeListener, MusicPlayerListener {
    /**
     * Shares the service's log tag, so log lines from the activity and the service filter
     * together.
     */
    private static final String TAG = MusicPlayerService.TAG;



    /**
     * Step in milliseconds for seekBackward and seekForward. The result is clamped to 0 going back
     * and to durationMs going forward.
     */
    public static final int SEEK_STEP_MS = 5000;
    /**
     * One full turn of the album art takes 36000 ms, and the animation repeats without end.
     */
    private static final int ANIMATION_DURATION = 36000;

    @Autowired(name = "content")
    protected MusicInfo mCurMusicInfo;
    @Autowired(name = "id")
    protected String currentPlayId;
    @Autowired(name = "resource_id")
    protected String resourceId;
    @Autowired(name = "type")
    protected int resourceType;
    @Autowired(name = "play_mode")
    protected int playMode;

    /**
     * Latest play info received through updatePlayingMusic. It is passed to the playlist screen
     * and used as the statistics title in refreshMusicDisplay, and it is null until the service
     * reports a track.
     */
    protected PlayerPlayInfoVo playInfo;
    private CountDownTimer countDownTimer;
    private RotateAnimation rotateAnimation;

    protected boolean paused = false;
    /**
     * Index into modeIcons and modeNames, so it has to stay within 0..2. It starts at 1 and can be
     * overwritten by the saved profile value or by the service's mode.
     */
    protected int playModeIndex = 1;
    /**
     * modeIcons and modeNames are parallel arrays. Their shared length of 3 drives the wrap-around
     * when the mode is cycled.
     */
    private int[] modeIcons = new int[]{R.drawable.mode_single_loop, R.drawable.mode_sequence,
            R.drawable.mode_random};
    private String[] modeNames = new String[]{"单曲循环", "顺序播放", "随机播放"};

    /**
     * Set in onPause so that onResume refreshes the mode and timer only when returning from a
     * pause, not on the first resume.
     */
    private boolean wasPaused = false;

    /**
     * When false, no service is bound and onResume reads the play mode from the profile instead.
     */
    protected boolean useService = true;

    /**
     * Set by onNewIntent and never reset, so from then on onPause stops asking the service for a
     * manual pause.
     */
    private boolean newIntentReceived = false;
    protected boolean fromFetalEducation = false;
    protected boolean canPlay = true;
    protected boolean onTrial = false;
    protected MusicPlayerService musicService = null;

    /**
     * A fresh connection is created on each bindMusicService call, and the same object is handed
     * to unbind in onStop.
     */
    private ServiceConnection serviceConnection = null;
    private boolean firstLoad = true;

    /**
     * Track length in milliseconds, used to map the 0..1000 seek bar onto positions. While it is
     * 0, every mapped position is 0.
     */
    private int durationMs = 0;
    /**
     * While true, updateProgress ignores service ticks so the thumb does not jump away from the
     * user's finger.
     */
    private boolean trackingTouch;
    /**
     * Lets resetSpeed redraw the label only after the user has changed the speed at least once.
     */
    private boolean speedChanged;

    public void initViews() {
    }

    @Override
    public int getContentView() {
        return R.layout.music_player_constrainlayout;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * The pivot sits at the view's centre (0.5 relative to itself on both axes), so the art spins
     * in place. The linear interpolator keeps the speed constant across repeats.
     */
    private void initRotateAnimation() {
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(ANIMATION_DURATION);
    }

    private void onAlbumListClick(View v) {
        openFetalEducation();
        StatisticsUtil.onEvent(mContext, "babysong", "单曲详情进入专辑列表点击数");
    }

    /**
     * If the previous screen is the playlist, finishing returns there instead of stacking a second
     * playlist. Otherwise the playlist opens only when a resource id is known.
     */
    private void onResourceClick(View v) {
        if (getPrevActivity() instanceof PlayListActivity) {
            finish();
        } else if (!TextUtils.isEmpty(resourceId)) {
            RouterUtil.openMusicPlaylist(mContext, resourceType, resourceId, currentPlayId, playInfo);
        }
    }

    private void onSpeedClick(View v) {
        showSpeedDialog();
    }

    private void onSpeedTextClick(View v) {
        showSpeedDialog();
    }

    private void onTimerClick(View v) {
        showTimerDialog();
    }

    private void onRewindClick(View v) {
        seekBackward();
    }

    private void onForwardClick(View v) {
        seekForward();
    }

    private void onTimerSelected(int minutes) {
        setTimer(minutes);
    }

    /**
     * Static bridges that give other code in this package access to the private applySpeed and
     * onTimerSelected.
     */
    static void callApplySpeed(MusicPlayerActivity activity, String[] speedOptions, int index) {
        activity.applySpeed(speedOptions, index);
    }

    static void callSetTimer(MusicPlayerActivity activity, int minutes) {
        activity.onTimerSelected(minutes);
    }

    /**
     * Speed labels end in "X", and stripping it leaves the number, for example "1.5X" becomes 1.5.
     * The label updates even when unbound, but the service speed changes only when it is bound.
     */
    private void applySpeed(String[] speedOptions, int index) {
        float speed = Util.parseFloat(speedOptions[index].replace("X", ""));
        speedChanged = true;
        showSpeedText(speedOptions[index], speed);

        if (musicService != null) {
            musicService.setPlaybackSpeed(speed);
        }
    }

    /**
     * @return playing list name
     */
    protected String getCategoryName() {
        // Only the fetal-music resource type has a list name; every other type yields an empty
        // string.
        return resourceType == MusicPlayerService.ResourceType.FETAL_MUSIC.ordinal() ? "胎教音乐" : "";
    }

    protected long getTrackDuration() {
        return mCurMusicInfo == null ? 0 : mCurMusicInfo.getDuration();
    }

    protected String getAlbumName() {
        return mCurMusicInfo == null ? "" : mCurMusicInfo.getAlbum();
    }

    protected String getMusicTitle() {
        return mCurMusicInfo == null ? "" : mCurMusicInfo.getTitle();
    }

    /**
     * Asks the service to play relative to its current track, passing the NEXT ordinal as the get
     * mode.
     */
    protected void playNext() {
        if (musicService != null) {
            musicService.playTrack(true, musicService.getCurrentMusicId(), MusicPlayerService.GetMode.NEXT.ordinal());
        }
    }

    /**
     * When checkSameTrack returns true for currentPlayId, the first branch sets paused, resets the
     * button, hides the countdown and dispatches code 2. Otherwise it dispatches code 1 for
     * currentPlayId and starts the countdown display.
     */
    public void togglePlayPause() {
        if (musicService != null) {
            if (musicService.checkSameTrack(currentPlayId)) {
                paused = true;
                updatePlayButton(false);
                updateTimerState(false, false);
                musicService.dispatchOperation(currentPlayId, 2);
            } else {
                // 下载过的音乐即使没有网络也一样可以播放
                String currentMusicUrl = mCurMusicInfo == null ? null : mCurMusicInfo.getUrl();
                String cachePath = MusicDownloaderUtil.getDownloadedPath(mContext, currentMusicUrl);
                // An empty cache path means there is no downloaded copy. If the device is also
                // offline, the method returns with no UI change.
                if (TextUtils.isEmpty(cachePath) && !Util.hasNetwork(mContext)) {
                    return;
                }
                paused = false;
                StatisticsUtil.onEvent(mContext, "prenatal_edu", "胎教音乐播放次数");
                musicService.dispatchOperation(currentPlayId, 1);
                updatePlayButton(true);
                updateTimerState(true, true);
            }
        }
    }

    protected void playPrevious() {
        if (musicService != null) {
            musicService.playTrack(true, musicService.getCurrentMusicId(), MusicPlayerService.GetMode.PREV.ordinal());
        }
    }

    /**
     * The chosen slot index goes to onTimerSelected and from there to setTimer.
     */
    protected void showTimerDialog() {
        BabyListenUtil.showTimerDialog(mContext, BabyListenUtil.getTimerOptions(), this::onTimerSelected);

    }

    /**
     * The lambda captures the same array that fills the dialog, so the picked index maps back to
     * the label the user saw.
     */
    private void showSpeedDialog() {
        String[] speedOptions = BabyListenUtil.getSpeedOptions();
        BabyListenUtil.showTimerDialog(mContext, speedOptions,
                index -> applySpeed(speedOptions, index));
    }

    protected void showFloatingPermission() {
        FloatingWindowUtil.checkFloatingPermission(getPrevActivity(),
                Util.isAfterMaterial() ? R.string.float_window_permission_music_material :
                        R.string.float_window_permission_music, 4);
    }

    /**
     * Set the countdown timer
     *
     * @param minutes selected time slot, 1 or less turns the timer off
     */
    protected void setTimer(int minutes) {
        // Slot n above 1 gives (n - 1) × 10 minutes. For example, slot 3 gives 2 × 10 × 60 × 1000
        // = 1,200,000 ms, and the 1000L makes the final multiply long.
        long duration = minutes <= 1 ? 0 : (minutes - 1) * 10 * 60 * 1000L;
        boolean playing = false;
        // The countdown starts ticking now only if the service is on this track. Otherwise the
        // value is stored in XmlyPlayerUtil and picked up later through updateTimerState.
        if (musicService != null && musicService.checkSameTrack(currentPlayId)) {
            playing = true;
        }

        XmlyPlayerUtil.getInstance().setCountdown(duration, playing);
        if (duration > 0) {
            updateTimerState(true, playing);
            StatisticsUtil.onEvent(mContext, "babysong", "设置定时成功数");
        } else {
            updateTimerState(false, false);
        }
    }

    protected void updateModeIcon() {
        // Indexes modeIcons directly, so a playModeIndex outside 0..2 throws here.
        ImageUtil.displayImage(ImageUtil.getDrawableResUri(modeIcons[playModeIndex]), dataBinding.modeSwitch);
    }

    /**
     * Also starts or stops the album spin so the button icon and the rotation stay in step.
     */
    protected void updatePlayButton(boolean play) {
        dataBinding.pauseResume.setBackgroundResource(play ? R.drawable.music_pause_big : R.drawable.music_play_big);
        updateAlbumRotation(play);
    }

    /**
     * Clears the screen state, then sends the service the same code 2 that the pause branch of
     * togglePlayPause uses.
     */
    public void resetPlayer() {
        updatePlayButton(false);
        dataBinding.album.setVisibility(View.INVISIBLE);
        dataBinding.progressBar.setProgress(0);
        dataBinding.musicTitle.setText("");
        if (musicService != null) {
            musicService.dispatchOperation(currentPlayId, 2);
        }
    }

    protected void updateProgressText(int currentPosition, int totalDuration) {
        // Produces a label of the form "current / total", using formatDurationColon for both
        // parts.
        String currentPositionText = StringUtils.formatDurationColon(currentPosition);
        String totalDurationText = StringUtils.formatDurationColon(totalDuration);
        dataBinding.progressBar.setProgressText(currentPositionText + " / " + totalDurationText);
    }

    /**
     * Swaps the speed icon for the text label, which stays visible afterwards. The VdsAgent call
     * reports the visibility change to the GrowingIO SDK.
     */
    protected void showSpeedText(String text, float speed) {
        dataBinding.speed.setVisibility(View.INVISIBLE);
        dataBinding.speedText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(dataBinding.speedText, View.VISIBLE);
        dataBinding.speedText.setText(text);
    }

    public void setTrialTip(String text) {
        dataBinding.trialTip.setText(text);
    }

    public void setTrialTipVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        dataBinding.trialTip.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(dataBinding.trialTip, visibility);
    }

    /**
     * Sends the single-track event only for fetal music. It then fills in the title and the album
     * art cropped to the album dimension, and passes the category name to the onCategoryShown
     * hook.
     */
    protected void refreshMusicDisplay() {
        if (resourceType == MusicPlayerService.ResourceType.FETAL_MUSIC.ordinal()) {
            StatisticsUtil.onGioEvent("babysong_single", "type", "胎教音乐",
                    "contentID", currentPlayId, "contenttitle", "胎教音乐",
                    "singleID", currentPlayId, "singleTitle", (playInfo == null ? "" : playInfo.getName()));
        }
        dataBinding.musicTitle.setText(getMusicTitle());
        ImageUtil.displayImage(Util.getCropImageUrl(getAlbumName(),
                getResources().getDimensionPixelSize(R.dimen.music_player_album_image_size)), dataBinding.album);
        onCategoryShown(getCategoryName());
    }

    /**
     * Empty hook for subclasses, called at the end of refreshMusicDisplay.
     */
    protected void onCategoryShown(String playListName) {

    }

    /**
     * Only the mode switch, previous, pause/resume and next buttons use this activity as their
     * click target. The other controls have their own method references.
     */
    @Override
    public void onClickWithoutDoubleCheck(View v) {
        super.onClickWithoutDoubleCheck(v);

        switch (v.getId()) {
            case R.id.mode_switch:
                // Cycles 0 → 1 → 2 → 0; for example, 2 + 1 = 3 and 3 % 3 = 0.
                playModeIndex++;
                playModeIndex %= modeIcons.length;
                ToastUtil.show("已切换为" + modeNames[playModeIndex]);
                updateModeIcon();

                // The new mode reaches the service only when it is bound, while onPlayModeChanged
                // lets subclasses react either way.
                if (musicService != null) {
                    musicService.setMusicMode(playModeIndex);
                }
                onPlayModeChanged(playModeIndex);
                break;
            case R.id.previous:
                playPrevious();
                break;
            case R.id.next:
                playNext();
                break;
            case R.id.pause_resume:
                togglePlayPause();
                break;
            default:
                break;
        }
    }

    protected void onPlayModeChanged(int playModeIndex) {

    }

    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void onTrialClick(View v) {
    }

    public void onInitialized() {

    }

    public void onCloseTrialTip(View v) {
        setTrialTipVisible(false);
    }

    /**
     * Returns canPlay, which nothing in this class changes from true.
     */
    @Override
    public boolean canAutoStart() {
        return canPlay;
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    /**
     * A saved profile mode replaces the default index 1 before updateModeIcon draws it. Control
     * margins and the rotation animation are set up before the first refresh of the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String value = ProfileUtil.getKeyValue("music_player_mode");
        if (!TextUtils.isEmpty(value)) {
            playModeIndex = Util.parseInt(value);
        }

        initViews();
        dataBinding.musicAlbumInfo.setOnClickListener(new WithoutDoubleClickCheckListener(this::onAlbumListClick));
        dataBinding.playList.setOnClickListener(new WithoutDoubleClickCheckListener(this::onResourceClick));
        dataBinding.modeSwitch.setOnClickListener(new WithoutDoubleClickCheckListener(this));
        dataBinding.speed.setOnClickListener(new WithoutDoubleClickCheckListener(this::onSpeedClick));
        dataBinding.speedText.setOnClickListener(new WithoutDoubleClickCheckListener(this::onSpeedTextClick));
        dataBinding.timeSet.setOnClickListener(new WithoutDoubleClickCheckListener(this::onTimerClick));
        dataBinding.backward.setOnClickListener(new WithoutDoubleClickCheckListener(this::onRewindClick));
        dataBinding.previous.setOnClickListener(new WithoutDoubleClickCheckListener(this));
        dataBinding.pauseResume.setOnClickListener(new WithoutDoubleClickCheckListener(this));
        dataBinding.next.setOnClickListener(new WithoutDoubleClickCheckListener(this));
        dataBinding.forward.setOnClickListener(new WithoutDoubleClickCheckListener(this::onForwardClick));

        dataBinding.progressBar.setProgress(0);
        dataBinding.progressBar.setSecondaryProgress(0);
        // The seek bar runs 0..1000 as a per-mille of the track, independent of track length.
        // onProgressChanged and onStopTrackingTouch convert it back using durationMs.
        dataBinding.progressBar.setMax(1000);
        dataBinding.progressBar.setOnSeekBarChangeListener(this);

        layoutControls();
        initRotateAnimation();
        updateModeIcon();
        refreshMusicDisplay();

        setSwipeBackEnable(false);

        StatisticsUtil.onEvent(mContext, "prenatal_edu", "胎教音乐详情pv");
    }

    /**
     * Replaces every routing field from the new Intent, defaulting the type to 0 and the play mode
     * to CURRENT. A bound service is reconfigured with null play info, so unlike
     * onServiceConnected nothing is dispatched here.
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);

        newIntentReceived = true;

        // setIntent makes later getIntent calls see the new extras.
        this.setIntent(intent);
        LogUtil.i(TAG, "onNewIntent : " + intent.getExtras());
        mCurMusicInfo = intent.getParcelableExtra("content");
        resourceType = intent.getIntExtra("type", 0);
        playMode = intent.getIntExtra("play_mode", MusicPlayerService.GetMode.CURRENT.ordinal());
        resourceId = intent.getStringExtra("resource_id");
        currentPlayId = intent.getStringExtra("id");

        if (useService && musicService != null) {
            musicService.initConfig(null, resourceType, resourceId, playMode, currentPlayId);
        }
    }

    /**
     * Hides the countdown. Unless a new intent has arrived, it asks the service for a manual pause
     * and shows the floating-window permission prompt when that call returns true.
     */
    @Override
    protected void onPause() {
        super.onPause();

        wasPaused = true;
        updateTimerState(false, false);
        if (musicService != null && !newIntentReceived) {
            boolean manualPause = musicService.tryManualPause();
            if (manualPause) {
                showFloatingPermission();
            }
        }
    }

    /**
     * Only user drags update the label here, since service ticks already set the text in
     * updateProgress. For example, progress 250 on a 200,000 ms track gives 250 × 200000 / 1000 =
     * 50,000 ms, and the long cast avoids int overflow for long tracks.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }

        int position = (int) ((long) progress * durationMs / 1000);
        updateProgressText(position, durationMs);
    }

    /**
     * The refresh runs only after a pause. With the service, its mode replaces the local index,
     * because it may have changed while the screen was away.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (wasPaused) {
            wasPaused = false;
            if (useService) {
                if (musicService != null) {
                    playModeIndex = musicService.getMusicMode();
                }
                updateTimerState(true, musicService != null && musicService.isAnyPlaying());
            } else {
                String value = ProfileUtil.getKeyValue("music_player_mode");
                // Falls back to index 1 when no mode is saved in the profile.
                playModeIndex = !TextUtils.isEmpty(value) ? Util.parseInt(value) : 1;
            }
            updateModeIcon();
        }
    }

    /**
     * Binding in onStart and unbinding in onStop limits service callbacks to the visible lifetime
     * of the screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        bindMusicService();
    }

    /**
     * Blocks progress updates from updateProgress until onStopTrackingTouch clears the flag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        trackingTouch = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        unbindMusicService();
    }

    private void bindMusicService() {
        if (useService) {
            LogUtil.i(TAG, "onStart bindService");

            serviceConnection = new ServiceConnection() {
                // Assumes the binder is a MusicPlayerBinder, and reads the duration once at
                // connect time.
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    musicService = ((MusicPlayerService.MusicPlayerBinder) service).getService();

                    if (musicService != null) {
                        musicService.addListener(MusicPlayerActivity.this);
                        durationMs = musicService.getDuration();

                        PlayerPlayInfoVo playInfo = null;
                        // An explicitly passed track replaces currentPlayId and builds the play
                        // info. This local playInfo shadows the field, which is left untouched
                        // here.
                        if (mCurMusicInfo != null) {
                            currentPlayId = String.valueOf(mCurMusicInfo.getId());
                            playInfo = new PlayerPlayInfoVo(currentPlayId, mCurMusicInfo.getTitle(), mCurMusicInfo.getAlbum(), mCurMusicInfo.getUrl());
                        }

                        // The local mode is pushed before initConfig, so the service is configured
                        // with the mode shown on screen.
                        musicService.setMusicMode(playModeIndex);
                        updateTimerState(true, musicService.isAnyPlaying());

                        musicService.initConfig(playInfo, resourceType, resourceId, playMode, currentPlayId);
                        // Dispatches code 1 only when an explicit track was passed in; otherwise
                        // the service is configured but not told to act.
                        if (playInfo != null) {
                            LogUtil.i(TAG, "onServiceConnected id : " + playInfo.getId() + ", currentPlayId : " + currentPlayId);
                            musicService.dispatchOperation(playInfo.getId(), 1);
                        }
                    }
                }

                // Removes this activity as a listener and drops the reference, which returns the
                // screen to the not-bound state for every guarded call.
                @Override
                public void onServiceDisconnected(ComponentName name) {
                    if (musicService != null) {
                        musicService.removeListener(MusicPlayerActivity.this);
                        musicService = null;
                    }
                }
            };
            MusicPlayerUtil.bindPlayerService(getApplicationContext(), serviceConnection);
        }
    }

    /**
     * The listener is removed before unbinding so the stopped screen gets no further callbacks.
     */
    private void unbindMusicService() {
        if (useService) {
            LogUtil.i(TAG, "onStop unbindService");
            if (musicService != null) {
                musicService.removeListener(MusicPlayerActivity.this);
            }
            MusicPlayerUtil.unbindPlayerService(getApplicationContext(), serviceConnection);
        }
    }

    /**
     * Converts the final thumb position into milliseconds and seeks the service there. The
     * trackingTouch flag is cleared afterwards so ticks update the bar again.
     */
    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
        // 拖动进度时，事件统计
        StatisticsUtil.onStopTrackingTouch(seekBar);

        // Widened to long before multiplying: 1000 × 3,600,000 ms is 3.6e9, which exceeds the int
        // range.
        long duration = durationMs;
        if (musicService != null) {
            musicService.seekTo((int) (duration * seekBar.getProgress() / 1000));
        }

        trackingTouch = false;
    }

    /**
     * Starts the foreground player with the "music_start" tag and switches the button to its
     * playing state.
     */
    @Override
    public void start() {
        MusicPlayerUtil.startForegroundPlayer(mContext, "music_start");
        updatePlayButton(true);
    }

    /**
     * Only a stop changes the button; play == true leaves it as it is.
     */
    @Override
    public void playControl(boolean play) {
        if (!play) {
            updatePlayButton(false);
        }
    }

    @Override
    public void complete() {
        updatePlayButton(false);
    }

    @Override
    public void updatePlayingMusic(MusicInfo musicInfo, PlayerPlayInfoVo playInfo) {
        this.playInfo = playInfo;
        bindMusicInfo(musicInfo, playInfo);
    }

    /**
     * Service ticks are ignored while the user is dragging, and the label uses the stored
     * durationMs as the total.
     */
    @Override
    public void updateProgress(int progress, int currentPosition) {
        if (trackingTouch) {
            return;
        }
        updateProgressText(currentPosition, durationMs);
        dataBinding.progressBar.setProgress(progress);
    }

    /**
     * The loading dialog is neither shown nor dismissed while isPaused() returns true.
     */
    @Override
    public void showPrepareLoading(boolean loading) {
        if (!isPaused()) {
            if (loading) {
                DialogUtil.showLoadingDialog(mContext);
            } else {
                DialogUtil.dismissLoadingDialog(mContext);
            }
        }
    }

    /**
     * Stores the total time as durationMs, which later seek and progress arithmetic depend on.
     */
    @Override
    public void prepared(int currentTime, int totalTime) {
        this.durationMs = totalTime;
        updateProgressText(currentTime, totalTime);
    }

    /**
     * Puts the label back to 1.0X only if the user changed the speed earlier.
     */
    @Override
    public void resetSpeed() {
        if (speedChanged) {
            showSpeedText("1.0X", 1.0f);
        }
    }

    public void onTrialStateChanged(boolean onTrial) {

    }

    @Override
    public void error(int what) {

    }

    /**
     * Ignored while finishing. Play info, when present, replaces the routing fields, and musicInfo
     * is dereferenced, so callers must pass a non-null value.
     */
    private void bindMusicInfo(MusicInfo musicInfo, PlayerPlayInfoVo playInfo) {
        if (isFinishing()) {
            return;
        }

        this.mCurMusicInfo = musicInfo;
        if (playInfo != null) {
            currentPlayId = playInfo.getId();
            resourceId = playInfo.getResourceId();
            resourceType = playInfo.getResourceType();
        }
        ImageUtil.displayImage(Util.getCropImageUrl(musicInfo.getAlbum(),
                getResources().getDimensionPixelSize(R.dimen.music_player_album_image_size)), dataBinding.album);
        dataBinding.album.setVisibility(View.VISIBLE);
        dataBinding.musicTitle.setText(musicInfo.getTitle());
        dataBinding.progressBar.setProgress(0);
        updatePlayButton(true);
    }

    /**
     * Ignored while finishing. With an animation present, the album view is made visible whether
     * it starts or stops spinning.
     */
    private void updateAlbumRotation(boolean rotate) {
        if (isFinishing()) {
            return;
        }

        if (rotateAnimation != null) {
            if (rotate) {
                dataBinding.album.startAnimation(rotateAnimation);
            } else {
                if (dataBinding.album.getAnimation() != null) dataBinding.album.getAnimation().cancel();
            }
            dataBinding.album.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Previous and next sit beside the play button, so their margins also account for its width.
     */
    private void layoutControls() {
        adjustControlMargin(dataBinding.modeSwitch, false);
        adjustControlMargin(dataBinding.speed, false);
        adjustControlMargin(dataBinding.speedText, false);
        adjustControlMargin(dataBinding.previous, true);
        adjustControlMargin(dataBinding.next, true);
    }

    /**
     * Width left after both horizontal margins and four controller images is split evenly over the
     * gaps; the play button removes its own width and adds one gap. Example with width 1080,
     * margin 40, image 100, play 200: 1080 − 80 − 400 = 600, so 600 / 3 = 200 without the play
     * button and (600 − 200) / 4 = 100 with it.
     */
    private void adjustControlMargin(View view, boolean hasPlayButton) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            int screenWidth = ScreenUtil.getScreenWidth(mContext);
            int paddingMargin = Util.getPixelFromDimen(mContext, R.dimen.music_player_horizontal_margin);
            screenWidth -= paddingMargin * 2;
            int pixelSize = Util.getPixelFromDimen(mContext, R.dimen.music_player_controller_image_size);
            screenWidth -= pixelSize * 4;
            int gapSize = 4;
            if (hasPlayButton) {
                screenWidth -= Util.getPixelFromDimen(mContext, R.dimen.music_player_play_control_size);
                gapSize = 5;
            }
            int margin = screenWidth / (gapSize - 1);
            ((ConstraintLayout.LayoutParams) lp).leftMargin = margin;
        }
    }

    /**
     * enable false cancels and hides the countdown. enable true with start false does nothing,
     * which leaves any running countdown as it is.
     */
    protected void updateTimerState(boolean enable, boolean start) {
        if (enable) {
            if (start) {
                startCountDown();
            }
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            setTimingVisible(false);
        }
    }

    /**
     * Reads the remaining time from XmlyPlayerUtil and replaces any running timer with one that
     * ticks every second. Nothing happens when no countdown is set.
     */
    private void startCountDown() {
        long countdown = XmlyPlayerUtil.getInstance().getCountdownTime();
        if (countdown > 0) {
            if (countDownTimer != null) countDownTimer.cancel();
            setTimingVisible(true);
            countDownTimer = new CountDownTimer(countdown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    dataBinding.countDown.setText(StringUtils.formatDurationColon(millisUntilFinished));
                }

                // On expiry it hides the countdown, pauses and resets the XmlyPlayerUtil
                // countdown, and sends the service code 2.
                @Override
                public void onFinish() {
                    setTimingVisible(false);
                    XmlyPlayerUtil.getInstance().pause();
                    XmlyPlayerUtil.getInstance().resetCountdown();
                    if (musicService != null) {
                        musicService.dispatchOperation(currentPlayId, 2);
                    }
                }
            };
            countDownTimer.start();

        }
    }

    /**
     * Swaps the timer icon and shows or hides the countdown text together, so the two never
     * disagree.
     */
    private void setTimingVisible(boolean countDown) {
        dataBinding.timeSet.setBackgroundResource(countDown ? R.drawable.player_timing : R.drawable.time_set);
        int visibility = countDown ? View.VISIBLE : View.GONE;
        dataBinding.countDown.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(dataBinding.countDown, visibility);
    }

    /**
     * Acts only for fetal music with a positive numeric resource id. Coming from the fetal
     * education screen it finishes back to that screen; otherwise it opens the training list.
     */
    protected void openFetalEducation() {
        if (resourceType == MusicPlayerService.ResourceType.FETAL_MUSIC.ordinal() && Util.parseInt(resourceId) > 0) {
            fromFetalEducation = getPrevActivity() instanceof FetalEducationActivity;
            if (fromFetalEducation) {
                finish();
            } else {
                RouterUtil.openAntenatalTrainingList("music");
            }
        }
    }

    /**
     * Clamps at the start; for example, position 3000 gives 3000 − 5000 = −2000, which becomes 0.
     */
    protected void seekBackward() {
        if (musicService != null) {
            int currentPosition = musicService.getCurrentPosition();
            int offset = currentPosition - SEEK_STEP_MS;
            if (offset < 0) offset = 0;
            musicService.seekTo(offset);
        }
    }

    /**
     * Clamps at the end; for example, position 178,000 on a 180,000 ms track gives 183,000, which
     * becomes 180,000.
     */
    protected void seekForward() {
        if (musicService != null) {
            int currentPosition = musicService.getCurrentPosition();
            int offset = currentPosition + SEEK_STEP_MS;
            if (offset >= durationMs) offset = durationMs;
            musicService.seekTo(offset);
        }
    }
}
