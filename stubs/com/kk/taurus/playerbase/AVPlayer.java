/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import com.kk.taurus.playerbase.config.PlayerConfig;
import com.kk.taurus.playerbase.config.PlayerLibrary;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.entity.DecoderPlan;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.BaseInternalPlayer;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.player.SysMediaPlayer;

/**
 * The player behind a video view: a decoder (the default decoder plan's class when it is a
 * {@link BaseInternalPlayer}, else {@link SysMediaPlayer}) plus a timer that reports the position
 * about once a second while playing.
 */
public final class AVPlayer implements IPlayer {
    private static final int TIMER_INTERVAL_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseInternalPlayer internalPlayer;
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;
    private Surface surface;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean timerRunning;

    private final OnPlayerEventListener internalPlayerEventListener = (eventCode, bundle) -> {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE) updateTimer();
        OnPlayerEventListener l = onPlayerEventListener;
        if (l != null) l.onPlayerEvent(eventCode, bundle);
    };

    private final OnErrorEventListener internalErrorEventListener = (eventCode, bundle) -> {
        updateTimer();
        OnErrorEventListener l = onErrorEventListener;
        if (l != null) l.onErrorEvent(eventCode, bundle);
    };

    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            if (!timerRunning) return;
            BaseInternalPlayer p = internalPlayer;
            if (p != null && p.getState() == STATE_STARTED) {
                Bundle b = BundlePool.a();
                b.putInt(EventKey.INT_ARG1, p.getCurrentPosition());
                b.putInt(EventKey.INT_ARG2, p.getDuration());
                b.putInt(EventKey.INT_ARG3, p.getBufferPercentage());
                OnPlayerEventListener l = onPlayerEventListener;
                if (l != null) l.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, b);
            }
            if (timerRunning) handler.postDelayed(this, TIMER_INTERVAL_MS);
        }
    };

    public AVPlayer() { this(PlayerLibrary.getAppContext()); }

    public AVPlayer(Context context) {
        this.context = context == null ? PlayerLibrary.getAppContext() : context.getApplicationContext();
    }

    private BaseInternalPlayer player() {
        if (internalPlayer == null) {
            internalPlayer = loadInternalPlayer();
            resetListener();
            if (surface != null) internalPlayer.setSurface(surface);
            internalPlayer.setVolume(leftVolume, rightVolume);
        }
        return internalPlayer;
    }

    private BaseInternalPlayer loadInternalPlayer() {
        DecoderPlan plan = PlayerConfig.getDefaultPlan();
        if (plan != null && plan.getClassPath() != null) {
            try {
                Class<?> c = Class.forName(plan.getClassPath());
                if (BaseInternalPlayer.class.isAssignableFrom(c)) {
                    return (BaseInternalPlayer) c.getDeclaredConstructor().newInstance();
                }
            } catch (Throwable ignored) {
                // falls back to the platform player
            }
        }
        return new SysMediaPlayer(context);
    }

    /** Hands the decoder's events to this player again. */
    private void resetListener() {
        if (internalPlayer != null) {
            internalPlayer.setOnPlayerEventListener(internalPlayerEventListener);
            internalPlayer.setOnErrorEventListener(internalErrorEventListener);
        }
    }

    private void updateTimer() {
        boolean shouldRun = internalPlayer != null && internalPlayer.getState() == STATE_STARTED;
        if (shouldRun && !timerRunning) {
            timerRunning = true;
            handler.postDelayed(timerTick, TIMER_INTERVAL_MS);
        } else if (!shouldRun && timerRunning) {
            timerRunning = false;
            handler.removeCallbacks(timerTick);
        }
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) { onPlayerEventListener = listener; }

    public void setOnErrorEventListener(OnErrorEventListener listener) { onErrorEventListener = listener; }

    public void setDataSource(DataSource dataSource) { player().setDataSource(dataSource); }

    public void setSurface(Surface s) {
        surface = s;
        if (internalPlayer != null) internalPlayer.setSurface(s);
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (internalPlayer != null) internalPlayer.setVolume(left, right);
    }

    public boolean isPlaying() { return internalPlayer != null && internalPlayer.isPlaying(); }

    public int getCurrentPosition() { return internalPlayer == null ? 0 : internalPlayer.getCurrentPosition(); }

    public int getDuration() { return internalPlayer == null ? 0 : internalPlayer.getDuration(); }

    public int getBufferPercentage() { return internalPlayer == null ? 0 : internalPlayer.getBufferPercentage(); }

    public int getState() { return internalPlayer == null ? STATE_IDLE : internalPlayer.getState(); }

    public int getVideoWidth() { return internalPlayer == null ? 0 : internalPlayer.getVideoWidth(); }

    public int getVideoHeight() { return internalPlayer == null ? 0 : internalPlayer.getVideoHeight(); }

    public void start() { player().start(); }

    public void start(int msc) { player().start(msc); }

    public void pause() { if (internalPlayer != null) internalPlayer.pause(); }

    public void resume() { if (internalPlayer != null) internalPlayer.resume(); }

    public void seekTo(int msc) { if (internalPlayer != null) internalPlayer.seekTo(msc); }

    public void stop() { if (internalPlayer != null) internalPlayer.stop(); }

    public void reset() { if (internalPlayer != null) internalPlayer.reset(); }

    /** Releases the decoder; a later data source makes a new one. */
    public void destroy() {
        timerRunning = false;
        handler.removeCallbacks(timerTick);
        BaseInternalPlayer p = internalPlayer;
        if (p != null) {
            p.destroy();
            p.setOnPlayerEventListener(null);
            p.setOnErrorEventListener(null);
        }
        internalPlayer = null;
    }
}
