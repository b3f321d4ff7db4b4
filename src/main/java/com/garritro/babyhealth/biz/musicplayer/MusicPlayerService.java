/*
 * Plays audio tracks in an Android service through one MediaPlayer, and hands control to or from a
 * second player, reached through XmlyPlayerUtil, for BABY_LISTEN tracks. Start intents (operation
 * codes or the switch-player param) and bound callers using MusicPlayerBinder both lead into
 * dispatchOperation. From there a track is prepared, paused, or requested from the server by
 * fetchAndPlayTrack for the previous, next, current or a random item. MediaPlayer callbacks
 * continue the chain: prepared seeks and starts when playState asks for it, and completion loops
 * or fetches the next track. The fields currentInfo, currentId, resourceType and playState are
 * shared by the notification, the WeakHandler progress poll, the sleep timer and the most recently
 * added listener.
 */
package com.garritro.babyhealth.biz.musicplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.api.player.GetNextTrackInfo;
import com.garritro.babyhealth.api.player.GetNextTrackInfoRspData;
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.babyhealth.biz.babylisten.XmlyPlayerUtil;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.mine.events.SwitchAccount;
import com.garritro.babyhealth.biz.record.uitl.CountDownTimer;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.biz.BaseSplashActivity;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ImageLoadingNotifier;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ximalaya.ting.android.opensdk.player.appnotification.NotificationColorUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频播放服务
 */
public class MusicPlayerService extends Service implements WeakHandler.MessageListener {

    public static final String TAG = MusicPlayerService.class.getSimpleName();

    /**
     * 前台任务栏显示
     */
    private static final int NOTIFICATION_ID = 987654321;

    /**
     * Operation codes read from the operation intent extra and handled by dispatchOperation;
     * OPERATION_PLAY and OPERATION_PAUSE also serve as playState values. OPERATION_NONE equals
     * NO_VALUE, so a start intent without the extra only refreshes the notification.
     */
    public static final int OPERATION_NONE = -1;
    public static final int OPERATION_PLAY = 1;
    public static final int OPERATION_PAUSE = 2;
    public static final int OPERATION_PREV = 3;
    public static final int OPERATION_NEXT = 4;
    public static final int OPERATION_PLAY_PAUSE = 5;

    /**
     * Progress poll message; handleMessages reposts it every 500 ms while playback goes on, and
     * pausePlayback and stopPlayback drop it along with all other queued messages.
     */
    private static final int MSG_PROGRESS = 100;

    public static final int MSG_SWITCH_STATE = 101;
    public static final int MSG_BUFFER_STATE = 102;
    public static final int MSG_ERROR_STATE = 103;

    /**
     * Modes persisted under music_player_mode. MODE_LOOP_ONE also turns on MediaPlayer looping in
     * setMusicMode, and MODE_RANDOM makes fetchAndPlayTrack send GetMode.RANDOM whatever mode the
     * caller asked for.
     */
    public static final int MODE_LOOP_ONE = 0;
    public static final int MODE_LOOP_ALL = 1;
    public static final int MODE_RANDOM = 2;

    /**
     * Default for missing int extras, so an absent operation maps to OPERATION_NONE and an absent
     * is_stop_timer never matches 1.
     */
    public static final int NO_VALUE = -1;

    public static final String EXTRA_FROM_FLOATING = "from_floating";
    /**
     * Source tag set on currentInfo when a track change came from the floating controller or
     * keepPlaying; it travels into the play reports sent by recordPlayback.
     */
    public static final String UNIFIED_CONTROL_FROM = "音频统一控件";

    /**
     * Preference key holding "id-positionMillis" for the last paused track, for example
     * "42-15300"; resetProgress(false) clears it and getSavedSeekPosition reads it back.
     */
    private static final String KEY_LAST_MUSIC_INFO = "last_music_info";

    /**
     * Fetch directions sent to GetNextTrackInfo as ordinals, held in the int getMode, so the order
     * of the constants is part of the server request.
     */
    public enum GetMode {
        CURRENT, PREV, NEXT, RANDOM
    }

    /**
     * Source categories compared by ordinal against the int resourceType; NONE sits at ordinal 0,
     * which is why dispatchOperation counts play time only when resourceType is above 0.
     */
    public enum ResourceType {
        NONE,
        FETAL_MUSIC, CHILD_RHYME, BABY_LISTEN, SLEEP_VOICE, VIP_ALBUM, TYPE_PLACE_HOLDER, EXPERT_RECOMMEND
    }

    /**
     * Joins id and position in the saved play position; getSavedSeekPosition splits on it and
     * reads part 0 as the id and part 1 as the millis.
     */
    private static final String SEPARATOR = "-";

    /**
     * Value of the param extra built by startSwitchPlayer; handleStartParam checks only that a
     * param extra exists, not what it holds.
     */
    private static final String SWITCH_PLAYER_PARAM = "switch_player";

    private Context context;

    private MediaPlayer mediaPlayer;

    /**
     * Requested state rather than observed state: it is set to OPERATION_PLAY before prepareAsync
     * finishes. handlePrepared starts the player only when it is still OPERATION_PLAY, and
     * isLocalPlaying reports true while preparation is pending.
     */
    private int playState;

    private GetRecordHome.BabyListenInfo babyListenInfo;

    private int musicMode = MODE_LOOP_ALL;

    /**
     * Current list context: resourceType and resourceId select the list on the server, getMode is
     * the last fetch direction, and currentId is the id the player is bound to, which for
     * BABY_LISTEN tracks may be the partner id.
     */
    private int getMode;
    private int resourceType;
    private String resourceId;
    private String currentId;

    /**
     * Registered UI listeners; getCurrentListener hands callbacks only to the last one added.
     */
    private List<MusicPlayerListener> listeners = new ArrayList<>();

    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusListener;

    /**
     * Sleep timer state: the chosen minutes (persisted as sleep_voice_timing), the running
     * countdown, and the millis left when the countdown last started.
     */
    private int sleepVoiceMinutes;
    private CountDownTimer countDownTimer;
    private long timerDuration;
    public interface SleepVoiceTimingListener {

        void onTick(long elapsedMillis);

        void onFinish();

    }
    /**
     * When set it receives ticks and the finish event; when null, the countdown's onFinish pauses
     * playback and clears the saved position itself.
     */
    private SleepVoiceTimingListener sleepTimingListener;

    /**
     * Wall-clock start of the open listening span, or 0 when none is open. Spans are added to
     * XmlyPlayerUtil's played time on pause or player switch, so both players count against one
     * listening total.
     */
    private long playStartTime = 0;
    /**
     * Set by the sleep countdown's onFinish and cleared by startSleepTimer; while set,
     * handleCompletion returns before advancing or looping.
     */
    private volatile boolean timerFinished = false;
    /**
     * Millis already counted by the sleep timer, kept across cancel so that startSleepTimer
     * resumes from it; resetSleepTimer and restartSleepTimer zero it.
     */
    private long timerElapsed = 0;

    private WeakHandler handler;

    private Notification notification;
    private NotificationCompat.Builder notificationBuilder;
    private RemoteViews playerViews;
    private RemoteViews normalViews;
    private boolean darkNotification;
    /**
     * True for a start command whose from extra is float_next; the next fetched track is then
     * played and tagged as unified control even when VIP gating would hold it. Cleared on each
     * start command and after a fetched track is dispatched.
     */
    private boolean fromFloatingNext = false;
    private boolean keepPlaying = false;

    private BroadcastReceiver logoutReceiver;

    /**
     * Lets only one fetchAndPlayTrack request run at a time; onSuccess and onFailure clear it.
     */
    private volatile boolean loadingNext;
    private String foregroundFrom;

    private PlayerPlayInfoVo currentInfo;

    private float playbackSpeed = 1.0f;
    /**
     * Pending seek target in millis; when nonzero, handlePrepared uses it instead of the saved
     * position. Callers zero it before each new prepare.
     */
    private int seekPosition = 0;

    /**
     * Track length in millis, first taken from the server in fetchAndPlayTrack and then replaced
     * by the player's value in handlePrepared.
     */
    private int duration;

