/*
 * Shows the playback controls for one audio item: a cover image, a 0–1000 seek bar with a time
 * label, play/pause, 5-second skips, previous/next, a speed picker and a playlist link. updateView
 * builds a PlayerPlayInfoVo from a detail response. setPlayerService hands over the shared
 * MusicPlayerService and registers this view as its listener. The service then calls back (start,
 * prepared, updateProgress, syncRefresh, trialEnd, complete), and those callbacks redraw the
 * controls. The isPaused flag gates most of these callbacks, so progress and duration are ignored
 * while paused. updateView reads the service, so the service must be set before it; a later
 * setPlayerService call runs the one-time initConfig once the info exists.
 */
package com.garritro.babyhealth.biz.musicplayer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.FindAudioKnowledgeDetail;
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.babyhealth.biz.babylisten.BabyListenUtil;
import com.garritro.babyhealth.biz.floatcontroller.FloatingWindowUtil;
import com.garritro.babyhealth.biz.lecture.LectureUtil;
import com.garritro.babyhealth.biz.musicplayer.MusicDownloaderUtil;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerListener;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerUtil;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.babyhealth.databinding.AudioPlayControlBinding;
import com.garritro.lib.db.table.MusicInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

import io.viva.videoplayer.utils.StringUtils;

/**
 * Acts as a MusicPlayerListener, so the service pushes play state, progress and track switches
 * into this view. The host wires the buttons returned by the getters and calls clear when the view
 * goes away.
 */
public class AudioPlayControlView extends RelativeLayout implements MusicPlayerListener {

    /**
     * Skip step in the service's position unit (milliseconds, matching getDurationMillis), so one
     * tap moves 5 seconds.
     */
    private static final int DEFAULT_MOVE_DURATION = 5000;

    private AudioPlayControlBinding binding;

    /**
     * Makes sure setPlayerService runs initConfig and restores the saved position only once;
     * resetInitStatus clears it so the next call repeats that work.
     */
    private boolean isInit;

    /**
     * 播放和暂停的标志位
     */
    private boolean isPaused = true;

    /**
     * Only the first service passed to setPlayerService is kept; all controls do nothing while it
     * is null.
     */
    private MusicPlayerService playerService;

    /**
     * The item on screen. updateView replaces it, and syncRefresh replaces it when the service
     * moves to another VIP track while this view is unpaused.
     */
    private PlayerPlayInfoVo playInfoVo;

    // 播放资源类型 专辑、专家推荐、儿歌宝典等，用来确定播放id对应的含义
    private MusicPlayerService.ResourceType resourceType = MusicPlayerService.ResourceType.VIP_ALBUM;

    // 专辑类型
    private int topicType = 1;

    /**
     * Text toasted when play is refused by canPlay; null or empty text shows nothing.
     */
    private String tipsDisallow;

    /**
     * Reported to the service through canAutoStart. A manual start sets it to true, as does
     * syncRefresh for non-VIP or paused state, and updatePlayingMusic clears it.
     */
    private boolean canStart;

    /**
     * Told about automatic track changes in syncRefresh; clear() drops it.
     */
    private AudioSwitchListener switchListener;

    /**
     * Total length in milliseconds, used to map the 0–1000 seek bar scale to real positions and to
     * cap forward skips.
     */
    private int duration;

    /**
     * Set on every speed choice so resetSpeed only touches the label after the user has changed
     * it.
     */
    private boolean speedChanged;

    public AudioPlayControlView(Context context) {
        this(context, null);
    }

    public AudioPlayControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so init runs exactly once per instance.
     */
    public AudioPlayControlView(Context context, AttributeSet attrs, int paramInt) {
        super(context, attrs, paramInt);
        init(context);
    }

    /**
     * Playable with full access (isAllow is 1) or with any trial length above zero. playInfoVo
     * must be non-null; every caller checks it first.
     */
    private boolean canPlay() {
        return playInfoVo.isAllow() == 1 || playInfoVo.getAuditionDuration() > 0;
    }

