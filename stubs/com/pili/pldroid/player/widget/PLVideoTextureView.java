/* Stand-in for the Qiniu PLDroidPlayer SDK (not served by any registry): only the members this app calls. */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;

/**
 * Video view. Playback is handed on to the platform's android.media.MediaPlayer, drawn into a
 * TextureView child; its events are passed to the listeners (info codes as MediaPlayer gives
 * them). A source that cannot be opened is reported through onError.
 */
public class PLVideoTextureView extends FrameLayout implements TextureView.SurfaceTextureListener {

    /** Error code given to onError when the source cannot be opened. */
    public static final int ERROR_CODE_OPEN_FAILED = -1;

    private final TextureView textureView;
    private Surface surface;
    private MediaPlayer player;
    private PlayerState state = PlayerState.IDLE;
    private boolean startWhenPrepared;
    private long prepareStartMs;
    private AVOptions options;
    private View coverView;

    private PLOnPreparedListener onPreparedListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;
    private PLOnInfoListener onInfoListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * This stub only stores the options and never reads them back, so settings such as
     * KEY_MEDIACODEC have no effect here and MediaPlayer picks its own decoder. The real SDK
     * configures its player from these options.
     */
    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    /** The view shown over the video until it plays; kept for the caller. */
    public void setCoverView(View coverView) {
        // This stub only stores the view and never shows or hides it. The real SDK shows the cover
        // until the first frame is drawn and then hides it itself.
        this.coverView = coverView;
    }

    /** Pre-loading of a following video: not done here. */
    public void addCache(String url) {
    }

    public void setOnPreparedListener(PLOnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(PLOnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(PLOnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(PLOnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void setVideoPath(String path) {
        releasePlayer();
        startWhenPrepared = false;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            if (p != player) {
                return;
            }
            state = PlayerState.PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared((int) (SystemClock.elapsedRealtime() - prepareStartMs));
            }
            if (startWhenPrepared) {
                start();
            }
        });
        mp.setOnCompletionListener(p -> {
            state = PlayerState.COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            state = PlayerState.ERROR;
            return onErrorListener != null && onErrorListener.onError(what);
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (onInfoListener != null) {
                onInfoListener.onInfo(what, extra);
            }
            return true;
        });
        mp.setOnBufferingUpdateListener((p, percent) -> {
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(percent);
            }
        });
        mp.setOnVideoSizeChangedListener((p, width, height) -> {
            if (onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(width, height);
            }
        });
        try {
            if (surface != null) {
                mp.setSurface(surface);
            }
            mp.setDataSource(path);
            state = PlayerState.PREPARING;
            prepareStartMs = SystemClock.elapsedRealtime();
            mp.prepareAsync();
        } catch (Exception e) {
            state = PlayerState.ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(ERROR_CODE_OPEN_FAILED);
            }
        }
    }

    public void start() {
        if (player == null) {
            return;
        }
        if (state == PlayerState.PREPARED || state == PlayerState.PAUSED || state == PlayerState.COMPLETED
                || state == PlayerState.PLAYING) {
            try {
                player.start();
                state = PlayerState.PLAYING;
            } catch (IllegalStateException e) {
                state = PlayerState.ERROR;
            }
        } else if (state == PlayerState.PREPARING) {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null && state == PlayerState.PLAYING) {
            try {
                player.pause();
                state = PlayerState.PAUSED;
            } catch (IllegalStateException e) {
                state = PlayerState.ERROR;
            }
        }
    }

    public boolean isPlaying() {
        return player != null && state == PlayerState.PLAYING;
    }

    public void stopPlayback() {
        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            MediaPlayer p = player;
            player = null;
            try {
                p.reset();
                p.release();
            } catch (RuntimeException ignored) {
            }
        }
        state = PlayerState.IDLE;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            try {
                player.setSurface(surface);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            try {
                player.setSurface(null);
            } catch (IllegalStateException ignored) {
            }
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
