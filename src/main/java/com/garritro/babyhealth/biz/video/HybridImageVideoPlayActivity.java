/*
 * Plays a slideshow of MultimediaData items with a seek bar, optional looping background music,
 * and an animated end screen. onCreate builds playList from the injected list or from the recorded
 * list filtered by time. It hands playList to NewHybridSwitchView, which reports each step back
 * through update(). playState (idle, playing, paused) together with userPaused, seeking and
 * sequenceStarted decides how taps, seeking, lifecycle calls and network loss start or stop the
 * view and the MediaPlayer. When progress reaches the end, a chain of scale and fade animations
 * runs across the end views, then resetPlayback returns to idle.
 */
package com.garritro.babyhealth.biz.video;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.download.DownloadInfo;
import com.garritro.babyhealth.biz.download.DownloadManagerService;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.record.MinutesRecordFragment;
import com.garritro.babyhealth.biz.record.uitl.RecordToolsUtil;
import com.garritro.babyhealth.biz.record.widget.SoundDialog;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.babyhealth.biz.video.widget.NewHybridSwitchView;
import com.garritro.babyhealth.biz.video.widget.ProgressUpdateListener;
import com.garritro.biz.download.DownloadUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ConnectManagerUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 图片播放快照
 *
 */
@Route(path = "/onesecond/play_old")
public class HybridImageVideoPlayActivity extends BaseActivity implements ProgressUpdateListener, SeekBar.OnSeekBarChangeListener, ConnectManagerUtil.OnConnectChangeListener {

    /**
     * The three values of playState. Only playControl, resetPlayback and the play tap change the
     * state.
     */
    private static final int STATE_IDLE = 0;

    private static final int STATE_PLAYING = 1;

    private static final int STATE_PAUSED = 2;

    private NewHybridSwitchView switchView;

    private SeekBar seekBar;

    private ImageView playButton;

    private View endView;

    private TextView authorView;

    private ImageView sequenceView1;

    private ImageView sequenceView2;

    private ImageView sequenceView3;

    private ImageView musicButton;

    private int playState = STATE_IDLE;

    /**
     * Set by a tap on the switch view that leaves playback paused, and cleared by the play button.
     * While it is set, onPause does not toggle playback and onResume does not auto-resume.
     */
    private boolean userPaused = false;

    /**
     * Set when the end animation sequence starts, so onResume does not restart playback over the
     * end screen. It is cleared by taps on play or on the switch view.
     */
    private boolean sequenceStarted = false;

    private MediaPlayer mediaPlayer;

    /**
     * Music length from onPrepared. It stays 0 until the player is prepared, and onProgressChanged
     * then skips the wrap-around.
     */
    private int musicDuration = 0;

    private boolean muted = false;

    @Autowired(name = "content")
    protected List<MultimediaData> list;

    @Autowired(name = "is_selected_date")
    protected boolean isSelectedDate;

    /**
     * A new list, so the removals in onCreate leave the source list alone. The items are the same
     * objects, though, so setResourceType, setUrl and setPosition change them for every holder.
     */
    private List<MultimediaData> playList;

    /**
     * Comes from the "music_path" extra, or, for a selected date, from the copied raw sound file.
     * It is also passed on to the export screen.
     */
    private String musicPath;

    private ConnectManagerUtil connectManager;

    private boolean seeking = false;

    /**
     * Counts update() steps that got past the pause checks. It is zeroed on completion and set to
     * the released position after a drag, and update() compares it with the bar while seeking.
     */
    private int progressSequence = 0;

    /**
     * Set at the end of a successful onCreate. onDestroy reports time on the page only when it is
     * positive.
     */
    private long startTimestamp;

    private static final int ANIM_STAGE_1 = 1;

    private static final int ANIM_STAGE_2 = 2;

    private static final int ANIM_STAGE_3 = 3;

    private static final int ANIM_STAGE_4 = 4;

    /**
     * Incremented in each end-sequence animation's onAnimationStart. The listeners read it to
     * decide the next step, and showEndView and the final fade reset it to 0.
     */
    private int animStage = 0;

