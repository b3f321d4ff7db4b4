/*
 * Static facade that hands every call to AgoraUtil with its arguments unchanged and keeps no state
 * of its own. Most methods forward directly to the AgoraUtil method of the same name.
 * setLiveVideoView goes through setLiveVideoViewWithHandler with a null handler, and three methods
 * forward under different names. LiveRoomBaseActivity passes the same instance to each register
 * call and to its matching remove call.
 */
package com.garritro.babyhealth.biz.live.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.garritro.lib.third.agora.AgoraUtil;

import java.util.Set;

public class LiveUtil {

    public static void setLocalRenderMode(boolean local) {
        AgoraUtil.setLocalRenderMode(local);
    }

    public static void setClientRole(int clientRole) {
        AgoraUtil.setClientRole(clientRole);
    }

    public static void createMessageChannel(String name, LiveMessageChannelListener listener) {
        AgoraUtil.createMessageChannel(name, listener);
    }

    public static void initLive(Context context) {
        AgoraUtil.initLive(context);
    }

    public static void muteAllRemoteAudioStreams(boolean mute) {
        AgoraUtil.muteAllRemoteAudioStreams(mute);
    }

    public static void switchChannel(String token, String channelName) {
        AgoraUtil.switchChannel(token, channelName);
    }

    public static void joinChannel(String token, String channelName, String info, int uid) {
        AgoraUtil.joinChannel(token, channelName, info, uid);
    }

    public static void joinMessageChannel(LiveMessageResultCallback callback) {
        AgoraUtil.joinMessageChannel(callback);
    }

    public static void onVideoEncoderConfiguration(int videoEncodeMode, boolean enable, boolean isLocal, LiveEventHandler liveEventHandler) {
        AgoraUtil.onVideoEncoderConfiguration(videoEncodeMode, enable, isLocal, liveEventHandler);
    }

    public static void setBeautyEffectOptions(boolean enable) {
        AgoraUtil.setBeautyEffectOptions(enable);
    }

    public static void onSwitchCamera(int uid, boolean isChecked, boolean isLocal, LiveEventHandler liveEventHandler) {
        AgoraUtil.onSwitchCamera(uid, isChecked, isLocal, liveEventHandler);
    }

    /**
     * Forwards to AgoraUtil.setLiveVideoView under a different name. handler may be null, which is
     * what setLiveVideoView below passes.
     */
    public static void setLiveVideoViewWithHandler(ViewGroup videoContainer, int uid, boolean isLocal, LiveEventHandler handler) {
        AgoraUtil.setLiveVideoView(videoContainer, uid, isLocal, handler);
    }

    /**
     * Convenience form with no handler: it passes null through setLiveVideoViewWithHandler, so
     * AgoraUtil receives an explicit null.
     */
    public static void setLiveVideoView(ViewGroup videoContainer, int uid, boolean isLocal) {
        setLiveVideoViewWithHandler(videoContainer, uid, isLocal, null);
    }

    /**
     * Forwards to AgoraUtil.onUserNameResultCallback. Any result reaches handler rather than
     * coming back as a return value.
     */
    public static void onUserNameResult(String username, LiveMessageResultCallback handler) {
        AgoraUtil.onUserNameResultCallback(username, handler);
    }

    public static void logoutRtmClient(LiveMessageResultCallback handler) {
        AgoraUtil.logoutRtmClient(handler);
    }

    public static void setUserName(String username) {
        AgoraUtil.setUserName(username);
    }

    public static void loginRtmClient(String uid, String rtmToken, LiveMessageResultCallback handler) {
        AgoraUtil.loginRtmClient(uid, rtmToken, handler);
    }

    public static void sendChannelMessage(String msg, LiveMessageResultCallback callback) {
        AgoraUtil.sendChannelMessage(msg, callback);
    }

    /**
     * Byte form of sendChannelMessage. The distinct name keeps it apart from the String method
     * here, while AgoraUtil picks its overload by the byte[] parameter type.
     */
    public static void sendChannelMessageBytes(byte[] msg, LiveMessageResultCallback callback) {
        AgoraUtil.sendChannelMessage(msg, callback);
    }

    public static void setLiveVolume(int volume) {
        AgoraUtil.setLiveVolume(volume);
    }

    public static void queryPeersOnlineStatus(Set<String> peerIds, LiveMessageResultCallback callback) {
        AgoraUtil.queryPeersOnlineStatus(peerIds, callback);
    }

    /**
     * This method, releaseMessageChannel, destroyRtcEngine and releaseRtmClient take no arguments,
     * so which channel, engine or client they apply to is decided inside AgoraUtil.
     */
    public static void releaseLeaveChannel() {
        AgoraUtil.releaseLeaveChannel();
    }

    public static void releaseMessageChannel() {
        AgoraUtil.releaseMessageChannel();
    }

    /**
     * Paired with removeRtcEventHandler: LiveRoomBaseActivity registers in onCreate and removes in
     * onDestroy.
     */
    public static void registerRtcEventHandler(LiveEventHandler liveEventHandler) {
        AgoraUtil.registerRtcEventHandler(liveEventHandler);
    }

    public static void registerClientInitListener(LiveMessageClientListener clientInitListener) {
        AgoraUtil.registerClientInitListener(clientInitListener);
    }

    public static void destroyRtcEngine() {
        AgoraUtil.destroyRtcEngine();
    }

    public static void removeRtcEventHandler(LiveEventHandler liveEventHandler) {
        AgoraUtil.removeRtcEventHandler(liveEventHandler);
    }

    public static void removeClientInitListener(LiveMessageClientListener clientInitListener) {
        AgoraUtil.removeClientInitListener(clientInitListener);
    }


    public static void leaveMessageChannel(LiveMessageResultCallback callback) {
        AgoraUtil.leaveMessageChannel(callback);
    }

    public static void releaseRtmClient() {
        AgoraUtil.releaseRtmClient();
    }
}
