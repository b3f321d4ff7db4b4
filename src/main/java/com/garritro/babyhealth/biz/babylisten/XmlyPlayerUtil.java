/*
 * Wraps one XmPlayerManager instance that plays baby-listen tracks one at a time, fetches
 * follow-up tracks from the server, and runs a playback countdown. init() must run first: it
 * creates the player, registers this object for status and connection callbacks, and loads saved
 * album progress in the background. playTrack gives the player a one-item play list. The player's
 * onPlayStart, onPlayPause, onPlayProgress and onSoundPlayComplete callbacks then drive the
 * countdown, the album progress cache, the play events and auto-advance through playNextTrack or
 * playRandomTrack. Listeners added through addListener also get the player's callbacks; while any
 * are registered, this object stops posting events and stops auto-advancing. release() drops the
 * player, and init() has to run again to rebuild it.
 */
package com.garritro.babyhealth.biz.babylisten;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.garritro.babyhealth.api.babylisten.AddAlbumListenCount;
import com.garritro.babyhealth.api.babylisten.AlbumCache;
import com.garritro.babyhealth.api.babylisten.GetAlbumNextTrack;
import com.garritro.babyhealth.api.babylisten.GetRandomListen;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.events.BabyListenPlayTrackEvent;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerUtil;
import com.garritro.babyhealth.biz.musicplayer.PlayerNotificationUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseListenerHelper;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.rx.AsyncListenerHelper;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.third.xmly.NotificationRemoveService;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerService;
import com.ximalaya.ting.android.opensdk.util.BaseUtil;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reached through getInstance(); player stays null until init() runs.
 */
public class XmlyPlayerUtil implements PlayControlListener, XmPlayerManager.IConnectListener {

    private static final String TAG = XmlyPlayerUtil.class.getSimpleName();

    /**
     * File name under which the map from album id to last-started track is saved, and from which
     * init() reloads it.
     */
    private static final String PLAYED_ALBUM_CACHE_KEY = "played_album_cache";

    /**
     * File name for the most recently started album track, written by saveLastTrack and
     * onPlayStart.
     */
    private static final String LAST_PLAYED_TRACK_CACHE_KEY = "last_played_track_cache";

    /**
     * Per-child profile key counting track starts made while UserInforUtil.isBabyStatus() holds.
     */
    private static final String PLAY_COUNT_KEY = "play_count";

    /**
     * Null before init() and after release(); most methods that use it check for null and do
     * nothing in that case.
     */
    private XmPlayerManager player = null;

    /**
     * Application context captured in init(); the background save in onPlayStart is skipped while
     * it is null.
     */
    private Context context;

    /**
     * Server-side id of the playing track, sent to GetAlbumNextTrack; playNextTrack does nothing
     * while it is null.
     */
    private String currentTrackId;

    /**
     * Album of the current track. Null means playback outside an album: album progress and listen
     * counting are skipped, and next-track requests send play mode 0.
     */
    private String albumId;

    private AddAlbumListenCount albumListenCounter = null;

    /**
     * Extra control listeners. The list is created in init(), so adds and removes made before
     * init() only reach the player, if one exists.
     */
    private List<PlayControlListener> listeners = null;

    /**
     * Selects random advance instead of album order when a track completes; also passed to the
     * play page as its type.
     */
    private boolean randomMode = false;

    /**
     * Info of the track last passed to playTrack; source of event ids and of the JSON sent to
     * MusicPlayerService.
     */
    private GetRecordHome.BabyListenInfo currentInfo = null;

    /**
     * Info waiting to be written into the album cache by the next onPlayStart; refreshed only when
     * playTrack runs with an album id.
     */
    private GetRecordHome.BabyListenInfo pendingInfo = null;

    /**
     * Stored play mode, using the values documented on setPlayMode; getPlayMode translates it for
     * next-track requests.
     */
    private int playMode = 1;

