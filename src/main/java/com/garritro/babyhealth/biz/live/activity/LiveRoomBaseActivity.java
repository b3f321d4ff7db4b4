/*
 * Base activity for a live room: it takes one fixed layout, looks up the room's containers into
 * public fields for subclasses, and registers itself through LiveUtil for engine events and
 * messaging-client events. The registration made in onCreate is undone in onDestroy. Each listener
 * callback here is either empty or forwards to an empty LiveEventHandler default, so subclasses
 * override only the ones they act on. Types such as RtcStats and RtmMessage appear without
 * qualification because the nested types of an implemented interface are inherited as members.
 */
package com.garritro.babyhealth.biz.live.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.biz.live.widget.LiveEventDispatcher;
import com.garritro.babyhealth.biz.live.widget.LiveEventHandler;
import com.garritro.babyhealth.biz.live.widget.LiveMessageChannelListener;
import com.garritro.babyhealth.biz.live.widget.LiveMessageClientListener;
import com.garritro.babyhealth.biz.live.widget.LiveUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.BaseActivity;

import java.util.List;
import java.util.Map;

public class LiveRoomBaseActivity extends BaseActivity implements LiveEventHandler, LiveMessageClientListener, LiveMessageChannelListener {
    /**
     * These views are looked up in onCreate. Each is null before then, and stays null if the
     * layout has no view with that id.
     */
    public LinearLayout liveBottomView;
    public RelativeLayout liveBulletScreenView;

    public View liveDefaultBg;

    public ImageView fullVideoIconView;

    public LinearLayout liveHeaderView;

    public RelativeLayout liveVideoContainer;

    public LinearLayout livePlaybackView;

    public RelativeLayout baseContentView;

    /**
     * The lookups in onCreate assume this layout holds ids such as base_content_view and
     * live_video_container. Both the layout and the ids come from com.garritro.lib.R.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_base_live_room;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the lookups below, because findViewById can only find views once a content
        // view has been set on the activity.
        super.onCreate(savedInstanceState);

        // Registers this activity both as an engine event handler and as a messaging-client
        // listener. onDestroy removes the same two registrations.
        LiveUtil.registerRtcEventHandler(this);
        LiveUtil.registerClientInitListener(this);

        baseContentView = findViewById(R.id.base_content_view);
        liveVideoContainer = findViewById(R.id.live_video_container);
        livePlaybackView = findViewById(R.id.live_playback_view);
        liveHeaderView = findViewById(R.id.live_header_view);
        liveBulletScreenView = findViewById(R.id.live_bullet_screen_view);
        liveBottomView = findViewById(R.id.live_bottom_view);
        liveDefaultBg = findViewById(R.id.live_default_bg);
        fullVideoIconView = findViewById(R.id.full_video_icon_view);
    }

    @Override
    public void onDestroy() {
        // Removes the two registrations made in onCreate before super.onDestroy runs, so each
        // register call has a matching remove.
        LiveUtil.removeRtcEventHandler(this);
        LiveUtil.removeClientInitListener(this);
        super.onDestroy();
    }

    /**
     * From here on, the LiveEventHandler callbacks replace empty interface defaults with empty
     * bodies, so a subclass that overrides one of them loses nothing by not calling super.
     */
    @Override
    public void onAudioRouteChanged(int route) {
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    @Override
    public void onAudioMixingStateChanged(int uid, int state) {
    }

    @Override
    public void onChannelError(String channel, int error, int reason) {
    }

    @Override
    public void onChannelKicked(String channel) {
    }

    @Override
    public void onChannelWarning(String channel, int error, int reason) {
    }

    @Override
    public void onConnectionInterrupted(int type, int uid, int error, int reason) {
    }

    @Override
    public void onConnectionLost() {
    }

    @Override
    public void onConnectionStateChanged(int error, int reason) {
    }

    /**
     * Overrides a BaseActivity method rather than a listener callback, and supplies no title
     * object.
     */
    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onFirstFrameRendered(Rect rect) {
    }

    @Override
    public void onFirstLocalVideoFrame(int type, int width, int height) {
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid) {
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int type) {
    }

    @Override
    public void onJoinChannelSuccess(int type, int uid) {
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult lastmileProbeResult) {
    }

    @Override
    public void onLeaveChannel() {
    }

    @Override
    public void onLocalAudioStats(LocalAudioStats localAudioStats) {
    }

    @Override
    public void onLocalPublishFallback(int type, int errorCode, int reason, int code) {
    }

    @Override
    public void onLocalVideoStateChanged(int uid, int type, int errorCode, int reason) {
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats localVideoStats) {
    }

    @Override
    public void onMediaEngineLoaded(int error) {
    }

    @Override
    public void onNetworkQuality(int uid, int type, int reason, int code, int errorCode) {
    }

    @Override
    public void onNetworkTypeChanged(int type, int reason) {
    }

    @Override
    public void onRecordingStateChanged(boolean recording) {
    }

    @Override
    public void onReconnected() {
    }

    @Override
    public void onRejoinChannelSuccess(int uid, int reason, int code) {
    }

    @Override
    public void onRemoteAudioMuted(int uid) {
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, boolean enabled) {
    }

    @Override
    public void onRemoteSubscribeFallback(int uid) {
    }

    @Override
    public void onRemoteVideoStateChanged(int uid) {
    }

    @Override
    public void onRequestRejoin() {
    }

    @Override
    public void onRoleChanged(int role) {
    }

    @Override
    public void onRemoteUserRejoin(int uid, int type) {
    }

    @Override
    public void onRtcStats(RtcStats rtcStats) {
    }

    @Override
    public void onRtcStatsUpdated(RtcStats rtcStats) {
    }

    @Override
    public void onRtmDisconnected(String channel, int uid, int type) {
    }

    @Override
    public void onRtmTokenNotice(int type, String channel, String token) {

    }

    @Override
    public void onSpeakingChanged(int uid, int isSpeaking) {
    }

    @Override
    public void onStreamMessageError(int uid, String data) {
    }

    @Override
    public void onStreamMessageReceived(int uid, int type, byte[] data) {
    }

    @Override
    public void onTokenPrivilegeWillExpire() {
    }

    @Override
    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
    }

