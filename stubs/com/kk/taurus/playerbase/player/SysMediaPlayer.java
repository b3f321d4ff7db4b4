/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import com.kk.taurus.playerbase.config.PlayerLibrary;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

/** The decoder on android.media.MediaPlayer. */
public class SysMediaPlayer extends BaseInternalPlayer {
    /** Scheme of the uris that name a raw resource by id ("rawresource:///id"). */
    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    private final Context context;
    private MediaPlayer mediaPlayer;
    private DataSource dataSource;
    private Surface surface;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean startWhenPrepared;
    private int seekWhenPrepared;
    private int bufferPercentage;
    private int videoWidth;
    private int videoHeight;

    public SysMediaPlayer() { this(PlayerLibrary.getAppContext()); }

    public SysMediaPlayer(Context context) {
        this.context = context == null ? PlayerLibrary.getAppContext() : context.getApplicationContext();
    }

    private boolean inPlaybackState() {
        int s = getState();
        return mediaPlayer != null && (s == STATE_PREPARED || s == STATE_STARTED || s == STATE_PAUSED || s == STATE_PLAYBACK_COMPLETE);
    }

    @Override
    public void setDataSource(DataSource source) {
        releaseMediaPlayer();
        dataSource = source;
        startWhenPrepared = false;
        seekWhenPrepared = source == null ? 0 : Math.max(0, source.getStartPos());
        bufferPercentage = 0;
        videoWidth = 0;
        videoHeight = 0;
        if (source == null) {
            updateStatus(STATE_IDLE);
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        try {
            mp.setOnPreparedListener(preparedListener);
            mp.setOnCompletionListener(completionListener);
            mp.setOnErrorListener(errorListener);
            mp.setOnInfoListener(infoListener);
            mp.setOnBufferingUpdateListener(bufferingListener);
            mp.setOnSeekCompleteListener(seekCompleteListener);
            mp.setOnVideoSizeChangedListener(sizeListener);
            applySource(mp, source);
            if (surface != null) mp.setSurface(surface);
            mp.setVolume(leftVolume, rightVolume);
            updateStatus(STATE_INITIALIZED);
            Bundle b = BundlePool.a();
            b.putSerializable(EventKey.SERIALIZABLE_DATA, source);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, b);
            mp.prepareAsync();
        } catch (Exception e) {
            fail(0, 0, e);
        }
    }

    private void applySource(MediaPlayer mp, DataSource source) throws Exception {
        Uri uri = source.getUri();
        String data = source.getData();
        if (uri == null && !TextUtils.isEmpty(data) && data.startsWith(RAW_RESOURCE_SCHEME + ":")) uri = Uri.parse(data);
        if (uri != null && RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
            AssetFileDescriptor fd = context.getResources().openRawResourceFd(Integer.parseInt(uri.getLastPathSegment()));
            try {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
        } else if (uri != null) {
            if (context != null) mp.setDataSource(context, uri); else mp.setDataSource(uri.toString());
        } else if (!TextUtils.isEmpty(data)) {
            mp.setDataSource(data);
        } else {
            throw new IllegalArgumentException("empty data source");
        }
    }

    private void fail(int what, int extra, Exception e) {
        updateStatus(STATE_ERROR);
        startWhenPrepared = false;
        Bundle b = BundlePool.a();
        b.putInt(EventKey.INT_ARG1, what);
        b.putInt(EventKey.INT_ARG2, extra);
        if (e != null) b.putString(EventKey.STRING_DATA, String.valueOf(e.getMessage()));
        submitErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, b);
    }

