/*
 * Four required messaging-client callbacks: peer messages reuse
 * LiveMessageChannelListener.RtmMessage, and online status arrives as a map.
 */
package com.garritro.babyhealth.biz.live.widget;

import java.util.Map;

public interface LiveMessageClientListener {
        void onClientLoggedIn();

        void onPeersOnlineStatusChanged(Map<String, Integer> map);

        void onConnectionStatusChanged(int state, int reason);

        void onPeerMessageReceived(LiveMessageChannelListener.RtmMessage rtmMessage, String peerId);
}
