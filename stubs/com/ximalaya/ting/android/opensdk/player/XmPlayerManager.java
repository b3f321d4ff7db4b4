/* Stand-in for the Ximalaya audio content SDK (not served by any registry): only the members this app calls. Tracks play through android.media.MediaPlayer from the content service at the address the system property ximalaya.api.host (else garritro.api.host, the backend stand-in) names. */
package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The SDK's player: keeps the play list and play mode and plays the current track through
 * android.media.MediaPlayer, telling the status listeners on the main thread. The status values
 * are the SDK's (those of MediaPlayer's states): 0 idle, 1 initialized, 2 prepared, 3 started,
 * 4 stopped, 5 paused, 6 completed, 9 preparing, -1 error.
 */
public class XmPlayerManager {
    public interface IConnectListener {
        void onConnected();
    }

    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARED = 2;
    static final int STATE_STARTED = 3;
    static final int STATE_STOPPED = 4;
    static final int STATE_PAUSED = 5;
    static final int STATE_COMPLETED = 6;
    static final int STATE_PREPARING = 9;

    /** How often the listeners hear the play position while a track plays. */
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private static XmPlayerManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IXmPlayerStatusListener> statusListeners = new ArrayList<>();
    private final List<IConnectListener> connectListeners = new ArrayList<>();
    private final List<Track> playList = new ArrayList<>();
    private final Random random = new Random();
    private int currentIndex = -1;
    private XmPlayListControl.PlayMode playMode = XmPlayListControl.PlayMode.PLAY_MODEL_LIST;
    private Notification mNotification;
    private boolean mConnected;
    private MediaPlayer mediaPlayer;
    private int status = STATE_IDLE;
    private boolean startWhenPrepared;
    private int seekWhenPrepared;
    private float tempo = 1f;
    private long pauseAt;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (status != STATE_STARTED) return;
            int position = getPlayCurrPositon();
            int duration = getDuration();
            for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onPlayProgress(position, duration);
            if (pauseAt > 0 && System.currentTimeMillis() >= pauseAt) {
                pauseAt = 0;
                pause();
                return;
            }
            main.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public static synchronized XmPlayerManager getInstance(Context context) {
        // The context is not used here, whereas the SDK's player manager keeps it to start and
        // bind its player service.
        if (instance == null) instance = new XmPlayerManager();
        return instance;
    }

    /** Stops the player and forgets it; the next getInstance makes a new one. */
    public static synchronized void release() {
        if (instance != null) {
            instance.releaseMediaPlayer();
            instance.statusListeners.clear();
            instance.connectListeners.clear();
            instance = null;
        }
    }

    /** Takes the notification shown while playing; the player is then ready and says so to the connect listeners. */
    public void init(int notificationId, Notification notification) {
        // The notification and its id are only kept or ignored, and nothing here posts them; the
        // SDK shows this notification from its player service while a track plays.
        mNotification = notification;
        // Connect listeners hear onConnected at once, inside this call, and only on the first init
        // after getInstance; the SDK's listeners hear it later, once its player service has been
        // bound.
        if (!mConnected) {
            mConnected = true;
            for (IConnectListener l : new ArrayList<>(connectListeners)) l.onConnected();
        }
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener l) { if (l != null && !statusListeners.contains(l)) statusListeners.add(l); }
    public void removePlayerStatusListener(IXmPlayerStatusListener l) { statusListeners.remove(l); }
    public void addOnConnectedListerner(IConnectListener l) { if (l != null && !connectListeners.contains(l)) connectListeners.add(l); }
    public void removeOnConnectedListerner(IConnectListener l) { connectListeners.remove(l); }

    public void resetPlayList() {
        releaseMediaPlayer();
        status = STATE_IDLE;
        playList.clear();
        currentIndex = -1;
    }

    /** Plays list[startIndex], keeping the list for the play mode's next and previous. */
    public void playList(List<Track> list, int startIndex) {
        playList.clear();
        if (list != null) playList.addAll(list);
        if (playList.isEmpty()) {
            resetPlayList();
            return;
        }
        openTrack(Math.max(0, Math.min(startIndex, playList.size() - 1)));
    }

    /** Starts or resumes the current track. */
    public void play() {
        if (currentIndex < 0) return;
        if (status == STATE_PAUSED || status == STATE_PREPARED || status == STATE_COMPLETED) {
            start();
        } else if (status == STATE_PREPARING) {
            startWhenPrepared = true;
        } else if (status != STATE_STARTED) {
            openTrack(currentIndex);
        }
    }

