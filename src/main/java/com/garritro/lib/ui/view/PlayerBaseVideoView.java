/*
 * A video view that builds its data source either from a raw resource id or from a path string. It
 * can also reset the listeners held by its internal player, and it sends a broadcast after
 * stopping playback. All constructors hand the application context to the superclass, so
 * getContext() returns that context rather than the caller's.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.lib.ui.dys.widget.play.CustomBaseVideoView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PlayerBaseVideoView extends CustomBaseVideoView {

    public PlayerBaseVideoView(Context context) {
        super(context.getApplicationContext());
    }

    public PlayerBaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
    }

    public PlayerBaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
    }

    public void setLocalVideoPath(Context context, int rawId) {
        // The raw resource is opened through ExoPlayer's RawResourceDataSource only to read back
        // its uri. The source is then closed and the uri is passed on as a plain string
        // DataSource.
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(rawId));
        RawResourceDataSource dataSource = new RawResourceDataSource(context);
        try {
            dataSource.open(dataSpec);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        String uri = dataSource.getUri().toString();
        try {
            dataSource.close();
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        DataSource ds = new DataSource(uri);
        setDataSource(ds);
    }

    public void setVideoPath(String vidoePath) {
        DataSource ds = new DataSource(vidoePath);
        setDataSource(ds);
    }

    public void resetInternalListener() {
        try {
            // Reads the private mPlayer field declared on BaseVideoView itself and calls
            // AVPlayer's private resetListener on it; getDeclaredField and getDeclaredMethod look
            // only at those exact classes. Any reflective failure is printed and ignored, leaving
            // the listeners as they were.
            Field mPlayer = Class.forName(BaseVideoView.class.getName()).getDeclaredField("mPlayer");
            mPlayer.setAccessible(true);
            AVPlayer player = (AVPlayer) mPlayer.get(this);
            // There is nothing to reset when no player has been created yet.
            if (player != null) {
                Method resetLisenter = AVPlayer.class.getDeclaredMethod("resetListener");
                resetLisenter.setAccessible(true);
                resetLisenter.invoke(player);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 重写，适配悬浮直播窗
     */
    @Override
    public void stopPlayback() {
        // The base stop runs first, then the broadcast helper is called with this view's context.
        super.stopPlayback();

        if (getContext() != null) {
            BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(getContext());
        }
    }
}