    /**
     * Set by onTaskRemoved so onDestroy does not save recent playback a second time; each start
     * command clears it.
     */
    private boolean killedByTaskRemove = false;
    /**
     * pendingAutoPlay makes the next fetched VIP track play after a player switch;
     * switchingPlayer, set on account change, makes play/pause refetch the current track instead
     * of replaying the cached info.
     */
    private boolean pendingAutoPlay;
    private boolean switchingPlayer;

    /**
     * Reports one play of currentInfo, plus a broadcast-start report for VIP types, then clears
     * the from tag so later reports of the same object carry no source.
     */
    private void recordPlayback() {
        if (currentInfo == null) {
            return;
        }
        if (isVipResource()) {
            MusicPlayerUtil.reportBroadcastStart(currentInfo.getId(), false, currentInfo.getFrom());
        }
        MusicPlayerUtil.reportSinglePlay(currentInfo);
        currentInfo.setFrom(null);
    }

    /**
     * Runs on the logout broadcast, the login event and an account switch. It pauses both players,
     * and when the local player exists it also refreshes the notification and resets the sleep
     * timer. switchingPlayer makes the next play/pause ask the server again.
     */
    private void resetForAccountChange() {
        switchingPlayer = true;
        XmlyPlayerUtil.getInstance().pause();
        if (mediaPlayer != null) {
            pausePlayback();
            refreshNotification(currentInfo);
            resetSleepTimer();
        }
    }

    /**
     * Gives audio to the other player: pauses the local MediaPlayer if it is playing, and closes
     * the open listening span into the shared played-time total.
     */
    private void switchToOtherPlayer() {
        LogUtil.i(TAG, "SWITCH_PLAYER");

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            LogUtil.i(TAG, "PAUSE music player pause");

            mediaPlayer.pause();
            playState = OPERATION_PAUSE;

            // A sleep voice does not resume after a switch, so its countdown and saved position
            // are dropped along with it.
            if (resourceType == ResourceType.SLEEP_VOICE.ordinal()) {
                resetSleepTimer();

                clearProgress();
            }
        }