    /**
     * Runs one scale-up step of the end sequence. Trace from animStage 0: seq_1 scales from 0.6
     * over 800 ms (start makes the stage 1). When it ends, seq_2 scales from 0.7 over 700 ms
     * (stage 2), and 400 ms later seq_3 scales from 0.9 over 700 ms (stage 3). seq_3's end then
     * fades in the author view.
     */
    private void animateScale(final ImageView imageView) {
        if (imageView == null) {
            return;
        }


        // The index is taken before onAnimationStart increments the stage, so the stage at call
        // time (0, 1, 2) picks the scale start and duration for the three views in turn.
        int index = animStage % 3;
        float[] from = new float[]{0.6f, 0.7f, 0.9f};

        long[] durations = new long[]{800, 700, 700};

        Animation alphaAnimation = new ScaleAnimation(from[index], 1, from[index], 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(durations[index]);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animStage++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animStage == ANIM_STAGE_1) {
                    animateScale(sequenceView2);
                    if (null != sequenceView2) {
                        sequenceView2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animateScale(sequenceView3);
                            }
                        }, 400);
                    }
                } else if (animStage == ANIM_STAGE_3 && imageView.equals(sequenceView3)) {
                    fadeInView(authorView);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(alphaAnimation);
    }

    /**
     * animStage is reset on both show and hide, so the next sequence starts from seq_1's
     * parameters.
     */
    private void showEndView(boolean show) {
        if (null != endView) {
            endView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

            animStage = 0;

            if (show) {
                sequenceStarted = true;
                animateScale(sequenceView1);
            }
        }
    }

    /**
     * Called from finish and again from onDestroy. Any exception from stop or release is caught
     * and printed.
     */
    private void releaseMusic() {
        if (null != mediaPlayer) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void updateMusicVolume() {
        if (null != mediaPlayer) {
            try {
                if (muted) {
                    mediaPlayer.setVolume(0.0f, 0.0f);
                } else {
                    mediaPlayer.setVolume(1.0f, 1.0f);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rewinds and pauses the music, returns to idle and reloads the switch view's content. The
     * seek bar is left at its end, and the next play tap resets it through isProgressComplete.
     */
    private void resetPlayback() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.seekTo(0);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        controlMusic(false);
        playState = STATE_IDLE;
        initSwitchContent();
    }

    /**
     * Flips playing to paused or paused to playing, and leaves idle as it is. The pause argument
     * only chooses whether the music pauses or starts. Resuming from paused stops early when the
     * network check fails. Once the bar is at its maximum, the switch view is not driven.
     */
    private void playControl(boolean pause) {
        if (playState == STATE_PLAYING) {
            playState = STATE_PAUSED;
            if (playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            }
        } else if (playState == STATE_PAUSED) {
            if (!isNetworkAvailable(true)) {
                return;
            }
            playState = STATE_PLAYING;
            if (playButton != null) {
                playButton.setVisibility(View.GONE);
            }
        }
        if (playState != STATE_IDLE) {
            controlMusic(!pause);

            // At the final position the switch view has nothing left to play, so only the state
            // and the music change.
            if (null != seekBar && seekBar.getProgress() == seekBar.getMax()) {
                return;
            }
            if (!isPaused() && this.switchView != null && null != seekBar) {
                switchView.playControl(seekBar.getProgress(), playState == STATE_PLAYING);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.hybrid_image_video_play;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * Fades a view from half to full opacity over 500 ms, with fill-after keeping it opaque. The
     * author fade makes the stage 4, so its end fades in the play button. The play button's fade
     * makes it 5, so its end shows the button, zeroes the stage and calls resetPlayback.
     */
    private void fadeInView(final View view) {
        if (view == null) {
            return;
        }
        Animation alphaAnimation = new AlphaAnimation(0.5f, 1f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animStage++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animStage == ANIM_STAGE_4) {
                    fadeInView(playButton);
                } else {
                    if (null != playButton) {
                        playButton.setVisibility(View.VISIBLE);
                    }

                    animStage = 0;
                    resetPlayback();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(alphaAnimation);
    }

    /**
     * The play button is hidden here and reappears at the end of the fade chain.
     */
    private void onPlaybackComplete() {
        if (null != playButton) {
            playButton.setVisibility(View.GONE);
        }
        progressSequence = 0;
        showEndView(true);
    }

    /**
     * Stops the end-sequence animations on these views. The fill-after transforms are dropped with
     * them. Called on a play tap and when a drag is released.
     */
    private void clearAnimations() {
        if (null != sequenceView1) {
            sequenceView1.clearAnimation();
        }
        if (null != sequenceView2) {
            sequenceView2.clearAnimation();
        }
        if (null != sequenceView3) {
            sequenceView3.clearAnimation();
        }
        if (null != authorView) {
            authorView.clearAnimation();
        }
        if (null != playButton) {
            playButton.clearAnimation();
        }
    }

    private void initSwitchContent() {
        if (null != switchView) {
            switchView.initContent(playList);
        }
    }

    /**
     * For a selected date, musicPath was already set in onCreate, so the intent extra is read only
     * otherwise. Nothing is created when the path is empty. The player is prepared asynchronously
     * and loops, so the music repeats through the slideshow.
     */
    private void initMusicPlayer() {
        if (!isSelectedDate) {
            musicPath = getIntent().getStringExtra("music_path");
        }
        if (!TextUtils.isEmpty(musicPath)) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (null != mp) {
                        musicDuration = mp.getDuration();
                        LogUtil.debug("music player duration : " + mp.getDuration());
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtil.debug("music player onError what : " + what + ", extra : " + extra);
                    return false;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
            try {
                mediaPlayer.setDataSource(mContext, Uri.parse(musicPath));
                mediaPlayer.setLooping(true);
                mediaPlayer.prepareAsync();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isProgressComplete() {
        return null != seekBar && seekBar.getProgress() == seekBar.getMax();
    }

    /**
     * Starts the player for a content list and music URI, then calls Util.finish on the caller's
     * context. The list is attached only when it is non-empty. For an android.resource URI, the
     * last path segment is parsed as the raw resource id, for example a URI ending in "/123" gives
     * 123. The resource is copied into the download folder under the current sound's name, and the
     * extra is switched to that file path only if the copy exists.
     */
    public static void launch(Context context, List<MultimediaData> contents, String music, long startTimestamp, long endTimestamp) {
        if (null != context) {
            Intent intent = new Intent(context, HybridImageVideoPlayActivity.class);
            if (Util.getCount(contents) > 0) {
                intent.putParcelableArrayListExtra("content", (ArrayList<? extends Parcelable>) contents);
            }
            intent.putExtra("music_path", music);
            if (music.startsWith("android.resource://")) {
                String dir = DownloadUtil.getDownloadDirectory("OneSecond");
                int soundId = Util.parseInt(music.substring(music.lastIndexOf(File.separator) + 1));
                music = dir + File.separator + SoundDialog.getSoundName(ProfileUtil.getSoundIndex()) + ".mp3";
                FileUtil.copyRawResource(context, soundId, new File(music));
                if (FileUtil.isFileExit(music)) {
                    intent.putExtra("music_path", music);
                }
            }
            intent.putExtra("start_time", startTimestamp);
            intent.putExtra("end_time", endTimestamp);
            context.startActivity(intent);
            Util.finish(context);
        }
    }

    /**
     * 控制音乐播放状态
     *
     * @param play true 时开始播放，false 时暂停
     */
    private void controlMusic(boolean play) {
        // Pausing happens only while the music is actually playing, whereas start is called on
        // every play request. The volume-on broadcast follows a pause and the volume-off broadcast
        // comes before a start. Player exceptions are logged and swallowed.
        LogUtil.debug("musicControl isFinishing : " + isFinishing() + ", play : " + play);

        if (null != mediaPlayer) {
            try {
                if (!play && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(mContext);
                } else if (play) {
                    BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOff(mContext);
                    mediaPlayer.start();
                }
            } catch (Throwable e) {
                LogUtil.debug("musicControl exception");
                e.printStackTrace();
            }
        }
    }

    /**
     * Publishes playList to VideoExportActivity and queues downloads for missing files. Images use
     * their own URL and other types use the cover URL. The existence check always builds the path
     * from getUrl, and only missing files are queued.
     */
    private void downloadResources() {
        VideoExportActivity.multimediaList = playList;
        List<DownloadInfo> infos = new ArrayList<>();
        String dir = DownloadUtil.getDownloadDirectory("OneSecond");
        FileUtil.setHideScan(dir);
        for (MultimediaData data : playList) {
            String downloadUrl;
            if (HybridImageVideoUtil.isTypeImage(data.getResourceType())) {
                downloadUrl = data.getUrl();
            } else {
                downloadUrl = data.getCoverPicUrl();
            }
            if (!FileUtil.isFileExit(DownloadUtil.buildFilePath(dir, data.getUrl(), false))) {
                infos.add(new DownloadInfo(downloadUrl));
            }
        }
        DownloadManagerService.start(getApplicationContext(), infos, "OneSecond");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // MusicPlayerService is stopped before setup.
        MusicPlayerService.stopServiceWithTimer(this);

        switchView = (NewHybridSwitchView) findViewById(R.id.switch_control_view);

        // Picks the source list: the injected list for a selected date, or otherwise the static
        // recorded list.
        if (Util.getCount(isSelectedDate ? list : MinutesRecordFragment.recordDataList) > 0) {
            playList = new ArrayList<>();
            playList.addAll(isSelectedDate ? list : MinutesRecordFragment.recordDataList);

            if (isSelectedDate) {
                // For a selected date, music comes from the saved sound index. Index 0 or less
                // means no music, and a positive index copies that raw sound into the download
                // folder as "<name>.mp3".
                String dir = DownloadUtil.getDownloadDirectory("OneSecond");
                int soundIndex = ProfileUtil.getSoundIndex();
                if (soundIndex > 0) {
                    int soundId = SoundDialog.getSoundId(soundIndex);
                    String name = SoundDialog.getSoundName(soundIndex);
                    String path = dir + File.separator + name + ".mp3";
                    FileUtil.copyRawResource(mContext, soundId, new File(path));
                    if (FileUtil.isFileExit(path)) {
                        musicPath = path;
                    }
                }
            } else {
                long startTimestamp = getIntent().getLongExtra("start_time", 0);
                long endTimestamp = getIntent().getLongExtra("end_time", 0);

                // Filters by date only when both extras are positive. A missing extra reads as 0
                // and turns the filter off.
                boolean filterRecordDate = startTimestamp > 0 && endTimestamp > 0;

                Iterator<MultimediaData> iterator = playList.iterator();
                while (iterator.hasNext()) {
                    MultimediaData data = iterator.next();
                    if (null != data) {
                        // The range is inclusive. With start 100 and end 200, record dates 100 and
                        // 200 stay and 250 is removed.
                        if (filterRecordDate && (data.getRecordDate() < startTimestamp || data.getRecordDate() > endTimestamp)) {
                            iterator.remove();
                            continue;
                        }
                        // Drops items whose type is image but whose URL ends in ".mp4".
                        if (null != data.getUrl() && data.getUrl().endsWith(".mp4") && HybridImageVideoUtil.isTypeImage(data.getResourceType())) {
                            iterator.remove();
                            continue;
                        }
                        // Video entries are rewritten to resource type 0 and, when a cover URL
                        // exists, their URL points to the cover.
                        if (HybridImageVideoUtil.isTypeVideo(data.getResourceType())) {
                            data.setResourceType(0);
                            if (!TextUtils.isEmpty(data.getCoverPicUrl())) {
                                data.setUrl(data.getCoverPicUrl());
                            }
                        }
                    }
                }
            }
            int count = Util.getCount(playList);

            // Filtering can empty the list, which gets the same message and exit as an empty
            // source.
            if (count == 0) {
                ToastUtil.show(mContext, "还没有回忆数据");
                finish();
                return;
            }

            // Each item's position is set to its index in the filtered list.
            for (int i = 0; i < count; i++) {
                MultimediaData data = Util.getItem(playList, i);
                if (null != data) {
                    data.setPosition(i);
                }
            }

            if (switchView != null) {
                initSwitchContent();
                switchView.setProgressListener(this);
                switchView.setOnClickListener(new WithoutDoubleClickCheckListener(this));
            }


            seekBar = (SeekBar) findViewById(R.id.progress);
            if (null != seekBar) {
                // One bar step per item. With 5 items the bar runs 0 to 5, and reaching 5 counts
                // as complete in update and onStopTrackingTouch.
                seekBar.setMax(count);
                seekBar.setProgress(0);
                seekBar.setOnSeekBarChangeListener(this);
            }

            playButton = (ImageView) findViewById(R.id.play);
            if (null != playButton) {
                playButton.setOnClickListener(new WithoutDoubleClickCheckListener(this));
            }

            musicButton = (ImageView) findViewById(R.id.music);
            if (null != musicButton) {
                musicButton.setVisibility(View.GONE);
                musicButton.setOnClickListener(new WithoutDoubleClickCheckListener(this));
            }

            endView = findViewById(R.id.end_view);
            authorView = (TextView) findViewById(R.id.author);
            if (null != authorView) {
                authorView.setText("by \t" + UserInforUtil.getNickName());
            }

            sequenceView1 = (ImageView) findViewById(R.id.seq_1);
            sequenceView2 = (ImageView) findViewById(R.id.seq_2);
            sequenceView3 = (ImageView) findViewById(R.id.seq_3);

            initMusicPlayer();

            // Auto-starts playback 300 ms later through the same path as tapping play, so the
            // network check and statistics apply.
            playButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onClickWithoutDoubleCheck(playButton);
                }
            }, 300);

            downloadResources();

            connectManager = new ConnectManagerUtil();
            connectManager.register(mContext, this);

            RecordToolsUtil.openRecordByType(mContext, 1);

            startTimestamp = DateTimeUtil.getCurrentTimestamp();

        } else {
            ToastUtil.show(mContext, "还没有回忆数据");
            finish();
            return;
        }
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Auto-resumes only a pause that came from the lifecycle or the network, not a user pause
        // or the running end screen.
        if (playState == STATE_PAUSED && !userPaused && !sequenceStarted) {
            onClickWithoutDoubleCheck(playButton);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A user pause is left alone. Otherwise the current state is toggled through playControl
        // with the music paused.
        if (!userPaused) {
            playControl(true);
        }
    }

    @Override
    public void finish() {
        super.finish();
        LogUtil.debug("finish stop music");
        // Releases the music as soon as the page finishes, not only in onDestroy.
        releaseMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (connectManager != null) {
            connectManager.unregister(mContext);
        }

        // This is the same list object as playList, so clearing it also empties this activity's
        // list.
        if (null != VideoExportActivity.multimediaList) {
            VideoExportActivity.multimediaList.clear();
        }

        if (null != switchView) {
            switchView.stopVideoView();
        }

        releaseMusic();

        if (startTimestamp > 0) {
            // The timestamp difference is divided by 1000 and truncated to an int before being
            // reported.
            StatisticsUtil.onGioEvent("onesecond_back", "Second", String.valueOf((int) ((DateTimeUtil.getCurrentTimestamp() - startTimestamp) / 1000)));
        }
    }

    /**
     * Step callback from the switch view. While seeking, a counter that differs from the bar
     * returns true. When paused or not playing, it also returns true. Otherwise, below the maximum
     * the bar moves to newPosition, and reaching the maximum completes playback and returns true.
     * For example, with max 5 and bar at 4, newPosition 5 sets 5 and completes. Any other step
     * increments the counter and returns false.
     */
    @Override
    public boolean update(int newPosition) {
        if (null == seekBar) {
            return false;
        }

        int lastProgress = seeking ? progressSequence : seekBar.getProgress();

        LogUtil.debug("last progress : " + lastProgress + ", sequence : " + progressSequence);

        if (seeking && progressSequence != seekBar.getProgress()) {
            return true;
        }

        if (isPaused() || playState != STATE_PLAYING) {
            return true;
        }

        if (!seeking && lastProgress < seekBar.getMax()) {
            seekBar.setProgress(newPosition);
            if (newPosition == seekBar.getMax()) {
                onPlaybackComplete();
                return true;
            }
        }
        progressSequence++;

        return false;
    }

    @Override
    public boolean isPaused2() {
        // Reports paused when either the base activity's isPaused() or a user pause holds.
        return isPaused() || userPaused;
    }

    /**
     * Only while dragging does the music follow the bar, at 1000 ms per step, wrapped by the music
     * length. Position 7 with a 5000 ms track seeks to 2000. Any position below the maximum hides
     * the end screen.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int newPosition, boolean fromUser) {
        LogUtil.debug("onProgressChanged progress : " + newPosition);

        if (null != mediaPlayer && seeking) {
            int musicPosition = newPosition * 1000;

            if (musicPosition > musicDuration && musicDuration > 0) {
                musicPosition %= musicDuration;
            }

            mediaPlayer.seekTo(musicPosition);
        }

        if (newPosition < seekBar.getMax()) {
            showEndView(false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    /**
     * Clears the end animations and syncs the counter to the released position. Below the maximum,
     * the switch view seeks there and keeps its play state. Releasing at the maximum completes
     * playback.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        StatisticsUtil.onStopTrackingTouch(seekBar);
        seeking = false;
        clearAnimations();
        int progress = seekBar.getProgress();
        if (progress < seekBar.getMax()) {
            progressSequence = progress;
            if (switchView != null) {
                switchView.seekFinish(progress, playState == STATE_PLAYING);
            }

        } else {
            onPlaybackComplete();
        }
    }


    public void onClosePageClick(View v) {
        finish();
    }

    /**
     * Fast double taps are ignored. The current music path is passed to the export screen.
     */
    public void onExportClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        StatisticsUtil.onEvent(mContext, "onesecond", EventContants.EVENT_ID_SECOND_EXPORT());
        VideoExportActivity.start(mContext, musicPath);
    }

    @Override
    public void onClickWithoutDoubleCheck(View v) {
        super.onClickWithoutDoubleCheck(v);

        switch (v.getId()) {
            case R.id.music:
                // Toggles mute, swaps the icon and applies the volume to the player.
                muted = !muted;
                ImageUtil.displayImage(ImageUtil.getDrawableResUri(muted ? R.drawable.music_off : R.drawable.music_flag), musicButton);
                updateMusicVolume();
                break;
            case R.id.play:
                // Starting is refused when the network check fails, and no state changes in that
                // case.
                if (!isNetworkAvailable(true)) {
                    return;
                }
                sequenceStarted = false;
                userPaused = false;
                clearAnimations();
                if (null != playButton) {
                    playButton.setVisibility(View.GONE);
                }
                // Statistics are sent only on a start from idle, with the preview length as item
                // count × 1000. A start from idle with the bar at its end rewinds the bar to 0
                // first.
                if (playState == STATE_IDLE) {
                    StatisticsUtil.onEvent(mContext, "onesecond", EventContants.EVENT_ID_SECOND_PREVIEW());
                    StatisticsUtil.onGioOneSecondPreview(Util.getCount(playList) * 1000);
                    if (isProgressComplete()) {
                        resetProgress();
                    }
                }
                playState = STATE_PLAYING;
                controlMusic(true);
                if (null != switchView) {
                    switchView.playControl(seekBar.getProgress(), true);
                }
                break;
            case R.id.switch_control_view:
                sequenceStarted = false;
                // A tap pauses when playing and resumes when paused. userPaused records whether
                // the tap left it paused.
                playControl(playState == STATE_PLAYING);
                userPaused = playState == STATE_PAUSED;
                break;
        }
    }

    /**
     * Setting 0 goes through onProgressChanged, which hides the end screen because 0 is below the
     * maximum.
     */
    private void resetProgress() {
        if (null != seekBar) {
            seekBar.setProgress(0);
        }
    }

    @Override
    public void listenNetworkStatus(boolean isOn) {
        // Losing the connection pauses only an active playback. Regaining it does not resume.
        if (!isOn) {
            if (playState == STATE_PLAYING) {
                playControl(true);
            }
        }
    }
}