    public void pause() {
        pauseAt = 0;
        startWhenPrepared = false;
        if (status != STATE_STARTED || mediaPlayer == null) return;
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            fail(e);
            return;
        }
        status = STATE_PAUSED;
        main.removeCallbacks(progressTick);
        for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onPlayPause();
    }

    /** Pauses after millis of playing (0: now). */
    public void pausePlayInMillis(long millis) {
        if (millis <= 0) {
            pause();
        } else {
            pauseAt = System.currentTimeMillis() + millis;
        }
    }

    public boolean isPlaying() {
        return status == STATE_STARTED;
    }

    public int getPlayerStatus() { return status; }

    public int getPlayCurrPositon() {
        if (mediaPlayer == null || !hasMedia()) return 0;
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getDuration() {
        if (mediaPlayer != null && hasMedia()) {
            try {
                int duration = mediaPlayer.getDuration();
                if (duration > 0) return duration;
            } catch (IllegalStateException ignored) {
            }
        }
        Track track = currentTrack();
        return track == null ? 0 : track.getDuration() * 1000;
    }

    public void seekTo(int ms) {
        if (mediaPlayer != null && hasMedia()) {
            try {
                mediaPlayer.seekTo(Math.max(0, ms));
            } catch (IllegalStateException e) {
                fail(e);
            }
        } else {
            seekWhenPrepared = Math.max(0, ms);
        }
    }

    public void seekToByPercent(float percent) {
        seekTo((int) (getDuration() * Math.max(0f, Math.min(1f, percent))));
    }

    /** Play speed (1 = normal), kept for the tracks that follow. */
    public void setTempo(float tempo) {
        if (tempo <= 0) return;
        this.tempo = tempo;
        if (status == STATE_STARTED) applyTempo();
    }

    public void setPlayMode(XmPlayListControl.PlayMode mode) { if (mode != null) playMode = mode; }
    public XmPlayListControl.PlayMode getPlayMode() { return playMode; }

    public PlayableModel getCurrSound() {
        return currentTrack();
    }

    private Track currentTrack() {
        return currentIndex >= 0 && currentIndex < playList.size() ? playList.get(currentIndex) : null;
    }

    private boolean hasMedia() {
        return status == STATE_PREPARED || status == STATE_STARTED || status == STATE_PAUSED || status == STATE_COMPLETED;
    }

    /** Opens list[index] (from its start) and plays it when prepared. */
    private void openTrack(int index) {
        Track last = currentTrack();
        releaseMediaPlayer();
        currentIndex = index;
        Track track = playList.get(index);
        startWhenPrepared = true;
        seekWhenPrepared = 0;
        for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onSoundSwitch(last, track);
        String url = playUrl(track);
        if (url == null) {
            fail(new IllegalStateException("no content service to fetch track " + track.getDataId() + " from"));
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        status = STATE_PREPARING;
        for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onBufferingStart();
        try {
            mp.setOnPreparedListener(p -> {
                if (p != mediaPlayer) return;
                status = STATE_PREPARED;
                for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onSoundPrepared();
                for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onBufferingStop();
                if (seekWhenPrepared > 0) {
                    p.seekTo(seekWhenPrepared);
                    seekWhenPrepared = 0;
                }
                if (startWhenPrepared) start();
            });
            mp.setOnCompletionListener(p -> {
                if (p != mediaPlayer) return;
                status = STATE_COMPLETED;
                main.removeCallbacks(progressTick);
                for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onSoundPlayComplete();
                if (p == mediaPlayer) playAfterComplete();
            });
            mp.setOnErrorListener((p, what, extra) -> {
                if (p == mediaPlayer) fail(new IllegalStateException("MediaPlayer error " + what + "/" + extra));
                return true;
            });
            mp.setOnBufferingUpdateListener((p, percent) -> {
                if (p != mediaPlayer) return;
                for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onBufferProgress(percent);
            });
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            fail(e);
        }
    }

    /**
     * Where the content service streams the track: {host}/ximalaya/tracks/{id}; null when no
     * content service is set.
     */
    private static String playUrl(Track track) {
        String host = System.getProperty("ximalaya.api.host", System.getProperty("garritro.api.host"));
        if (host == null || host.isEmpty()) return null;
        return host.replaceAll("/+$", "") + "/ximalaya/tracks/" + track.getDataId();
    }

    private void start() {
        startWhenPrepared = false;
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            fail(e);
            return;
        }
        status = STATE_STARTED;
        if (tempo != 1f) applyTempo();
        for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onPlayStart();
        main.removeCallbacks(progressTick);
        main.post(progressTick);
    }

    private void applyTempo() {
        try {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(tempo));
        } catch (Throwable ignored) {
            // the device's player has no speed control: the track plays at normal speed
        }
    }

    /** What the play mode plays after a track ends. */
    private void playAfterComplete() {
        int size = playList.size();
        switch (playMode) {
            case PLAY_MODEL_SINGLE_LOOP:
                openTrack(currentIndex);
                break;
            case PLAY_MODEL_LIST:
                if (currentIndex + 1 < size) openTrack(currentIndex + 1);
                break;
            case PLAY_MODEL_LIST_LOOP:
                openTrack((currentIndex + 1) % size);
                break;
            case PLAY_MODEL_RANDOM:
                openTrack(random.nextInt(size));
                break;
            default:
                break;
        }
    }

    private void fail(final Exception e) {
        releaseMediaPlayer();
        status = STATE_ERROR;
        main.post(() -> {
            XmPlayerException error = new XmPlayerException(String.valueOf(e.getMessage()));
            for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onError(error);
        });
    }

    private void releaseMediaPlayer() {
        main.removeCallbacks(progressTick);
        MediaPlayer mp = mediaPlayer;
        mediaPlayer = null;
        startWhenPrepared = false;
        if (mp != null) {
            if (status == STATE_STARTED || status == STATE_PAUSED) {
                status = STATE_STOPPED;
                for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onPlayStop();
            }
            try { mp.release(); } catch (RuntimeException ignored) { }
        }
    }
}
