/*
 * Plays one audio track through XmPlayerManager and hands track choice (next, previous, random,
 * resume) to the shared XmlyPlayerUtil singleton. onCreate reads the track JSON and id from the
 * intent, sets the player mode and random flag, registers this screen as a listener and sets
 * resumePending. The next onResume either reattaches to a matching track that is already playing
 * or asks the utility to start one. Player callbacks then drive the inherited progress bar, the
 * play button and playInfo, and post BabyListenPlayTrackEvent. New track metadata arrives through
 * setBabyListenInfo.
 */
package com.garritro.babyhealth.biz.babylisten;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.events.BabyListenPlayTrackEvent;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

@Route(path = "/baby_listen/play")
public class BabyListenTrackPlayActivity extends MusicPlayerActivity implements PlayControlListener {

    /**
     * Replaced by the partner track id whenever track JSON is parsed or setBabyListenInfo runs. A
     * value of 0 or less makes onResume fall back to random play.
     */
    @Autowired(name = "id")
    protected long trackId;

    @Autowired(name = "title")
    protected String trackTitle;

    /**
     * JSON of a GetRecordHome.BabyListenInfo, parsed in onCreate, initViews and onNewIntent.
     */
    @Autowired(name = "content")
    protected String trackInfo;

    /**
     * Only its emptiness matters here: it sets hasAlbumTitle and is the fallback category name.
     */
    @Autowired(name = "subtitle")
    protected String albumTitle;

    private GetRecordHome.BabyListenInfo babyListenInfo;

    /**
     * Handed to playerUtil.setRandomMode in onCreate.
     */
    @Autowired(name = "type")
    protected boolean isRandomListen = false;

    private XmPlayerManager xmPlayerManager;
    private Track track = null;

    /**
     * Cleared when the user first releases the seek bar and never set again here, so later drags
     * only update the time text while moving and seek on release.
     */
    private boolean seekAllowed = true;

    /**
     * Sort position sent with play and pause events; stays 1 until track info supplies one.
     */
    private int sortNum = 1;

    private String albumId;
    private String infoId;

    /**
     * When true, onPlayStart posts a start event and openFetalEducation just finishes instead of
     * opening the album page.
     */
    private boolean hasAlbumTitle = false;

    private XmlyPlayerUtil playerUtil;

    private static final String LOG_TAG = "XmlyUtil-Playing";

    private RotateAnimation rotateAnimation;

    /**
     * Set by onCreate and onNewIntent so that the following onResume runs the start-or-reattach
     * logic once.
     */
    private boolean resumePending = false;

    @Override
    public boolean isPlayAllowed() {
        // The access rule lives in XmlyPlayerUtil, so this screen and the shared player
        // utility ask the same check.
        return XmlyPlayerUtil.getInstance().isPlayAllowed();
    }

    /**
     * Next and previous both go through onTrialStateChanged, which picks random or sequential
     * order. Speed is reset for the new track.
     */
    @Override
    protected void playNext() {
        onTrialStateChanged(true);
        resetSpeed();
    }

    @Override
    protected void playPrevious() {
        onTrialStateChanged(false);
        resetSpeed();
    }

    @Override
    protected void seekBackward() {
        // Steps back 5 seconds, clamped at 0: at 3000 ms the seek goes to 0.
        if (xmPlayerManager != null) {
            int ms = xmPlayerManager.getPlayCurrPositon() - 5000;
            if (ms < 0) {
                ms = 0;
            }
            xmPlayerManager.seekTo(ms);
        }
    }

    @Override
    protected void seekForward() {
        // Steps forward 5 seconds, clamped to the duration: at 58000 ms of a 60000 ms track the
        // seek goes to 60000.
        if (xmPlayerManager != null) {
            int ms = xmPlayerManager.getPlayCurrPositon() + 5000;
            if (ms >= xmPlayerManager.getDuration()) {
                ms = xmPlayerManager.getDuration();
            }
            xmPlayerManager.seekTo(ms);
        }
    }

    @Override
    public void togglePlayPause() {
        if (xmPlayerManager != null) {
            if (xmPlayerManager.isPlaying()) {
                setPlayingState(false);
                xmPlayerManager.pause();
                updateTimerState(false, false);
                MusicPlayerService.startSwitchPlayer(false, Util.getJson(babyListenInfo), "pause_resume_playing");
            } else {
                setPlayingState(true);
                xmPlayerManager.play();
                updateTimerState(true, true);
                MusicPlayerService.startSwitchPlayer(true, Util.getJson(babyListenInfo), "pause_resume_not_playing");
            }
        }
    }

