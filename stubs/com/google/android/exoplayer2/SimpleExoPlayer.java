/* Stand-in for ExoPlayer 2 of the older API this app calls (not served in that version by any registry): only the members this app calls; playback is handed on to android.media.MediaPlayer. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.video.VideoListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A play list player on android.media.MediaPlayer, one MediaPlayer per window in turn. */
public class SimpleExoPlayer implements Player {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private final List<Uri> items = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private float volume = 1f;
    private int bufferedPercentage;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private int window;
    private long pendingSeekMs;
    private boolean prepared;
    private boolean released;

    SimpleExoPlayer(Context context) { this.context = context; }

    @Override public void addListener(EventListener listener) { if (listener != null) listeners.add(listener); }
    @Override public void removeListener(EventListener listener) { listeners.remove(listener); }
    public void addVideoListener(VideoListener listener) { if (listener != null) videoListeners.add(listener); }
    public void removeVideoListener(VideoListener listener) { videoListeners.remove(listener); }

    public void setVideoTextureView(TextureView textureView) {
        // A null view is ignored here and the current surface kept, unlike ExoPlayer, which clears
        // the video surface.
        if (textureView == null) return;
        SurfaceTexture st = textureView.getSurfaceTexture();
        if (st != null) setVideoSurface(new Surface(st));
        // This stub keeps the view's earlier listener and forwards each callback to it, while
        // ExoPlayer replaces that listener and logs a warning.
        final TextureView.SurfaceTextureListener previous = textureView.getSurfaceTextureListener();
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override public void onSurfaceTextureAvailable(SurfaceTexture s, int w, int h) {
                setVideoSurface(new Surface(s));
                if (previous != null) previous.onSurfaceTextureAvailable(s, w, h);
            }
            @Override public void onSurfaceTextureSizeChanged(SurfaceTexture s, int w, int h) {
                if (previous != null) previous.onSurfaceTextureSizeChanged(s, w, h);
            }
            @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture s) {
                setVideoSurface(null);
                return previous == null || previous.onSurfaceTextureDestroyed(s);
            }
            @Override public void onSurfaceTextureUpdated(SurfaceTexture s) {
                if (previous != null) previous.onSurfaceTextureUpdated(s);
            }
        });
    }

    public void setVideoSurface(Surface s) {
        surface = s;
        if (mediaPlayer != null) {
            try { mediaPlayer.setSurface(s); } catch (RuntimeException ignored) { }
        }
    }

    /** Audio volume, 0 (silent) to 1. */
    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            try { mediaPlayer.setVolume(volume, volume); } catch (RuntimeException ignored) { }
        }
    }

    /**
     * resetPosition and resetState are ignored here: playback always restarts at window 0,
     * position 0, whereas ExoPlayer can keep the current position.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        items.clear();
        if (mediaSource != null) items.addAll(mediaSource.getUris());
        Timeline timeline = new Timeline(items.size());
        // The manifest is always null in this stub.
        for (EventListener l : listeners) l.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_PREPARED);
        openWindow(0, 0);
    }

    private void openWindow(int index, long positionMs) {
        releaseMediaPlayer();
        if (released || index < 0 || index >= items.size()) {
            setState(items.isEmpty() ? STATE_IDLE : STATE_ENDED);
            return;
        }
        window = index;
        pendingSeekMs = positionMs;
        prepared = false;
        bufferedPercentage = 0;
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        try {
            if (surface != null) mp.setSurface(surface);
            mp.setVolume(volume, volume);
            mp.setOnBufferingUpdateListener((p, percent) -> {
                if (p == mediaPlayer) bufferedPercentage = percent;
            });
            mp.setOnPreparedListener(p -> {
                if (p != mediaPlayer) return;
                prepared = true;
                if (pendingSeekMs > 0) p.seekTo((int) pendingSeekMs);
                pendingSeekMs = 0;
                for (EventListener l : listeners) l.onLoadingChanged(false);
                setState(STATE_READY);
                if (playWhenReady) p.start();
            });
            mp.setOnCompletionListener(p -> {
                if (p != mediaPlayer) return;
                if (window + 1 < items.size()) {
                    openWindow(window + 1, 0);
                    for (EventListener l : listeners) l.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
                } else {
                    setState(STATE_ENDED);
                }
            });
            mp.setOnErrorListener((p, what, extra) -> {
                if (p == mediaPlayer) fail(new RuntimeException("MediaPlayer error " + what + "/" + extra));
                return true;
            });
            mp.setOnVideoSizeChangedListener((p, w, h) -> {
                // Rotation is always given as 0 and pixel ratio as 1 in this stub, where ExoPlayer
                // passes the video's own values.
                for (VideoListener l : videoListeners) l.onVideoSizeChanged(w, h, 0, 1f);
            });
            mp.setOnInfoListener((p, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    for (VideoListener l : videoListeners) l.onRenderedFirstFrame();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setState(STATE_BUFFERING);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    setState(STATE_READY);
                }
                return false;
            });
            setDataSource(mp, items.get(index));
            setState(STATE_BUFFERING);
            for (EventListener l : listeners) l.onLoadingChanged(true);
            mp.prepareAsync();
        } catch (Exception e) {
            fail(e);
        }
    }

    private void setDataSource(MediaPlayer mp, Uri uri) throws Exception {
        if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(uri.getScheme()) && context != null) {
            AssetFileDescriptor fd = context.getResources().openRawResourceFd(Integer.parseInt(uri.getLastPathSegment()));
            try {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
        } else if (context != null) {
            mp.setDataSource(context, uri);
        } else {
            mp.setDataSource(uri.toString());
        }
    }

    private void fail(final Exception e) {
        main.post(() -> {
            releaseMediaPlayer();
            setState(STATE_IDLE);
            ExoPlaybackException error = new ExoPlaybackException(e.getMessage(), e);
            for (EventListener l : listeners) l.onPlayerError(error);
        });
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, newState);
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        if (playWhenReady == play) return;
        playWhenReady = play;
        MediaPlayer mp = mediaPlayer;
        if (mp != null && prepared) {
            try {
                if (play) mp.start(); else if (mp.isPlaying()) mp.pause();
            } catch (IllegalStateException ignored) {
            }
        }
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }

    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    @Override public int getPlaybackState() { return state; }
    @Override public int getCurrentWindowIndex() { return window; }
    @Override public int getNextWindowIndex() { return window + 1 < items.size() ? window + 1 : C.INDEX_UNSET; }

    /**
     * Until the item is prepared this gives 0, even after a seek, while ExoPlayer reports the
     * requested seek position.
     */
    public long getCurrentPosition() {
        MediaPlayer mp = mediaPlayer;
        try {
            return mp != null && prepared ? mp.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** The current item's length in ms, C.TIME_UNSET while it is not known. */
    public long getDuration() {
        MediaPlayer mp = mediaPlayer;
        try {
            int duration = mp != null && prepared ? mp.getDuration() : -1;
            return duration >= 0 ? duration : C.TIME_UNSET;
        } catch (IllegalStateException e) {
            return C.TIME_UNSET;
        }
    }

    public int getBufferedPercentage() {
        return prepared ? bufferedPercentage : 0;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // A window index outside a non-empty play list does not throw IllegalSeekPositionException
        // here as in ExoPlayer; openWindow answers it with STATE_ENDED.
        if (windowIndex != window || mediaPlayer == null) {
            openWindow(windowIndex, positionMs);
        } else if (prepared) {
            try {
                mediaPlayer.seekTo((int) positionMs);
                if (state == STATE_ENDED) {
                    setState(STATE_READY);
                    if (playWhenReady) mediaPlayer.start();
                }
            } catch (IllegalStateException ignored) { }
        } else {
            pendingSeekMs = positionMs;
        }
        // Both events fire at once here, even while the seek is only pending, whereas ExoPlayer
        // reports onSeekProcessed after its playback thread has handled the seek.
        for (EventListener l : listeners) l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        for (EventListener l : listeners) l.onSeekProcessed();
    }

    private void releaseMediaPlayer() {
        MediaPlayer mp = mediaPlayer;
        mediaPlayer = null;
        prepared = false;
        if (mp != null) {
            try { mp.release(); } catch (RuntimeException ignored) { }
        }
    }

    /** Stops playing and lets the media go; prepare starts again. */
    public void stop() {
        releaseMediaPlayer();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        released = true;
        releaseMediaPlayer();
        listeners.clear();
        videoListeners.clear();
    }
}
