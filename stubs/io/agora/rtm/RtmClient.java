/* Stand-in for the Agora RTM messaging SDK (not served by any registry): only the members this app calls. */
package io.agora.rtm;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Messaging client. No messaging service is reachable here: every request answers at once
 * through onFailure with ERR_NOT_AVAILABLE; local objects (channels, messages) are made as asked.
 */
public class RtmClient {

    /** Error code given to onFailure: the messaging service is not available. */
    public static final int ERR_NOT_AVAILABLE = -1;

    private RtmClient() {
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient();
    }

    static void fail(ResultCallback<?> callback) {
        if (callback != null) {
            callback.onFailure(new ErrorInfo(ERR_NOT_AVAILABLE, "messaging service not available"));
        }
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(channelId);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        fail(callback);
    }

    public void logout(ResultCallback<Void> callback) {
        fail(callback);
    }

    public void getUserAttributes(String userId, ResultCallback<List<RtmAttribute>> callback) {
        fail(callback);
    }

    public void setLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback) {
        fail(callback);
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        fail(callback);
    }

    public void release() {
    }
}