    @Override
    public void onTrialStateChanged(boolean next) {
        // In random mode the direction flag is ignored.
        if (playerUtil.isRandomMode()) {
            playerUtil.playRandomTrack(mContext);
        } else {
            playerUtil.playNextTrack(mContext, false, next);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The singleton outlives this screen, so the listener is also removed here and callbacks
        // stop as soon as the screen finishes.
        playerUtil.removeListener(this);
    }

    @Override
    protected void onDestroy() {
        playerUtil.removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPlayModeChanged(int playMode) {
        if (xmPlayerManager != null) {
            XmPlayListControl.PlayMode cur = XmPlayListControl.PlayMode.PLAY_MODEL_LIST;
            switch (playMode) {
                case 0:
                    cur = XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE_LOOP;
                    break;
                case 1:
                    cur = XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE;
                    break;
                case 2:
                    cur = XmPlayListControl.PlayMode.PLAY_MODEL_RANDOM;
                    break;
            }
            Log.i(LOG_TAG, "onPlayModeChanged cur : " + cur);
            if (null != playerUtil) {
                playerUtil.setPlayMode(playMode);
            }
            xmPlayerManager.setPlayMode(cur);
        }
    }

    @Override
    protected void setTimer(int value) {
        // value is a timer option index matching BabyListenUtil.getTimerOptions. Indices 0 and 1
        // cancel the countdown, and index n of 2 or more gives (n-1)*10 minutes. For example, 3
        // becomes 2*10*60000 = 1,200,000 ms.
        if (xmPlayerManager != null) {
            Log.i(LOG_TAG, "updateValue value : " + value);
            if (value <= 1) {
                playerUtil.setCountdown(0L, false);
                updateTimerState(false, false);
            } else {
                playerUtil.setCountdown((value - 1) * 10 * 60000L, playerUtil.isPlaying());
                updateTimerState(true, xmPlayerManager.isPlaying());
                StatisticsUtil.onEvent(mContext, "babysong", "设置定时成功数");
            }
        }
    }

    @Override
    protected void showSpeedText(String speedText, float speed) {
        // Sends the selected speed to the player as tempo, after the base class shows the label.
        super.showSpeedText(speedText, speed);
        XmlyPlayerUtil.getInstance().setTempo(speed);
    }

    @Override
    public void onBufferProgress(int progress) {
    }

    @Override
    public void onBufferingStart() {
    }

    @Override
    public void onBufferingStop() {
    }

    @Override
    public boolean onError(XmPlayerException e) {
        Log.i(LOG_TAG, "oError : " + e.getMessage());
        e.printStackTrace();
        return false;
    }

    @Override
    public void onPlayPause() {
        updatePlayButton(false);
        setPlayingState(false);
        Log.i(LOG_TAG, "onPlayPause tid : " + trackId + ", sort : " + sortNum);
        EventBusUtil.post(new BabyListenPlayTrackEvent(trackId, sortNum, 2));
    }

    @Override
    public void onPlayProgress(int percent, int duration) {
        updateProgressText(percent, duration);
        if (duration > 0) {
            dataBinding.progressBar.setProgress((int) (percent * 1000L / duration));
        }
    }

    @Override
    public void onPlayStart() {
        Log.i(LOG_TAG, "onPlayStart");
        updatePlayButton(true);
        setPlayingState(true);
        if (playModeIndex != 0) {
            refreshMusicDisplay();
        }
        if (hasAlbumTitle) {
            EventBusUtil.post(new BabyListenPlayTrackEvent(trackId, sortNum, 1));
        }
    }

    @Override
    public void onPlayStop() {
        Log.i(LOG_TAG, "onPlayStop");
        updatePlayButton(false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && babyListenInfo != null) {
            int duration = babyListenInfo.getDuration();
            int time = (int) ((long) duration * progress / 1000);
            if (seekAllowed) {
                xmPlayerManager.seekToByPercent(progress / 1000.0f);
            }
            updateProgressText(time, duration);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateTimerState(true, true);
        if (resumePending) {
            resumePending = false;
            boolean resumeSuccess = false;
            PlayableModel cur = xmPlayerManager.getCurrSound();
            Log.i(LOG_TAG, "trackId : " + trackId + ", cur : " + (cur == null ? "null" : cur.getDataId()) + ", status : " + xmPlayerManager.getPlayerStatus());
            // Reattaches only if the current sound is a Track with the same id that is playing or
            // has player status 5. A track in that second state is restarted.
            if (cur instanceof Track && cur.getDataId() == trackId && (xmPlayerManager.isPlaying() || xmPlayerManager.getPlayerStatus() == 5)) {
                setPlayingState(true);
                updatePlayButton(true);
                if (!xmPlayerManager.isPlaying()) {
                    MusicPlayerService.startSwitchPlayer(true, Util.getJson(babyListenInfo), "reentry_true");
                    xmPlayerManager.play();
                }
                resumeSuccess = true;
            }
            // Reapplies the play mode on every pending resume, whether or not reattaching worked.
            onPlayModeChanged(playModeIndex);
            if (!resumeSuccess) {
                // With an id but no parsed info, the utility is told the id and starts from it.
                // With info, that track plays directly. Without an id, random mode is switched on.
                if (trackId > 0) {
                    if (babyListenInfo == null) {
                        playerUtil.setCurrentTrackId(String.valueOf(trackId));
                        playerUtil.playNextTrack(mContext, false, true);
                    } else {
                        playerUtil.playTrack(trackId, trackTitle, babyListenInfo);
                        MusicPlayerService.startSwitchPlayer(true, Util.getJson(babyListenInfo), "reentry_false");
                    }
                } else {
                    playerUtil.setRandomMode(true);
                    playerUtil.playRandomTrack(mContext);
                }
            }
        }
    }

    @Override
    public void onSoundPlayComplete() {
        Log.i(LOG_TAG, "onSoundPlayComplete");
        updatePlayButton(false);
        if (playerUtil != null) {
            resetSpeed();
            if (playModeIndex != 0) {
                if (playerUtil.isRandomMode()) {
                    playerUtil.playRandomTrack(mContext);
                } else {
                    playerUtil.playNextTrack(mContext, true, true);
                }
            }
        }
    }

    @Override
    public void onSoundPrepared() {
        Log.i(LOG_TAG, "onSoundPrepared");
        // Resets the progress display to 0 using the info's duration.
        if (babyListenInfo != null) {
            onPlayProgress(0, babyListenInfo.getDuration());
        }
    }

    @Override
    public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
        updatePlayButton(true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
        // Performs the seek on release and shows the matching time using the same 0–1000 scale as
        // onProgressChanged.
        if (babyListenInfo != null) {
            seekAllowed = false;
            xmPlayerManager.seekToByPercent(seekBar.getProgress() / 1000.0f);
            int duration = babyListenInfo.getDuration();
            updateProgressText((int) ((long) seekBar.getProgress() * duration / 1000), duration);
        }
    }

    /**
     * Fills the inherited resource fields from babyListenInfo. When it is null, nothing changes
     * and the earlier values stay.
     */
    private void fillResourceInfo() {
        if (babyListenInfo != null) {
            resourceType = MusicPlayerService.ResourceType.BABY_LISTEN.ordinal();
            resourceId = babyListenInfo.getAlbumId();
            currentPlayId = String.valueOf(babyListenInfo.getPartnerTrackId());
            playInfo = MusicPlayerUtil.fromBabyListenInfo(babyListenInfo);
        }
    }

    @Override
    protected String getCategoryName() {
        // Prefers the info's album title and falls back to the album title extra; returns an empty
        // string without info.
        return (babyListenInfo == null) ? "" : (TextUtils.isEmpty(babyListenInfo.getAlbumTitle()) ? albumTitle : babyListenInfo.getAlbumTitle());
    }

    @Override
    protected long getTrackDuration() {
        // A Track's duration is multiplied by 1000, while the info's duration is returned
        // unscaled.
        return (null != track) ? track.getDuration() * 1000 : (null != babyListenInfo ? babyListenInfo.getDuration() : 0L);
    }

    @Override
    protected String getAlbumName() {
        // Returns a cover image URL, from the Track first, then from the info.
        return (null != track) ? track.getCoverUrlLarge() : (null != babyListenInfo ? babyListenInfo.getCoverImg() : "");
    }

    @Override
    public void setBabyListenInfo(GetRecordHome.BabyListenInfo babyListenInfo) {
        // playInfo is rebuilt and the display refreshed even for null. The id, title, album and
        // sort fields change only for non-null info.
        this.babyListenInfo = babyListenInfo;
        playInfo = MusicPlayerUtil.fromBabyListenInfo(babyListenInfo);
        refreshMusicDisplay();
        if (babyListenInfo != null) {
            albumId = babyListenInfo.getAlbumId();
            infoId = babyListenInfo.getId();
            trackId = babyListenInfo.getPartnerTrackId();
            trackTitle = babyListenInfo.getTrackTitle();
            sortNum = babyListenInfo.getSortNum();
        }
    }

    @Override
    protected String getMusicTitle() {
        return (null != track) ? track.getTrackTitle() : (null != babyListenInfo ? babyListenInfo.getTrackTitle() : "");
    }

    @Override
    protected void openFetalEducation() {
        if (hasAlbumTitle) {
            finish();
        } else {
            RouterUtil.openUriNoContext(Util.getUri("/baby_listen/albumdetail", "id", albumId));
        }
    }

    @Override
    public void initViews() {
        // Tells the utility the info id and album of the track passed in, so its next, previous
        // and random choices start from there.
        babyListenInfo = Util.parseJson(trackInfo, GetRecordHome.BabyListenInfo.class);
        if (babyListenInfo != null) {
            trackTitle = babyListenInfo.getTrackTitle();
            sortNum = babyListenInfo.getSortNum();
            albumId = babyListenInfo.getAlbumId();
            infoId = babyListenInfo.getId();
            playerUtil.setCurrentTrackId(infoId);
            playerUtil.setAlbumId2(albumId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate so that playerUtil is non-null for any overridden
        // hook the base class may call during creation.
        useService = false;
        playModeIndex = 1;
        playerUtil = XmlyPlayerUtil.getInstance();
        super.onCreate(savedInstanceState);
        // Runs only when injection found non-empty content. An id parsed from the JSON overrides
        // the id extra.
        if (!TextUtils.isEmpty(trackInfo)) {
            trackInfo = getIntent().getStringExtra("content");
            if (!TextUtils.isEmpty(trackInfo)) {
                babyListenInfo = Util.parseJson(trackInfo, GetRecordHome.BabyListenInfo.class);
                if (babyListenInfo != null) {
                    trackId = babyListenInfo.getPartnerTrackId();
                }
            }
        }
        fillResourceInfo();
        // Falls back to the raw id extra when neither injection nor JSON gave a non-zero id.
        if (trackId == 0) {
            trackId = getIntent().getLongExtra("id", 0);
            Log.i(LOG_TAG, "get trackId from intent. trackId : " + trackId);
        }
        updateModeIcon();
        hasAlbumTitle = !TextUtils.isEmpty(albumTitle);
        xmPlayerManager = XmPlayerManager.getInstance(mContext);
        TextView copyrightTextView = (TextView) findViewById(R.id.content_copyright);
        if (null != copyrightTextView) {
            // Uses the info's source text when present, otherwise a fixed credit line.
            String text = babyListenInfo != null && !TextUtils.isEmpty(babyListenInfo.getPartnerSourceText()) ? babyListenInfo.getPartnerSourceText() : "内容由喜马拉雅APP提供";
            copyrightTextView.setText(text);
            copyrightTextView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(copyrightTextView, View.VISIBLE);
        }
        playerUtil.setPlayMode(playModeIndex);
        playerUtil.setRandomMode(isRandomListen);
        playerUtil.addListener(this);
        // Playback starts in onResume, not here.
        resumePending = true;
        StatisticsUtil.onEvent(mContext, "babysong", "单曲播放页pv");
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras.
        setIntent(intent);
        trackInfo = intent.getStringExtra("content");
        // With empty content, the previous info and trackId remain, so onResume may reattach to or
        // replay the old track.
        if (!TextUtils.isEmpty(trackInfo)) {
            babyListenInfo = Util.parseJson(trackInfo, GetRecordHome.BabyListenInfo.class);
            if (babyListenInfo != null) {
                trackId = babyListenInfo.getPartnerTrackId();
            }
        }
        fillResourceInfo();
        Log.i(LOG_TAG, "get trackId from newIntent. trackId : " + trackId);
        resumePending = true;
        StatisticsUtil.onEvent(mContext, "babysong", "单曲播放页pv");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While audio keeps playing after the screen leaves, the floating controller starts and
        // playInfo is saved as manually played, then broadcast.
        if (null != playerUtil && playerUtil.isPlaying()) {
            FloatControllerService.startFloatService(mContext, true, 13);
            if (playInfo != null) {
                playInfo.setManual(true);
                MusicPlayerUtil.saveLastPlayInfo(playInfo, false);
            }
            MusicPlayerUtil.broadcastFloatingInfo(playInfo);
        }
    }

    /**
     * Broadcasts floating info only when switching to playing; pausing just updates the flag.
     */
    public void setPlayingState(boolean state) {
        if (playInfo != null) {
            playInfo.setPlaying(state);
            if (state) {
                MusicPlayerUtil.broadcastFloatingInfo(playInfo);
            }
        }
    }
}