    /**
     * Countdown length in milliseconds; 0 means no countdown is running.
     */
    private long countdownDuration;

    /**
     * Milliseconds played in finished segments; each pause adds the closed segment to it.
     */
    private long playedTime;

    /**
     * Wall-clock start of the running play segment, or 0 while no segment is being timed.
     */
    private long lastStartTime;

    /**
     * Map from album id to last-started item; null until the background load in init() finishes.
     */
    private AlbumCache albumCache;

    /**
     * Last started album track, kept in memory and mirrored to the file named by
     * LAST_PLAYED_TRACK_CACHE_KEY.
     */
    private AlbumCache.AlbumCacheItem lastTrack;

    private boolean keepPlaying = false;

    /**
     * Channel and track of the last random pick, stored as strings and sent back with the next
     * GetRandomListen request.
     */
    private String partnerChannelId;

    private String partnerTrackId;

    /**
     * Starts NotificationRemoveService with a stop extra equal to stopPlay. When stopPlay is true,
     * the player is paused first, so player must already be set in that case.
     */
    private void stopNotificationService(boolean stopPlay) {
        if (stopPlay) {
            player.pausePlayInMillis(0L);
        }

        Context context = BaseApplication.getContext();
        // If BaseApplication has no context yet, no service is started.
        if (context != null) {
            Intent intent = new Intent(context.getApplicationContext(), NotificationRemoveService.class);
            intent.putExtra("stop", stopPlay);
            Util.startService(context, intent);
        }
    }

