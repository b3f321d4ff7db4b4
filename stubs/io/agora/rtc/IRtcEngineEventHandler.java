/* Stand-in for the Agora RTC SDK (not served by any registry): only the members this app calls. */
package io.agora.rtc;

import io.agora.rtc.models.UserInfo;

/** Receiver of RTC engine events; every callback does nothing by default. */
public abstract class IRtcEngineEventHandler {

    public static class LastmileProbeResult {
    }

    /**
     * Holds only uid in this stub, while the Agora class also reports fields such as width, height
     * and delay.
     */
    public static class RemoteVideoStats {
        public int uid;
    }

    public static class RemoteAudioStats {
        public int uid;
    }

    public static class LocalVideoStats {
    }

    /**
     * Empty in this stub, while the Agora class carries call totals such as duration and bytes
     * sent.
     */
    public static class RtcStats {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onLastmileProbeResult(LastmileProbeResult result) {
    }

    public void onError(int error) {
    }

    public void onApiCallExecuted(int error, String api, String result) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onConnectionLost() {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onRequestToken() {
    }

    public void onLocalUserRegistered(int uid, String userAccount) {
    }

    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }
}