    /**
     * 初始化布局及控件事件
     *
     * @param context
     */
    private void init(final Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the binding root becomes
        // this layout's only child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.audio_play_control, this, false);
        addView(binding.getRoot());
        // The resource id is the album id; an empty one shows a toast instead of opening the album
        // page.
        binding.playList.setOnClickListener(v -> {
            if (playInfoVo != null && !ButtonClickUtil.isFastDoubleClick(v)) {
                // 播放列表
                MusicPlayerUtil.reportListVipEvent(playInfoVo.getId());
                if (TextUtils.isEmpty(playInfoVo.getResourceId())) {
                    ToastUtil.show("无专辑信息");
                    return;
                }
                RouterUtil.openAudioAlbum(Util.parseInt(playInfoVo.getResourceId()), topicType);
            }
        });
        // Clamps at the start, e.g. at position 3000 the target 3000 - 5000 = -2000 becomes 0.
        binding.backward.setOnClickListener(v -> {
            if (playInfoVo != null && !ButtonClickUtil.isFastDoubleClick(v)) {
                if (playerService == null) {
                    return;
                }
                if (canPlay()) {
                    int offset = playerService.getCurrentPosition();
                    offset = offset - DEFAULT_MOVE_DURATION;
                    if (offset < 0) {
                        offset = 0;
                    }
                    playerService.seekTo(offset);
                }
            }
        });
        // Clamps at the end, e.g. with duration 60000 and position 58000 the target 63000 becomes
        // 60000.
        binding.forward.setOnClickListener(v -> {
            if (playInfoVo != null && !ButtonClickUtil.isFastDoubleClick(v)) {
                if (playerService == null) {
                    return;
                }
                if (canPlay()) {
                    int offset = playerService.getCurrentPosition();
                    offset = offset + DEFAULT_MOVE_DURATION;

                    if (offset >= duration) {
                        offset = duration;
                    }
                    playerService.seekTo(offset);
                }
            }
        });
        binding.pauseResume.setOnClickListener(v -> {
            if (playInfoVo != null && !ButtonClickUtil.isFastDoubleClick(v)) {
                pauseOrResume();
            }
        });
        // The icon and the text label both open the same dialog, because updateSpeedValue swaps
        // which of them is visible.
        binding.speed.setOnClickListener(v -> {
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                showSpeedSet();
            }
        });
        binding.speedText.setOnClickListener(v -> {
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                showSpeedSet();
            }
        });
        binding.previous.setOnClickListener(v -> {
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                if (playerService != null && playInfoVo != null) {
                    playerService.playTrack(true, playInfoVo.getId(), MusicPlayerService.GetMode.PREV.ordinal());
                    MusicPlayerUtil.reportNextVipEvent(playInfoVo.getId(), true);
                }
            }
        });
        binding.next.setOnClickListener(v -> {
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                if (playerService != null && playInfoVo != null) {
                    playerService.playTrack(true, playInfoVo.getId(), MusicPlayerService.GetMode.NEXT.ordinal());
                    MusicPlayerUtil.reportNextVipEvent(playInfoVo.getId(), true);
                }
            }
        });
        // The bar works in thousandths of the track, independent of the track length; positions
        // are converted through the duration field.
        binding.progressBar.setProgress(0);
        binding.progressBar.setSecondaryProgress(0);
        binding.progressBar.setMax(1000);
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags rewrite the label here; programmatic setProgress calls come from
                // updateProgress, which writes its own text.
                if (!fromUser) {
                    return;
                }
                // The long cast keeps duration * progress from overflowing int for long tracks.
                // For example, 200000 ms at progress 250 gives 50000.
                int hour = (int) ((long) duration * progress / 1000);
                updateProgressText(hour, duration);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The real seek happens only when the finger lifts, so dragging moves the label
                // without seeking repeatedly.
                StatisticsUtil.onStopTrackingTouch(seekBar);
                if (playerService != null) {
                    playerService.seekTo((int) ((long) duration * seekBar.getProgress() / 1000));
                }
            }
        });

        // Both skip-track buttons get margins computed for a row that includes the central play
        // control.
        updateControllerLayoutParams(binding.previous, true);
        updateControllerLayoutParams(binding.next, true);
    }

    /**
     * Reports the speed-change event, then shows the option dialog; the chosen index goes to
     * applySpeed with the same option array.
     */
    private void showSpeedSet() {
        if (playInfoVo != null) {
            MusicPlayerUtil.reportSpeedChange(playInfoVo.getId(), false);
        }
        String [] speeds = BabyListenUtil.getSpeedOptions();
        BabyListenUtil.showTimerDialog(getContext(), speeds, which -> applySpeed(speeds, which));
    }

    /**
     * Applies a speed choice to the given view exactly as a dialog pick would.
     */
    static void onSpeedSelected(AudioPlayControlView view, String[] speeds, int which) {
        view.applySpeed(speeds, which);
    }

    /**
     * Strips the "X" from the label to get the rate, e.g. "1.5X" becomes 1.5f. The label updates
     * even when no service is attached yet.
     */
    private void applySpeed(String[] speeds, int which) {
        float playback = Util.parseFloat(speeds[which].replace("X", ""));
        speedChanged = true;
        updateSpeedValue(speeds[which], playback);
        if (playerService != null) {
            playerService.setPlaybackSpeed(playback);
        }
    }

    /**
     * Decides between pause and start by asking the service whether it is playing this exact id as
     * a VIP resource.
     */
    private void pauseOrResume() {
        if (playerService == null || playInfoVo == null) {
            return;
        }
        if (!canPlay()) {
            if (!TextUtils.isEmpty(tipsDisallow)) {
                ToastUtil.show(tipsDisallow);
            }
            return;
        }
        Context context = getContext();
        String playingId = playInfoVo.getId();
        // Any other state (a different track, a non-VIP resource or nothing playing) takes the
        // start branch, which loads this item into the service.
        boolean pause = playerService.isVipResource() && playerService.isPlayingId(playingId);
        // Marks the play as manual only when starting; pausing sets it to false.
        playInfoVo.setManual(!pause);
        if (pause) {
            updatePlayImage(false);
            isPaused = true;
            playerService.dispatchOperation(playingId, 2);
            // Floating live volume is switched back on when this audio pauses and off before it
            // starts.
            BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(context);
        } else {
            /*
			 * 判断当前播放的音乐是否已下载
			 */

            BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOff(context);

            // 未下载，需要看是否联网
            if (!TextUtils.isEmpty(MusicDownloaderUtil.getDownloadedPath(context, playInfoVo.getAudioUrl()))
                    || Util.hasNetwork(context)) {
                // Starting needs either a downloaded local file for the audio URL or a network
                // connection. isPaused is cleared before updatePlayImage so that it shows the
                // pause icon.
                isPaused = false;
                canStart = true;
                playInfoVo.setFrom("语音详情");
                // The service is reconfigured with this item in CURRENT mode before the start
                // operation is dispatched.
                playerService.initConfig(playInfoVo, playInfoVo.getResourceType(), playInfoVo.getResourceId(), MusicPlayerService.GetMode.CURRENT.ordinal(), playInfoVo.getId());
                playerService.dispatchOperation(playingId, 1);
                updatePlayImage(true);
                // Casts the context to Activity, so the view must be hosted directly in an
                // Activity.
                FloatingWindowUtil.checkFloatWindowPermission((Activity)context, Util.isAfterMaterial() ? R.string.float_window_permission_music_material : R.string.float_window_permission_music, 7);

                // A start without full access but with a trial length counts as a trial play and
                // is reported.
                if (playInfoVo.isAllow()==0 && playInfoVo.getAuditionDuration()>0) {
                    StatisticsUtil.onGioEvent(new GIOInfo("vipsound_tryvip", playInfoVo.getId(), null, false));
                }
            } else {
                // Reached when the file is not downloaded and there is no network.
                ToastUtil.show(context, R.string.no_network);
            }
        }
    }

    /**
     * 更新控制按钮的左边距
     *
     * @param view
     * @param hasVoice
     */
    private void updateControllerLayoutParams(View view, boolean hasVoice) {
        // Spreads the leftover row width evenly as left margins. Example: width 1080, padding 48,
        // image 120 gives 1080 - 96 - 480 = 504 and 168 per gap; with a 150 play control it gives
        // 354 over 4 gaps, 88 each.
        Context context = getContext();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose params are not ConstraintLayout params keep their margins unchanged.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            int screenWidth = ScreenUtil.getScreenWidth(context);
            int leftAndRightPadding = Util.getPixelFromDimen(context, R.dimen.music_player_horizontal_margin);
            int imageSize = Util.getPixelFromDimen(context, R.dimen.music_player_controller_image_size);
            int controllerCount = 4;
            int totalLeftMargin = screenWidth - 2 * leftAndRightPadding - (imageSize * controllerCount);
            if (hasVoice) {
                int voiceSize = Util.getPixelFromDimen(context, R.dimen.music_player_play_control_size);
                totalLeftMargin -= voiceSize;
                controllerCount = 5;
            }

            ((ConstraintLayout.LayoutParams) layoutParams).leftMargin = totalLeftMargin / (controllerCount - 1);
        }
    }

    /**
     * Loads a crop sized for 157dp into the cover. The backdrop color is taken from the loaded
     * bitmap's pixel at the right edge, second row.
     */
    private void updateImage(String imageUrl) {
        ImageUtil.displayImage(Util.getCropImageUrl(imageUrl, Util.dpToPixel(getContext(), 157)), binding.cover, new ImageUtil.ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage != null && loadedImage.getWidth() > 0) {
                    int pixel = loadedImage.getPixel(loadedImage.getWidth() - 1, 1);
                    binding.bg.setBackgroundColor(pixel);
                }
            }
        });
    }

    private void updatePlayImage(boolean isResume) {
        // The pause icon appears only when asked to resume and isPaused is false, so callers must
        // update isPaused first.
        binding.pauseResume.setBackgroundResource(isResume && !isPaused ? R.drawable.audio_pause : R.drawable.audio_play);
    }

    /**
     * Formats the position and the total the same way and joins them as "position / total" on the
     * bar.
     */
    private void updateProgressText(int hour, int total) {
        String transHour = StringUtils.formatDurationColon(hour);
        String transTotal = StringUtils.formatDurationColon(total);
        binding.progressBar.setProgressText(transHour + " / " + transTotal);
    }

    @Override
    public boolean canAutoStart() {
        return canStart;
    }

    /**
     * Shows the saved position, e.g. pos 30000 of 120000 sets the bar to 250. It then restarts
     * local playback if the service reports local playing but its current info is absent or not
     * playing.
     */
    public void checkAutoPlay() {
        if (playerService != null && playInfoVo != null) {
            int pos = playerService.getSavedSeekPosition(playInfoVo);
            duration = playInfoVo.getDurationMillis();
            updateProgressText(pos, duration);
            if (duration > 0) {
                binding.progressBar.setProgress((int) (pos * 1000L / duration));
            }
        }

        if (playerService != null && playerService.isLocalPlaying()) {
            PlayerPlayInfoVo playerPlayInfoVo = playerService.getCurrentInfo();
            if (playerPlayInfoVo == null || !playerPlayInfoVo.isPlaying()) {
                playerService.startPlayback(this);
            }
        }
    }

    /**
     * Unregisters from the service so callbacks stop reaching a view that is gone.
     */
    public void clear() {
        if (playerService != null) {
            playerService.removeListener(this);
        }
        switchListener = null;
    }

    /**
     * A finished track is recorded as 100 percent studied and reported.
     */
    @Override
    public void complete() {
        if (playInfoVo != null) {
            YxyVipUtil.recordVipStudyProgress("VOCE", playInfoVo.getId(), 100);
            MusicPlayerUtil.reportBroadcastOver(playInfoVo.getId(), false, "语音详情页");
        }
    }

    @Override
    public void error(int error) {

    }

    public Button getBackButton() {
        return binding.back;
    }

    public Button getFavoriteButton() {
        return binding.favoriteBtn;
    }

    public Button getRightButton() {
        return binding.rightBtn;
    }

    @Override
    public void playControl(boolean isPlaying) {
        if (!isPlaying) {
            updatePlayImage(false);
        }
    }

    @Override
    public void prepared(int progress, int duration) {
        if (!isPaused) {
            this.duration = duration;
            updateProgressText(progress, duration);
        }
    }

    /**
     * Sends the view back to its first-use state so the next setPlayerService redoes initConfig.
     */
    public void resetInitStatus() {
        isInit = false;
        isPaused = true;
        speedChanged = false;
    }

    @Override
    public void resetSpeed() {
        if (speedChanged) {
            updateSpeedValue("1.0X", 1);
        }
    }

    public void setCanStart(boolean canStart) {
        LogUtil.i(MusicPlayerService.TAG, "setCanStart start : " + canStart);
        this.canStart = canStart;
    }

    /**
     * Removing before adding keeps the view from being registered twice. The init block runs only
     * when info exists and isInit is false.
     */
    public void setPlayerService(MusicPlayerService playerService) {
        if (this.playerService == null) {
            this.playerService = playerService;
            this.playerService.removeListener(this);
            this.playerService.addListener(this);
        }
        if (!isInit && playInfoVo != null && this.playerService != null) {
            isInit = true;
            this.playerService.initConfig(playInfoVo, playInfoVo.getResourceType(), playInfoVo.getResourceId(), MusicPlayerService.GetMode.CURRENT.ordinal(), playInfoVo.getId());
            int pos = this.playerService.getSavedSeekPosition(playInfoVo);
            duration = playInfoVo.getDurationMillis();
            updateProgressText(pos, duration);
            if (duration > 0) {
                binding.progressBar.setProgress((int) (pos * 1000L / duration));
            }
        }
    }

    public void setSwitchListener(AudioSwitchListener listener) {
        this.switchListener = listener;
    }

    public void setTipsDisallow(String tipsDisallow) {
        this.tipsDisallow = tipsDisallow;
    }

    @Override
    public void showPrepareLoading(boolean show) {

    }

    @Override
    public void start() {
        if (!isPaused) {
            updatePlayImage(true);
            LectureUtil.showAudioTopTip(getContext(), "您正在收听VIP专享语音", false);
        }
        MusicPlayerUtil.startForegroundPlayer(getContext(), "audio_play");
    }

    @Override
    public void syncRefresh(boolean isVipResource, PlayerPlayInfoVo playerPlayInfoVo) {
        if (!isVipResource || isPaused) {
            canStart = true;
            return;
        }

        String currentId = playInfoVo == null ? null : playInfoVo.getId();
        playInfoVo = playerPlayInfoVo;
        if (playInfoVo == null) {
            return;
        }

        // A null previous id or a different id means the service moved to another track, so the
        // cover, duration and progress are rebuilt.
        if (currentId == null || !currentId.equals(playInfoVo.getId())) {
            // 刷新封面图
            updateImage(playerPlayInfoVo.getCoverImg());
            duration = playerPlayInfoVo.getDurationMillis();

            // isPaused is false here, so this resets the bar to 0 and the label to zero over the
            // new total.
            updateProgress(0, 0);

            // 通知
            if (switchListener != null) {
                switchListener.onAudioChanged(playerPlayInfoVo.getId());

                GIOInfo gioInfo = new GIOInfo("vipsound_nextvip", playerPlayInfoVo.getId(), null, false);
                gioInfo.setType("自动");
                StatisticsUtil.onGioEvent(gioInfo);
            }
        }
    }

    @Override
    public void trialEnd() {
        String tip = "试听结束，观看完整版请购买会员";
        LectureUtil.showAudioTopTip(getContext(), tip, false);
        if (playInfoVo!=null && playInfoVo.getDuring()>0 && playInfoVo.getAuditionDuration()<playInfoVo.getDuring() && playInfoVo.getAuditionDuration()>0) {
            int progress = (int)(playInfoVo.getAuditionDuration()*100/playInfoVo.getDuring());
            YxyVipUtil.recordVipStudyProgress("VOCE", playInfoVo.getId(), progress);
        }
    }

    @Override
    public void updatePlayingMusic(MusicInfo musicInfo, PlayerPlayInfoVo playerPlayInfoVo) {
        canStart = false;
    }

    @Override
    public void updateProgress(int progress, int duration) {
        if (!isPaused) {
            updateProgressText(duration, this.duration);
            binding.progressBar.setProgress(progress);
        }
    }

    protected void updateSpeedValue(String name, float playback) {
        // Only swaps the icon for a text label; callers pass the rate to the service themselves.
        binding.speed.setVisibility(INVISIBLE);
        binding.speedText.setVisibility(VISIBLE);
        binding.speedText.setText(name);
    }

    /**
     * Builds the play info from the response; the album image is applied even when the response is
     * null.
     */
    public void updateView(String albumImage, FindAudioKnowledgeDetail.AudioDetailRsp vipAudioDetailVORsp) {
        if (vipAudioDetailVORsp != null) {
            final FindAudioKnowledgeDetail.AudioDetail vipAudioDetailVO = vipAudioDetailVORsp.getVipAudioDetailVO();
            if (vipAudioDetailVO != null) {
                playInfoVo = new PlayerPlayInfoVo(String.valueOf(vipAudioDetailVO.getId()), vipAudioDetailVO.getTitle(), vipAudioDetailVO.getAudioPic(), vipAudioDetailVO.getAudioUrl());
                playInfoVo.setResourceId(vipAudioDetailVORsp.getAudioTopicId());

                FindAudioKnowledgeDetail.AudioTopicSimple audioTopicSimple = vipAudioDetailVORsp.getAudioTopicSimpleV0();
                if (audioTopicSimple != null) {
                    topicType = audioTopicSimple.getTopicType();
                    // Topic types 2 and 4 both map to EXPERT_RECOMMEND and unknown types to NONE;
                    // without topic data the previous resourceType is kept.
                    switch (audioTopicSimple.getTopicType()) {
                        case 1:
                            resourceType = MusicPlayerService.ResourceType.VIP_ALBUM;
                            break;
                        case 2:
                            resourceType = MusicPlayerService.ResourceType.EXPERT_RECOMMEND;
                            break;
                        case 3:
                            resourceType = MusicPlayerService.ResourceType.CHILD_RHYME;
                            break;
                        case 4:
                            resourceType = MusicPlayerService.ResourceType.EXPERT_RECOMMEND;
                            break;
                        default:
                            resourceType = MusicPlayerService.ResourceType.NONE;
                            break;
                    }
                }
                playInfoVo.setResourceType(resourceType.ordinal());
                playInfoVo.setDuring((int) vipAudioDetailVO.getDuration());
                if (!vipAudioDetailVORsp.isAllow()) {
                    // The trial length arrives in milliseconds and is stored divided by 1000; with
                    // full access it is left unset.
                    playInfoVo.setAuditionDuration(vipAudioDetailVO.getAuditionDuration()/1000);
                }
                playInfoVo.setAllow(vipAudioDetailVORsp.isAllow()?1:0);

                // If the service is already playing this VIP id, the view is marked unpaused so
                // later callbacks update it.
                boolean isPlaying = playerService.isVipResource() && playerService.isPlayingId(playInfoVo.getId());
                if (isPlaying) {
                    isPaused = false;
                }
                updatePlayImage(isPlaying);
            }

            binding.viewNewVersion.setVisibility(GONE);
            // The link to a newer version appears only for VIP responses whose detail has a linked
            // audio id; otherwise it stays hidden.
            if (vipAudioDetailVORsp.isVIP() && vipAudioDetailVO!=null && !TextUtils.isEmpty(vipAudioDetailVO.getLinkAudioId())) {
                Context context = getContext();
                int horizontalPadding = Util.dpToPixel(context, 10);
                int verticalPadding = Util.dpToPixel(context, 4);
                ShapeUtil.setSolidBackground(binding.viewNewVersion, 20, 0, true, 0x26000000,
                        new int[]{horizontalPadding, verticalPadding, horizontalPadding, verticalPadding});
                binding.viewNewVersion.setVisibility(VISIBLE);
                binding.viewNewVersion.setOnClickListener(v -> {
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        StatisticsUtil.onGioEvent("vipsound_new");
                        RouterUtil.openAudioDetailById(Util.parseInt(vipAudioDetailVO.getLinkAudioId()));
                    }
                });
            }
        }

        updateImage(albumImage);
    }

    /**
     * Implemented by the host to learn the new id when the service switches tracks on its own.
     */
    public interface AudioSwitchListener {
        void onAudioChanged(String audioId);
    }
}
