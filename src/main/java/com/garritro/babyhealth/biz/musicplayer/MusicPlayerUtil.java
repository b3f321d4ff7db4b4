/*
 * Static helpers around the music player service: they keep a most-recent-first list of played
 * tracks, build intents and routes that open the page for a track, control the player service,
 * send local broadcasts and report analytics events. The shared state is the static recentList,
 * which stays null until loadRecentList fills it from the cache; addToRecentList calls that loader
 * first, so getRecentList only returns a list after one of them has run. The resource type is
 * always compared as a MusicPlayerService.ResourceType ordinal. Most entry points fall back to the
 * application context when given null and swallow exceptions from service calls.
 */
package com.garritro.babyhealth.biz.musicplayer;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity;
import com.garritro.babyhealth.biz.babylisten.BabyListenTrackPlayActivity;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.tool.SleepVoiceActivity;
import com.garritro.lib.db.table.MusicInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MusicPlayerUtil {
    public static final String FLOAT_NEXT_ACTION = "float_next";
    /**
     * Cache key under which saveLastPlayInfo stores the last track info.
     */
    public static final String LAST_PLAY_INFO_KEY = "last_play_info";
    /**
     * Cache key that loadRecentList reads a RecentListCache from.
     */
    public static final String RECENT_LIST_KEY = "recent_list";
    /**
     * Profile flag key shared by isManualClose and setManualClose; an unset flag reads as false.
     */
    private static final String MANUAL_CLOSE_KEY = "manual_close";
    /**
     * Upper bound on recentList; addToRecentList drops the last entry before inserting a new track
     * once the list holds this many.
     */
    private static final int MAX_RECENT_SIZE = 50;
    /**
     * Null until loadRecentList runs; after that it is the same ArrayList object that
     * getRecentList hands out, so callers see later insertions and removals.
     */
    private static ArrayList<PlayerPlayInfoVo> recentList;
    /**
     * Maps a resource type ordinal to the label sent as "type" by reportSinglePlay; a type with no
     * entry here yields a null label.
     */
    private static Map<Integer, String> resourceTypeNames = new HashMap<Integer, String>() {{
        put(MusicPlayerService.ResourceType.CHILD_RHYME.ordinal(), "会员儿歌");
        put(MusicPlayerService.ResourceType.BABY_LISTEN.ordinal(), "宝宝听听");
        put(MusicPlayerService.ResourceType.FETAL_MUSIC.ordinal(), "胎教音乐");
        put(MusicPlayerService.ResourceType.SLEEP_VOICE.ordinal(), "哄睡白噪音");
        put(MusicPlayerService.ResourceType.VIP_ALBUM.ordinal(), "其他会员语音");
        put(MusicPlayerService.ResourceType.EXPERT_RECOMMEND.ordinal(), "专家好课");
    }};

    private MusicPlayerUtil() {

    }

    /**
     * Moves an existing match to the front or inserts a copy at index 0, capped at
     * MAX_RECENT_SIZE. Example: a full list of 50 and an unseen track gives index 49 dropped, the
     * copy inserted at 0, size still 50; a match found at index 7 is removed and re-added at 0,
     * size unchanged. Only the copied fields below are kept; fields such as from, needInit and
     * visible are not carried over.
     */
    public static void addToRecentList(PlayerPlayInfoVo info) {
        if (info == null) {
            return;
        }
        loadRecentList();
        // An id of "0" outside BABY_LISTEN gets an exception thrown and caught at once only to log
        // its stack trace; the track is still added below.
        if ("0".equals(info.getId()) && info.getResourceType() != MusicPlayerService.ResourceType.BABY_LISTEN.ordinal()) {
            try {
                throwZeroIdError(info);
            } catch (Throwable t) {
                LogUtil.e(MusicPlayerService.TAG, "handleException");
                t.printStackTrace();
            }
        }
        if (recentList != null) {
            String toastContent = "";
            boolean contained = false;
            for (int i = 0; i < recentList.size(); i++) {
                PlayerPlayInfoVo item = recentList.get(i);
                if (isSameTrack(item, info)) {
                    contained = true;
                    // Only feeds the debug log line below; it stays empty for a new track.
                    toastContent = ("same track : " + info.getId() + ", " + info.getName());
                    // 已存在的需要放到队列头部，所以需要先移除，然后再添加到头部
                    recentList.remove(i);
                    break;
                }
            }
            // The !contained guard matters: when a match was removed the size is already below the
            // cap, so dropping another entry would lose an item.
            if (!contained && recentList.size() == MAX_RECENT_SIZE) {
                recentList.remove(MAX_RECENT_SIZE - 1);
            }
            PlayerPlayInfoVo playInfoToSave = new PlayerPlayInfoVo(info.getId(), info.getName(), info.getCoverImg(), info.getAudioUrl());
            playInfoToSave.setResourceId(info.getResourceId());
            playInfoToSave.setResourceType(info.getResourceType());
            playInfoToSave.setPlaying(info.isPlaying());
            playInfoToSave.setPartnerId(info.getPartnerId());
            playInfoToSave.setDuring(info.getDuring());
            playInfoToSave.setAuditionDuration(info.getAuditionDuration());
            playInfoToSave.setAllow(info.isAllow());
            playInfoToSave.setPartnerSourceText(info.getPartnerSourceText());
            recentList.add(0, playInfoToSave);
            LogUtil.debugWithFile(toastContent + "\nadd to recent. item : " + playInfoToSave.getName() + ", id : " + playInfoToSave.getId());
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; a null connection does nothing,
     * and bind failures are printed and swallowed.
     */
    public static void bindPlayerService(Context context, ServiceConnection conn) {
        if (conn == null) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getContext();
        }
        try {
            context.bindService(new Intent(context, MusicPlayerService.class), conn, Context.BIND_AUTO_CREATE);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Only an info that is playing is recorded in the recent list, but the broadcast is sent in
     * every case where a context exists, even with a null info as content.
     */
    public static void broadcastFloatingInfo(PlayerPlayInfoVo info) {
        Context context = BaseApplication.getContext();
        if (context != null) {
            if (info != null && info.isPlaying()) {
                addToRecentList(info);
            }
            Intent intent = new Intent("update_floating_music_info");
            intent.putExtra("content", info);
            BaseBroadcastUtil.sendBroadcast(context, intent);
        }
    }

    /**
     * Sends nothing when no application context is available.
     */
    public static void broadcastPlayingProgress(int progress) {
        Context context = BaseApplication.getContext();
        if (context != null) {
            Intent intent = new Intent("update_playing_progress");
            intent.putExtra("content", progress);
            BaseBroadcastUtil.sendBroadcast(context, intent);
        }
    }

    /**
     * Picks the target activity by type, and the extras differ by type: "id" carries resourceId as
     * a long for BABY_LISTEN, as an int for the fallback branch (VIP_ALBUM, EXPERT_RECOMMEND and
     * any other type), and as a String otherwise. Example: BABY_LISTEN, resourceId "12", id ""
     * gives id=12L, resource_id "", type=true and the track as JSON in content. Receivers must
     * read each extra with the matching getter.
     */
    public static Intent buildPlayIntent(Context context, int type, String resourceId, String id, PlayerPlayInfoVo info) {
        Intent intent;
        if (type == MusicPlayerService.ResourceType.BABY_LISTEN.ordinal()) {
            intent = new Intent(context, BabyListenTrackPlayActivity.class);
            intent.putExtra("id", Util.parseLong(resourceId));
        } else if (type == MusicPlayerService.ResourceType.SLEEP_VOICE.ordinal()) {
            intent = new Intent(context, SleepVoiceActivity.class);
            intent.putExtra("id", resourceId);
        } else if (type == MusicPlayerService.ResourceType.FETAL_MUSIC.ordinal()) {
            intent = new Intent(context, MusicPlayerActivity.class);
            intent.putExtra("id", resourceId);
        } else if (type == MusicPlayerService.ResourceType.CHILD_RHYME.ordinal()) {
            intent = new Intent(context, ChildRhymePlayerActivity.class);
            intent.putExtra("id", resourceId);
        } else {
            intent = new Intent(context, AudioKnowledgeActivity.class);
            intent.putExtra("id", Util.parseInt(resourceId));
        }
        intent.putExtra("resource_id", id);
        if (type == MusicPlayerService.ResourceType.BABY_LISTEN.ordinal()) {
            intent.putExtra("content", Util.getJson(toBabyListenInfo(info)));
            // For BABY_LISTEN the "type" extra is a boolean that is true when the track id is
            // empty, not the int type used for the other branches.
            intent.putExtra("type", TextUtils.isEmpty(id));
        } else {
            intent.putExtra("type", type);
        }
        return intent;
    }

    public static Intent getPlayerServiceIntent(Context context) {
        if (context == null) {
            context = BaseApplication.getContext();
        }
        return new Intent(context, MusicPlayerService.class);
    }

    /**
     * Returns the live shared list, or null if loadRecentList has never run.
     */
    public static ArrayList<PlayerPlayInfoVo> getRecentList() {
        return recentList;
    }

    public static boolean isManualClose() {
        return ProfileUtil.isKeyFlagSaved(MANUAL_CLOSE_KEY, false);
    }

    /**
     * Two entries match when they share the same resource type and either their ids or their
     * partner ids match according to Util.isNonnullEqualString. Example: ids "5" and "6" with
     * partner id "99" on both and the same type match; equal ids with different types do not.
     */
    public static boolean isSameTrack(PlayerPlayInfoVo first, PlayerPlayInfoVo second) {
        return first != null && second != null &&
                (Util.isNonnullEqualString(first.getId(), second.getId()) ||  // 普通作品
                        Util.isNonnullEqualString(first.getPartnerId(), second.getPartnerId())) &&  // 宝宝听听作品
                first.getResourceType() == second.getResourceType();
    }

    /**
     * Returns null for null input; the allow flag becomes the music info's canPlay.
     */
    public static MusicInfo toMusicInfo(PlayerPlayInfoVo info) {
        if (info == null) {
            return null;
        }
        MusicInfo musicInfo = new MusicInfo(info.getAudioUrl(), info.getName(), info.getCoverImg(), info.getDuring());
        musicInfo.setCanPlay(info.isAllow());
        return musicInfo;
    }

    /**
     * The partner track id fills both the audio-url slot and partnerId. The duration is converted
     * from milliseconds to seconds by integer division, so 125500 becomes 125. The result always
     * starts as not playing.
     */
    public static PlayerPlayInfoVo fromBabyListenInfo(GetRecordHome.BabyListenInfo info) {
        if (info == null) {
            return null;
        }
        PlayerPlayInfoVo playInfo = new PlayerPlayInfoVo(info.getId(), info.getTrackTitle(), info.getCoverImg(), String.valueOf(info.getPartnerTrackId()));
        playInfo.setPlaying(false);
        playInfo.setResourceId(info.getAlbumId());
        playInfo.setResourceType(MusicPlayerService.ResourceType.BABY_LISTEN.ordinal());
        playInfo.setDuring(info.getDuration() / 1000);
        playInfo.setPartnerId(String.valueOf(info.getPartnerTrackId()));
        playInfo.setPartnerSourceText(info.getPartnerSourceText());
        return playInfo;
    }

    /**
     * Reverse of fromBabyListenInfo: seconds are multiplied back to milliseconds, so a round trip
     * loses the sub-second part (125500 becomes 125000). The partner id is parsed to a long by
     * Util.parseLong.
     */
    public static GetRecordHome.BabyListenInfo toBabyListenInfo(PlayerPlayInfoVo info) {
        if (info == null) {
            return null;
        }
        GetRecordHome.BabyListenInfo listenInfo = new GetRecordHome.BabyListenInfo(info.getId(), Util.parseLong(info.getPartnerId()), info.getName());
        listenInfo.setPlaying(info.isPlaying());
        listenInfo.setDuration(info.getDuring() * 1000);
        listenInfo.setCoverImg(info.getCoverImg());
        listenInfo.setAlbumId(info.getResourceId());
        listenInfo.setPartnerSourceText(info.getPartnerSourceText());
        return listenInfo;
    }

    /**
     * Routes by resource type. Fetal music and child rhyme pass GetMode.CURRENT with both ids.
     * Sleep voice opens a fixed route and ignores the ids. Baby listen sends the partner id and
     * the track as JSON. VIP album and expert recommend open the detail page by the parsed track
     * id. Any other type, or a null info, opens nothing.
     */
    public static void openResourcePage(PlayerPlayInfoVo info) {
        if (info != null) {
            int type = info.getResourceType();
            String resourceId = info.getResourceId();
            String id = info.getId();
            int getMode = MusicPlayerService.GetMode.CURRENT.ordinal();
            if (type == MusicPlayerService.ResourceType.FETAL_MUSIC.ordinal()) {  // 胎教音乐
                RouterUtil.openMusicPlayer(type, getMode, resourceId, id);
            } else if (type == MusicPlayerService.ResourceType.SLEEP_VOICE.ordinal()) {  // 哄睡白噪音
                RouterUtil.openUriString("/tool/whitenoice");
            } else if (type == MusicPlayerService.ResourceType.CHILD_RHYME.ordinal()) {  // 会员儿歌
                RouterUtil.openChildrenSongPlayer(type, getMode, resourceId, id);
            } else if (type == MusicPlayerService.ResourceType.BABY_LISTEN.ordinal()) {
                GetRecordHome.BabyListenInfo item = toBabyListenInfo(info);
                item.setPlaying(false); // the route payload always carries the playing flag as false
                RouterUtil.openUriNoContext(Util.getUri("/baby_listen/play",
                        "id", Util.parseLong(info.getPartnerId()),
                        "content", Util.getJson(item)));
            } else if (type == MusicPlayerService.ResourceType.VIP_ALBUM.ordinal() || type == MusicPlayerService.ResourceType.EXPERT_RECOMMEND.ordinal()) {
                RouterUtil.openAudioDetailById(Util.parseInt(info.getId()));
            }
        }
    }

    /**
     * Reports the end of playback; "from" is attached only when source is non-empty.
     */
    public static void reportBroadcastOver(String id, boolean isVideo, String source) {
        GIOInfo gioInfo = new GIOInfo("vipsound_broadcastover", id, null, false);
        gioInfo.setType(getMediaTypeName(isVideo));
        if (!TextUtils.isEmpty(source)) {
            gioInfo.setFrom(source);
        }
        StatisticsUtil.onGioEvent(gioInfo);
    }

    /**
     * Same event shape as reportBroadcastOver, under the start event name.
     */
    public static void reportBroadcastStart(String id, boolean isVideo, String source) {
        GIOInfo gioInfo = new GIOInfo("vipsound_broadcast", id, null, false);
        gioInfo.setType(getMediaTypeName(isVideo));
        if (!TextUtils.isEmpty(source)) {
            gioInfo.setFrom(source);
        }
        StatisticsUtil.onGioEvent(gioInfo);
    }

    public static void reportListVipEvent(String id) {
        GIOInfo gioInfo = new GIOInfo("vipsound_listvip", id, null, false);
        StatisticsUtil.onGioEvent(gioInfo);
    }

    /**
     * The type label records whether the skip to the next track was manual or automatic.
     */
    public static void reportNextVipEvent(String id, boolean manual) {
        GIOInfo gioInfo = new GIOInfo("vipsound_nextvip", id, null, false);
        gioInfo.setType(manual ? "手动" : "自动");
        StatisticsUtil.onGioEvent(gioInfo);
    }

    /**
     * The type is sent as the label from resourceTypeNames, so a type missing from that map is
     * reported as null.
     */
    public static void reportSinglePlay(PlayerPlayInfoVo info) {
        if (info == null) {
            return;
        }
        StatisticsUtil.onGioEvent("singlesong_play",
                "type", resourceTypeNames.get(info.getResourceType()),
                "contentID", info.getId(),
                "contenttitle", info.getName(),
                "from", info.getFrom());
    }

    public static void reportSpeedChange(String id, boolean isVideo) {
        StatisticsUtil.onGioEvent("vipsound_speed",
                "contentID", id,
                "type", getMediaTypeName(isVideo));
    }

    /**
     * Removes every match, not just the first. Going through the iterator lets items be removed
     * while the loop runs without a ConcurrentModificationException.
     */
    public static void removeSameTrack(List<PlayerPlayInfoVo> playList, PlayerPlayInfoVo singleToRemove) {
        if (playList == null || singleToRemove == null || playList.isEmpty()) {
            return;
        }
        for (Iterator<PlayerPlayInfoVo> iterator = playList.iterator(); iterator.hasNext(); ) {
            PlayerPlayInfoVo item = iterator.next();
            if (isSameTrack(item, singleToRemove)) {
                LogUtil.debugWithFile("removeSameTrack id " + singleToRemove.getId() + ", name : " + singleToRemove.getName());
                iterator.remove();
            }
        }
    }

    /**
     * Saves only while the floating window is shown. It mutates the caller's info (not playing,
     * needs init, visible) before caching it. onTaskRemoved only changes the log text.
     */
    public static void saveLastPlayInfo(PlayerPlayInfoVo info, boolean onTaskRemoved) {
        if (FloatControllerService.isWindowShown() && info != null) {
            info.setPlaying(false);
            info.setNeedInit(true);
            info.setVisible(true);
            LogUtil.i(MusicPlayerService.TAG, (onTaskRemoved ? "onTaskRemoved" : "onDestroy") + " last info : " + Util.getJson(info));
            Util.saveCache(BaseApplication.getContext(), LAST_PLAY_INFO_KEY, info);
        }
    }

    public static void setManualClose(boolean manual) {
        ProfileUtil.setKeyFlagSaved(MANUAL_CLOSE_KEY, manual);
    }

    /**
     * ContextCompat.startForegroundService uses startForegroundService on API 26 and later and
     * startService before that; any exception is printed and swallowed, so callers get no failure
     * signal.
     */
    public static void startForegroundCompat(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getContext();
        }
        try {
            LogUtil.i(MusicPlayerService.TAG, "startForegroundService from : " + intent.getStringExtra("foreground_service_from"));
            ContextCompat.startForegroundService(context, intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Tags the intent with its caller so that startForegroundCompat can log where the start came
     * from.
     */
    public static void startForegroundPlayer(Context context, String from) {
        Intent intent = getPlayerServiceIntent(context);
        intent.putExtra("foreground_service_from", from);
        startForegroundCompat(context, intent);
    }

    private static String getMediaTypeName(boolean isVideo) {
        return isVideo ? "视频" : "音频";
    }

    /**
     * Reads the cache only while recentList is null, so later calls are no-ops and never reread
     * it. A missing cache or a null item list leaves an empty list, so recentList is non-null
     * afterwards.
     */
    public static void loadRecentList() {
        if (recentList == null) {
            RecentListCache cache = Util.getCache(BaseApplication.getContext(), RECENT_LIST_KEY, RecentListCache.class);
            if (cache == null || cache.getItems() == null) {
                recentList = new ArrayList<>();
            } else {
                recentList = cache.getItems();
            }
        }
    }

    /**
     * Unbinding a connection that was never bound throws IllegalArgumentException on Android; it
     * is caught and printed here, as are any other exceptions.
     */
    public static void unbindPlayerService(Context context, ServiceConnection conn) {
        if (conn == null) {
            return;
        }
        if (context == null) {
            context = BaseApplication.getContext();
        }
        try {
            context.unbindService(conn);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Always throws; addToRecentList uses it only to get a stack trace for a zero id.
     */
    private static void throwZeroIdError(PlayerPlayInfoVo info) {
        throw new RuntimeException("checkAddToRecentPlayList id is 0 " + Util.getJson(info));
    }

    /**
     * Wrapper read from the cache under RECENT_LIST_KEY; loadRecentList uses its item list
     * directly as recentList.
     */
    public static class RecentListCache {
        private ArrayList<PlayerPlayInfoVo> items;

        public RecentListCache(ArrayList<PlayerPlayInfoVo> items) {
            this.items = items;
        }

        public ArrayList<PlayerPlayInfoVo> getItems() {
            return items;
        }
    }
}
