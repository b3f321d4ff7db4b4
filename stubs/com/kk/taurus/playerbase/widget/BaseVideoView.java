/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.render.IRender;
import com.kk.taurus.playerbase.render.RenderTextureView;
import com.kk.taurus.playerbase.style.ViewRoundRectOutlineProvider;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

/**
 * A video view: the picture (a texture view keeping the video's aspect ratio) with the covers of
 * its receiver group laid over it by level. Player events go to the receivers and then to the
 * listener; requests from receivers go to the event handler, the receiver-event listener and the
 * other receivers.
 */
public class BaseVideoView extends FrameLayout {
    private AVPlayer mPlayer;
    private final FrameLayout renderContainer;
    private final FrameLayout coverContainer;
    private final RenderTextureView render;
    private Surface surface;
    private DataSource dataSource;
    private IReceiverGroup receiverGroup;
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;
    private OnReceiverEventListener onReceiverEventListener;
    private OnVideoViewEventHandler eventHandler;
    private boolean needRequestAudioFocus = true;
    private boolean buffering;
    private final GestureDetector gestureDetector;
    private final java.util.Map<View, Integer> coverLevels = new java.util.HashMap<>();

    private final PlayerStateGetter stateGetter = new PlayerStateGetter() {
        @Override public int getState() { return BaseVideoView.this.getState(); }
        @Override public int getCurrentPosition() { return BaseVideoView.this.getCurrentPosition(); }
        @Override public int getDuration() { return BaseVideoView.this.getDuration(); }
        @Override public int getBufferPercentage() { return BaseVideoView.this.getBufferPercentage(); }
        @Override public boolean isBuffering() { return buffering; }
    };

    private final IReceiverGroup.OnReceiverGroupChangeListener groupChangeListener = new IReceiverGroup.OnReceiverGroupChangeListener() {
        @Override public void onReceiverAdd(String key, IReceiver receiver) { attachReceiver(receiver); }
        @Override public void onReceiverRemove(String key, IReceiver receiver) { detachReceiver(receiver); }
    };

    public BaseVideoView(Context context) { this(context, null); }

