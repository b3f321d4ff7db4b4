/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. */
package io.rong.calllib;

/** Call client: no call service is reachable here, so there is never a call session and no call arrives. */
public class RongCallClient {

    private static final RongCallClient INSTANCE = new RongCallClient();

    private RongCallClient() {
    }

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public static void setReceivedCallListener(IRongReceivedCallListener listener) {
    }

    public void setVoIPCallListener(IRongCallListener listener) {
    }

    /** No call in progress: null. */
    public RongCallSession getCallSession() {
        return null;
    }

    public void acceptCall(String callId) {
    }

    public void hangUpCall(String callId) {
    }

    public void onPermissionGranted() {
    }

    public void onPermissionDenied() {
    }

    public void setEnableLocalAudio(boolean enabled) {
    }

    public void setEnableSpeakerphone(boolean enabled) {
    }
}
