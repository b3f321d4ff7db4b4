/*
 * Wraps the Agora RTC video engine and RTM messaging client behind static methods, keeping one
 * engine, one messaging client and one message channel in static fields that every caller shares.
 * initLive stores the context and app id and, only when the id is non-empty, creates the engine
 * (channel profile, video, encoder and local render setup) and then the messaging client. Until
 * then, and after the matching release or destroy calls, the methods that check these fields do
 * nothing. SDK callbacks are translated into the app's Live* listener types: RTM results go to
 * onComplete or through resultCallbackFailure, and channel events go through rtmChannelConvertData
 * and the Gson-based modelA2B. Most public methods catch and print exceptions instead of throwing,
 * so callers learn outcomes only through callbacks, LiveEventHandler status methods or the log.
 */
package com.garritro.lib.third.agora;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garritro.babyhealth.biz.live.widget.LiveEventDispatcher;
import com.garritro.babyhealth.biz.live.widget.LiveEventHandler;
import com.garritro.babyhealth.biz.live.widget.LiveMessageChannelListener;
import com.garritro.babyhealth.biz.live.widget.LiveMessageClientListener;
import com.garritro.babyhealth.biz.live.widget.LiveMessageResultCallback;
import com.garritro.babyhealth.biz.live.widget.LiveUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.third.agora.widget.AgoraEventHandler;
import com.garritro.lib.third.agora.widget.AgoraRtmClientListener;
import com.garritro.lib.third.agora.widget.AgoraVideoView;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AgoraUtil {

    /**
     * App id read from the "live_base" property in initLive. Both onCreateRtcEngine and
     * crateRtmClient pass it to the SDK, so they must run after it is set. initLive ensures this
     * by assigning it first and skipping both calls when it is empty.
     */
    private static String AGRA_APP_ID;

    /**
     * The single event handler handed to RtcEngine.create. It is built at class load, so
     * registerRtcEventHandler can add handlers before the engine exists. Because it is final, the
     * same object is reused if the engine is destroyed and created again.
     */
    private static final AgoraEventHandler mHandler = new AgoraEventHandler();

    /**
     * Null until onCreateRtcEngine succeeds, and null again after destroyRtcEngine. The wrappers
     * below that use it check it first and do nothing while it is null.
     */
    private static RtcEngine mRtcEngine;

    /**
     * Client-level listener given to RtmClient.createInstance. Like mHandler it exists from class
     * load, so registerClientInitListener works before crateRtmClient runs, and any client created
     * later gets this same object.
     */
    private static final AgoraRtmClientListener mRtmClientInitListener = new AgoraRtmClientListener();

    /**
     * Messaging client, null until crateRtmClient succeeds and after releaseRtmClient. Channel
     * creation, login, logout, attribute calls, online queries and channel sends all need it.
     */
    private static RtmClient mRtmClient;

    /**
     * The one current message channel. createMessageChannel overwrites it and
     * releaseMessageChannel clears it. Join, leave and both sendChannelMessage overloads do
     * nothing while it is null.
     */
    private static RtmChannel mRtmChannel;

    /**
     * Creates the messaging client from the stored app id. If creation throws, the exception is
     * printed and the assignment never happens, so mRtmClient keeps its previous value.
     */
    public static void crateRtmClient(Context context) {
        try {
            mRtmClient = RtmClient.createInstance(context, AGRA_APP_ID, mRtmClientInitListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the channel for channelId and adapts its callbacks to messageChannelListener.
     * Attribute updates are converted entry by entry through getNewChannelAttributeList, and the
     * member count is passed straight on. Text messages, joins and leaves go through
     * rtmChannelConvertData, which builds the app's member and message objects. A null listener is
     * accepted and the events are dropped. Joining is a separate step through joinMessageChannel.
     */
    @Insert(target = LiveUtil.class)
    public static void createMessageChannel(String channelId, LiveMessageChannelListener messageChannelListener) {
        try {
            // Without a client from crateRtmClient, no channel is created and mRtmChannel keeps
            // whatever it held.
            if (mRtmClient != null) {
                mRtmChannel = mRtmClient.createChannel(channelId, new RtmChannelListener() {
                    @Override
                    public void onAttributesUpdated(List<RtmChannelAttribute> list) {
                        if (messageChannelListener != null) {
                            // The listener may receive null here: getNewChannelAttributeList
                            // returns null, not an empty list, when Util.getCount gives zero.
                            messageChannelListener.onAttributesUpdated(getNewChannelAttributeList(list));
                        }
                    }

                    @Override
                    public void onMemberCountUpdated(int i) {
                        if (messageChannelListener != null) {
                            messageChannelListener.onMemberCountUpdated(i);
                        }
                    }

                    @Override
                    public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
                        // The type constant selects which listener method rtmChannelConvertData
                        // calls for this message and sender.
                        rtmChannelConvertData(ON_MESSAGE_RECEIVED, messageChannelListener, rtmMessage, rtmChannelMember);
                    }

                    @Override
                    public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {

                    }

                    @Override
                    public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {

                    }

                    @Override
                    public void onMemberJoined(RtmChannelMember rtmChannelMember) {
                        // Join and leave events carry no message, so null is passed in its place
                        // and only the member is converted.
                        rtmChannelConvertData(ON_MEMBER_JOINED, messageChannelListener, null, rtmChannelMember);
                    }

                    @Override
                    public void onMemberLeft(RtmChannelMember rtmChannelMember) {
                        rtmChannelConvertData(ON_MEMBER_LEFT, messageChannelListener, null, rtmChannelMember);
                    }
                });
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works through the static RtcEngine.destroy. mRtcEngine is cleared afterwards.
     */
    @Insert(target = LiveUtil.class)
    public static void destroyRtcEngine() {
        try {
            // After this, every engine-backed method is a no-op until onCreateRtcEngine runs again
            // through initLive. mHandler itself is not touched.
            RtcEngine.destroy();
            mRtcEngine = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts each SDK attribute to the app's attribute type by a Gson round trip, so fields are
     * matched by their JSON names. Returns null, not an empty list, when Util.getCount gives zero.
     * An entry is null wherever modelA2B failed for it.
     */
    private static List<LiveMessageChannelListener.RtmChannelAttribute> getNewChannelAttributeList(List<RtmChannelAttribute> list) {
        List<LiveMessageChannelListener.RtmChannelAttribute> rtmChannelAttributeList = null;
        if (Util.getCount(list) > 0) {
            rtmChannelAttributeList = new ArrayList<>();
            for (RtmChannelAttribute rtmChannelAttribute : list) {
                LiveMessageChannelListener.RtmChannelAttribute rtmChannelAttribute1 = modelA2B(rtmChannelAttribute, LiveMessageChannelListener.RtmChannelAttribute.class);
                rtmChannelAttributeList.add(rtmChannelAttribute1);
            }
        }
        return rtmChannelAttributeList;
    }

    /**
     * Copies the text, message type, raw payload, server receive timestamp and offline flag into
     * the app's message type. A null input gives null, which rtmChannelConvertData then passes to
     * the listener as the message.
     */
    public static LiveMessageChannelListener.RtmMessage getNewRtmMessage(RtmMessage rtmMessage) {
        LiveMessageChannelListener.RtmMessage rtmMessageResult = null;
        if (rtmMessage != null) {
            rtmMessageResult = new LiveMessageChannelListener.RtmMessage();
            rtmMessageResult.setText(rtmMessage.getText());
            rtmMessageResult.setType(rtmMessage.getMessageType());
            rtmMessageResult.setPayload(rtmMessage.getRawMessage());
            rtmMessageResult.setTimestamp(rtmMessage.getServerReceivedTs());
            rtmMessageResult.setOffline(rtmMessage.isOfflineMessage());
        }
        return rtmMessageResult;
    }


    /**
     * Keys used only inside this file to tell rtmChannelConvertData which listener method to call.
     * They appear as case labels of a String switch, so each must stay a compile-time constant.
     */
    private static final String ON_MESSAGE_RECEIVED = "onMessageReceived";

    private static final String ON_MEMBER_JOINED = "onMemberJoined";

    private static final String ON_MEMBER_LEFT = "onMemberLeft";


    /**
     * Entry point for the whole wrapper. The context is stored first because setLiveVideoView
     * builds its view from mContext; the app id is read next. When the id is null or empty,
     * neither the engine nor the messaging client is created, and every guarded method stays a
     * no-op. Catching Throwable means errors as well as exceptions are only printed.
     */
    @Insert(target = LiveUtil.class)
    public static void initLive(Context context) {
        try {
            mContext = context;
            AGRA_APP_ID = Util.getPropertyValue("live_base");
            LogUtil.i("AgoraUtil", "initLive Agora  AGRA_APP_ID [" + AGRA_APP_ID + "]");
            if (!TextUtils.isEmpty(AGRA_APP_ID)) {
                // Engine first, then messaging client. An exception while creating the engine is
                // caught inside onCreateRtcEngine, so crateRtmClient still runs.
                onCreateRtcEngine(context);
                crateRtmClient(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the RTC channel with the given token, channel name, info string and uid. The SDK
     * return code is only logged, not returned, and nothing happens before the engine exists.
     */
    @Insert(target = LiveUtil.class)
    public static void joinChannel(String accessToken, String channelName, String optionalInfo, int optionalUid) {
        try {
            if (mRtcEngine != null) {
                int code = mRtcEngine.joinChannel(accessToken, channelName, optionalInfo, optionalUid);
                LogUtil.i("AgoraUtil", "加入频道是否成功 code [" + code + "]");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the channel made by createMessageChannel. Success reaches the callback as onComplete
     * with the SDK's Void value, which can only be null; failure goes through
     * resultCallbackFailure. If no channel exists yet, neither callback method is called.
     */
    @Insert(target = LiveUtil.class)
    public static void joinMessageChannel(LiveMessageResultCallback resultCallback) {
        try {
            if (mRtmChannel != null) {
                mRtmChannel.join(new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (resultCallback != null) {
                            resultCallback.onComplete(aVoid);
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        resultCallbackFailure(resultCallback, errorInfo);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the channel but keeps the channel object in mRtmChannel; releaseMessageChannel is the
     * step that discards it. Callback handling matches joinMessageChannel, and nothing is called
     * when no channel exists.
     */
    @Insert(target = LiveUtil.class)
    public static void leaveMessageChannel(LiveMessageResultCallback resultCallback) {
        try {
            if (mRtmChannel != null) {
                mRtmChannel.leave(new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (resultCallback != null) {
                            resultCallback.onComplete(aVoid);
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        resultCallbackFailure(resultCallback, errorInfo);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the client in with the token and account. Callback handling matches joinMessageChannel.
     * Without a client from crateRtmClient the call is skipped and no callback runs.
     */
    @Insert(target = LiveUtil.class)
    public static void loginRtmClient(String token, String account, LiveMessageResultCallback resultCallback) {
        try {
            if (mRtmClient != null) {
                mRtmClient.login(token, account, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (resultCallback != null) {
                            resultCallback.onComplete(aVoid);
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        resultCallbackFailure(resultCallback, errorInfo);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of loginRtmClient with the same callback rules. The client object itself stays
     * until releaseRtmClient.
     */
    @Insert(target = LiveUtil.class)
    public static void logoutRtmClient(LiveMessageResultCallback resultCallback) {
        try {
            if (mRtmClient != null) {
                mRtmClient.logout(new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (resultCallback != null) {
                            resultCallback.onComplete(aVoid);
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        resultCallbackFailure(resultCallback, errorInfo);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts between unrelated types by serialising a to JSON with Gson and reading it back as
     * toValueType. Values carry over only for fields whose JSON names match, and the other fields
     * of B keep their defaults. For example, an object with fields key and value becomes a B with
     * the same key and value if B declares fields of those names. Any exception is printed and
     * null is returned.
     */
    public static <B> B modelA2B(Object a, Class<B> toValueType) {
        B b = null;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(a);
            b = gson.fromJson(json, toValueType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Applies to every remote user in the current RTC channel; the SDK code is only logged.
     */
    @Insert(target = LiveUtil.class)
    public static void muteAllRemoteAudioStreams(boolean muted) {
        try {
            if (mRtcEngine != null) {
                int code = mRtcEngine.muteAllRemoteAudioStreams(muted);
                LogUtil.i("AgoraUtil", "是否接收所有远端音频流 muted [" + muted + "] code [" + code + "]");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters. The engine is created, the profile set and video enabled before the encoder
     * is configured, because onVideoEncoderConfiguration does nothing without mRtcEngine. Startup
     * uses type 1 (640x360), localMirror false and the front camera. Only if that returns 0 is the
     * local render mode set to match the encoder's mode 1: setLocalRenderMode(false) passes the
     * SDK's mirror mode 1 (enabled), as the live header's mirror and camera switches keep the two
     * alike.
     */
    public static void onCreateRtcEngine(Context context) {
        try {
            // mHandler receives this engine's events. If create throws, the exception is caught
            // below and mRtcEngine is left unchanged.
            mRtcEngine = RtcEngine.create(context, AGRA_APP_ID, mHandler);
            mRtcEngine.setChannelProfile(1);
            mRtcEngine.enableVideo();
            // Within this file, onVideoEncoderConfiguration uses this handler only through
            // onLiveConfigurationStatus. Each other callback only hands its arguments, together
            // with the handler itself, to a LiveEventDispatcher method, and none of them is called
            // from this file.
            onVideoEncoderConfiguration(1, false, false, new LiveEventHandler() {
                @Override
                public void onLiveConfigurationStatus(int status) {
                    // Any other status, including -1 when the engine was missing or the call
                    // threw, leaves the local render mode unset.
                    if (status == 0) {
                        setLocalRenderMode(false);
                    }
                }

                @Override
                public void onLiveStateChanged(int currentRole) {
                    LiveEventDispatcher.dispatchInt(this, currentRole);
                }

                @Override
                public void onRoleChanged(int newRole) {
                    LiveEventDispatcher.dispatchIntV(this, newRole);
                }

                @Override
                public void onUserOffline(int uid, int reason) {
                    LiveEventDispatcher.dispatchIntPairB0(this, uid, reason);
                }

                @Override
                public void onUserJoined(String newUserName, int uid) {
                    LiveEventDispatcher.dispatchStringInt(this, newUserName, uid);
                }

                @Override
                public void onUserMuteAudio(int uid, boolean muted) {
                    LiveEventDispatcher.dispatchIntBoolean(this, uid, muted);
                }

                @Override
                public void onReconnected() {
                    LiveEventDispatcher.dispatchSignalZ(this);
                }

                @Override
                public void onSpeakingChanged(int status, int speakingCount) {
                    LiveEventDispatcher.dispatchIntPairB0(this, status, speakingCount);
                }

                @Override
                public void onFirstRemoteVideoFrame(int uid, int bitrate) {
                    LiveEventDispatcher.dispatchIntPairB0(this, uid, bitrate);
                }

                @Override
                public void onRejoinChannelSuccess(int type, int width, int height) {
                    LiveEventDispatcher.dispatchTripleInt(this, type, width, height);
                }

                @Override
                public void onVideoDeviceChanged(int type, int width) {
                    LiveEventDispatcher.dispatchIntPairB0(this, type, width);
                }

                @Override
                public void onUserNameChanged(String userName) {
                    LiveEventDispatcher.dispatchStringY(this, userName);
                }

                @Override
                public void onRemoteAudioStateChanged(int status, boolean isMute) {
                    LiveEventDispatcher.dispatchIntBoolean(this, status, isMute);
                }

                @Override
                public void onAudioMixingStateChanged(int status, int errorCode) {
                    LiveEventDispatcher.dispatchIntPairB0(this, status, errorCode);
                }

                @Override
                public void onConnectionInterrupted(int uid, int timeUid, int connectResult, int result) {
                    LiveEventDispatcher.dispatchQuadIntJ(this, uid, timeUid, connectResult, result);
                }

                @Override
                public void onLocalPublishFallback(int startResult, int failedType, int state, int uid) {
                    LiveEventDispatcher.dispatchQuadIntJ(this, startResult, failedType, state, uid);
                }

                @Override
                public void onTokenPrivilegeWillExpire() {
                    LiveEventDispatcher.dispatchSignalZ(this);
                }

                @Override
                public void onLastmileProbeResult(LastmileProbeResult result) {
                    LiveEventDispatcher.dispatchLastmileProbeResult(this, result);
                }

                @Override
                public void onRemoteVideoStats(RemoteVideoStats stats) {
                    LiveEventDispatcher.dispatchRemoteVideoStats(this, stats);
                }

                @Override
                public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
                    LiveEventDispatcher.dispatchTripleInt(this, width, height, elapsed);
                }

                @Override
                public void onChannelKicked(String channelId) {
                    LiveEventDispatcher.dispatchStringY(this, channelId);
                }

                @Override
                public void onAudioRouteChanged(int newStyleRoute) {
                    LiveEventDispatcher.dispatchIntV(this, newStyleRoute);
                }

                @Override
                public void onRemoteAudioStats(RemoteAudioStats stats) {
                    LiveEventDispatcher.dispatchRemoteAudioStats(this, stats);
                }

                @Override
                public void onFirstFrameRendered(Rect rect) {
                    LiveEventDispatcher.dispatchLocalViewRect(this, rect);
                }

                @Override
                public void onRemoteSubscribeFallback(int join) {
                    LiveEventDispatcher.dispatchIntV(this, join);
                }

                @Override
                public void onRtmDisconnected(String uid, int timeUid, int connectResult) {
                    LiveEventDispatcher.dispatchStringIntsT(this, uid, timeUid, connectResult);
                }

                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    LiveEventDispatcher.dispatchIntPairB0(this, state, reason);
                }

                @Override
                public void onRtmTokenNotice(int code, String errorText, String tokenText) {
                    LiveEventDispatcher.dispatchIdTwoStrings(this, code, errorText, tokenText);
                }

                @Override
                public void onVideoRendered(Rect relative) {
                    LiveEventDispatcher.dispatchRemoteViewRect(this, relative);
                }

                @Override
                public void onStreamMessageError(int uid, String data) {
                    LiveEventDispatcher.dispatchIdString(this, uid, data);
                }

                @Override
                public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
                    LiveEventDispatcher.dispatchAudioVolumes(this, speakers, totalVolume);
                }

                @Override
                public void onRtcStatsUpdated(RtcStats stats) {
                    LiveEventDispatcher.dispatchRtcStats(this, stats);
                }

                @Override
                public void onAudioQuality(int uid, int quality) {
                    LiveEventDispatcher.dispatchIntPairB0(this, uid, quality);
                }

                @Override
                public void onRemoteVideoStateChanged(int type) {
                    LiveEventDispatcher.dispatchIntV(this, type);
                }

                @Override
                public void onRequestRejoin() {
                    LiveEventDispatcher.dispatchSignalZ(this);
                }

                @Override
                public void onLeaveChannel() {
                    LiveEventDispatcher.dispatchSignalZ(this);
                }

                @Override
                public void onUserInfoUpdated(int userId, UserInfo info) {
                    LiveEventDispatcher.dispatchUserInfo(this, userId, info);
                }

                @Override
                public void onChannelError(String channel, int timeUid, int result) {
                    LiveEventDispatcher.dispatchStringIntsT(this, channel, timeUid, result);
                }

                @Override
                public void onStreamMessageReceived(int uid, int streamId, byte[] data) {
                    LiveEventDispatcher.dispatchIntPairBytes(this, uid, streamId, data);
                }

                @Override
                public void onNetworkQuality(int uid, int txQuality, int rxQuality, int upTime, int downQuality) {
                    LiveEventDispatcher.dispatchQuintInt(this, uid, txQuality, rxQuality, upTime, downQuality);
                }

                @Override
                public void onFirstRemoteAudioFrame(int uid) {
                    LiveEventDispatcher.dispatchIntV(this, uid);
                }

                @Override
                public void onRemoteUserRejoin(int type, int resultCode) {
                    LiveEventDispatcher.dispatchIntPairB0(this, type, resultCode);
                }

                @Override
                public void onError(int error) {
                    LiveEventDispatcher.dispatchIntV(this, error);
                }

                @Override
                public void onRecordingStateChanged(boolean state) {
                    LiveEventDispatcher.dispatchBoolean(this, state);
                }

                @Override
                public void onMessageChannelError(String channel, int timeUid, int resultCode) {
                    LiveEventDispatcher.dispatchStringIntsT(this, channel, timeUid, resultCode);
                }

                @Override
                public void onVideoStopped(int code, int checkCode, int sendCode, int scaleCode) {
                    LiveEventDispatcher.dispatchQuadIntJ(this, code, checkCode, sendCode, scaleCode);
                }

                @Override
                public void onWarning(int warn) {
                    LiveEventDispatcher.dispatchIntV(this, warn);
                }

                @Override
                public void onVideoSizeChanged(int width, int height) {
                    LiveEventDispatcher.dispatchIntPairB0(this, width, height);
                }

                @Override
                public void onRemoteAudioMuted(int status) {
                    LiveEventDispatcher.dispatchIntV(this, status);
                }

                @Override
                public void onJoinChannelSuccess(int uid, int state) {
                    LiveEventDispatcher.dispatchIntPairB0(this, uid, state);
                }

                @Override
                public void onNetworkTypeChanged(int state, int reason) {
                    LiveEventDispatcher.dispatchIntPairB0(this, state, reason);
                }

                @Override
                public void onRtcStats(RtcStats stats) {
                    LiveEventDispatcher.dispatchRtcStatsW(this, stats);
                }

                @Override
                public void onConnectionLost() {
                    LiveEventDispatcher.dispatchSignalZ(this);
                }

                @Override
                public void onMediaEngineLoaded(int uid) {
                    LiveEventDispatcher.dispatchIntV(this, uid);
                }

                @Override
                public void onChannelWarning(String channel, int timeUid, int resultCode) {
                    LiveEventDispatcher.dispatchStringIntsT(this, channel, timeUid, resultCode);
                }

                @Override
                public void onLocalVideoStats(LocalVideoStats stats) {
                    LiveEventDispatcher.dispatchLocalVideoStats(this, stats);
                }

                @Override
                public void onLocalAudioStats(LocalAudioStats stats) {
                    LiveEventDispatcher.dispatchLocalAudioStats(this, stats);
                }

                @Override
                public void onLocalVideoStateChanged(int state, int resultCode, int coding, int elapsedTime) {
                    LiveEventDispatcher.dispatchQuadIntJ(this, state, resultCode, coding, elapsedTime);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the active camera, then re-applies the encoder configuration with the caller's
     * isRearCamera, which is taken to describe the camera after the switch, so the encoder mirror
     * mode follows the camera. For example, moving to the rear camera with localMirror false sets
     * mirror mode 2, where the front camera had 1. The re-applied configuration reports to no
     * handler. eventHandler gets the switch result through onRoleChanged: the SDK code, or -1 when
     * there is no engine or the switch threw.
     */
    @Insert(target = LiveUtil.class)
    public static void onSwitchCamera(int type, boolean localMirror, boolean isRearCamera, LiveEventHandler eventHandler) {
        int code = -1;
        try {
            if (mRtcEngine != null) {
                code = mRtcEngine.switchCamera();
                LogUtil.i("AgoraUtil", "code [" + code + "] isRearCamera [" + isRearCamera + "]");
                // The encoder is reconfigured only after the switch returns 0, so a failed switch
                // keeps the old mirror mode.
                if (code == 0) {
                    onVideoEncoderConfiguration(type, localMirror, isRearCamera, null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (eventHandler != null) {
            eventHandler.onRoleChanged(code);
        }
    }

    /**
     * Reads userId's attributes from the server and calls resultCallback.onSuccess with the value
     * of each attribute whose key is USER_NAME_KEY, the key setUserName writes. If the list is
     * empty or has no such key, no callback method is called at all. A missing client or an empty
     * userId also calls nothing.
     */
    @Insert(target = LiveUtil.class)
    public static void onUserNameResultCallback(String userId, LiveMessageResultCallback resultCallback) {
        try {
            if (mRtmClient != null && !TextUtils.isEmpty(userId)) {
                mRtmClient.getUserAttributes(userId, new ResultCallback<List<RtmAttribute>>() {
                    @Override
                    public void onSuccess(List<RtmAttribute> maps) {
                        // Every matching entry triggers onSuccess, so a list with several name
                        // attributes calls it once for each.
                        if (Util.getCount(maps) > 0) {
                            for (RtmAttribute rtmAttribute : maps) {
                                if (rtmAttribute != null && USER_NAME_KEY.equals(rtmAttribute.getKey())) {
                                    resultCallback.onSuccess(rtmAttribute.getValue());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        // With a null ErrorInfo, onFailure is not called here at all, unlike
                        // resultCallbackFailure, which substitutes -1000.
                        if (errorInfo != null) {
                            resultCallback.onFailure(errorInfo.getErrorCode(), errorInfo.getErrorDescription());
                            LogUtil.i("AgoraUtil", "获取用户属性失败 ：" + Util.getJson(errorInfo));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh configuration on each call, so fields not set here keep the values of a new
     * VideoEncoderConfiguration. Orientation is always fixed portrait. Types 0 to 3 pick 424x240,
     * 640x360, 840x480 or 1280x720, and any other type leaves the default dimensions. A non-null
     * handler always gets onLiveConfigurationStatus with the SDK code, or -1 when there is no
     * engine or something threw.
     */
    @Insert(target = LiveUtil.class)
    public static void onVideoEncoderConfiguration(int type, boolean localMirror, boolean isRearCamera, LiveEventHandler eventHandler) {
        int code = -1;
        try {
            if (mRtcEngine != null) {
                VideoEncoderConfiguration configuration = new VideoEncoderConfiguration();
                configuration.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
                switch (type) {
                    case 0:
                        configuration.dimensions = VideoEncoderConfiguration.VD_424x240;
                        break;
                    case 1:
                        configuration.dimensions = VideoEncoderConfiguration.VD_640x360;
                        break;
                    case 2:
                        configuration.dimensions = VideoEncoderConfiguration.VD_840x480;
                        break;
                    case 3:
                        configuration.dimensions = VideoEncoderConfiguration.VD_1280x720;
                        break;
                }
                // Mirror values: the front camera gives 1 for localMirror false and 2 for true.
                // The rear camera is the reverse: 2 for false and 1 for true.
                if (isRearCamera) {
                    configuration.mirrorMode = localMirror ? 1 : 2;
                } else {
                    configuration.mirrorMode = !localMirror ? 1 : 2;
                }
                // This return code becomes the status reported to the handler below.
                code = mRtcEngine.setVideoEncoderConfiguration(configuration);
                LogUtil.i("AgoraUtil", "onVideoEncoderConfiguration  code [" + code + "] type [" + type + "] isOpenMirror [" + localMirror + "] isRearCamera [" + isRearCamera + "]");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (eventHandler != null) {
            eventHandler.onLiveConfigurationStatus(code);
        }
    }

    /**
     * Passes the SDK's map of peer id to online flag straight to onSuccess after logging it;
     * failure goes through resultCallbackFailure. Nothing is called without a client.
     */
    @Insert(target = LiveUtil.class)
    public static void queryPeersOnlineStatus(Set<String> peerIds, LiveMessageResultCallback resultCallback) {
        try {
            if (mRtmClient != null) {
                mRtmClient.queryPeersOnlineStatus(peerIds, new ResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onSuccess(Map<String, Boolean> peersResult) {
                        LogUtil.i("AgoraUtil", "查询用户登录状态 ：" + peersResult);
                        if (resultCallback != null) {
                            resultCallback.onSuccess(peersResult);
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        LogUtil.i("AgoraUtil", "查询用户登录状态  onFailure");
                        resultCallbackFailure(resultCallback, errorInfo);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the listener to the object given to RtmClient.createInstance. Registration may happen
     * before initLive, and nothing in this file undoes it except removeClientInitListener.
     */
    @Insert(target = LiveUtil.class)
    public static void registerClientInitListener(LiveMessageClientListener clientListener) {
        if (mRtmClientInitListener != null) {
            mRtmClientInitListener.addListener(clientListener);
        }
    }

    /**
     * Adds the handler to mHandler, the object given to RtcEngine.create. mHandler is never
     * replaced, so handlers added before initLive, or before a destroy and re-create, stay on it
     * until removeRtcEventHandler.
     */
    @Insert(target = LiveUtil.class)
    public static void registerRtcEventHandler(LiveEventHandler handler) {
        if (mHandler != null) {
            mHandler.addHandler(handler);
        }
    }

    /**
     * Leaves the RTC channel but keeps the engine; destroyRtcEngine is the separate step that
     * drops it. The result is only logged.
     */
    @Insert(target = LiveUtil.class)
    public static void releaseLeaveChannel() {
        try {
            if (mRtcEngine != null) {
                int result = mRtcEngine.leaveChannel();
                LogUtil.i("AgoraUtil", "视频直播离开频道 [" + result + "]");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the SDK channel and then clears the field. After this, join, leave and channel
     * sends do nothing until createMessageChannel runs again. With no channel, the field simply
     * stays null.
     */
    @Insert(target = LiveUtil.class)
    public static void releaseMessageChannel() {
        try {
            if (mRtmChannel != null) {
                mRtmChannel.release();
            }
            mRtmChannel = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the client and then clears the field, so login, channel creation and sends do
     * nothing until crateRtmClient runs again. mRtmChannel is not cleared here;
     * releaseMessageChannel does that.
     */
    @Insert(target = LiveUtil.class)
    public static void releaseRtmClient() {
        try {
            if (mRtmClient != null) {
                mRtmClient.release();
            }
            mRtmClient = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Insert(target = LiveUtil.class)
    public static void removeClientInitListener(LiveMessageClientListener clientListener) {
        if (mRtmClientInitListener != null) {
            mRtmClientInitListener.removeListener(clientListener);
        }
    }

    @Insert(target = LiveUtil.class)
    public static void removeRtcEventHandler(LiveEventHandler handler) {
        if (mHandler != null) {
            mHandler.removeHandler(handler);
        }
    }

    /**
     * Shared failure path for the RTM callbacks. It passes the SDK error code and description, or
     * -1000 with an empty description when the SDK gave no ErrorInfo. A null resultCallback drops
     * the failure.
     */
    private static void resultCallbackFailure(LiveMessageResultCallback resultCallback, ErrorInfo errorInfo) {
        if (resultCallback != null) {
            resultCallback.onFailure(errorInfo != null ? errorInfo.getErrorCode() : -1000, errorInfo != null ? errorInfo.getErrorDescription() : "");
        }
    }

    /**
     * Builds the app's member from the SDK member, copying the channel id and the user id (stored
     * as member id). It then calls the listener method chosen by type; message events also convert
     * the SDK message through getNewRtmMessage. A null SDK member becomes a null member, and a
     * type matching no constant calls nothing. A String switch throws on a null type, but this
     * file passes only the three constants.
     */
    private static void rtmChannelConvertData(String type, LiveMessageChannelListener messageChannelListener,
                                              RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
        if (messageChannelListener != null) {
            LiveMessageChannelListener.RtmChannelMember member = null;
            if (rtmChannelMember != null) {
                member = new LiveMessageChannelListener.RtmChannelMember();
                member.setChannelId(rtmChannelMember.getChannelId());
                member.setMemberId(rtmChannelMember.getUserId());
            }
            switch (type) {
                case ON_MESSAGE_RECEIVED:
                    LiveMessageChannelListener.RtmMessage newRtmMessage = getNewRtmMessage(rtmMessage);
                    messageChannelListener.onChannelMessageReceived(newRtmMessage, member);
                    break;
                case ON_MEMBER_JOINED:
                    messageChannelListener.onMemberJoined(member);
                    break;
                case ON_MEMBER_LEFT:
                    messageChannelListener.onMemberLeft(member);
                    break;
            }
        }
    }

    /**
     * Sends the bytes as a raw message on the current channel. The client is needed to create the
     * message and the channel to send it. If either is missing, nothing is sent and no callback
     * runs. Results are reported as in joinMessageChannel.
     */
    @Insert(target = LiveUtil.class)
    public static void sendChannelMessage(byte[] bytes, LiveMessageResultCallback resultCallback) {
        try {
            if (mRtmClient != null && mRtmChannel != null) {
                RtmMessage message = mRtmClient.createMessage();
                message.setRawMessage(bytes);
                mRtmChannel.sendMessage(message, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (resultCallback != null) {
                            resultCallback.onComplete(aVoid);
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        resultCallbackFailure(resultCallback, errorInfo);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns beautification on or off using a new BeautyOptions, so its settings are that class's
     * defaults. The SDK code is only logged.
     */
    @Insert(target = LiveUtil.class)
    public static void setBeautyEffectOptions(boolean isOpenBeauty) {
        try {
            if (mRtcEngine != null) {
                int code = mRtcEngine.setBeautyEffectOptions(isOpenBeauty, new BeautyOptions());
                LogUtil.i("AgoraUtil", "开启美颜是否成功 code [" + code + "]");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes role straight to the SDK with no range check; the return value is discarded.
     */
    @Insert(target = LiveUtil.class)
    public static void setClientRole(int role) {
        try {
            if (mRtcEngine != null) {
                mRtcEngine.setClientRole(role);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by initLive and read only by setLiveVideoView to construct the view, so views can be
     * built only after initLive.
     */
    private static Context mContext;

    /**
     * The view most recently made by setLiveVideoView. Each call replaces the reference, and only
     * that method reads or writes it.
     */
    private static AgoraVideoView mAgoraVideoView;

    /**
     * Creates a new AgoraVideoView bound to the engine for uid, local or remote according to
     * isLocalView, and appends it to surface; the container is not cleared first. surfaceChanged
     * forwards the new width and height to eventHandler.onVideoSizeChanged, while surface creation
     * and destruction are only logged. A null surface fails inside the try and is only printed.
     */
    @Insert(target = LiveUtil.class)
    public static void setLiveVideoView(ViewGroup surface, int uid, boolean isLocalView, LiveEventHandler eventHandler) {
        try {
            if (mRtcEngine != null) {
                mAgoraVideoView = new AgoraVideoView(mContext);
                mAgoraVideoView.setVideoContainerView(mRtcEngine, uid, isLocalView, new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(@NonNull SurfaceHolder holder) {
                        LogUtil.e("AgoraUtil", "surfaceCreated");
                    }

                    @Override
                    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                        LogUtil.e("AgoraUtil", "format [" + format + "] width [" + width + "] height[" + height + "]");
                        if (eventHandler != null) {
                            eventHandler.onVideoSizeChanged(width, height);
                        }
                    }

                    @Override
                    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                        LogUtil.e("AgoraUtil", "surfaceDestroyed");
                    }
                });
                // The view is added only after setVideoContainerView returns, so a throw there
                // leaves the container unchanged.
                surface.addView(mAgoraVideoView);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the playback signal volume through adjustPlaybackSignalVolume. volume is passed
     * unchecked and the SDK code is logged.
     */
    @Insert(target = LiveUtil.class)
    public static void setLiveVolume(int volume) {
        try {
            if (mRtcEngine != null) {
                int code = mRtcEngine.adjustPlaybackSignalVolume(volume);
                LogUtil.i("AgoraUtil", "调节音量 volume [" + volume + "] code [" + code + "]");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Turns the video module on (it is on from engine creation; turning it off is not offered). */
    public static void setVideoEnabled(boolean enabled) {
        try {
            if (enabled && mRtcEngine != null) {
                mRtcEngine.enableVideo();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * true maps to mirror value 2 and false to 1. These are the values onVideoEncoderConfiguration
     * gives a front camera with localMirror true and false, so the same flag yields the same
     * number in both places. The render mode argument is fixed at 1.
     */
    @Insert(target = LiveUtil.class)
    public static void setLocalRenderMode(boolean isOpenLocalMirror) {
        try {
            if (mRtcEngine != null) {
                int code = mRtcEngine.setLocalRenderMode(1, isOpenLocalMirror ? 2 : 1);
                LogUtil.i("AgoraUtil", "code [" + code + "] isOpenLocalMirror [" + isOpenLocalMirror + "]");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Attribute key shared by setUserName, which writes it, and onUserNameResultCallback, which
     * looks for it. Both must use the same key for a name to be found.
     */
    private static final String USER_NAME_KEY = "name";

    /**
     * Publishes userName as the local user's only attribute, under USER_NAME_KEY. Success and
     * failure are only logged and never reported to a caller. Without a client nothing is sent.
     */
    @Insert(target = LiveUtil.class)
    public static void setUserName(String userName) {
        try {
            if (mRtmClient != null) {
                List<RtmAttribute> maps = new ArrayList<>();
                RtmAttribute rtmAttribute = new RtmAttribute();
                rtmAttribute.setKey(USER_NAME_KEY);
                rtmAttribute.setValue(userName);
                maps.add(rtmAttribute);
                mRtmClient.setLocalUserAttributes(maps, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        LogUtil.i("AgoraUtil", "设置用户属性成功");
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        if (errorInfo != null) {
                            LogUtil.i("AgoraUtil", "设置用户属性失败 ：" + Util.getJson(errorInfo));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the engine to another channel with the given token; the return value is not checked.
     */
    @Insert(target = LiveUtil.class)
    public static void switchChannel(String token, String channelName) {
        try {
            if (mRtcEngine != null) {
                mRtcEngine.switchChannel(token, channelName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Text version of the byte overload, with the same preconditions and callbacks. The message
     * text is set instead of the raw payload, and getNewRtmMessage copies it into the app
     * message's text on the receiving side.
     */
    @Insert(target = LiveUtil.class)
    public static void sendChannelMessage(String text, LiveMessageResultCallback resultCallback) {
        try {
            if (mRtmClient != null && mRtmChannel != null) {
                RtmMessage message = mRtmClient.createMessage();
                message.setText(text);
                mRtmChannel.sendMessage(message, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (resultCallback != null) {
                            resultCallback.onComplete(aVoid);
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        resultCallbackFailure(resultCallback, errorInfo);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
