/*
 * Shows a list of white-noise sleep sounds, plays the chosen one through a bound music player
 * service, and displays elapsed time, a ripple animation and an auto-stop timer. onStart binds the
 * service. The connection callback registers this activity as both player listener and
 * sleep-timing listener, and restores the playing UI through start() if a sleep sound is already
 * playing. loadSleepVoices refills the adapter from the network and selects either the saved last
 * URL, the service's current track or the first sound for the baby's age stage; it also loads a
 * recommendation footer. Taps reach playVoice, which stops a different track before configuring
 * the service. finish unregisters the listeners, clears timer state unless a sleep sound keeps
 * playing, and unbinds.
 */
package com.garritro.babyhealth.biz.tool;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.babyhealth.api.tool.SleepVoiceRequest;
import com.garritro.babyhealth.api.tool.WhiteNoiceRecommendApi;
import com.garritro.babyhealth.biz.floatcontroller.FloatingWindowUtil;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerListener;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerUtil;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerListenerUtil;
import com.garritro.babyhealth.biz.tool.adapter.SleepVoiceAdapter;
import com.garritro.babyhealth.biz.tool.widget.RecommendVoiceLayout;
import com.garritro.babyhealth.biz.tool.widget.RippleView;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.task.UserTaskControl;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.db.table.MusicInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TimeingSelectorUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 哄睡白噪音
 */

@Route(path = "/tool/whitenoice")
public class SleepVoiceActivity extends BaseActivity implements View.OnClickListener, MusicPlayerListener, SleepVoiceAdapter.OnVoiceClickListener, TimeingSelectorUtil.OnTimeingPickerListener, MusicPlayerService.SleepVoiceTimingListener {

    /**
     * Holds the player header, the adapter's voice groups and two footers: recommendations first,
     * then the notice view.
     */
    private ListView listView;

    private ImageView playBgIv; //背景1
    private RippleView rippleView; //背景2

    private ImageView backIv;
    private TextView sleepNameTv;
    private TextView playTimeHintTv; //播放时间
    private ImageView controlIv;
    private RelativeLayout rippleRl;
    private RelativeLayout autoTimeRl; //自动停止播放
    private TextView autoStopTimeTv;

    private RecommendVoiceLayout albumsLayout; //更多推荐相册
    private TextView moreAlbumTv; //更多相册
    private String moreRecommendSkip; //更多跳转链接

    private TextView autoStopHintTv;

    private RelativeLayout guideHintRl; //引导反馈区域

    private TextView hintGuideTv; //浮层提示

    private View headerView;

    /**
     * Passed to the adapter in onCreate; loadSleepVoices clears and refills this same list rather
     * than replacing it, then calls notifyDataSetChanged.
     */
    private List<SleepVoiceRequest.SleepVoiceGroups> voiceGroups;
    private SleepVoiceAdapter adapter;

    /**
     * Set in updatePlayingMusic; updateValue compares its id with the service's track to decide
     * whether to restart the sleep timer.
     */
    protected PlayerPlayInfoVo playInfo; //播放信息
    /**
     * The voice shown in the header; onControlClick falls back to it when the service is not on a
     * sleep sound.
     */
    protected SleepVoiceRequest.SleepVoiceData currentData; //当前播放数据

    private TimeingSelectorUtil timeingSelector;

    /**
     *  音频服务
     */
    protected MusicPlayerService musicService = null;
    protected boolean pendingInit = false;
    /**
     * True means the control shows play and a tap starts playback; start() sets it false and
     * pauseVoiceUi sets it back to true.
     */
    protected boolean showPlayIcon = true; //是否显示播放按钮
    protected boolean resumeRequested = false;
    /**
     * Passed to setMusicMode when the service connects; this class never changes it from 0.
     */
    protected int startPosition = 0;

    private int maxCount = 1073741823;
    /**
     * One of the three STAGE constants, set by initAgeStage before loading and used to pick the
     * default sound group.
     */
    private int ageStage;
    private static final int STAGE_UNDER_6_MONTHS = 0; //不足6个月
    private static final int STAGE_6_TO_12_MONTHS = 1; //6~12个月
    private static final int STAGE_OVER_12_MONTHS = 2; //超过12个月

