/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.player;

import android.os.Bundle;
import android.view.Surface;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

/** A decoder: plays one data source and reports events and state changes. */
public abstract class BaseInternalPlayer implements IPlayer {
    private int state = STATE_IDLE;
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;

    public final void setOnPlayerEventListener(OnPlayerEventListener listener) { onPlayerEventListener = listener; }

    public final void setOnErrorEventListener(OnErrorEventListener listener) { onErrorEventListener = listener; }

    protected final void submitPlayerEvent(int eventCode, Bundle bundle) {
        OnPlayerEventListener l = onPlayerEventListener;
        if (l != null) l.onPlayerEvent(eventCode, bundle);
    }

    protected final void submitErrorEvent(int eventCode, Bundle bundle) {
        OnErrorEventListener l = onErrorEventListener;
        if (l != null) l.onErrorEvent(eventCode, bundle);
    }

    /** Sets the state and reports it with the status-change event ("int_data"). */
    protected final void updateStatus(int newState) {
        state = newState;
        Bundle b = BundlePool.a();
        b.putInt(EventKey.INT_DATA, newState);
        submitPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE, b);
    }

    public int getState() { return state; }

    public int getBufferPercentage() { return 0; }

    public abstract void setDataSource(DataSource dataSource);

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float left, float right);

    public abstract boolean isPlaying();

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract void start();

    public abstract void start(int msc);

    public abstract void pause();

    public abstract void resume();

    public abstract void seekTo(int msc);

    public abstract void stop();

    public abstract void reset();

    public abstract void destroy();
}