    @Override
    public void onUserJoined(String userId, int type) {
    }

    @Override
    public void onUserNameChanged(String name) {
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats remoteAudioStats) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onUserMuteAudio(int uid, boolean mute) {
    }

    /**
     * Forwards to the interface default, which is empty, so this call has no effect. A subclass
     * can override it and call super in the same way.
     */
    @Override
    public void onLiveConfigurationStatus(int status) {
        LiveEventHandler.super.onLiveConfigurationStatus(status);
    }

    @Override
    public void onLiveStateChanged(int status) {
        LiveEventHandler.super.onLiveStateChanged(status);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats remoteVideoStats) {
    }

    /**
     * Both int arguments pass unchanged to the empty interface default.
     */
    @Override
    public void onVideoSizeChanged(int uid, int uid2) {
        LiveEventHandler.super.onVideoSizeChanged(uid, uid2);
    }

    @Override
    public void onVideoRendered(Rect rect) {
    }

    @Override
    public void onVideoDeviceChanged(int uid, int state) {
    }

    @Override
    public void onVideoStopped(int uid, int reason, int code, int type) {
    }

    @Override
    public void onWarning(int warn) {
    }

    @Override
    public void onAudioQuality(int uid, int quality) {
    }

    /**
     * From here on, the methods implement LiveMessageChannelListener and
     * LiveMessageClientListener. Those methods are abstract, so these empty bodies are required
     * for this non-abstract class to compile.
     */
    @Override
    public void onMemberJoined(RtmChannelMember rtmChannelMember) {
    }

    @Override
    public void onClientLoggedIn() {
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
    }

    /**
     * Comes from the messaging-client listener and is separate from the engine's
     * onConnectionStateChanged above; the class implements both.
     */
    @Override
    public void onConnectionStatusChanged(int state, int reason) {
    }

    @Override
    public void onPeerMessageReceived(RtmMessage rtmMessage, String peerId) {
    }

    @Override
    public void onAttributesUpdated(List<RtmChannelAttribute> list) {
    }

    @Override
    public void onMemberCountUpdated(int count) {
    }

    /**
     * Declared in LiveEventHandler, not in either messaging listener, so this overrides an empty
     * default rather than an abstract method.
     */
    @Override
    public void onMessageChannelError(String channel, int error, int reason) {
    }

    @Override
    public void onChannelMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
    }

    @Override
    public void onMemberLeft(RtmChannelMember rtmChannelMember) {
    }

}
