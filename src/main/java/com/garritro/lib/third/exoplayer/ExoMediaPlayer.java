/*
 * Adapts one SimpleExoPlayer to the framework's BaseInternalPlayer. setDataSource starts an
 * asynchronous prepare with playback held back. The player's callbacks move the framework state
 * through PREPARED, STARTED, buffering, seek, completion and error events. start, pause, resume
 * and seekTo act on the ExoPlayer directly once prepared. While preparing they only record intent:
 * the play flag and a pending start position in mStartPos, which the READY callback applies. The
 * isPreparing and isBuffering flags are shared between the public calls and the listeners.
 */
package com.garritro.lib.third.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.kk.taurus.playerbase.config.PlayerLibrary;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.BaseInternalPlayer;

/**
 * The player (decoder) the app registers with the video player framework under the name
 * "ExoPlayer": plays one data source with ExoPlayer and reports the framework's events and
 * states (prepared, started, paused, buffering, seek, size, first frame, completion, errors).
 */
public class ExoMediaPlayer extends BaseInternalPlayer {

    private final Context mAppContext;
    private final SimpleExoPlayer mInternalPlayer;
    /**
     * Start position in milliseconds that waits for preparation to finish. It is applied once when
     * READY arrives and then reset to 0.
     */
    private int mStartPos;
    /**
     * Set from setDataSource until the first READY, an error, stop, reset or destroy. While set,
     * state callbacks only look for READY and seeks are stored instead of performed.
     */
    private boolean isPreparing;
    /**
     * Pairs buffering events, so each BUFFERING→READY stretch gives exactly one start and one end
     * event.
     */
    private boolean isBuffering;
    /**
     * Video size last reported by mVideoListener, reset to 0 for each new source and sent with the
     * prepared event.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * mEventListener and mVideoListener are declared further down, but field initialisers run
     * before this body, so they are not null when added here.
     */
    public ExoMediaPlayer() {
        mAppContext = PlayerLibrary.getAppContext();
        mInternalPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(mAppContext), new DefaultTrackSelector());
        mInternalPlayer.addListener(mEventListener);
        mInternalPlayer.addVideoListener(mVideoListener);
    }

    @Override
    public void setDataSource(DataSource dataSource) {
        // Halts any earlier source before the new source's fields and state are reset.
        mInternalPlayer.stop();
        // A null source or a negative start position gives 0.
        mStartPos = dataSource == null ? 0 : Math.max(0, dataSource.getStartPos());
        mVideoWidth = 0;
        mVideoHeight = 0;
        isBuffering = false;
        Uri uri = dataSource == null ? null : dataSource.getUri();
        if (uri == null && dataSource != null && !TextUtils.isEmpty(dataSource.getData())) {
            uri = Uri.parse(dataSource.getData());
        }
        // With neither Uri nor data, nothing is prepared; submitError moves the state on from IDLE
        // to ERROR.
        if (uri == null) {
            updateStatus(STATE_IDLE);
            submitError("empty data source");
            return;
        }
        updateStatus(STATE_INITIALIZED);
        Bundle bundle = BundlePool.a();
        bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);

        // Playback is held back so prepare does not auto-play. A start or resume in INITIALIZED
        // sets the flag, and the READY callback then reports STARTED.
        isPreparing = true;
        mInternalPlayer.setPlayWhenReady(false);
        mInternalPlayer.prepare(buildMediaSource(uri), true, true);
    }

    /**
     * Picks the source type from the Uri path, e.g. ".../index.m3u8" infers TYPE_HLS and gets an
     * HlsMediaSource. Anything else, such as an .mp4 file, goes through ExtractorMediaSource. The
     * user agent uses the package name, or "ExoPlayer" without a context.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(mAppContext,
                Util.getUserAgent(mAppContext, mAppContext == null ? "ExoPlayer" : mAppContext.getPackageName()), new DefaultBandwidthMeter());
        if (Util.inferContentType(uri, null) == C.TYPE_HLS) {
            return new HlsMediaSource(uri, factory, null, null);
        }
        return new ExtractorMediaSource.Factory(factory).createMediaSource(uri);
    }

    private void submitError(String message) {
        // ERROR is set before the event goes out, so listeners already see the error state.
        // message may be null when coming from onPlayerError.
        updateStatus(STATE_ERROR);
        Bundle bundle = BundlePool.a();
        bundle.putString(EventKey.STRING_DATA, message);
        submitErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, bundle);
    }

    @Override
    public void setSurface(Surface surface) {
        mInternalPlayer.setVideoSurface(surface);
    }

    /** ExoPlayer has one volume for both channels: the left one is taken. */
    @Override
    public void setVolume(float left, float right) {
        mInternalPlayer.setVolume(left);
    }

    @Override
    public boolean isPlaying() {
        int state = mInternalPlayer.getPlaybackState();
        // Both sides must agree: e.g. after the end ExoPlayer is in STATE_ENDED, so this gives
        // false even if the framework state is still STARTED.
        return getState() == STATE_STARTED && mInternalPlayer.getPlayWhenReady()
                && (state == Player.STATE_READY || state == Player.STATE_BUFFERING);
    }

    @Override
    public int getCurrentPosition() {
        return (int) mInternalPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        long duration = mInternalPlayer.getDuration();
        // Before the duration is known ExoPlayer returns C.TIME_UNSET, reported here as 0.
        return duration == C.TIME_UNSET ? 0 : (int) duration;
    }

    @Override
    public int getBufferPercentage() {
        return mInternalPlayer.getBufferedPercentage();
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    /** Plays once prepared; a prepared, paused or finished source plays at once. */
    @Override
    public void start() {
        int state = getState();
        // Still preparing: only the play flag is set; STARTED and ON_START come later from
        // onPlayerStateChanged. IDLE, STOPPED, ERROR and STARTED are ignored.
        if (state == STATE_INITIALIZED) {
            mInternalPlayer.setPlayWhenReady(true);
        } else if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE) {
            // A finished source restarts from 0 in the current window.
            if (state == STATE_PLAYBACK_COMPLETE) {
                mInternalPlayer.seekTo(mInternalPlayer.getCurrentWindowIndex(), 0);
            }
            mInternalPlayer.setPlayWhenReady(true);
            updateStatus(STATE_STARTED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
        }
    }

    @Override
    public void start(int msc) {
        // During preparation the position becomes the pending start, e.g. start(3000) in
        // INITIALIZED sets mStartPos to 3000. Otherwise a positive position is sought first.
        if (getState() == STATE_INITIALIZED) {
            mStartPos = Math.max(0, msc);
        } else if (msc > 0) {
            seekTo(msc);
        }
        start();
    }

    @Override
    public void pause() {
        // Before preparation ends only the play flag is cleared, so READY will not start playback;
        // the state stays INITIALIZED and no event is sent.
        int state = getState();
        if (state == STATE_STARTED) {
            mInternalPlayer.setPlayWhenReady(false);
            updateStatus(STATE_PAUSED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        } else if (state == STATE_INITIALIZED) {
            mInternalPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void resume() {
        // Like start but sends ON_RESUME, and it does not handle PLAYBACK_COMPLETE.
        if (getState() == STATE_PAUSED || getState() == STATE_PREPARED) {
            mInternalPlayer.setPlayWhenReady(true);
            updateStatus(STATE_STARTED);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        } else if (getState() == STATE_INITIALIZED) {
            mInternalPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void seekTo(int msc) {
        // Stored seeks replace the pending start position, e.g. seekTo(-5) stores 0; no event is
        // sent for them.
        if (isPreparing) {
            mStartPos = Math.max(0, msc);
            return;
        }
        int state = getState();
        // ON_SEEK_TO goes out right away; ON_SEEK_COMPLETE follows from onSeekProcessed.
        if (state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE) {
            mInternalPlayer.seekTo(mInternalPlayer.getCurrentWindowIndex(), msc);
            Bundle bundle = BundlePool.a();
            bundle.putInt(EventKey.INT_DATA, msc);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        }
    }

    @Override
    public void stop() {
        // Cleared so a later READY is not mistaken for the end of preparation.
        isPreparing = false;
        mInternalPlayer.stop();
        updateStatus(STATE_STOPPED);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
    }

    @Override
    public void reset() {
        isPreparing = false;
        mInternalPlayer.stop();
        updateStatus(STATE_IDLE);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESET, null);
    }

    @Override
    public void destroy() {
        isPreparing = false;
        // Listeners are removed before release so no callback reaches this object afterwards; the
        // player cannot be used after this.
        mInternalPlayer.removeListener(mEventListener);
        mInternalPlayer.removeVideoListener(mVideoListener);
        mInternalPlayer.release();
        updateStatus(STATE_END);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    private final VideoListener mVideoListener = new VideoListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            mVideoWidth = width;
            mVideoHeight = height;
            Bundle bundle = BundlePool.a();
            bundle.putInt(EventKey.INT_ARG1, width);
            bundle.putInt(EventKey.INT_ARG2, height);
            // The framework expects four ints; the last two are always sent as 0.
            bundle.putInt(EventKey.INT_ARG3, 0);
            bundle.putInt(EventKey.INT_ARG4, 0);
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, bundle);
        }

        @Override
        public void onRenderedFirstFrame() {
            submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
        }
    };

    private final Player.EventListener mEventListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // During preparation only READY matters. It marks PREPARED, reports the size, applies
            // the pending start position, and moves to STARTED if play was already requested.
            // Buffering during preparation is not reported.
            if (isPreparing) {
                if (playbackState == Player.STATE_READY) {
                    isPreparing = false;
                    updateStatus(STATE_PREPARED);
                    Bundle bundle = BundlePool.a();
                    bundle.putInt(EventKey.INT_ARG1, mVideoWidth);
                    bundle.putInt(EventKey.INT_ARG2, mVideoHeight);
                    submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, bundle);
                    // e.g. a source with startPos 5000 is sought to 5000 here. Clearing it keeps
                    // it from being applied again.
                    if (mStartPos > 0) {
                        mInternalPlayer.seekTo(mInternalPlayer.getCurrentWindowIndex(), mStartPos);
                        mStartPos = 0;
                    }
                    if (playWhenReady) {
                        updateStatus(STATE_STARTED);
                        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
                    }
                }
                return;
            }
            // After preparation: BUFFERING and READY are paired through isBuffering. ENDED reports
            // completion once, guarded by the current state.
            if (playbackState == Player.STATE_BUFFERING && !isBuffering) {
                isBuffering = true;
                submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
            } else if (playbackState == Player.STATE_READY && isBuffering) {
                isBuffering = false;
                submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
            } else if (playbackState == Player.STATE_ENDED && getState() != STATE_PLAYBACK_COMPLETE) {
                isBuffering = false;
                updateStatus(STATE_PLAYBACK_COMPLETE);
                submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // An error ends preparation and puts the player in STATE_ERROR through submitError.
            isPreparing = false;
            submitError(error == null ? null : error.getMessage());
        }

        @Override
        public void onSeekProcessed() {
            // Stored seeks made during preparation produce no completion event.
            if (!isPreparing) {
                submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null);
            }
        }
    };
}
