/* Stand-in for the Agora RTM messaging SDK (not served by any registry): only the members this app calls. */
package io.agora.rtm;

/** A message channel: no messaging service is reachable here, so requests fail with "not available". */
public class RtmChannel {

    private final String id;

    RtmChannel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void join(ResultCallback<Void> callback) {
        RtmClient.fail(callback);
    }

    public void leave(ResultCallback<Void> callback) {
        RtmClient.fail(callback);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        RtmClient.fail(callback);
    }

    public void release() {
    }
}
