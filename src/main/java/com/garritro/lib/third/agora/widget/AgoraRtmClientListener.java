/*
 * Relays Agora RTM client callbacks to each LiveMessageClientListener added through addListener,
 * in registration order. Peer text messages are rewrapped by AgoraUtil.getNewRtmMessage before
 * delivery. Connection and online-status changes pass through unchanged, and image, file and
 * media-progress callbacks are dropped.
 */
package com.garritro.lib.third.agora.widget;

import com.garritro.babyhealth.biz.live.widget.LiveMessageClientListener;
import com.garritro.lib.third.agora.AgoraUtil;
import com.garritro.lib.util.LogUtil;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.Map;

public class AgoraRtmClientListener implements RtmClientListener{

    private static final String TAG = "AgoraRtmClientListener";

    /**
     * Duplicates are allowed; removeListener drops only the first entry equal to its argument.
     */
    private ArrayList<LiveMessageClientListener> mListenerList = new ArrayList<>();

    public void addListener(LiveMessageClientListener listener) {
        mListenerList.add(listener);
    }

    public void removeListener(LiveMessageClientListener listener) {
        mListenerList.remove(listener);
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        LogUtil.i(TAG, "state [" + state + "] reason[" + reason +"]");

        for (LiveMessageClientListener listener : mListenerList) {
            // The app-side name is onConnectionStatusChanged; state and reason pass through
            // unchanged after being logged.
            listener.onConnectionStatusChanged(state, reason);
        }
    }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
        for (LiveMessageClientListener listener : mListenerList) {
            // getNewRtmMessage runs once per listener inside the loop rather than once per
            // message.
            listener.onPeerMessageReceived(AgoraUtil.getNewRtmMessage(rtmMessage), peerId);
        }
    }

    @Override
    public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String peerId) {
        // ignore
    }

    @Override
    public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String peerId) {
        // ignore
    }

    @Override
    public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {
        // ignore
    }

    @Override
    public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {
        // ignore
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
        for (LiveMessageClientListener listener : mListenerList) {
            // Every listener receives the same map instance, so a listener that changes it also
            // changes what later listeners see.
            listener.onPeersOnlineStatusChanged(map);
        }
    }

    @Override
    public void onTokenExpired() {
        // No LiveMessageClientListener takes this event; it is only logged.
        LogUtil.i(TAG, "onTokenExpired");
    }
}