    /**
     * On Android O and later, and only when BaseUtil.isMainProcess returns false, this waits one
     * second on the main thread. It then moves the player service to the foreground, using
     * notification fields read by reflection.
     */
    @Insert(name = "getInstanceForPlayer", target = SharedPreferencesUtil.class)
    public static void startForegroundNotification(final Context context) {
        final boolean isPlayerProcess = BaseUtil.isMainProcess(context);
        Log.i("XmPlayer", "startForeground isMainProcess : " + isPlayerProcess);
        if (Util.isAfterOreo() && !isPlayerProcess) {

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The service may not exist yet; in that case nothing happens.
                    Service service = XmPlayerService.getPlayerSrvice();
                    if (service != null) {
                        try {
                            Field field = XmPlayerService.class.getDeclaredField("mNotificationId");
                            field.setAccessible(true);
                            int notificationId = (int) field.get(service);
                            field = XmPlayerService.class.getDeclaredField("mustShowNotifation");
                            field.setAccessible(true);
                            boolean mustShowNotifation = (boolean) field.get(service);
                            // When the service's mustShowNotifation flag is false, no foreground
                            // start is made.
                            if (!mustShowNotifation) {
                                Log.i("XmPlayer", "startForeground mustShowNotifation false");
                                return;
                            }
                            Log.i("XmPlayer", "startForeground after initPlayerService");

                            field = XmPlayerService.class.getDeclaredField("mNotification");
                            field.setAccessible(true);
                            Notification notification = (Notification) field.get(service);
                            Log.i("XmPlayer", "getInstanceForPlayer mNotification : " + (notification == null ? "null" : notification));

                            XmPlayerManager playerManager = XmPlayerManager.getInstance(context);

                            Field playManagerField = XmPlayerManager.class.getDeclaredField("mNotification");
                            playManagerField.setAccessible(true);
                            Notification playerNotification = (Notification) playManagerField.get(playerManager);
                            // A fallback id and notification are supplied only when the manager
                            // holds no notification of its own. For example, an id of 0 becomes
                            // 10000, the same id initPlayer passes to init.
                            if (playerNotification == null) {
                                if (notificationId == 0) {
                                    notificationId = 10000;
                                }
                                if (notification == null) {
                                    Intent intent = new Intent();
                                    notification = PlayerNotificationUtil.buildNotification(context, intent, "宝宝听听",
                                            "");
                                }
                            }
                            // If the manager has a notification but the service has none,
                            // notification stays null and startForeground is skipped.
                            if (notification != null) {
                                service.startForeground(notificationId, notification);
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            }, 1000L);

        }
    }

    /**
     * Maps the stored mode to the request value. Mode 1 gives 2 when skipped, else 1. Mode 0 gives
     * 0 for auto play, otherwise 2 or 1 depending on isSkiped. Mode 2 gives 3, and any other
     * stored value gives 0. For example, mode 0 with autoPlay false and isSkiped true yields 2.
     */
    private int getPlayMode(boolean autoPlay, boolean isSkiped) {
        int playMode = 0;
        switch (this.playMode) {
            case 1:
                playMode = isSkiped ? 2 : 1;
                break;
            case 0:
                playMode = autoPlay ? 0 : isSkiped ? 2 : 1;
                break;
            case 2:
                playMode = 3;
                break;
        }
        return playMode;
    }

    /**
     * Builds a default notification and initialises the player with id 10000. The connected flag
     * is read by reflection before init. If the manager was already connected, the notification
     * service is told to stop and the player is paused, the same call onConnected makes for a
     * later connection.
     */
    private void initPlayer(final Context context) {
        final Notification notification = PlayerNotificationUtil.buildNotification(context, new Intent(),
                "宝宝听听", "");

        boolean connected = false;
        try {
            Field field = XmPlayerManager.class.getDeclaredField("mConnected");
            field.setAccessible(true);
            connected = (boolean) field.get(player);
            Log.i("XmPlayerManager", "init notification connected : " + connected);
        } catch (Throwable t) {
            // 反射失败时按未连接处理
        }

        player.init(10000, notification);

        if (connected) {
            stopNotificationService(true);
        }
    }

    /**
     * The holder class creates the instance on first access.
     */
    public static XmlyPlayerUtil getInstance() {
        return XmlyPlayerUtilHolder.instance;
    }

    private XmlyPlayerUtil() {}

    public boolean isKeepPlaying() {
        return keepPlaying;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Clears the countdown and its timing, so no auto-pause happens until setCountdown is called
     * again.
     */
    public void resetCountdown() {
        countdownDuration = 0;
        playedTime = 0;
        lastStartTime = 0;
    }

    public boolean isRandomMode() {
        return randomMode;
    }

    /**
     * A null argument never matches, even when no album is current.
     */
    public boolean isCurrentAlbum(String albumId) {
        return albumId != null && albumId.equals(this.albumId);
    }

    public boolean hasCountdown() {
        return countdownDuration > 0;
    }

    /**
     * Compares the caller's elapsed value, not this object's own timing, against the configured
     * duration.
     */
    public boolean isCountdownReached(long countdown) {
        return countdownDuration > 0 && countdown >= countdownDuration;
    }

    /**
     * 打开播放页
     *
     * @param showSubtitle 播放页是否显示标题
     */
    public void openPlayerPage(boolean showSubtitle) {
        // Opens nothing until a track has been played. The page gets the partner track id, the
        // full info as JSON, the random flag as its type, and the album title as subtitle only
        // when requested.
        if (currentInfo != null) {
            RouterUtil.openUriNoContext(Util.getUri("/baby_listen/play", "id",
                    currentInfo.getPartnerTrackId(), "content", Util.getJson(currentInfo), "type", randomMode,
                    "subtitle", showSubtitle ? currentInfo.getAlbumTitle() : null));
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void setAlbumId2(String albumId) {
        this.albumId = albumId;
    }

    /**
     * 设置播放模式
     *
     * @param playMode 0-单曲循环，1-列表循环（默认），2-随机播放
     */
    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void setKeepPlaying(boolean keepPlaying) {
        this.keepPlaying = keepPlaying;
    }

    public void setCurrentTrackId(String currentTrackId) {
        this.currentTrackId = currentTrackId;
    }

    /**
     * Sets the in-memory last track immediately and writes it to disk in a background task.
     */
    public void saveLastTrack(AlbumCache.AlbumCacheItem item) {
        lastTrack = item;
        RxUtil.executeAsync(null, new RxUtil.AsyncListener() {
            @Override
            public void doInBackground(Object data) {
                Util.saveFile(context, LAST_PLAYED_TRACK_CACHE_KEY, item);
            }

            @Override
            public void onPostExecute() {
                AsyncListenerHelper.detachListener(this);
            }

            @Override
            public void onPreExecute() {
                AsyncListenerHelper.cancelListener(this);
            }
        });
    }

    public void setLastStartTime(long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    /**
     * 定时
     *
     * @param countdown         单位为毫秒
     */
    public void setCountdown(long countdown, boolean resetlastStartTime) {
        // Starts a fresh countdown with elapsed time cleared. Timing starts now only when
        // resetlastStartTime is true; otherwise it starts at the next onPlayStart.
        this.countdownDuration = countdown;
        playedTime = 0;
        lastStartTime = resetlastStartTime?System.currentTimeMillis():0;
        // A zero length cancels the countdown instead, which clears lastStartTime even when the
        // reset flag was set.
        if(countdown == 0){
            resetCountdown();
        }
    }

    /**
     * Adds to the finished-segment total that getCountdownTime and onPlayProgress include.
     */
    public void addPlayedTime(long playedTime) {
        this.playedTime += playedTime;
    }

    public void setRandomMode(boolean randomMode) {
        this.randomMode = randomMode;
    }

    public void setTempo(float tempo) {
        if (player != null) {
            player.setTempo(tempo);
        }
    }

    /**
     * Sends a listen-count request for the album and track with a null response listener; each
     * call replaces the stored request object.
     */
    public void recordAlbumListen(String albumId, String trackId) {
        albumListenCounter = new AddAlbumListenCount();
        albumListenCounter.setAlbumId(albumId);
        albumListenCounter.setTrackId(trackId);
        albumListenCounter.updateChildInfo();
        albumListenCounter.requestWithoutLoading(null);
    }

    /**
     * Registers the listener for raw player status callbacks and also in the extra-listener list.
     * Once the list is non-empty, isPlayAllowed becomes false and this object stops posting events
     * and auto-advancing.
     */
    public void addListener(PlayControlListener listener) {
        if (player != null) {
            player.addPlayerStatusListener(listener);
        }

        if (listeners != null) {
            listeners.add(listener);
        }
    }

    @Override
    public boolean isPlayAllowed() {
        // True only while no extra listener is counted. It also selects the request path used by
        // playNextTrack and playRandomTrack.
        return Util.getCount(listeners) == 0;
    }

    /**
     * A sound is loaded but not playing.
     */
    public boolean isPaused() {
        return player != null && !player.isPlaying() && player.getCurrSound() != null;
    }

    public void play() {
        if (player != null && !player.isPlaying()) {
            player.play();
        }
    }

    /**
     * Replaces the player's play list with this single track and starts it at index 0; does
     * nothing before init().
     */
    public void playTrack(final long trackId, final String title, final GetRecordHome.BabyListenInfo response) {
        if (player != null) {
            currentInfo = response;
            // pendingInfo is refreshed only inside an album, so onPlayStart caches progress only
            // for album tracks.
            if (albumId != null) {
                pendingInfo = response;
            }

            List<Track> trackList = new ArrayList<>();
            Track track = new Track();
            track.setDataId(trackId);
            track.setTrackTitle(title);
            if (response != null) {
                track.setCoverUrlLarge(response.getCoverImg());
                // Info durations are in milliseconds and the track takes seconds; for example,
                // 185000 becomes 185.
                track.setDuration(response.getDuration() / 1000);
                track.setOrderNum(response.getSortNum());
            }

            track.setKind("track");
            track.setPaid(false);
            track.setFree(false);
            trackList.add(track);

            player.resetPlayList();
            player.playList(trackList, 0);

            if (!TextUtils.isEmpty(albumId)) {
                // Falls back to the numeric track id as a string when no info is given.
                recordAlbumListen(albumId, response == null ? String.valueOf(trackId) : response.getId());
            }

            StatisticsUtil.onGioEvent("singlesong_play", "type", "宝宝听听",
                    "contentID", response == null ? String.valueOf(trackId) : response.getId(),
                    "contenttitle", title);

            // Notifies MusicPlayerService with true, the info as JSON and an xmly_play source tag.
            MusicPlayerService.startSwitchPlayer(true, Util.getJson(response), "xmly_play");
        }
    }

    /**
     * 定时剩余时间，单位为毫秒
     */
    public long getCountdownTime() {
        // Remaining time is the duration minus finished segments minus the running segment. For
        // example, a duration of 600000 with playedTime 200000 and a segment started 100000 ms ago
        // gives 300000. Once elapsed time passes the duration, or when there is no countdown, it
        // returns 0.
        long playedTime = this.playedTime;
        Log.i(TAG, "getCountdownTime playedTime : " + this.playedTime + ", lastStartTime : " + lastStartTime);
        if (lastStartTime > 0) {
            playedTime = this.playedTime + (System.currentTimeMillis() - lastStartTime);
        }
        return countdownDuration > 0 && countdownDuration >= playedTime ? countdownDuration - playedTime : 0L;
    }

    public PlayableModel getCurrentSound() {
        return player == null ? null : player.getCurrSound();
    }

    @Override
    public void setBabyListenInfo(GetRecordHome.BabyListenInfo response) {
        // Passes the info to PlayControlDispatcher, with this object as the listener.
        PlayControlDispatcher.dispatchTrackSelected(this, response);
    }

    @Override
    public void onPlayStart() {
        // Starts timing a new segment unless one is already running, such as one started by
        // setCountdown.
        if (lastStartTime == 0) {
            lastStartTime = System.currentTimeMillis();
        }
        // The play event with state 1 is posted only while no extra listener is registered.
        if (Util.getCount(listeners) == 0) {
            if (currentInfo != null) {
                EventBusUtil.post(new BabyListenPlayTrackEvent(currentInfo.getPartnerTrackId(), currentInfo.getSortNum(), 1));
                Log.i(TAG, "onPlayStart trackId : " + currentInfo.getPartnerTrackId() + ", sortNum : " + currentInfo.getSortNum());
            } else {
                Log.i(TAG, "onPlayStart item null");
            }
        } else {
            Log.i(TAG, "onPlayStart list size : " + Util.getCount(listeners));
        }

        // Album progress is recorded only after the cache has loaded and while inside an album.
        // The item stores the duration in seconds and replaces the album's previous entry.
        if (albumCache != null && albumCache.getMap() != null && albumId != null) {
            if (pendingInfo != null) {
                final AlbumCache.AlbumCacheItem albumItem = new AlbumCache.AlbumCacheItem(pendingInfo.getPartnerTrackId(), pendingInfo.getTrackTitle(),
                        pendingInfo.getSortNum());
                albumItem.setId(pendingInfo.getId());
                albumItem.setAlbumName(pendingInfo.getAlbumTitle());
                albumItem.setCover(pendingInfo.getCoverImg());
                albumItem.setDuration(pendingInfo.getDuration() / 1000);
                albumItem.setAlbumId(albumId);
                albumCache.getMap().put(albumId, albumItem);
                Log.i(TAG, "put item albumId : " + albumId + ", trackId : " + pendingInfo.getPartnerTrackId());

                // The last track and the whole album map are both saved in a background task.
                if (context != null) {
                    RxUtil.executeAsync(null, new RxUtil.AsyncListener() {
                        @Override
                        public void doInBackground(Object data) {
                            lastTrack = albumItem;
                            Util.saveFile(context, LAST_PLAYED_TRACK_CACHE_KEY, albumItem);
                            Util.saveFile(context, PLAYED_ALBUM_CACHE_KEY, albumCache);
                        }

                        @Override
                        public void onPostExecute() {
                            AsyncListenerHelper.detachListener(this);
                        }

                        @Override
                        public void onPreExecute() {
                            AsyncListenerHelper.cancelListener(this);
                        }
                    });
                }
            }
        }

        // The play counter is incremented in the background, and only when isBabyStatus holds.
        RxUtil.executeAsync(null, new RxUtil.AsyncListener() {
            @Override
            public void doInBackground(Object data) {
                if (UserInforUtil.isBabyStatus()) {
                    ProfileUtil.setSaveWithChildId(PLAY_COUNT_KEY, ProfileUtil.getSavedWithChildId(PLAY_COUNT_KEY) + 1);
                }
            }

            @Override
            public void onPostExecute() {
                AsyncListenerHelper.detachListener(this);
            }

            @Override
            public void onPreExecute() {
                AsyncListenerHelper.cancelListener(this);
            }
        });

    }

    @Override
    public void onPlayPause() {
        // Closes the running segment by adding its length to playedTime, so paused time never
        // counts toward the countdown.
        if (lastStartTime > 0) {
            playedTime += System.currentTimeMillis() - lastStartTime;
            lastStartTime = 0;
        }

        // Posts the pause event with state 2, under the same no-extra-listener rule as
        // onPlayStart.
        if (Util.getCount(listeners) == 0) {
            if (currentInfo != null) {
                EventBusUtil.post(new BabyListenPlayTrackEvent(currentInfo.getPartnerTrackId(), currentInfo.getSortNum(), 2));
            }
        } else {
            Log.i(TAG, "onPlayPause list size : " + Util.getCount(listeners));
        }
    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {

    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onBufferProgress(int percent) {

    }

    @Override
    public void onPlayProgress(int currentPosition, int duration) {
        // Elapsed time is computed only while a segment is running; when lastStartTime is 0 it is
        // 0, so a paused player never triggers the countdown.
        long countDown = lastStartTime > 0 ? playedTime + (System.currentTimeMillis() - lastStartTime) : 0L;

        if (duration > 0) {
            // Progress is in tenths of a percent and is computed in long so large positions do not
            // overflow int; for example, 90000 of 180000 gives 500.
            MusicPlayerUtil.broadcastPlayingProgress((int) ((long) currentPosition * 1000 / duration));
        }

        // When elapsed time reaches the countdown, playback pauses, MusicPlayerService is
        // notified, and the countdown is cleared so it fires only once.
        if (countdownDuration > 0 && countDown >= countdownDuration) {
            player.pause();
            MusicPlayerService.startSwitchPlayer(false, Util.getJson(currentInfo), "progress_pause");
            resetCountdown();
        }
    }

    @Override
    public void onSoundPlayComplete() {
        // In any mode other than 0, the next track is fetched as an automatic skip, but only when
        // no extra listeners exist. Mode 0 only records another listen for the current album
        // track.
        if (playMode != 0) {
            if (Util.getCount(listeners) == 0) {
                if (randomMode) {
                    playRandomTrack(null);
                } else {
                    // A null context is enough here: with no extra listeners, isPlayAllowed is
                    // true and the request path that takes no context is used.
                    playNextTrack(null, true, true);
                }
            }
        } else {
            if (!TextUtils.isEmpty(albumId)) {
                if (currentInfo != null) {
                    recordAlbumListen(albumId, currentInfo.getId());
                }
            }
        }
    }

    public AlbumCache.AlbumCacheItem getLastTrack() {
        return lastTrack;
    }

    public long getLastStartTime() {
        return lastStartTime;
    }

    /**
     * Returns null while the cache is unloaded or empty, or when the album has no entry.
     */
    public AlbumCache.AlbumCacheItem getLastTrackInAlbum(String albumId) {
        LogUtil.i(TAG, "getLastTrackInAlbum albumId : " + (albumId == null ? "null" : albumId));
        if (albumCache != null && albumCache.getMap() != null && !albumCache.getMap().isEmpty()) {
            return albumCache.getMap().get(albumId);
        }
        return null;
    }

    /**
     * Detaches this object and clears the in-memory album map; saved files are not touched. It
     * then releases the manager and sets player to null so init() can rebuild it. Errors are
     * printed and ignored.
     */
    public void release() {
        try {
            if (player != null) {
                player.removePlayerStatusListener(this);
                player.removeOnConnectedListerner(this);
            }

            if (albumCache != null && albumCache.getMap() != null) {
                albumCache.getMap().clear();
            }

            XmPlayerManager.release();
            player = null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Asks the server for the track after currentTrackId and plays it; nothing happens when there
     * is no current track id.
     */
    public void playNextTrack(final Context context, boolean autoPlay, boolean isSkiped) {
        if (currentTrackId != null) {
            final GetAlbumNextTrack request = new GetAlbumNextTrack();
            request.setAlbumId(albumId);
            // Outside an album the mode is always 0; inside one, getPlayMode converts the stored
            // mode.
            int playMode = albumId == null ? 0 : getPlayMode(autoPlay, isSkiped);
            request.setPlayMode(playMode);
            request.setCurrentTrackId(currentTrackId);

            APIBase.ResponseListener listener = new APIBase.ResponseListener<GetAlbumNextTrack.GetAlbumNextTrackRsp>() {
                @Override
                public void onSuccess(GetAlbumNextTrack.GetAlbumNextTrackRsp response, String url, String msg, String code, boolean cache) {
                    // The next track is played only when the success callback's cache flag is true
                    // and the response contains a track.
                    if (cache && response != null && response.getNextTrack() != null) {
                        GetRecordHome.BabyListenInfo track = response.getNextTrack();
                        // The current ids move to the new track before playTrack runs, so the
                        // album id comes from the response.
                        currentTrackId = track.getId();
                        albumId = track.getAlbumId();

                        if (Util.getCount(listeners) > 0) {
                            for (PlayControlListener listener : listeners) {
                                listener.setBabyListenInfo(track);
                            }
                        }
                        // Progress is reset to 0 and tempo to normal before the new track starts.
                        MusicPlayerUtil.broadcastPlayingProgress(0);
                        setTempo(1f);
                        playTrack(track.getPartnerTrackId(), track.getTrackTitle(), track);
                    }
                }

                @Override
                public void onFailure(int errorCode, String response) {

                }

                @Override
                public void onFailureWithException(String response, Exception exception) {
                    ResponseListenerHelper.handleFailureWithException(this, response, exception);
                }
            };
            // With no extra listeners, requestWithoutLoading is used; otherwise the request goes
            // through the given context.
            if (isPlayAllowed()) {
                request.requestWithoutLoading(listener);
            } else {
                request.request(context, false, true, true, listener);
            }

        }
    }

    public long getPlayedTime() {
        return playedTime;
    }

    public void playRandomTrack(final Context context) {
        // albumId is cleared before the request, so the playTrack call in the callback treats the
        // pick as outside any album: no pendingInfo update and no listen count. It is set from the
        // response only after playTrack.
        albumId = null;

        final GetRandomListen request = new GetRandomListen();
        // The previous pick is sent only when both its channel and track are known.
        if (partnerTrackId != null && partnerChannelId != null) {
            request.setPartnerChannelId(partnerChannelId);
            request.setPartnerPreTrackId(partnerTrackId);
        }

        // The device id is optional; a failure to read it is ignored.
        try {
            request.setDeviceId(CommonRequest.getInstanse().getDeviceId());
        } catch (Throwable t) {
            // 获取设备号失败时不传
        }

        APIBase.ResponseListener listener = new APIBase.ResponseListener<GetRandomListen.RandomListenRsp>() {
            @Override
            public void onSuccess(GetRandomListen.RandomListenRsp response, String url, String msg, String code, boolean cache) {
                if (response != null && response.getTrack() != null) {
                    GetRecordHome.BabyListenInfo track = response.getTrack();
                    if (Util.getCount(listeners) > 0) {
                        for (PlayControlListener listener : listeners) {
                            listener.setBabyListenInfo(track);
                        }
                    }
                    setTempo(1f);
                    playTrack(track.getPartnerTrackId(), track.getTrackTitle(), track);

                    albumId = track.getAlbumId();
                    partnerTrackId = String.valueOf(track.getPartnerTrackId());
                    partnerChannelId = String.valueOf(track.getPartnerChannelId());
                }
            }

            @Override
            public void onFailure(int errorCode, String response) {

            }

            @Override
            public void onFailureWithException(String response, Exception exception) {
                ResponseListenerHelper.handleFailureWithException(this, response, exception);
            }
        };

        if (isPlayAllowed()) {
            request.requestWithoutLoading(listener);
        } else {
            request.request(context, false, true, true, listener);
        }
    }

    /**
     * Reads the per-child counter that onPlayStart increments.
     */
    public int getPlayCount() {
        return ProfileUtil.getSavedWithChildId(PLAY_COUNT_KEY);
    }

    /**
     * Mirror of addListener; removing the last extra listener turns events and auto-advance back
     * on.
     */
    public void removeListener(PlayControlListener listener) {
        if (player != null) {
            player.removePlayerStatusListener(listener);
        }

        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Runs only while player is null. The notification service is started without stopping
     * playback before the player exists, since that call leaves player untouched when stopPlay is
     * false.
     */
    public void init() {
        if (player == null) {
            stopNotificationService(false);
            context = BaseApplication.getContext();
            player = XmPlayerManager.getInstance(context);
            player.addPlayerStatusListener(this);
            player.pausePlayInMillis(0L);
            player.addOnConnectedListerner(this);
            // The extra-listener list and the countdown start empty.
            listeners = new ArrayList<>();
            countdownDuration = 0;
            playedTime = 0;
            lastStartTime = 0;

            // The album cache and last track load in the background; until that finishes,
            // albumCache is null and onPlayStart skips caching. A missing cache file yields an
            // empty map.
            RxUtil.executeAsync(null, new RxUtil.AsyncListener() {
                @Override
                public void doInBackground(Object data) {
                    albumCache = Util.getCache(context, PLAYED_ALBUM_CACHE_KEY, AlbumCache.class);

                    if (albumCache == null) {
                        albumCache = new AlbumCache(new HashMap<>());
                    }

                    lastTrack = Util.getCache(context, LAST_PLAYED_TRACK_CACHE_KEY, AlbumCache.AlbumCacheItem.class);
                }

                @Override
                public void onPostExecute() {
                    AsyncListenerHelper.detachListener(this);
                }

                @Override
                public void onPreExecute() {
                    AsyncListenerHelper.cancelListener(this);
                }
            });

            // initPlayer runs immediately, without waiting for the background load.
            initPlayer(BaseApplication.getContext().getApplicationContext());
        }
    }

    private static class XmlyPlayerUtilHolder {

        static XmlyPlayerUtil instance = new XmlyPlayerUtil();
    }

    @Override
    public void onConnected() {
        // On connection, the notification service is told to stop and the player is paused.
        stopNotificationService(true);
    }

    @Override
    public boolean onError(XmPlayerException exception) {
        // Any non-null error notifies MusicPlayerService with false and an error tag; the method
        // always returns false.
        if (exception != null) {
            MusicPlayerService.startSwitchPlayer(false, Util.getJson(currentInfo), "error");
        }
        return false;
    }
}