    private final MediaPlayer.OnPreparedListener preparedListener = mp -> {
        if (mp != mediaPlayer) return;
        updateStatus(STATE_PREPARED);
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        Bundle b = BundlePool.a();
        b.putInt(EventKey.INT_ARG1, videoWidth);
        b.putInt(EventKey.INT_ARG2, videoHeight);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, b);
        if (seekWhenPrepared > 0) {
            mp.seekTo(seekWhenPrepared);
            seekWhenPrepared = 0;
        }
        if (startWhenPrepared) {
            startWhenPrepared = false;
            doStart(OnPlayerEventListener.PLAYER_EVENT_ON_START);
        }
    };

    private final MediaPlayer.OnCompletionListener completionListener = mp -> {
        if (mp != mediaPlayer) return;
        updateStatus(STATE_PLAYBACK_COMPLETE);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
    };

    private final MediaPlayer.OnErrorListener errorListener = (mp, what, extra) -> {
        if (mp == mediaPlayer) fail(what, extra, null);
        return true;
    };

    private final MediaPlayer.OnInfoListener infoListener = (mp, what, extra) -> {
        if (mp != mediaPlayer) return false;
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
        } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
        }
        return true;
    };

    private final MediaPlayer.OnBufferingUpdateListener bufferingListener = (mp, percent) -> {
        if (mp != mediaPlayer) return;
        bufferPercentage = percent;
        Bundle b = BundlePool.a();
        b.putInt(EventKey.INT_DATA, percent);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_UPDATE, b);
    };

    private final MediaPlayer.OnSeekCompleteListener seekCompleteListener = mp -> {
        if (mp == mediaPlayer) submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null);
    };

    private final MediaPlayer.OnVideoSizeChangedListener sizeListener = (mp, width, height) -> {
        if (mp != mediaPlayer) return;
        videoWidth = width;
        videoHeight = height;
        Bundle b = BundlePool.a();
        b.putInt(EventKey.INT_ARG1, width);
        b.putInt(EventKey.INT_ARG2, height);
        b.putInt(EventKey.INT_ARG3, 0);
        b.putInt(EventKey.INT_ARG4, 0);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, b);
    };

    private void doStart(int eventCode) {
        try {
            mediaPlayer.start();
            updateStatus(STATE_STARTED);
            submitPlayerEvent(eventCode, null);
        } catch (IllegalStateException e) {
            fail(0, 0, e);
        }
    }

    @Override
    public void setSurface(Surface s) {
        surface = s;
        if (mediaPlayer != null) {
            try { mediaPlayer.setSurface(s); } catch (RuntimeException ignored) { }
        }
    }

    @Override
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (mediaPlayer != null) {
            try { mediaPlayer.setVolume(left, right); } catch (RuntimeException ignored) { }
        }
    }

    @Override
    public boolean isPlaying() {
        if (getState() != STATE_STARTED || mediaPlayer == null) return false;
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public int getCurrentPosition() {
        if (!inPlaybackState()) return 0;
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public int getDuration() {
        if (!inPlaybackState()) return 0;
        try {
            return Math.max(0, mediaPlayer.getDuration());
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public int getBufferPercentage() { return bufferPercentage; }

    @Override
    public int getVideoWidth() { return videoWidth; }

    @Override
    public int getVideoHeight() { return videoHeight; }

    @Override
    public void start() {
        int s = getState();
        if (inPlaybackState() && s != STATE_STARTED) {
            doStart(OnPlayerEventListener.PLAYER_EVENT_ON_START);
        } else if (s == STATE_INITIALIZED) {
            startWhenPrepared = true;
        } else if ((s == STATE_STOPPED || s == STATE_ERROR || s == STATE_END || mediaPlayer == null) && dataSource != null) {
            DataSource again = dataSource;
            setDataSource(again);
            startWhenPrepared = true;
        }
    }

    @Override
    public void start(int msc) {
        if (inPlaybackState()) {
            if (msc > 0) seekTo(msc);
            start();
        } else {
            start();
            if (msc > 0) seekWhenPrepared = msc;
        }
    }

    @Override
    public void pause() {
        if (getState() == STATE_STARTED && mediaPlayer != null) {
            try {
                mediaPlayer.pause();
                updateStatus(STATE_PAUSED);
                submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
            } catch (IllegalStateException e) {
                fail(0, 0, e);
            }
        } else {
            startWhenPrepared = false;
        }
    }

    @Override
    public void resume() {
        if (getState() == STATE_PAUSED && mediaPlayer != null) {
            doStart(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME);
        } else if (getState() == STATE_INITIALIZED) {
            startWhenPrepared = true;
        }
    }

    @Override
    public void seekTo(int msc) {
        if (inPlaybackState()) {
            try {
                mediaPlayer.seekTo(msc);
                Bundle b = BundlePool.a();
                b.putInt(EventKey.INT_DATA, msc);
                submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, b);
            } catch (IllegalStateException e) {
                fail(0, 0, e);
            }
        } else {
            seekWhenPrepared = msc;
        }
    }

    @Override
    public void stop() {
        startWhenPrepared = false;
        int s = getState();
        if (mediaPlayer != null && (inPlaybackState() || s == STATE_INITIALIZED)) {
            try { mediaPlayer.stop(); } catch (IllegalStateException ignored) { }
            updateStatus(STATE_STOPPED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
    }

    @Override
    public void reset() {
        startWhenPrepared = false;
        if (mediaPlayer != null) {
            try { mediaPlayer.reset(); } catch (RuntimeException ignored) { }
        }
        updateStatus(STATE_IDLE);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESET, null);
    }

    @Override
    public void destroy() {
        startWhenPrepared = false;
        releaseMediaPlayer();
        updateStatus(STATE_END);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    private void releaseMediaPlayer() {
        MediaPlayer mp = mediaPlayer;
        mediaPlayer = null;
        if (mp != null) {
            try { mp.release(); } catch (RuntimeException ignored) { }
        }
    }
}
