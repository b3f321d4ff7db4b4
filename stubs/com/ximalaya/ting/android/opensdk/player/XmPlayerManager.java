/* Stand-in for the Ximalaya audio content SDK (not served by any registry): only the members this app calls. No audio content service is reachable: playing a track answers with an error. */
package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's player. The stand-in keeps the play list and mode, never connects to a player service
 * and never plays: a play request answers with onError.
 */
public class XmPlayerManager {
    public interface IConnectListener {
        void onConnected();
    }

    private static XmPlayerManager instance;

    private final List<IXmPlayerStatusListener> statusListeners = new ArrayList<>();
    private final List<IConnectListener> connectListeners = new ArrayList<>();
    private final List<Track> playList = new ArrayList<>();
    private int currentIndex = -1;
    private XmPlayListControl.PlayMode playMode = XmPlayListControl.PlayMode.PLAY_MODEL_LIST;
    private Notification mNotification;
    private boolean mConnected;

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) instance = new XmPlayerManager();
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public void init(int notificationId, Notification notification) {
        mNotification = notification;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener l) { if (l != null && !statusListeners.contains(l)) statusListeners.add(l); }
    public void removePlayerStatusListener(IXmPlayerStatusListener l) { statusListeners.remove(l); }
    public void addOnConnectedListerner(IConnectListener l) { if (l != null && !connectListeners.contains(l)) connectListeners.add(l); }
    public void removeOnConnectedListerner(IConnectListener l) { connectListeners.remove(l); }

    public void resetPlayList() {
        playList.clear();
        currentIndex = -1;
    }

    public void playList(List<Track> list, int startIndex) {
        playList.clear();
        if (list != null) playList.addAll(list);
        currentIndex = playList.isEmpty() ? -1 : Math.max(0, Math.min(startIndex, playList.size() - 1));
        play();
    }

    /** Answers, after the caller's turn, that the content service is not available. */
    public void play() {
        if (currentIndex < 0) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                XmPlayerException e = new XmPlayerException("audio content service not available");
                for (IXmPlayerStatusListener l : new ArrayList<>(statusListeners)) l.onError(e);
            }
        });
    }

    public void pause() { }
    public void pausePlayInMillis(long millis) { }
    public boolean isPlaying() { return false; }
    /** 0: idle; nothing is ever prepared or played here. */
    public int getPlayerStatus() { return 0; }
    public int getPlayCurrPositon() { return 0; }
    public int getDuration() { return 0; }
    public void seekTo(int ms) { }
    public void seekToByPercent(float percent) { }
    public void setTempo(float tempo) { }

    public void setPlayMode(XmPlayListControl.PlayMode mode) { if (mode != null) playMode = mode; }
    public XmPlayListControl.PlayMode getPlayMode() { return playMode; }

    public PlayableModel getCurrSound() {
        return currentIndex >= 0 && currentIndex < playList.size() ? playList.get(currentIndex) : null;
    }
}