    /**
     * Set whenever a track is chosen or data loads; showPrepareLoading(false) consumes it once to
     * start the sleep timer after preparation ends.
     */
    private boolean pendingResume = false; //是否需要开始计时
    /**
     * Once onNewIntent sets it, it stays true, and onPause no longer tries the manual pause.
     */
    private boolean newIntentReceived = false;

    /**
     * Built in onPause from FloatingWindowUtil.c and cancelled in onResume if it is still showing.
     */
    private Dialog floatWindowDialog;

    private UserTaskControl userTaskControl;

    /**
     * Recommendation footer, hidden until loadRecommend receives at least one album.
     */
    private View recommendView;

    /**
     * Bound in onStart and unbound in finish; the service reference is only valid between connect
     * and disconnect.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicService = ((MusicPlayerService.MusicPlayerBinder) service).getService();
            LogUtil.debug("onServiceConnected service : " + service);

            if (musicService != null) {
                musicService.addListener(SleepVoiceActivity.this);
                musicService.setMusicMode(startPosition);
                musicService.setSleepTimingListener(SleepVoiceActivity.this);
                // The UI switches to the playing state here only if a voice is already loaded and
                // the service is playing a sleep sound; otherwise loadSleepVoices restores it when
                // the data arrives.
                if (currentData != null && musicService.isAnyPlaying() && musicService.isSleepVoice()) {
                    if (controlIv != null) {
                        controlIv.setImageResource(R.drawable.sleep_voice_stop_icon);
                    }

                    boolean pregnant = UserInforUtil.isPregnant();
                    if (guideHintRl != null && !pregnant) {
                        // The sleep-record guide appears only for non-pregnant users between 12:00
                        // and 14:00 or between 20:00 and 22:00 local time.
                        if (DateTimeUtil.isBetweenTime("12:00:00", "14:00:00") || DateTimeUtil.isBetweenTime("20:00:00", "22:00:00")) {
                            guideHintRl.setVisibility(View.VISIBLE);
                        }
                    }
                    LogUtil.debug("onServiceConnected start");
                    // start() saves the current URL, starts the sleep timer if it is not running,
                    // and starts the ripple.
                    start();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
            LogUtil.debug("onServiceDisconnected name : " + name);
        }
    };

    /**
     * 加载白噪音数据
     */
    private void loadSleepVoices() {
        new SleepVoiceRequest().request(this, true, this, new APIBase.ResponseListener<SleepVoiceRequest.SleepVoiceResponse>() {
            @Override
            public void onSuccess(SleepVoiceRequest.SleepVoiceResponse response, String jsonString, String cacheKey, String url, boolean netOpened) {
                // The response can arrive after the activity has started finishing; views are left
                // untouched then.
                if (isFinishing()) {
                    return;
                }
                // Only responses with netOpened true update the list; any other response is
                // ignored here.
                if (netOpened) {
                    if (response != null && Util.getCount(response.getBeanList()) > 0) {
                        // The header is INVISIBLE from onCreate and appears only once at least one
                        // group has arrived.
                        if (headerView != null) {
                            headerView.setVisibility(View.VISIBLE);
                        }
                        boolean autoStarted = false;
                        if (voiceGroups == null) {
                            voiceGroups = new ArrayList<>();
                        }
                        voiceGroups.clear();
                        voiceGroups.addAll(response.getBeanList());
                        if (adapter != null) {
                            // The saved URL is kept if one exists and either the service is on a
                            // sleep sound or the URL matches a loaded voice; otherwise, for
                            // example when the key is empty, selectFirstVoiceOfGroup(ageStage)
                            // picks the default.
                            String voiceLastSelect = ProfileUtil.getKeyValue("sleep_voice_last_select");
                            SleepVoiceRequest.SleepVoiceData voice = adapter.selectVoiceByUrl(voiceLastSelect);
                            boolean voicePlaying = musicService != null && musicService.isSleepVoice();
                            boolean hasSelect = !TextUtils.isEmpty(voiceLastSelect);
                            if (hasSelect && (voicePlaying || voice != null)) {
                                // When the service is already on a sleep sound, its current
                                // track's URL overrides the saved one, so the list highlights what
                                // is actually playing.
                                if (voicePlaying) {
                                    PlayerPlayInfoVo playInfoVo = musicService.getCurrentInfo();
                                    if (playInfoVo != null) {
                                        voice = adapter.selectVoiceByUrl(playInfoVo.getAudioUrl());
                                    }
                                    //检查是否正在播放，直接UI改变
                                    if (musicService != null && musicService.isAnyPlaying()) {
                                        // autoStarted set below keeps the "点击播放" hint from
                                        // overwriting the elapsed-time text that start() leads to.
                                        controlIv.setImageResource(R.drawable.sleep_voice_stop_icon);
                                        boolean pregnant = UserInforUtil.isPregnant();
                                        if (!pregnant && (DateTimeUtil.isBetweenTime("12:00:00", "14:00:00") || DateTimeUtil.isBetweenTime("20:00:00", "22:00:00"))) {
                                            guideHintRl.setVisibility(View.VISIBLE);
                                        }
                                        LogUtil.debug("onSuccess start");
                                        start();
                                        autoStarted = true;
                                    }
                                }
                            } else {
                                voice = adapter.selectFirstVoiceOfGroup(ageStage);
                            }
                            if (voice != null) {
                                // currentData and the header change only when a matching voice was
                                // found; otherwise the previous selection stays.
                                currentData = voice;
                                ImageUtil.displayImage(voice.getCoverImg(), playBgIv, R.drawable.sleep_voice_bg_icon);
                                //更新ui
                                if (playTimeHintTv != null && !autoStarted) {
                                    playTimeHintTv.setText("点击播放");
                                }

                                if (sleepNameTv != null) {
                                    sleepNameTv.setText(voice.getName());
                                }
                            }
                        }

                        // The next showPrepareLoading(false) then starts the sleep timer.
                        pendingResume = true;
                        if (adapter != null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String baseUrl, Exception exception) {
                ResponseErrorNotifier.notifyError(this, baseUrl, exception);
            }
        });

        // Recommendations are requested at the same moment, whatever the sound list result turns
        // out to be.
        loadRecommend();
    }

    private void loadRecommend() {
        new WhiteNoiceRecommendApi().requestWithoutLoading(new APIBase.ResponseListener<WhiteNoiceRecommendApi.WhiteNoiceRecommendResponse>() {
            @Override
            public void onSuccess(WhiteNoiceRecommendApi.WhiteNoiceRecommendResponse response, String jsonString, String cacheKey, String url, boolean netOpened) {
                if (isFinishing()) {
                    return;
                }
                if (netOpened && response != null) {
                    // The skip target is stored even when the album list is empty, so onMoreClick
                    // can still use it.
                    moreRecommendSkip = response.getMoreRecommendSkip();
                    if (recommendView != null) {
                        if (Util.getCount(response.getAlbumList()) > 0) {
                            // albumsLayout exists only after initRecommendFooter; the
                            // recommendView check covers it as well.
                            albumsLayout.initAlbumsView(response.getAlbumList());
                            recommendView.setVisibility(View.VISIBLE);
                        } else {
                            recommendView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (isFinishing()) {
                    return;
                }
                if (recommendView != null) {
                    recommendView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailureWithException(String baseUrl, Exception exception) {
                ResponseErrorNotifier.notifyError(this, baseUrl, exception);
            }
        });
    }

    /**
     * Maps baby age in months to a stage: under 6 gives 0, 6 to 11 gives 1, and 12 or more gives
     * 2. For example, 8 months gives STAGE_6_TO_12_MONTHS.
     */
    private void initAgeStage() {
        if (BabyDateUtil.getBabyMonth() < 6) {
            ageStage = STAGE_UNDER_6_MONTHS;
        } else if (BabyDateUtil.getBabyMonth() >= 6 && BabyDateUtil.getBabyMonth() < 12) {
            ageStage = STAGE_6_TO_12_MONTHS;
        } else if (BabyDateUtil.getBabyMonth() >= 12) {
            ageStage = STAGE_OVER_12_MONTHS;
        }
    }

    private void initRecommendFooter() {
        // Added before the notice footer in onCreate, so it sits above it in the list.
        recommendView = View.inflate(this, R.layout.recommend_sleep_voice_layout, null);
        if (recommendView != null) {
            listView.addFooterView(recommendView);
            moreAlbumTv = recommendView.findViewById(R.id.more_album_recommend_tv);
            albumsLayout = recommendView.findViewById(R.id.albums_layout);
            moreAlbumTv.setOnClickListener(this::onMoreClick);
            recommendView.setVisibility(View.GONE);
        }
    }

    /**
     * 播放音乐
     *
     * @param id
     * @param voicePic
     */
    private void playVoice(String id, String voicePic, String voiceName) {
        // The statistic is recorded for every attempt, including taps that return early below on
        // the same track.
        StatisticsUtil.onEvent(mContext, "sleep_sound", String.format("播放'%s'播放次数", voiceName));
        if (musicService != null) {
            // Tapping the track the service already holds does nothing more, so playback and the
            // timer are not restarted.
            if (musicService.checkSameTrack(id)) {
                return;
            }

            // When switching to a different sound, this resets elapsed time and stops the previous
            // sleep sound.
            prepareForVoice(id);

            ImageUtil.displayImage(voicePic, playBgIv, R.drawable.sleep_voice_bg_icon);
            // The timer will start when preparation ends; the next control tap will pause instead
            // of play.
            pendingResume = true;
            showPlayIcon = false;
            //用户开始收听音乐
            startUserTask();

            sleepNameTv.setText(voiceName);
            // If musicService is null, the whole branch is skipped and nothing is played.
            musicService.initConfig(null, MusicPlayerService.ResourceType.SLEEP_VOICE.ordinal(), id, MusicPlayerService.GetMode.CURRENT.ordinal(), id);
        }
    }

    /**
     * 退出
     */
    private void exitPage() {
        finish();
    }

    /**
     * 更多相册
     *
     * @param v
     */
    private void onMoreClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // A local copy is read so that a value arriving later from loadRecommend cannot change it
        // between the check and the use.
        String moreRecommendSkip = this.moreRecommendSkip;
        if (!TextUtils.isEmpty(moreRecommendSkip)) {
            ComponentModelUtil.openSkipFromJsonWithFrom(mContext, moreRecommendSkip, "哄睡白噪音");
            StatisticsUtil.onEvent(this, "sleep_sound", "更多点击");
        }
    }

    /**
     * 进入睡眠记录页面
     *
     * @param v
     */
    private void onSleepRecordClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        // Stops here when Util.needLogin reports true.
        if (Util.needLogin(mContext)) {
            return;
        }

        StatisticsUtil.onGioEvent("whitenoise_todo", "type", "睡眠记录");
        RouterUtil.openAddRecordTab(mContext, 6, false);
    }

    private void showStopIcon() {
        controlIv.setImageResource(R.drawable.sleep_voice_stop_icon);
    }

    /**
     * 控制
     */
    private void onControlClick() {

        // The track to act on comes from the service if it is on a sleep sound, otherwise from
        // currentData; with neither, the tap is ignored.
        if (musicService != null) {
            PlayerPlayInfoVo toolInfo = musicService.getCurrentInfo();

            String id = null;
            String voicePic = null;
            String voiceName = null;

            if (toolInfo != null && musicService.isSleepVoice()) {
                id = toolInfo.getId();
                voicePic = toolInfo.getCoverImg();
                voiceName = toolInfo.getName();
            } else {
                if (currentData == null) {
                    return;
                }
                id = currentData.getId();
                voicePic = currentData.getCoverImg();
                voiceName = currentData.getName();
            }

            if (showPlayIcon) {
                // Repaints the elapsed time from the service timer before resuming, so the display
                // continues from where it paused instead of showing the hint.
                onTick(musicService.getTimerElapsed());
                playVoice(id, voicePic, voiceName);
                pendingResume = true;
                startUserTask();
            } else {
                musicService.dispatchOperation(id, 2);
                // Also cancels the sleep timer, so auto-stop cannot fire while playback is paused.
                pausePlayback();
            }
        }
    }

    private void pausePlayback() {
        pauseVoiceUi();
        if (musicService != null) {
            musicService.cancelSleepTimer();
        }
    }

    /**
     * 暂停播放
     */
    private void pauseVoiceUi() {
        // Requires rippleView, controlIv and musicService to be non-null. The hint returns to
        // "点击播放" only when elapsed time is 0, so a paused session keeps its elapsed text.
        showPlayIcon = true;
        rippleView.stopAnim();
        LogUtil.debug("pauseVoiceUi stopAnim");
        controlIv.setImageResource(R.drawable.sleep_voice_play_icon);
        if (musicService.getTimerElapsed() == 0) {
            playTimeHintTv.setText("点击播放");
        }
    }

    /**
     * 保持上次播放的记录
     *
     * @param url
     */
    private void saveLastSelect(String url) {
        // Same key that loadSleepVoices reads to restore the selection on the next visit.
        ProfileUtil.setKeyValue("sleep_voice_last_select", url);
    }

    /**
     * 开始用户音频收听的计时器
     */
    private void startUserTask() {
        if (userTaskControl != null) {
            userTaskControl.doUserSleepTask();
        }
    }

    /**
     * 用户音频收听任务计时结束
     */
    private void finishWithTask() {
        if (userTaskControl != null) {
            // The page exits only through the popup's callback; with userTaskControl null, back
            // does nothing.
            userTaskControl.showHintPopup(() -> exitPage());
        }
    }


    /**
     * 准备播放
     *
     * @param id
     */
    private void prepareForVoice(String id) {
        // A stop is needed when the service holds a track that is not a sleep sound, or a sleep
        // sound with a different id. For example, if sound a is loaded and b is tapped, elapsed
        // time is reset to 0. With no current info, nothing changes.
        if (musicService != null) {
            PlayerPlayInfoVo toolInfo = musicService.getCurrentInfo();
            boolean needStop = false;
            if (toolInfo != null) {
                if (!musicService.isSleepVoice()) {
                    needStop = true;
                } else if (toolInfo.getId() != null && !toolInfo.getId().equals(id)) {
                    needStop = true;
                }
            }

            if (needStop) {
                musicService.setTimerElapsed(0);

                // The operation is sent only to a sleep sound that is playing; any other current
                // track only has its elapsed time reset.
                if (musicService.isSleepVoicePlaying()) {
                    musicService.dispatchOperation(toolInfo.getId(), 2);
                }
            }
        }
    }

    @Override
    public void onVoiceClick(SleepVoiceRequest.SleepVoiceData data) {
        // currentData is replaced even when data is null; playback starts only for non-null data.
        this.currentData = data;
        if (data != null) {
            playVoice(data.getId(), data.getCoverImg(), data.getName());
        }
    }

    @Override
    public void onClick(View v) {
        // The click is counted before the double-click filter, so filtered taps are still
        // recorded.
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.back_iv: //返回
               finishWithTask();
                break;
            case R.id.control_iv:
                onControlClick();
                break;
            case R.id.auto_time_rl: //自动停止播放时间
                //弹出时间选择选项
                int minuteInt = 30;
                if (musicService != null) {
                    minuteInt = musicService.getSleepVoiceMinutes();
                }
                timeingSelector.setIndex(minuteInt + "分钟");
                timeingSelector.init(mContext, false);
                timeingSelector.showSinglePicker(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        newIntentReceived = true;
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    @Override
    public void finish() {

        if (musicService != null) {
            musicService.removeListener(this);
            musicService.setSleepTimingListener(null);
            // A playing sleep sound keeps its timer and progress so it continues after leaving;
            // otherwise elapsed time, progress and the timer are cleared.
            if (!musicService.isSleepVoicePlaying()) {
                musicService.setTimerElapsed(0);
                musicService.clearProgress();
                musicService.cancelSleepTimer();
            }
        }

        if (rippleView != null) {
            rippleView.stopAnim();
        }
        MusicPlayerUtil.unbindPlayerService(mContext, serviceConnection);
        if (userTaskControl != null){
            userTaskControl.release();
        }
        super.finish();
    }

    @Override
    protected boolean showBackDialog() {
        // Returning true after routing through the task popup means the exit happens through
        // finishWithTask's callback.
        finishWithTask();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsUtil.onEvent(this, "sleep_sound", "工具首页pv");

        listView = (ListView) findViewById(R.id.voice_list);

        backIv = (ImageView) findViewById(R.id.back_iv);

        // The player controls come from a separate layout added as a list header; it stays
        // invisible until sounds load.
        headerView = View.inflate(this, R.layout.sleep_voice_header_view, null);
        rippleView = headerView.findViewById(R.id.player_bg_rv);
        sleepNameTv = headerView.findViewById(R.id.sleep_name_tv);
        playTimeHintTv = headerView.findViewById(R.id.play_time_hint_tv);
        controlIv = headerView.findViewById(R.id.control_iv);
        playBgIv = headerView.findViewById(R.id.play_bg_iv);
        rippleRl = headerView.findViewById(R.id.ripple_rl);
        autoStopHintTv = headerView.findViewById(R.id.auto_stop_hint_tv);
        autoStopTimeTv = headerView.findViewById(R.id.auto_stop_time_tv);
        autoTimeRl = headerView.findViewById(R.id.auto_time_rl);
        guideHintRl = headerView.findViewById(R.id.guide_hint_rl);
        hintGuideTv = headerView.findViewById(R.id.hint_guide_tv);
        headerView.setVisibility(View.INVISIBLE);
        listView.addHeaderView(headerView);
        userTaskControl = UserTaskControl.newInstance(this);

        setMaskViewBackgroundColor(R.color.sleep_voice_mask_color);

        timeingSelector = new TimeingSelectorUtil();
        timeingSelector.setListener(this);

        voiceGroups = new ArrayList<>();

        backIv.setOnClickListener(this);
        controlIv.setOnClickListener(this);
        autoTimeRl.setOnClickListener(this);
        initRecommendFooter();
        View footView = View.inflate(mContext, R.layout.sleep_voice_notice, null);
        if (footView != null) {
            listView.addFooterView(footView);
        }


        // Header and footers are added before setAdapter, which older ListView versions require.
        adapter = new SleepVoiceAdapter(mContext, voiceGroups);
        adapter.setVoiceClickListener(this);
        listView.setAdapter(adapter);

        // Must run before loadSleepVoices, because its success callback picks the default group by
        // ageStage.
        initAgeStage();
        loadSleepVoices();
        ToolUtil.postUpdateToolEvent(this, "/tool/whitenoice");

        ShapeUtil.setSolidBackground(guideHintRl, 6, 0, true, 1504179431, null);
        ShapeUtil.setSolidBackground(hintGuideTv, 16, 0, true, -11153748, null);
        hintGuideTv.setOnClickListener(this::onSleepRecordClick);
    }

    @Override
    public void syncRefresh(boolean isRefresh, PlayerPlayInfoVo currentInfo) {
        MusicPlayerListenerUtil.updatePlayInfo(this, isRefresh, currentInfo);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_sleep_voice;
    }

    @Override
    public boolean canAutoStart() {
        return MusicPlayerListenerUtil.isReady(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (FloatingWindowUtil.b(this)) {
            if (floatWindowDialog != null && floatWindowDialog.isShowing()) {
                floatWindowDialog.cancel();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (musicService != null) {
            // The dialog is built on the previous activity only when no new intent has arrived and
            // tryManualPause returns true; its message depends on Util.isAfterMaterial.
            if (!newIntentReceived) {
                if (musicService.tryManualPause()) {
                    floatWindowDialog = FloatingWindowUtil.c(getPrevActivity(), Util.isAfterMaterial() ? R.string.float_window_permission_music_material : R.string.float_window_permission_music, 5);
                }
            }
        }
    }

    @Override
    public void playControl(boolean control) {
        // Only false is acted on: the UI pauses and the sleep timer is cancelled, and true changes
        // nothing here.
        if (!control) {
            pausePlayback();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binds on every start; the connection callback then re-registers the listeners.
        MusicPlayerUtil.bindPlayerService(mContext, serviceConnection);
    }

    @Override
    public void resetSpeed() {
        MusicPlayerListenerUtil.attach(this);
    }

    @Override
    public void complete() {

    }

    @Override
    public void onFinish() {
        // Pauses the UI, cancels the timer and clears progress, so the next play starts counting
        // from zero.
        if (musicService != null) {
            pausePlayback();
            musicService.clearProgress();
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        loadSleepVoices();
    }

    @Override
    public void error(int what) {

    }

    @Override
    public void trialEnd() {
        MusicPlayerListenerUtil.detach(this);
    }

    // ========== 音乐播放器接口 ==========
    @Override
    public void start() {
        // Saves an empty string when the service has no current info, which sends the next load
        // back to the age-stage default.
        showPlayIcon = false;
        if (musicService != null) {
            PlayerPlayInfoVo currentInfo = musicService.getCurrentInfo();
            saveLastSelect(currentInfo == null ? "" : currentInfo.getAudioUrl());
            if (!musicService.isTimerRunning()) {
                musicService.startSleepTimer(); //开始计时
            }
        }
        // The stop icon is set 60 ms later through the view's message queue, not at once.
        controlIv.postDelayed(() -> showStopIcon(), 60);
        rippleView.startAnim();
        MusicPlayerUtil.startForegroundPlayer(mContext, "sleep_voice_start");
    }

    @Override
    public void onTick(long time) {
        if (playTimeHintTv != null) {
            // 计算总秒数
            int totalSeconds = (int) (time / 1000);
            // 计算小时
            int hours = totalSeconds / 3600;
            // 计算分钟
            int minutes = (totalSeconds % 3600) / 60;
            // 计算秒数
            int seconds = totalSeconds % 60;
            playTimeHintTv.setText("已播放: " + String.format("%02d", hours * 60 + minutes) + ":" + String.format("%02d", seconds));
        }
    }

    @Override
    public void prepared(int trackDuration, int bufferPercent) {
    }

    @Override
    public void showPrepareLoading(boolean show) {
        // Starts the timer once, when loading ends while the activity is not paused and a resume
        // is pending.
        if (!isPaused()) {
            if (!show) {
                if (pendingResume) {
                    pendingResume = false;
                    musicService.startSleepTimer(); //开始计时
                }
            }
        }
    }

    @Override
    public void updateProgress(int progress, int secondProgress) {
    }

    @Override
    public void updatePlayingMusic(MusicInfo track, PlayerPlayInfoVo playInfoVo) {
        playInfo = playInfoVo;
        if (adapter != null) {
            // Expects playInfoVo to be non-null whenever the adapter exists, because its URL is
            // read before the null check below.
            currentData = adapter.selectVoiceByUrl(playInfoVo.getAudioUrl());
        }
        pendingResume = true;
        if (musicService != null && autoStopTimeTv != null) {
            int minuteInt = musicService.getSleepVoiceMinutes();
            // Shows the service's current auto-stop minutes so the label matches after switching
            // tracks.
            autoStopTimeTv.setText(minuteInt + "分钟");
        }
        if (playInfo != null) {
            ImageUtil.displayImage(playInfo.getCoverImg(), playBgIv, R.drawable.sleep_voice_bg_icon);
        }
    }

    @Override
    public void updateValue(String value) {
        try {
            StatisticsUtil.onEvent(this, "sleep_sound", "修改自动停止时间");
            if (musicService != null) {
                // The value must contain "分钟": "45分钟" gives "45" and then 45. Without it, indexOf
                // returns -1 and substring throws, which the catch below absorbs.
                String timeStr = value.substring(0, value.indexOf("分钟"));
                musicService.setSleepVoiceMinutes(Util.parseInt(timeStr));
                //检测是否需要更新分钟
                if (playInfo != null && musicService.isSleepVoice() && musicService.checkSameTrack(playInfo.getId())) {
                    musicService.restartSleepTimer();
                }
            }
            if (autoStopTimeTv != null) {
                // The label updates even when no service is bound.
                autoStopTimeTv.setText(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
