/*
 * Fans out Agora RTC engine callbacks to every LiveEventHandler registered through addHandler and
 * removeHandler, so live-stream code works against the app's own event interface instead of the
 * SDK's. Each override walks the list in registration order and calls the matching handler method,
 * often with a reshaped argument list. Stats and user-info objects are first mapped to
 * LiveEventHandler's nested types by AgoraUtil.modelA2B. When a non-null source maps to null, only
 * a debug line is logged, and handlers still receive null.
 */
package com.garritro.lib.third.agora.widget;

import com.garritro.babyhealth.biz.live.widget.LiveEventHandler;
import com.garritro.lib.third.agora.AgoraUtil;
import com.garritro.lib.util.LogUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.models.UserInfo;

import java.util.ArrayList;

public class AgoraEventHandler extends IRtcEngineEventHandler {

    /**
     * Handlers in registration order; duplicates are allowed, so a handler added twice receives
     * each event twice.
     */
    private ArrayList<LiveEventHandler> mHandler = new ArrayList<>();

    public void addHandler(LiveEventHandler handler) {
        mHandler.add(handler);
    }

    /**
     * ArrayList.remove(Object) drops only the first entry equal to the argument, so a handler
     * added twice must be removed twice to stop all deliveries.
     */
    public void removeHandler(LiveEventHandler handler) {
        mHandler.remove(handler);
    }

    @Override
    public void onLastmileQuality(final int quality) {
        for (LiveEventHandler handler : mHandler) {
            handler.onLastmileQuality(quality);
        }
    }

    @Override
    public void onLastmileProbeResult(final LastmileProbeResult result) {
        // A null result from the SDK passes through as null with no log line, because the check
        // below logs only when a non-null source yields null.
        final LiveEventHandler.LastmileProbeResult lastmileProbeResult = AgoraUtil.modelA2B(result, LiveEventHandler.LastmileProbeResult.class);
        if (result != null && lastmileProbeResult == null) {
            LogUtil.d("AgoraEventHandler", "onLastmileProbeResult 数据转换异常");
        }
        for (LiveEventHandler handler : mHandler) {
            handler.onLastmileProbeResult(lastmileProbeResult);
        }
    }

    @Override
    public void onError(int error) {
        for (LiveEventHandler handler : mHandler) {
            handler.onError(error);
        }
    }

    @Override
    public void onApiCallExecuted(int error, String api, String result) {
        for (LiveEventHandler handler : mHandler) {
            handler.onApiCallExecuted(error, api, result);
        }
    }

    @Override
    public void onRemoteVideoStats(final RemoteVideoStats remoteVideoStats) {
        // Handlers get null both when the SDK passes null and when the mapping fails; they cannot
        // tell the two cases apart.
        final LiveEventHandler.RemoteVideoStats stats = AgoraUtil.modelA2B(remoteVideoStats, LiveEventHandler.RemoteVideoStats.class);
        if (remoteVideoStats != null && stats == null) {
            LogUtil.d("AgoraEventHandler", "onRemoteVideoStats 数据转换异常");
        }
        for (LiveEventHandler handler : mHandler) {
            handler.onRemoteVideoStats(stats);
        }
    }

    @Override
    public void onRemoteAudioStats(final RemoteAudioStats remoteAudioStats) {
        final LiveEventHandler.RemoteAudioStats stats = AgoraUtil.modelA2B(remoteAudioStats, LiveEventHandler.RemoteAudioStats.class);
        if (remoteAudioStats != null && stats == null) {
            LogUtil.d("AgoraEventHandler", "onRemoteAudioStats 数据转换异常");
        }
        for (LiveEventHandler handler : mHandler) {
            handler.onRemoteAudioStats(stats);
        }
    }

    @Override
    public void onLocalVideoStats(final LocalVideoStats stats) {
        final LiveEventHandler.LocalVideoStats localVideoStats = AgoraUtil.modelA2B(stats, LiveEventHandler.LocalVideoStats.class);
        if (stats != null && localVideoStats == null) {
            LogUtil.d("AgoraEventHandler", "onLocalVideoStats 数据转换异常");
        }
        for (LiveEventHandler handler : mHandler) {
            handler.onLocalVideoStats(localVideoStats);
        }
    }