        // Example: a span started at 10000 and now is 70000, so 60000 ms is added; the start time
        // is then zeroed here and in XmlyPlayerUtil so the span is not counted twice.
        if (playStartTime > 0) {
            long playTime = System.currentTimeMillis() - playStartTime;
            if (playTime > 0) {
                XmlyPlayerUtil.getInstance().addPlayedTime(playTime);
            }

            playStartTime = 0;
            XmlyPlayerUtil.getInstance().setLastStartTime(playStartTime);
        }
    }


    /**
     * Requests or abandons music-stream focus for focusListener; does nothing before
     * initAudioManager has run.
     */
    private void setAudioFocus(boolean acquire) {
        if (audioManager != null) {
            LogUtil.i(TAG, "audioFocus gain : " + acquire);
            if (acquire) {
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            } else {
                audioManager.abandonAudioFocus(focusListener);
            }
        }
    }

    /**
     * Cancels the countdown and zeroes the elapsed millis, so the next startSleepTimer runs the
     * full duration.
     */
    private void resetSleepTimer() {
        cancelSleepTimer();
        setTimerElapsed(0);
    }

    /**
     * true queues one MSG_PROGRESS in 500 ms and handleMessages requeues it, forming the poll
     * loop; false removes any queued progress message.
     */
    private void scheduleProgressUpdate(boolean postDelay) {
        if (handler != null) {
            if (postDelay) {
                handler.sendEmptyMessageDelayed(MSG_PROGRESS, 500);
            } else {
                handler.removeMessages(MSG_PROGRESS);
            }
        }
    }

    /**
     * Used by onDestroy and onTaskRemoved: pauses whichever player is playing, saves the last play
     * info, and rewrites the recent_list cache with every entry marked not playing, so a later
     * restore shows no track as playing.
     */
    private void saveRecentPlayback() {
        if (isAnyPlaying()) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                XmlyPlayerUtil.getInstance().pause();
            }
        }
        MusicPlayerUtil.saveLastPlayInfo(currentInfo, true);

        ArrayList<PlayerPlayInfoVo> lastList = MusicPlayerUtil.getRecentList();
        if (Util.getCount(lastList) > 0) {
            for (PlayerPlayInfoVo info : lastList) {
                info.setPlaying(false);
            }
            MusicPlayerUtil.RecentListCache cache = new MusicPlayerUtil.RecentListCache(lastList);
            Util.saveCache(getApplicationContext(), "recent_list", cache);
        }
    }

    /**
     * Sends one debug event per start command that carried foreground_service_from, then clears
     * the value so it is not reported again.
     */
    private void reportForegroundStart() {
        if (!TextUtils.isEmpty(foregroundFrom)) {
            StatisticsUtil.onOurEvent(getApplicationContext(), StatisticsUtil.LOG_TYPE_DEBUG, "startForeground", foregroundFrom);
            foregroundFrom = null;
        }
    }

    /**
     * Handles any intent that carries a param extra, as built by startSwitchPlayer, and forces
     * BABY_LISTEN mode. It parses the content JSON into the current track, refreshes the
     * notification, and when start is true pauses the local player so the other player owns audio.
     * It returns true so onStartCommand skips the operation path.
     */
    private boolean handleStartParam(Intent intent) {
        if (intent != null && intent.hasExtra("param")) {
            boolean play = intent.getBooleanExtra("start", false);

            getMode = GetMode.CURRENT.ordinal();
            resourceType = ResourceType.BABY_LISTEN.ordinal();

            // When the JSON does not parse, the earlier currentInfo stays, and both the
            // notification and the floating broadcast show it.
            GetRecordHome.BabyListenInfo info = Util.parseJson(intent.getStringExtra("content"), GetRecordHome.BabyListenInfo.class);
            if (info != null) {
                babyListenInfo = info;
                PlayerPlayInfoVo playInfo = MusicPlayerUtil.fromBabyListenInfo(info);

                currentId = playInfo.getId();
                resourceId = playInfo.getResourceId();
                playInfo.setPlaying(play);

                currentInfo = playInfo;
            }

            refreshNotification(currentInfo);

            if (play) {
                switchToOtherPlayer();
            }

            MusicPlayerUtil.broadcastFloatingInfo(currentInfo);
            return true;
        }

        return false;
    }

    private boolean isBabyListenType() {
        return resourceType == ResourceType.BABY_LISTEN.ordinal();
    }

    /**
     * Returns the last listener added, the one the UI is taken to be showing; callers null-check
     * the result.
     */
    private MusicPlayerListener getCurrentListener() {
        int listenerCount = Util.getCount(listeners);

        return Util.getItem(listeners, listenerCount - 1);
    }

    /**
     * True only when id is the bound track and the local player is playing or has a play
     * requested.
     */
    public boolean isPlayingId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        if (!isCurrentId(id)) {
            return false;
        }

        return isLocalPlaying();
    }

    /**
     * Also true while a play request is still preparing, because dispatchOperation sets playState
     * to OPERATION_PLAY before prepareAsync completes.
     */
    public boolean isLocalPlaying() {
        return (mediaPlayer != null && mediaPlayer.isPlaying()) || playState == OPERATION_PLAY;
    }

    /**
     * Clears all queued handler messages, which ends the progress poll. When the player exists it
     * releases focus, records VIP study progress and saves the position only if actually playing,
     * sets the pause state and cancels the countdown. The listener and the floating controller are
     * told in every case.
     */
    public void pausePlayback() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (mediaPlayer != null) {
            setAudioFocus(false);

            if (mediaPlayer.isPlaying()) {
                if (currentInfo != null && isVipResource() && mediaPlayer.getDuration() > 0) {
                    // Study progress is a whole percentage, for example 45000 of 180000 ms gives
                    // 25.
                    YxyVipUtil.recordVipStudyProgress("VOCE", currentInfo.getId(), mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration());
                }
                mediaPlayer.pause();
                // Saved only when the player was really playing, so pausing during preparation
                // keeps the position saved earlier.
                saveLastPlayPosition();
            }

            playState = OPERATION_PAUSE;
            cancelSleepTimer();
            XmlyPlayerUtil.getInstance().setKeepPlaying(false);
            BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(context);
        }

        // Runs even without a player, so the UI leaves the playing state however the pause was
        // reached.
        MusicPlayerListener listener = getCurrentListener();
        if (listener != null) {
            listener.playControl(false);
        }

        if (currentInfo != null) {
            currentInfo.setPlaying(false);
            MusicPlayerUtil.broadcastFloatingInfo(currentInfo);
        }
    }

    /**
     * Used only by onDestroy before release: clears messages and focus and stops the player,
     * without touching playState, listeners or the notification.
     */
    private void stopPlayback() {

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (mediaPlayer != null) {
            setAudioFocus(false);

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(context);
        }
    }

    @Insert(target = MusicFocusSingleUtil.class)
    public static void stopServiceWithTimer(Context context) {
        Intent i = new Intent(context, MusicPlayerService.class);
        i.putExtra("operation", OPERATION_PAUSE);
        i.putExtra("is_stop_timer", 1);

        Util.startService(context, i);
    }

    /**
     * Binds the title and play icon into both layouts and posts the notification as foreground at
     * once, then posts it again when the cover loads. When the track is not playing,
     * stopForeground(false) leaves foreground state but keeps the notification shown.
     */
    private void showForegroundNotification(PlayerPlayInfoVo info) {
        if (info != null) {
            bindTrackInfo(playerViews, info);
            bindTrackInfo(normalViews, info);

            // A detached ImageView serves only as the load target; the bitmap is copied into the
            // RemoteViews on completion.
            ImageView coverView = new ImageView(context);

            ImageUtil.displayImage(Util.getCropImageUrl(info.getCoverImg(), Util.dpToPixel(context, 120)), coverView, R.mipmap.ic_launcher, new ImageUtil.ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    ImageLoadingNotifier.onImageLoadingStarted(this, imageUri, view);
                }

                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    ImageLoadingNotifier.onImageLoadingProgress(this, imageUri, view, current, total);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {
                    ImageLoadingNotifier.onImageLoadingFailed(this, imageUri, view, failType);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    ImageLoadingNotifier.onImageLoadingCancelled(this, imageUri, view);
                }

                @Override
                public void onLoadingComplete(String imageUri, View coverView, Bitmap bitmap) {
                    setCoverBitmap(playerViews, bitmap);
                    setCoverBitmap(normalViews, bitmap);

                    if (notificationBuilder != null) {
                        notificationBuilder.setCustomContentView(normalViews);
                        notificationBuilder.setCustomBigContentView(playerViews);
                        notification = notificationBuilder.build();

                        startForeground(NOTIFICATION_ID, notification);
                        // Reads the info object's playing flag when the cover finishes, which may
                        // differ from its value when the load began.
                        if (!info.isPlaying()) {
                            stopForeground(false);
                        }
                    }
                }
            });
            if (!TextUtils.isEmpty(foregroundFrom)) {
                LogUtil.i(TAG, "startForegroundService startForeground from : " + foregroundFrom);
            }
            // Relies on refreshNotification having created notificationBuilder before calling
            // here.
            notification = notificationBuilder.build();
            startForeground(NOTIFICATION_ID, notification);
            foregroundFrom = null;

            if (!info.isPlaying()) {
                stopForeground(false);
            }
        }
    }

    /**
     * On Android O and later creates the low-importance channel once, with no sound and no
     * vibration; it returns the same channel id on every version, and NotificationCompat ignores
     * it on older ones.
     */
    public static String ensureNotificationChannel(Context context) {
        if (Util.isAfterOreo()) {
            final NotificationManager notifyManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

            NotificationChannel channel = notifyManager.getNotificationChannel("NotificationMusicForeground");
            LogUtil.i(TAG, "checkPlayerNotificationChannel channel[" + channel + "]");
            if (channel == null) {
                // The user-visible name of the channel.
                CharSequence name = "展示播放器开关";
                channel = new NotificationChannel("NotificationMusicForeground", name, NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null, null);
                notifyManager.createNotificationChannel(channel);
            }
        }
        return "NotificationMusicForeground";
    }

    /**
     * Static entry for handing audio to or from the other player: puts the param, start flag and
     * JSON content into the service intent and starts it through the foreground-compatible helper,
     * so onStartCommand routes it to handleStartParam.
     */
    public static void startSwitchPlayer(boolean start, String content, String from) {
        Context context = BaseApplication.getContext();
        Intent intent = MusicPlayerUtil.getPlayerServiceIntent(context);
        intent.putExtra("param", SWITCH_PLAYER_PARAM);
        intent.putExtra("start", start);
        intent.putExtra("content", content);
        intent.putExtra("foreground_service_from", from);
        MusicPlayerUtil.startForegroundCompat(context, intent);
    }

    /**
     * true selects notification_player_view (used as the big view) and false the normal layout.
     * Both wire prev, play/pause and next to PlayerActionReceiver broadcasts and take colors from
     * darkNotification.
     */
    private RemoteViews buildPlayerViews(boolean isBabyListed) {
        RemoteViews views = new RemoteViews(getPackageName(), isBabyListed ? R.layout.notification_player_view : R.layout.notification_player_view_normal);
        views.setOnClickPendingIntent(R.id.notification_play_prev, createBroadcastIntent("com.garritro.babyhealth.biz.musicplayer.prev"));
        views.setOnClickPendingIntent(R.id.notification_play_pause, createBroadcastIntent("com.garritro.babyhealth.biz.musicplayer.play_pause"));
        views.setOnClickPendingIntent(R.id.notification_play_next, createBroadcastIntent("com.garritro.babyhealth.biz.musicplayer.next"));

        // darkNotification must already be set; ensureViews sets it before the first layout is
        // built.
        views.setTextColor(R.id.notification_track_name, getResources().getColor(darkNotification ? R.color.white : R.color.c5));
        views.setTextColor(R.id.app_name, getResources().getColor(darkNotification ? R.color.half_white : R.color.c21));

        views.setImageViewResource(R.id.notification_play_prev, darkNotification ? R.drawable.notification_prev_light : R.drawable.notification_prev);
        views.setImageViewResource(R.id.notification_play_next, darkNotification ? R.drawable.notification_next_light : R.drawable.notification_next);

        return views;
    }

    private void bindTrackInfo(RemoteViews views, PlayerPlayInfoVo info) {
        if (views == null || info == null) {
            return;
        }
        views.setTextViewText(R.id.notification_track_name, info.getName());

        // Shows the pause icon when the local player plays, or when a BABY_LISTEN track is flagged
        // playing, since that track plays in the other player where isLocalPlaying cannot see it.
        views.setImageViewResource(R.id.notification_play_pause, isLocalPlaying() || (info.isPlaying() && info.getResourceType() == ResourceType.BABY_LISTEN.ordinal()) ?
                (darkNotification ? R.drawable.notification_pause_light : R.drawable.notification_pause) :
                (darkNotification ? R.drawable.notification_play_light : R.drawable.notification_play));
    }

    private void setCoverBitmap(RemoteViews views, Bitmap bitmap) {
        if (views == null || bitmap == null) {
            return;
        }
        views.setImageViewBitmap(R.id.notification_track_cover, bitmap);
    }

    /**
     * Builds each layout once and reuses it; darkNotification is read a single time, before the
     * first layout, and both layouts use that value.
     */
    private void ensureViews() {
        if (playerViews == null) {
            darkNotification = NotificationColorUtils.isDarkNotificationBar(getApplicationContext());
            playerViews = buildPlayerViews(true);
        }

        if (normalViews == null) {
            normalViews = buildPlayerViews(false);
        }
    }

    /**
     * All three buttons use request code 0 with FLAG_UPDATE_CURRENT; they stay separate
     * PendingIntents because their actions differ, and the action is part of intent matching.
     */
    private PendingIntent createBroadcastIntent(String flag) {
        Intent intent = new Intent(context, PlayerActionReceiver.class);
        intent.setAction(flag);
        VdsAgent.onPendingIntentGetBroadcastBefore(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetBroadcastAfter(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT, broadcast);
        return broadcast;
    }

    /**
     * 因为时间只是以分为单位的
     */
    private long getSleepDurationMillis() {
        // Example: 30 minutes gives 30 * 60 * 1000 + 1000 = 1801000 ms.
        return sleepVoiceMinutes * 60 * 1000 + 1000;
    }

    private void initAudioManager() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        focusListener = focusChange -> onFocusChanged(focusChange);
    }

    /**
     * Creates the single MediaPlayer, wired to the handlers below, and registers a receiver that
     * resets on BroadcastLogout; onDestroy unregisters it. context must be set first because the
     * registration uses it.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> handlePrepared(mp));
        mediaPlayer.setOnCompletionListener(mp -> handleCompletion(mp));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> handleError(mp, what, extra));
        logoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                VdsAgent.onBroadcastReceiver(this, context, intent);
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                LogUtil.i(TAG, "receiver action : " + intent.getAction());
                switch (intent.getAction()) {
                    case "BroadcastLogout":
                        resetForAccountChange();
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("BroadcastLogout");
        BaseBroadcastUtil.registerBroadcastReceiver(context, logoutReceiver, filter);
    }

    @Insert(target = MusicFocusSingleUtil.class)
    public static void handleVideoFocus(Context context, boolean isLocalVideo) {
        if (isLocalVideo) {
            stopServiceWithTimer(context);

            XmlyPlayerUtil.getInstance().pause();
        } else {
            MusicFocusSingleUtil.getInstance().setCurrentFocusVideo(true);
        }
    }

    /**
     * On transient or permanent focus loss, pauses local playback unless a splash activity is on
     * top or the video flag is set. Gains and ducking are not acted on, and playback does not
     * resume by itself. The splash early return also skips clearing the video flag.
     */
    private void onFocusChanged(int focusChange) {
        LogUtil.i(TAG, "onAudioFocusChange focusChange : " + focusChange + " FocusVideo " + MusicFocusSingleUtil.getInstance().getCurrentFocusVideo());
        if (!MusicFocusSingleUtil.getInstance().getCurrentFocusVideo()) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (Util.getTopActivity() instanceof BaseSplashActivity) {
                    return;
                } else {
                    if (isLocalPlaying()) {
                        pausePlayback();

                        setAudioFocus(false);

                        if (resourceType == ResourceType.SLEEP_VOICE.ordinal()) {
                            resetSleepTimer();

                            clearProgress();
                        }
                    }
                }
            }
        }
        MusicFocusSingleUtil.getInstance().setCurrentFocusVideo(false);
    }

    /**
     * Applies the speed, seeks, reports position and duration to the listener, and starts only if
     * playState is still OPERATION_PLAY, so a pause during preparation leaves the track loaded but
     * silent. A duration that is not positive also keeps it from starting.
     */
    private void handlePrepared(MediaPlayer mp) {
        MusicPlayerListener listener = getCurrentListener();

        applyPlaybackSpeed();

        // Example: seekPosition 0 and saved "42-15300" with current id 42 give a seek to 15300; a
        // different id gives 0.
        int seekToPosition = seekPosition != 0 ? seekPosition : getSavedSeekPosition(currentInfo);
        LogUtil.i(TAG, "onPrepared seekToPosition : " + seekToPosition + ", seekPosition : " + seekPosition);
        // seekTo below writes the value back into seekPosition, which is why new prepares zero it
        // first.
        seekPosition = 0;

        seekTo(seekToPosition);

        duration = mediaPlayer.getDuration();
        if (listener != null) {
            listener.prepared(seekToPosition, duration);

            listener.showPrepareLoading(false);
        }

        if (mediaPlayer.getDuration() > 0) {
            LogUtil.i(TAG, "onPrepared duration : " + mediaPlayer.getDuration() + ", server duration : " + duration);
            if (playState == OPERATION_PLAY) {
                LogUtil.i(TAG, "onPrepared play current music");
                startPlayback(listener);
            }
        }
    }

    /**
     * On natural end, reports completion, then loops or asks the server for the next track unless
     * the sleep timer has finished.
     */
    private void handleCompletion(MediaPlayer mp) {
        MusicPlayerListener listener = getCurrentListener();

        seekPosition = 0;
        LogUtil.i(TAG, "onCompletion");

        if (listener != null) {
            listener.complete();

            listener.showPrepareLoading(false);
        } else {
            // VIP full-completion reports run only when no listener is registered.
            if (isVipResource() && currentInfo != null) {
                YxyVipUtil.recordVipStudyProgress("VOCE", currentInfo.getId(), 100);
                MusicPlayerUtil.reportBroadcastOver(currentInfo.getId(), false, currentInfo.getFrom());
            }
        }

        if (timerFinished) {
            LogUtil.i(TAG, "onCompletion timer finish return");
            return;
        }

        if (resourceType == ResourceType.CHILD_RHYME.ordinal()) {
            StatisticsUtil.onEvent(context, "songAlbum", "儿歌完整播放次数");
        }

        // In loop-one the saved position is kept; otherwise it is cleared so the next track starts
        // at 0. The listener's progress is zeroed either way.
        resetProgress(musicMode == MODE_LOOP_ONE);

        if (musicMode != MODE_LOOP_ONE) {
            if (currentInfo != null) {
                currentInfo.setPlaying(false);
                // The reset flag is raised only for this broadcast, so the floating controller
                // sees it once and later broadcasts carry it off.
                currentInfo.setResetProgress(true);
                MusicPlayerUtil.broadcastFloatingInfo(currentInfo);
                currentInfo.setResetProgress(false);

                currentId = currentInfo.getId();
            }

            // 播放完毕，发送下一首播放的操作
            fetchAndPlayTrack(false, currentId, GetMode.NEXT.ordinal(), true, "onComplete");
        } else {
            if (currentInfo != null) {
                currentInfo.setManual(false);
            }
            // complete=true restarts the player without asking for focus again, calling the
            // listener's start, or reporting another play; start() after completion plays from the
            // beginning.
            playInternal(listener, true);
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not call the completion
     * handler after it.
     */
    private boolean handleError(MediaPlayer mp, int what, int extra) {
        MusicPlayerListener listener = getCurrentListener();

        // 防止出错时seek过
        seekPosition = 0;

        if (listener != null) {
            listener.showPrepareLoading(false);

            listener.error(extra);
        }

        // Only this extra value, Integer.MIN_VALUE, counts as a network error and gets a retry.
        boolean netWorkError = extra == Integer.MIN_VALUE;

        // 出错一次，自动下载重试一次
        if (netWorkError && currentInfo != null && !currentInfo.getRetry()) {
            currentInfo.setRetry(true);

            LogUtil.i(TAG, "onError cache");
            cacheCurrentMusic(new MusicDownloaderUtil.DownloadSuccessListener() {
                @Override
                public void success(String cacheFile) {
                    if (currentInfo != null) {
                        currentInfo.setRetry(false);
                        // Plays only when the file matches the current track's URL, since the
                        // track may have changed while downloading.
                        if (TextUtils.isEmpty(cacheFile) || !cacheFile.equals(MusicDownloaderUtil.getDownloadedPath(context, currentInfo.getAudioUrl()))) {
                            return;
                        }
                        if (TextUtils.isEmpty(currentId)) {
                            currentId = currentInfo.getId();
                        }
                        // With the file now cached, the play path prepares from the local path
                        // instead of the URL.
                        dispatchOperation(currentId, OPERATION_PLAY);
                    }
                }

                @Override
                public void failed() {
                    if (currentInfo != null) {
                        currentInfo.setRetry(false);
                    }

                    if (mediaPlayer != null) {
                        LogUtil.i(TAG, "onError isPlaying");

                        if (TextUtils.isEmpty(currentId)) {
                            currentId = currentInfo.getId();
                        }
                        dispatchOperation(currentId, OPERATION_PAUSE);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Zeroes the elapsed millis so the countdown runs the full chosen duration again.
     */
    public void restartSleepTimer() {
        timerElapsed = 0;
        startSleepTimer();
    }

    public void removeListener(MusicPlayerListener listener) {
        if (listeners != null && listener != null) {
            listeners.remove(listener);
        }
    }

    public void addListener(MusicPlayerListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * Clears the saved position and zeroes the listener's progress.
     */
    public void clearProgress() {
        resetProgress(false);
    }

    /**
     * true keeps the saved "id-position" entry, false clears it; the listener's progress is zeroed
     * in both cases.
     */
    public void resetProgress(boolean saveLastInfo) {
        if (!saveLastInfo) {
            LogUtil.i(TAG, "resetLastPlayPosition");
            ProfileUtil.setKeyValue(KEY_LAST_MUSIC_INFO, "");
        }
        MusicPlayerListener listener = getCurrentListener();
        if (listener != null) {
            listener.updateProgress(0, 0);
        }
    }

    /**
     * Starts a download only when the current track is not yet cached and a network is present;
     * listener may be null for a silent background cache.
     */
    public void cacheCurrentMusic(MusicDownloaderUtil.DownloadSuccessListener listener) {
        if (currentInfo != null) {
            String path = MusicDownloaderUtil.getDownloadedPath(context, currentInfo.getAudioUrl());

            LogUtil.i(TAG, "cacheMusicFile cacheFile : " + path + ", listener is " + (listener == null ? "null" : "not null"));
            if (TextUtils.isEmpty(path) && Util.hasNetwork(context)) {
                MusicDownloaderUtil.downloadAudio(context, currentInfo, listener);
            }
        }
    }

    /**
     * Setting the field to null is what makes isTimerRunning report false.
     */
    public void cancelSleepTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public boolean isSleepVoice() {
        return resourceType == ResourceType.SLEEP_VOICE.ordinal();
    }

    /**
     * Stores "currentId-position", for example "42-15300", which getSavedSeekPosition matches by
     * id after the next prepare.
     */
    public void saveLastPlayPosition() {
        if (currentId != null) {
            long position = mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
            LogUtil.i(TAG, "saveLastPlayPosition pos : " + position + ", currentPlayId : " + currentId);
            ProfileUtil.setKeyValue(KEY_LAST_MUSIC_INFO, currentId + SEPARATOR + position);
        } else {
            LogUtil.i(TAG, "saveLastPlayPosition");
        }
    }

    /**
     * Records the target in seekPosition, so a call made before preparation finishes is applied by
     * handlePrepared instead of the saved position.
     */
    public void seekTo(int position) {
        if (mediaPlayer != null) {
            seekPosition = position;
            mediaPlayer.seekTo(position);
        }
    }

    public void setTimerElapsed(long millis) {
        this.timerElapsed = millis;
    }

    /**
     * Only marks the track as manually paused and broadcasts it; pausing itself is left to the
     * caller. Returns false when nothing is playing locally.
     */
    public boolean tryManualPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (currentInfo != null) {
                currentInfo.setManual(true);
                MusicPlayerUtil.broadcastFloatingInfo(currentInfo);
            }
            return true;
        } else {
            return false;
        }
    }

    public void setKeepPlaying(boolean keepPlaying) {
        this.keepPlaying = keepPlaying;
    }

    public void setSleepTimingListener(SleepVoiceTimingListener sleepTimingListener) {
        this.sleepTimingListener = sleepTimingListener;
    }

    /**
     * Applied at once only while playing; otherwise handlePrepared applies it on the next prepare.
     */
    public void setPlaybackSpeed(float speed) {
        playbackSpeed = speed;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            applyPlaybackSpeed();
        }
    }

    public PlayerPlayInfoVo getCurrentInfo() {
        return currentInfo;
    }

    /**
     * Persisted so onCreate and getSleepVoiceMinutes restore it.
     */
    public void setSleepVoiceMinutes(int minutes) {
        sleepVoiceMinutes = minutes;
        ProfileUtil.setKeyValue("sleep_voice_timing", sleepVoiceMinutes);
    }

    public void startPlayback(MusicPlayerListener listener) {
        playInternal(listener, false);
    }

    /**
     * Hands bound clients the service itself, so they call its public methods directly on the same
     * process.
     */
    public class MusicPlayerBinder extends Binder {

        public MusicPlayerService getService() {
            return MusicPlayerService.this;
        }

    }

    public int getMusicMode() {
        return musicMode;
    }

    /**
     * Declines to start a VIP track that needs a permission check when the listener refuses auto
     * start. With complete=true it only restarts and sets the state; otherwise it also takes
     * focus, notifies the listener or saves the last sleep voice URL, starts the progress poll,
     * caches the file and reports a play.
     */
    public void playInternal(MusicPlayerListener listener, boolean complete) {
        if (currentInfo != null && currentInfo.getCheckCanPlay() && isVipResource() && listener != null && !listener.canAutoStart()) {
            LogUtil.i(TAG, "start cancel because can not auto start");
            return;
        }
        LogUtil.i(TAG, "start");

        if (mediaPlayer != null) {
            if (!complete) {
                setAudioFocus(true);
            }
            mediaPlayer.start();

            playState = OPERATION_PLAY;

            if (complete) {
                return;
            }

            XmlyPlayerUtil.getInstance().setKeepPlaying(true);

            if (listener != null) {
                listener.start();
            } else {
                // Without a listener, a sleep voice remembers its URL under
                // sleep_voice_last_select.
                if (isSleepVoice()) {
                    if (currentInfo != null) {
                        ProfileUtil.setKeyValue("sleep_voice_last_select", currentInfo.getAudioUrl());
                    }
                }
            }

            scheduleProgressUpdate(true);

            // Background cache with no callback, so a later network error can retry from the file.
            cacheCurrentMusic(null);

            if (currentInfo != null) {
                currentInfo.setPlaying(true);

                MusicPlayerUtil.broadcastFloatingInfo(currentInfo);

                // 播放时记录
                recordPlayback();
            }
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    /**
     * Restarts the countdown from the remaining time. Example: 30 minutes and 600000 already
     * elapsed give 1801000 - 600000 = 1201000 ms; a tick with 1200000 left gives elapsed 1201000 -
     * 1200000 + 600000 + 1000 = 602000.
     */
    public void startSleepTimer() {
        cancelSleepTimer();

        timerFinished = false;

        long sleepDurationMillis = getSleepDurationMillis();
        // The starting elapsed value is kept in a final local because timerElapsed changes on
        // every tick.
        final long base = timerElapsed;
        timerDuration = sleepDurationMillis - timerElapsed;
        countDownTimer = new CountDownTimer(timerDuration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    timerElapsed = timerDuration - millisUntilFinished + base + 1000;

                    long curTick = timerElapsed;

                    if (sleepTimingListener != null) {
                        sleepTimingListener.onTick(curTick);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // timerFinished stops handleCompletion from moving on; without a listener the
                // timer pauses playback and clears the saved position itself.
                timerFinished = true;

                timerElapsed = 0;

                if (sleepTimingListener != null) {
                    sleepTimingListener.onFinish();
                } else {
                    dispatchOperation(currentId, OPERATION_PAUSE);

                    clearProgress();
                }
            }
        };
        countDownTimer.start();
    }

    public String getCurrentMusicId() {
        return currentId;
    }

    /**
     * 单位毫秒
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Returns the saved position only when the saved id equals info's id and the player exists;
     * sleep voices always start at 0.
     */
    public int getSavedSeekPosition(PlayerPlayInfoVo info) {
        if (resourceType == ResourceType.SLEEP_VOICE.ordinal()) {
            return 0;
        }
        if (info != null) {
            String lastPlayInfo = ProfileUtil.getKeyValue(KEY_LAST_MUSIC_INFO);
            if (!TextUtils.isEmpty(lastPlayInfo) && mediaPlayer != null) {
                String[] split = lastPlayInfo.split(SEPARATOR);
                int seekToPosition = Util.parseInt(split[1]);
                if (split[0].equals(info.getId())) {
                    LogUtil.i(TAG, "checkSeekLastPlayPosition use last play position : " + seekToPosition + ", music name : " + (info.getName() == null ? "null" : info.getName()) + ", id : " + info.getId());
                    return seekToPosition;
                }
            }
        }
        return 0;
    }

    /**
     * Persisted as a string under music_player_mode; onCreate reads it back without calling this
     * method, so looping is set only here.
     */
    public void setMusicMode(int musicMode) {
        this.musicMode = musicMode;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(musicMode == MODE_LOOP_ONE);
        }
        LogUtil.i(TAG, "updateMusicMode : " + this.musicMode);
        ProfileUtil.setKeyValue("music_player_mode", String.valueOf(this.musicMode));
    }

    /**
     * With no info the track is fetched from the server by id using the given mode and loading
     * shown; with info it is adopted as is, without starting playback.
     */
    public void initConfig(PlayerPlayInfoVo info, int resourceType, String resourceId, int getMode, String id) {
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.getMode = getMode;
        if (info == null) {
            playTrackFrom(true, id, getMode, "initConfigInfo");
        } else {
            currentInfo = info;
        }
    }

    /**
     * VIP_ALBUM and EXPERT_RECOMMEND share the VIP rules: permission checks, study progress and
     * broadcast reports.
     */
    public boolean isVipResource() {
        return resourceType == ResourceType.VIP_ALBUM.ordinal() || resourceType == ResourceType.EXPERT_RECOMMEND.ordinal();
    }

    public long getTimerElapsed() {
        return timerElapsed;
    }

    public boolean isPlayerReady() {
        return mediaPlayer != null;
    }

    /**
     * Covers both the local player and the other player.
     */
    public boolean isAnyPlaying() {
        return (mediaPlayer != null && mediaPlayer.isPlaying()) || XmlyPlayerUtil.getInstance().isPlaying();
    }

    /**
     * Creates the builder the first time, while notification is still null, then on each call
     * points the content intent at this track's play page and posts the notification. Throwables
     * are caught, so a notification failure does not break the play or pause in progress.
     */
    public void refreshNotification(PlayerPlayInfoVo info) {
        if (info == null) {
            return;
        }

        try {
            LogUtil.i(TAG, "updateNotification");
            // BABY_LISTEN tracks are opened by partner id, the others by id.
            Intent intent = MusicPlayerUtil.buildPlayIntent(context, resourceType, isBabyListenType() ? info.getPartnerId() : info.getId(), resourceId, info);

            if (notification == null) {
                String channelId = MusicPlayerService.ensureNotificationChannel(context);

                ensureViews();
                notificationBuilder = new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.push_small)
                        .setPriority(0)
                        .setCustomContentView(normalViews)
                        .setCustomBigContentView(playerViews)
                        .setOnlyAlertOnce(true);
            }

            VdsAgent.onPendingIntentGetActivityShortBefore(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Request code 0 with FLAG_UPDATE_CURRENT, so each refresh replaces the extras of the
            // one content PendingIntent.
            PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            VdsAgent.onPendingIntentGetActivityShortAfter(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT, activity);
            notificationBuilder.setContentIntent(activity);
            showForegroundNotification(info);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 播放操作
     */
    public void playTrack(boolean showLoading, String currentId, int getMode) {
        playTrackFrom(showLoading, currentId, getMode, null);
    }

    /**
     * from only reaches the debug event logged when the id is empty.
     */
    public void playTrackFrom(boolean showLoading, String currentId, int getMode, String from) {
        fetchAndPlayTrack(showLoading, currentId, getMode, false, from);
    }

    /**
     * Asks the server for a track relative to currentId and dispatches it. Example: in loop-all,
     * NEXT after id 42 returns 43, which is then played, or for VIP only shown when nothing
     * requested playback. Afterwards it records VIP progress for the track being left.
     */
    public void fetchAndPlayTrack(boolean showLoading, String currentId, int getMode, boolean autoPlay, String from) {

        // An empty id sends no request and only logs a debug event.
        if (TextUtils.isEmpty(currentId)) {
            StatisticsUtil.onOurEvent(getApplicationContext(), StatisticsUtil.LOG_TYPE_DEBUG, "getNextTrack", String.valueOf(resourceType), getMode + "_" + autoPlay, from);
            return;
        }

        // A second request while one is in flight is dropped, not queued.
        if (loadingNext) {
            return;
        }
        loadingNext = true;

        MusicPlayerListener listener = getCurrentListener();
        if (listener != null) {
            listener.showPrepareLoading(showLoading);
        }

        if (resourceType == ResourceType.FETAL_MUSIC.ordinal()) {
            // Fetal music lists are keyed by the current id.
            resourceId = currentId;
        }

        // Random mode overrides any requested direction.
        GetNextTrackInfo getNextTrackInfo = new GetNextTrackInfo(resourceType, resourceId, musicMode == MODE_RANDOM ? GetMode.RANDOM.ordinal() : getMode, currentId);
        getNextTrackInfo.requestWithoutLoading(new APIBase.ResponseListener<GetNextTrackInfoRspData>() {
            @Override
            public void onSuccess(GetNextTrackInfoRspData data, String url, String errorCode, String msg, boolean success) {
                if (listener != null) {
                    listener.showPrepareLoading(false);

                    if (getMode != GetMode.CURRENT.ordinal()) {
                        // Speed returns to 1.0 on every track change; a CURRENT refetch keeps it.
                        playbackSpeed = 1.0f;
                        listener.resetSpeed();
                    }
                }
                if (success && data != null && data.getPlayInfo() != null) {
                    seekPosition = 0;
                    // currentInfo is replaced before the same-track check, so even an ignored
                    // response updates it.
                    currentInfo = data.getPlayInfo();

                    // 非获取当前播放操作将忽略同一首歌
                    if (getMode != GetMode.CURRENT.ordinal() && currentId != null && currentId.equals(currentInfo.getId())) {
                        loadingNext = false;
                        return;
                    }

                    currentInfo.setResourceType(resourceType);
                    if (TextUtils.isEmpty(currentInfo.getResourceId())) {
                        currentInfo.setResourceId(resourceId);
                    }

                    String resultId = currentInfo.getId();
                    if (resourceType == ResourceType.BABY_LISTEN.ordinal()) {
                        // BABY_LISTEN tracks are bound and played by partner id.
                        resultId = currentInfo.getPartnerId();
                    }

                    duration = currentInfo.getDurationMillis();

                    if (listener != null) {
                        listener.updatePlayingMusic(MusicPlayerUtil.toMusicInfo(currentInfo), currentInfo);

                        listener.syncRefresh((!fromFloatingNext || isLocalPlaying()) && !keepPlaying, currentInfo);
                    }
                    // Playable when access is granted or a trial length is set.
                    if ((currentInfo.isAllow() != 0 || currentInfo.getAuditionDuration() != 0)) {
                        if (fromFloatingNext || keepPlaying) {
                            currentInfo.setFrom(UNIFIED_CONTROL_FROM);
                        } else {
                            if (autoPlay) {
                                currentInfo.setFrom("自动播放");
                            } else {
                                currentInfo.setFrom(null);
                            }
                        }

                        // A VIP track is not started unless playback is running or one of the
                        // flags asks for it; it is only shown with zero progress.
                        if (isVipResource() && !mediaPlayer.isPlaying() && !fromFloatingNext && !keepPlaying && !pendingAutoPlay && !autoPlay) {
                            MusicPlayerService.this.currentId = resultId;
                            refreshNotification(currentInfo);
                            MusicPlayerUtil.broadcastPlayingProgress(0);
                        } else {
                            dispatchOperation(resultId, OPERATION_PLAY);

                            fromFloatingNext = false;
                            keepPlaying = false;
                            pendingAutoPlay = false;
                        }
                    } else {
                        // Without permission, shows a toast, pauses the old id, then binds the new
                        // id without playing it.
                        ToastUtil.show("未获得播放权限");

                        dispatchOperation(MusicPlayerService.this.currentId, OPERATION_PAUSE);

                        MusicPlayerService.this.currentId = resultId;
                        refreshNotification(currentInfo);
                        MusicPlayerUtil.broadcastPlayingProgress(0);
                    }

                    MusicPlayerUtil.broadcastFloatingInfo(currentInfo);
                }

                loadingNext = false;
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (listener != null) {
                    listener.showPrepareLoading(false);
                }
                loadingNext = false;
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });

        // Runs right after the request is sent, so it records the percentage of the track being
        // left, here the currentId parameter; 0 percent is skipped. Example: 90000 of 300000 ms
        // gives 30.
        if (isVipResource() && mediaPlayer != null && mediaPlayer.getDuration() > 0) {
            int percent = mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration();
            if (percent > 0) {
                YxyVipUtil.recordVipStudyProgress("VOCE", currentId, percent);
            }
        }
    }

    /**
     * Resets the player and starts async preparation, which ends in handlePrepared; content URIs
     * need this service as context. Errors only hide the loading indicator and leave the player
     * idle.
     */
    private void prepareDataSource(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            MusicPlayerListener listener = getCurrentListener();
            try {
                if (path.startsWith("content://")) {
                    mediaPlayer.setDataSource(this, Uri.parse(path));
                } else {
                    mediaPlayer.setDataSource(path);
                }
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
            } catch (Throwable t) {
                if (listener != null) {
                    listener.showPrepareLoading(false);
                }
                t.printStackTrace();
            }
        }
    }

    /**
     * Speed 0 is skipped. The parameter change is guarded by Util.isAfterMaterial and errors are
     * swallowed, so an unsupported speed leaves the current one.
     */
    private void applyPlaybackSpeed() {
        if (playbackSpeed == 0) {
            return;
        }
        LogUtil.i(TAG, "setSpeedParam speed : " + playbackSpeed);
        if (mediaPlayer != null && Util.isAfterMaterial()) {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                params.setSpeed(playbackSpeed);
                mediaPlayer.setPlaybackParams(params);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * 0 when neither player is playing, or when the id is not numeric as Util.parseInt handles it.
     */
    public int getCurrentNumericId() {
        return isAnyPlaying() ? Util.parseInt(getCurrentMusicId()) : 0;
    }

    /**
     * For a different id, zeroes the pending seek, pauses whatever plays, zeroes the listener's
     * progress and returns false; for the bound id it returns whether local playback is on or
     * requested.
     */
    public boolean checkSameTrack(String id) {
		if (TextUtils.isEmpty(id)) {
			return false;
		} else {
			if (!isCurrentId(id)) {
				// 重置seek开关
                seekPosition = 0;
				if (isAnyPlaying()) {
					dispatchOperation(currentId, OPERATION_PAUSE);
				}

                MusicPlayerListener listener = getCurrentListener();
                if (listener != null) {
                    listener.updateProgress(0, 0);
                }
                return false;
            }
            return isLocalPlaying();

        }
    }

	/**
	 * Lazily loads the persisted minutes and stores 30 as the default when none is set.
	 */
	public int getSleepVoiceMinutes() {
        if (sleepVoiceMinutes == 0) {
            sleepVoiceMinutes = ProfileUtil.getKeyValueInt("sleep_voice_timing");
            if (sleepVoiceMinutes == 0) {
                // 默认30分钟
                setSleepVoiceMinutes(30);
            }
        }
        return sleepVoiceMinutes;
    }

    public boolean isTimerRunning() {
        return countDownTimer != null;
    }

    /**
     * Progress poll: sends per-mille progress, pauses when the shared listening countdown is
     * reached or the trial length is passed, and otherwise queues the next poll in 500 ms.
     */
    @Override
    public void handleMessages(Message msg) {
        if (msg.what == MSG_PROGRESS) {
            boolean needDuration = XmlyPlayerUtil.getInstance().hasCountdown();
            MusicPlayerListener listener = getCurrentListener();
            int progress = 0;
            int curPosition = 0;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (duration == 0) {
                    duration = mediaPlayer.getDuration();
                }
                int totalDuration = duration;
                curPosition = mediaPlayer.getCurrentPosition();
                // Per-mille with long math: 45000 of 180000 ms gives 250; the 1000L keeps the
                // product from overflowing int on long tracks.
                progress = (totalDuration > 0) ? (int) (1000L * curPosition / totalDuration) : 0;
                if (listener != null) {
                    listener.updateProgress(progress, curPosition);
                }

                MusicPlayerUtil.broadcastPlayingProgress(progress);
            }

            // Local total of listening millis (it hides the field of the same name): the other
            // player's played time plus the open span.
            long duration = XmlyPlayerUtil.getInstance().getPlayedTime();
            if (playStartTime > 0) {
                duration += System.currentTimeMillis() - playStartTime;
            } else {
                if (needDuration) {
                    // With no open span, takes over the start time saved by the other player when
                    // a countdown is active.
                    playStartTime = XmlyPlayerUtil.getInstance().getLastStartTime();
                }
            }
            if (needDuration && XmlyPlayerUtil.getInstance().isCountdownReached(duration)) {
                dispatchOperation(currentId, OPERATION_PAUSE);
            } else {
                // 试听完成
                if (currentInfo != null && currentInfo.isAllow() == 0 && currentInfo.getAuditionDuration() > 0 && currentInfo.getAuditionDuration() < currentInfo.getDuring() && (curPosition / 1000 >= currentInfo.getAuditionDuration())) {
                    if (listener != null) {
                        listener.trialEnd();
                    }

                    if (TextUtils.isEmpty(currentId)) {
                        currentId = currentInfo.getId();
                    }
                    dispatchOperation(currentId, OPERATION_PAUSE);

                    clearProgress();
                } else {
                    // 定时查询更新进度条
                    scheduleProgressUpdate(true);
                }
            }
        }
    }

    public boolean isSleepVoicePlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying() && isSleepVoice();
    }

    public boolean isCurrentId(String id) {
        return id != null && id.equals(currentId);
    }

    /**
     * Central command switch for start intents, notification buttons, timers and callbacks; each
     * branch refreshes the notification. The parameter currentId hides the field of the same name.
     */
    public void dispatchOperation(String currentId, int operation) {
        boolean needDuration = XmlyPlayerUtil.getInstance().hasCountdown();
        switch (operation) {
            case OPERATION_NONE:
                refreshNotification(currentInfo);
                break;
            case OPERATION_PLAY: {
                if (currentInfo == null) {
                    LogUtil.i(TAG, "PLAY info is null");
                    return;
                }
                // Resuming from pause also starts the floating controller service.
                if (playState == OPERATION_PAUSE) {
                    FloatControllerService.startFloatService(context, true, 2);
                }
                playState = OPERATION_PLAY;
                // 合法值才记录
                if (resourceType > 0) {
                    if (resourceType != ResourceType.BABY_LISTEN.ordinal() && resourceType != ResourceType.SLEEP_VOICE.ordinal()) {
                        if (needDuration && playStartTime == 0) {
                            playStartTime = System.currentTimeMillis();
                            XmlyPlayerUtil.getInstance().setLastStartTime(playStartTime);
                        }
                    }
                }
                // The other player is paused before local playback starts, so only one plays at a
                // time.
                XmlyPlayerUtil.getInstance().pause();
                BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOff(context);

                refreshNotification(currentInfo);
                String path = MusicDownloaderUtil.getDownloadedPath(context, currentInfo.getAudioUrl());
                // Uses the cached file when one exists, otherwise streams from the URL.
                if (path == null) {
                    path = currentInfo.getAudioUrl();
                }
                LogUtil.i(TAG, "path : " + path);
                if (mediaPlayer != null) {
                    if (isCurrentId(currentId)) {
                        if (mediaPlayer.isPlaying()) {
                            LogUtil.i(TAG, "same song is playing");
                            if (currentInfo != null) {
                                currentInfo.setPlaying(true);
                                MusicPlayerUtil.broadcastFloatingInfo(currentInfo);
                            }
                            recordPlayback();
                        } else {
                            // Resuming the same track prepares it again from scratch;
                            // handlePrepared then seeks to the position saved at pause.
                            seekPosition = 0;
                            prepareDataSource(path);
                        }
                    } else {
                        LogUtil.i(TAG, "different song need stop current and start play");
                        // A different track pauses the current one and binds the new id before
                        // preparing it.
                        mediaPlayer.pause();
                        this.currentId = currentId;
                        seekPosition = 0;
                        prepareDataSource(path);
                    }
                }
                if (resourceType != ResourceType.SLEEP_VOICE.ordinal()) {
                    // Starting anything other than a sleep voice drops the sleep countdown.
                    resetSleepTimer();
                }
            }
            break;
            case OPERATION_PAUSE: {
                LogUtil.i(TAG, "PAUSE");
                playState = OPERATION_PAUSE;
                if (mediaPlayer != null) {
                    LogUtil.i(TAG, "PAUSE music player pause");
                    pausePlayback();
                }
                // Closes the open listening span into the shared total, as switchToOtherPlayer
                // does.
                if (needDuration && playStartTime > 0) {
                    long duration = System.currentTimeMillis() - playStartTime;
                    if (duration > 0) {
                        XmlyPlayerUtil.getInstance().addPlayedTime(duration);
                    }
                    playStartTime = 0;
                    XmlyPlayerUtil.getInstance().setLastStartTime(playStartTime);
                }
                XmlyPlayerUtil.getInstance().pause();
                refreshNotification(currentInfo);
            }
            break;
            case OPERATION_PREV:
                refreshNotification(currentInfo);
                // BABY_LISTEN navigation goes to the other player; everything else asks the server
                // for the previous track.
                if (isBabyListenType()) {
                    if (XmlyPlayerUtil.getInstance().isRandomMode()) {
                        XmlyPlayerUtil.getInstance().playRandomTrack(context);
                    } else {
                        if (currentInfo != null) {
                            XmlyPlayerUtil.getInstance().setCurrentTrackId(currentInfo.getId());
                            XmlyPlayerUtil.getInstance().setAlbumId2(currentInfo.getResourceId());
                        }
                        XmlyPlayerUtil.getInstance().playNextTrack(context, false, false);
                    }
                } else {
                    playTrackFrom(false, currentId, GetMode.PREV.ordinal(), "prev");
                }
                break;
            case OPERATION_PLAY_PAUSE:
                // BABY_LISTEN toggles the other player: it starts a fresh track on the first play
                // and resumes afterwards.
                if (isBabyListenType()) {
                    if (currentInfo != null) {
                        if (XmlyPlayerUtil.getInstance().isPlaying()) {
                            currentInfo.setPlaying(false);
                            XmlyPlayerUtil.getInstance().pause();
                        } else {
                            currentInfo.setPlaying(true);
                            currentInfo.setManual(true);
                            if (currentInfo.isNeedInit()) {
                                LogUtil.i(TAG, "baby listen init play");
                                XmlyPlayerUtil.getInstance().setAlbumId2(currentInfo.getResourceId());
                                XmlyPlayerUtil.getInstance().playTrack(Util.parseLong(currentInfo.getPartnerId()), currentInfo.getName(), MusicPlayerUtil.toBabyListenInfo(currentInfo));
                            } else {
                                LogUtil.i(TAG, "baby listen continue play");
                                XmlyPlayerUtil.getInstance().play();
                            }
                        }
                        MusicPlayerUtil.broadcastFloatingInfo(currentInfo);
                    }
                } else {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            pausePlayback();
                        } else {
                            if (currentInfo != null) {
                                // Plays when access is granted, unless a VIP track follows an
                                // account switch; then the current track is fetched again and
                                // pendingAutoPlay makes that fetch start it.
                                if (currentInfo.isAllow() == 1 && (!switchingPlayer || !isVipResource())) {
                                    dispatchOperation(currentInfo.getId(), OPERATION_PLAY);
                                } else if (switchingPlayer) {
                                    switchingPlayer = false;
                                    pendingAutoPlay = true;
                                    playTrackFrom(false, currentInfo.getId(), GetMode.CURRENT.ordinal(), "play_pause");
                                } else if (currentInfo.isAllow() != 1) {
                                    ToastUtil.show("未获得播放权限");
                                }
                            }
                        }
                    }
                }
                refreshNotification(currentInfo);
                break;
            case OPERATION_NEXT:
                refreshNotification(currentInfo);
                if (isBabyListenType()) {
                    if (XmlyPlayerUtil.getInstance().isRandomMode()) {
                        XmlyPlayerUtil.getInstance().playRandomTrack(context);
                    } else {
                        if (currentInfo != null) {
                            XmlyPlayerUtil.getInstance().setCurrentTrackId(currentInfo.getId());
                            XmlyPlayerUtil.getInstance().setAlbumId2(currentInfo.getResourceId());
                        }
                        XmlyPlayerUtil.getInstance().playNextTrack(context, false, true);
                    }
                } else {
                    // The next-request source carries the foreground start source when there is
                    // one.
                    playTrackFrom(false, currentId, GetMode.NEXT.ordinal(), TextUtils.isEmpty(foregroundFrom) ? "next" : "next_" + foregroundFrom);
                }
                break;
            default:
                refreshNotification(currentInfo);
                break;
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        LogUtil.i(TAG, "onBind");
        return new MusicPlayerService.MusicPlayerBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String mode = ProfileUtil.getKeyValue("music_player_mode");
        if (!TextUtils.isEmpty(mode)) {
            musicMode = Util.parseInt(mode);
        }

        LogUtil.i(TAG, "onCreate");

        sleepVoiceMinutes = ProfileUtil.getKeyValueInt("sleep_voice_timing");
        if (sleepVoiceMinutes == 0) {
            setSleepVoiceMinutes(30);
        }

        context = getApplicationContext();
        handler = new WeakHandler(context, this);

        initMediaPlayer();

        initAudioManager();

        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        stopForeground(true);

        if (listeners != null) {
            listeners.clear();
        }

        BaseBroadcastUtil.unregisterBroadcastReceiver(context, logoutReceiver);

        super.onDestroy();
        LogUtil.i(TAG, "onDestroy isKilledByTaskRemove : " + killedByTaskRemove);
        EventBusUtil.unregister(this);
        if (!killedByTaskRemove) {
            saveRecentPlayback();
        }
        cancelSleepTimer();
        stopPlayback();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(RegisterLoginEvent event) {
        resetForAccountChange();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        int ret = super.onStartCommand(intent, flags, startId);
        // 清除标记值和被从最近任务中清除
        fromFloatingNext = false;
        killedByTaskRemove = false;

        if (intent != null) {
            foregroundFrom = intent.getStringExtra("foreground_service_from");
        } else {
            foregroundFrom = null;
        }

        if (handleStartParam(intent)) {
            reportForegroundStart();
            return ret;
        }

        if (intent != null) {
            int isStopTimer = intent.getIntExtra("is_stop_timer", NO_VALUE);

            int operation = intent.getIntExtra("operation", NO_VALUE);

            String from = intent.getStringExtra("from");
            fromFloatingNext = "float_next".equals(from);

            // An operate_content extra replaces the whole track context, so the operation below
            // acts on that track.
            if (intent.hasExtra("operate_content")) {
                currentInfo = (PlayerPlayInfoVo) intent.getSerializableExtra("operate_content");
                if (currentInfo != null) {
                    resourceType = currentInfo.getResourceType();
                    resourceId = currentInfo.getResourceId();
                    currentId = currentInfo.getId();
                }
                LogUtil.i(TAG, "EXTRA_OPERATE_CONTENT : " + (currentInfo == null ? "null" : Util.getJson(currentInfo)));
            }

            if (currentInfo != null) {
                if (fromFloatingNext) {
                    currentInfo.setFrom(UNIFIED_CONTROL_FROM);
                }
                LogUtil.i(TAG, "handleServiceByMusic " + (currentInfo == null ? "null" : Util.getJson(currentInfo)));
                // The id comes from currentInfo, so OPERATION_PLAY sees the bound track and
                // resumes it or leaves it playing.
                dispatchOperation(currentInfo.getId(), operation);
            } else {
                LogUtil.i(TAG, "onStartCommand flags : " + flags + ", startId : " + startId + ", ret : " + ret);
            }

            // A stop-timer request also clears the saved position, so the next play starts from 0.
            if (isStopTimer == 1) {
                resetSleepTimer();

                clearProgress();
            }
        }

        reportForegroundStart();
        return ret;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchAccount(SwitchAccount event) {
        if (event != null && event.isSwitched()) {
            resetForAccountChange();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        LogUtil.i(TAG, "onTaskRemoved");
        killedByTaskRemove = true;

        saveRecentPlayback();

        FloatControllerService.startFloatService(getApplicationContext(), false, 2);

        stopForeground(true);
    }

}