    public BaseVideoView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayer = new AVPlayer(context);
        mPlayer.setOnPlayerEventListener(this::onInternalPlayerEvent);
        mPlayer.setOnErrorEventListener(this::onInternalErrorEvent);
        renderContainer = new FrameLayout(context);
        // The picture is always a TextureView in this stub, unlike PlayerBase, whose video view
        // can also render through a SurfaceView chosen with setRenderType.
        render = new RenderTextureView(context);
        render.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
                surface = new Surface(st);
                mPlayer.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) { }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                mPlayer.setSurface(null);
                if (surface != null) surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) { }
        });
        renderContainer.addView(render, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        coverContainer = new FrameLayout(context);
        addView(renderContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(coverContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener l : gestureListeners()) l.onDown(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (OnTouchGestureListener l : gestureListeners()) l.onSingleTapUp(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener l : gestureListeners()) l.onDoubleTap(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                for (OnTouchGestureListener l : gestureListeners()) l.onScroll(e1, e2, dx, dy);
                return true;
            }
        });
    }

    // ---- events ----

    private void onInternalPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE:
                if (bundle != null) render.updateVideoSize(bundle.getInt(EventKey.INT_ARG1), bundle.getInt(EventKey.INT_ARG2));
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START:
                buffering = true;
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                buffering = false;
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                if (bundle != null) {
                    int curr = bundle.getInt(EventKey.INT_ARG1);
                    int duration = bundle.getInt(EventKey.INT_ARG2);
                    int buffer = bundle.getInt(EventKey.INT_ARG3);
                    for (IReceiver r : receivers()) {
                        if (r instanceof OnTimerUpdateListener) {
                            ((OnTimerUpdateListener) r).h(curr, duration, buffer);
                            ((OnTimerUpdateListener) r).onTimerUpdate(curr, duration, buffer);
                        }
                    }
                }
                break;
            default:
                break;
        }
        for (IReceiver r : receivers()) r.onPlayerEvent(eventCode, bundle);
        OnPlayerEventListener l = onPlayerEventListener;
        if (l != null) l.onPlayerEvent(eventCode, bundle);
    }

    private void onInternalErrorEvent(int eventCode, Bundle bundle) {
        buffering = false;
        for (IReceiver r : receivers()) r.onErrorEvent(eventCode, bundle);
        OnErrorEventListener l = onErrorEventListener;
        if (l != null) l.onErrorEvent(eventCode, bundle);
    }

    private void onReceiverEvent(IReceiver sender, int eventCode, Bundle bundle) {
        if (eventHandler != null) eventHandler.onAssistHandle(this, eventCode, bundle);
        OnReceiverEventListener l = onReceiverEventListener;
        if (l != null) l.onReceiverEvent(eventCode, bundle);
        for (IReceiver r : receivers()) {
            if (r != sender) r.onReceiverEvent(eventCode, bundle);
        }
    }

    private java.util.List<IReceiver> receivers() {
        return receiverGroup == null ? java.util.Collections.<IReceiver>emptyList() : receiverGroup.getReceivers();
    }

    private java.util.List<OnTouchGestureListener> gestureListeners() {
        java.util.List<OnTouchGestureListener> list = new java.util.ArrayList<>();
        for (IReceiver r : receivers()) if (r instanceof OnTouchGestureListener) list.add((OnTouchGestureListener) r);
        return list;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (OnTouchGestureListener l : gestureListeners()) l.onEndGesture();
        }
        return handled || super.onTouchEvent(event);
    }

    // ---- receivers ----

    public void setReceiverGroup(IReceiverGroup group) {
        if (receiverGroup == group) return;
        if (receiverGroup != null) {
            receiverGroup.removeOnReceiverGroupChangeListener(groupChangeListener);
            for (IReceiver r : receiverGroup.getReceivers()) detachReceiver(r);
        }
        receiverGroup = group;
        if (group != null) {
            group.addOnReceiverGroupChangeListener(groupChangeListener);
            for (IReceiver r : group.getReceivers()) attachReceiver(r);
        }
    }

    public IReceiverGroup getReceiverGroup() { return receiverGroup; }

    private void attachReceiver(final IReceiver receiver) {
        receiver.bindGroup(receiverGroup);
        receiver.bindStateGetter(stateGetter);
        receiver.bindReceiverEventListener((code, bundle) -> onReceiverEvent(receiver, code, bundle));
        if (receiver instanceof BaseCover) {
            BaseCover cover = (BaseCover) receiver;
            View v = cover.getView();
            if (v != null) {
                if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
                int levelOfNew = cover.s();
                coverLevels.put(v, levelOfNew);
                int index = coverContainer.getChildCount();
                for (int i = 0; i < coverContainer.getChildCount(); i++) {
                    Integer level = coverLevels.get(coverContainer.getChildAt(i));
                    if (level != null && level > levelOfNew) {
                        index = i;
                        break;
                    }
                }
                coverContainer.addView(v, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        receiver.q();
    }

    private void detachReceiver(IReceiver receiver) {
        receiver.d();
        if (receiver instanceof BaseCover) {
            View v = ((BaseCover) receiver).getView();
            if (v != null && v.getParent() == coverContainer) coverContainer.removeView(v);
            coverLevels.remove(v);
        }
        receiver.bindReceiverEventListener(null);
        receiver.bindStateGetter(null);
    }

    // ---- listeners ----

    public void setOnPlayerEventListener(OnPlayerEventListener listener) { onPlayerEventListener = listener; }

    public void setOnErrorEventListener(OnErrorEventListener listener) { onErrorEventListener = listener; }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) { onReceiverEventListener = listener; }

    public void setEventHandler(OnVideoViewEventHandler handler) { eventHandler = handler; }

    // ---- playback ----

    public void setDataSource(DataSource source) {
        dataSource = source;
        mPlayer.setDataSource(source);
    }

    public void setNeedRequestAudioFocus(boolean need) { needRequestAudioFocus = need; }

    private void requestAudioFocus() {
        if (!needRequestAudioFocus) return;
        try {
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (am != null) am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (RuntimeException ignored) {
        }
    }

    private void releaseAudioFocus() {
        try {
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (am != null) am.abandonAudioFocus(null);
        } catch (RuntimeException ignored) {
        }
    }

    public void start() {
        requestAudioFocus();
        mPlayer.start();
    }

    public void start(int msc) {
        requestAudioFocus();
        mPlayer.start(msc);
    }

    /** Plays the current data source again from msc. */
    public void rePlay(int msc) {
        if (dataSource != null) {
            mPlayer.setDataSource(dataSource);
            start(msc);
        }
    }

    public void pause() { mPlayer.pause(); }

    public void resume() {
        requestAudioFocus();
        mPlayer.resume();
    }

    public void seekTo(int msc) { mPlayer.seekTo(msc); }

    public void stop() { mPlayer.stop(); }

    /** Stops and releases the decoder; a later data source makes a new one. */
    public void stopPlayback() {
        releaseAudioFocus();
        mPlayer.destroy();
    }

    public boolean isPlaying() { return mPlayer.isPlaying(); }

    public boolean isInPlaybackState() {
        int s = getState();
        return s == IPlayer.STATE_PREPARED || s == IPlayer.STATE_STARTED || s == IPlayer.STATE_PAUSED || s == IPlayer.STATE_PLAYBACK_COMPLETE;
    }

    public int getState() { return mPlayer.getState(); }

    public int getCurrentPosition() { return mPlayer.getCurrentPosition(); }

    public int getDuration() { return mPlayer.getDuration(); }

    public int getBufferPercentage() { return mPlayer.getBufferPercentage(); }

    public void setVolume(float left, float right) { mPlayer.setVolume(left, right); }

    public IRender getRender() { return render; }

    // ---- style ----

    public void setRoundRectShape(float radius) { setRoundRectShape(null, radius); }

    public void setRoundRectShape(Rect rect, float radius) {
        setOutlineProvider(new ViewRoundRectOutlineProvider(radius, rect));
        setClipToOutline(true);
    }

    public void clearShapeStyle() {
        setClipToOutline(false);
        setOutlineProvider(ViewOutlineProviderHolder.BACKGROUND);
    }

    private static final class ViewOutlineProviderHolder {
        static final android.view.ViewOutlineProvider BACKGROUND = android.view.ViewOutlineProvider.BACKGROUND;
    }
}