    @Override
    public void onRtcStats(final RtcStats stats) {
        final LiveEventHandler.RtcStats rtcStats = AgoraUtil.modelA2B(stats, LiveEventHandler.RtcStats.class);
        if (stats != null && rtcStats == null) {
            LogUtil.d("AgoraEventHandler", "onRtcStats 数据转换异常");
        }
        for (LiveEventHandler handler : mHandler) {
            handler.onRtcStats(rtcStats);
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        for (LiveEventHandler handler : mHandler) {
            // Only the uid is forwarded; state, reason and elapsed are dropped, so handlers learn
            // that the remote video state changed but not to which state.
            handler.onRemoteVideoStateChanged(uid);
        }
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        for (LiveEventHandler handler : mHandler) {
            // The SDK's state integer is collapsed to a boolean: 0 becomes false and any other
            // value, for example 2, becomes true. Reason and elapsed are not forwarded.
            handler.onRemoteAudioStateChanged(uid, state != 0);
        }
    }

    @Override
    public void onVideoSizeChanged(int streamId, int width, int height, int elapsed) {
        for (int i = 0; i < mHandler.size(); i++) {
            LiveEventHandler handler = mHandler.get(i);
            // Only width and height reach handlers; streamId and elapsed are dropped.
            handler.onVideoSizeChanged(width, height);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (LiveEventHandler handler : mHandler) {
            handler.onJoinChannelSuccess(uid, elapsed);
        }
    }

    @Override
    public void onConnectionLost() {
        for (LiveEventHandler handler : mHandler) {
            handler.onConnectionLost();
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        for (LiveEventHandler handler : mHandler) {
            // The channel name is dropped and the third argument is always 0.
            handler.onRejoinChannelSuccess(uid, elapsed, 0);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (LiveEventHandler handler : mHandler) {
            // The app method takes two more ints than this SDK callback supplies; both are filled
            // with 0.
            handler.onNetworkQuality(uid, txQuality, rxQuality, 0, 0);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (LiveEventHandler handler : mHandler) {
            // The uid is passed as its decimal string, for example 12345 becomes "12345", while
            // onUserOffline below keeps it as an int.
            handler.onUserJoined(String.valueOf(uid), elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (LiveEventHandler handler : mHandler) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        for (int i = 0; i < mHandler.size(); i++) {
            LiveEventHandler handler = mHandler.get(i);
            handler.onFirstRemoteVideoFrame(uid, elapsed);
        }
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        for (LiveEventHandler handler : mHandler) {
            handler.onRoleChanged(newRole);
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        for (LiveEventHandler handler : mHandler) {
            handler.onConnectionStateChanged(state, reason);
        }
    }

    @Override
    public void onRequestToken() {
        for (LiveEventHandler handler : mHandler) {
            // A token request is reported through the same onTokenPrivilegeWillExpire call used by
            // the imminent-expiry callback further down, so handlers see both as one event.
            handler.onTokenPrivilegeWillExpire();
        }
    }

    @Override
    public void onLocalUserRegistered(int uid, String userAccount) {
        // The SDK supplies uid and account as separate values here, so a UserInfo is built field
        // by field instead of through modelA2B. It is delivered through onUserInfoUpdated, the
        // same method the remote user-info callback uses.
        LiveEventHandler.UserInfo info = new LiveEventHandler.UserInfo();
        info.uid = uid;
        info.userAccount = userAccount;
        for (LiveEventHandler handler : mHandler) {
            handler.onUserInfoUpdated(uid, info);
        }
    }

    @Override
    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
        final LiveEventHandler.UserInfo info = AgoraUtil.modelA2B(userInfo, LiveEventHandler.UserInfo.class);
        if (userInfo != null && info == null) {
            LogUtil.d("AgoraEventHandler", "onUserInfoUpdated 数据转换异常");
        }
        for (LiveEventHandler handler : mHandler) {
            handler.onUserInfoUpdated(uid, info);
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        for (LiveEventHandler handler : mHandler) {
            // The token string from the SDK is not passed on.
            handler.onTokenPrivilegeWillExpire();
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        final LiveEventHandler.RtcStats rtcStats = AgoraUtil.modelA2B(stats, LiveEventHandler.RtcStats.class);
        if (stats != null && rtcStats == null) {
            LogUtil.d("AgoraEventHandler", "onLeaveChannel 数据转换异常");
        }
        for (LiveEventHandler handler : mHandler) {
            handler.onLeaveChannel();
        }
    }
}
