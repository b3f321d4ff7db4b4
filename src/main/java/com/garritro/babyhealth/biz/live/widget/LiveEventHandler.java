/*
 * Declares the engine callback surface together with the constants and data holders it uses.
 * Callbacks take plain ints and strings or one of the nested stats classes, which are public
 * mutable holders with no behaviour beyond LastmileProbeResult's constructor. The constant classes
 * group int codes by kind: client role, quality, offline reason, video dimensions, video profile,
 * warnings and errors. In Quality, VideoDimensions, WarnCode and ErrorCode, each constant's name
 * ends in its own value. Classes nested in an interface are implicitly public and static, so code
 * can create them directly, for example new LiveEventHandler.RtcStats(), without any handler
 * instance.
 */
package com.garritro.babyhealth.biz.live.widget;

import android.graphics.Rect;

/**
 * Callbacks for the real-time engine, registered through LiveUtil.registerRtcEventHandler. Every
 * method has an empty default body, so an implementation declares only the ones it handles.
 */
public interface LiveEventHandler {
    /**
     * No callback below does anything unless overridden, so adding a new method here with a
     * default body leaves every existing implementation compiling.
     */
    default void onMediaEngineLoaded(int error) {
    }

    default void onReconnected() {
    }

    default void onRemoteUserRejoin(int uid, int type) {
    }

    default void onError(int error) {
    }

    /**
     * The argument order here is type then uid, unlike uid-first callbacks such as
     * onFirstRemoteVideoFrame, so check positions when forwarding.
     */
    default void onJoinChannelSuccess(int type, int uid) {
    }

    default void onUserJoined(String userId, int type) {
    }

    default void onFirstRemoteVideoFrame(int uid, int type) {
    }

    default void onRemoteVideoStats(RemoteVideoStats remoteVideoStats) {
    }

    default void onRemoteVideoStateChanged(int uid) {
    }

    default void onRemoteAudioStats(RemoteAudioStats remoteAudioStats) {
    }

    default void onRemoteAudioStateChanged(int uid, boolean enabled) {
    }

    default void onLocalVideoStateChanged(int uid, int type, int errorCode, int reason) {
    }

    default void onFirstLocalVideoFrame(int type, int width, int height) {
    }

    /**
     * Message-channel errors arrive on this engine interface; LiveMessageChannelListener declares
     * no error callback.
     */
    default void onMessageChannelError(String channel, int error, int reason) {
    }

    default void onConnectionStateChanged(int error, int reason) {
    }

    default void onUserOffline(int uid, int reason) {
    }

    default void onLeaveChannel() {
    }

    default void onFirstRemoteAudioFrame(int uid) {
    }

    default void onChannelWarning(String channel, int error, int reason) {
    }

    default void onVideoRendered(Rect videoRect) {
    }

    default void onVideoStopped(int uid, int reason, int code, int type) {
    }

    default void onChannelKicked(String channel) {
    }

    default void onLocalVideoStats(LocalVideoStats localVideoStats) {
    }

    default void onNetworkTypeChanged(int type, int reason) {
    }

    default void onWarning(int warn) {
    }

    default void onUserInfoUpdated(int uid, UserInfo info) {
    }

    default void onAudioMixingStateChanged(int uid,int state) {
    }

    default void onTokenPrivilegeWillExpire() {
    }

    /**
     * Takes five ints in the order uid, type, reason, code, errorCode, with no grouping object
     * around them.
     */
    default void onNetworkQuality(int uid, int type,int reason,int code,int errorCode) {
    }

    default void onRemoteSubscribeFallback(int uid) {
    }

    default void onRtcStatsUpdated(RtcStats rtcStats) {
    }

    default void onChannelError(String channel, int error, int reason) {
    }

    default void onRecordingStateChanged(boolean recording) {
    }

    default void onRemoteAudioMuted(int uid) {
    }

    default void onAudioQuality(int uid,int quality) {
    }

    default void onConnectionInterrupted(int type, int uid, int error, int reason) {
    }

    default void onAudioRouteChanged(int route) {
    }

    default void onRequestRejoin() {
    }

    default void onLocalPublishFallback(int type,int errorCode,int reason,int code) {
    }

    default void onConnectionLost() {
    }

    /**
     * Hands over raw bytes with no decoding on this side. Its counterpart onStreamMessageError
     * carries a String instead.
     */
    default void onStreamMessageReceived(int uid, int type, byte[] data) {
    }

    default void onStreamMessageError(int uid, String data) {
    }

    /**
     * LiveRoomBaseActivity overrides neither this method nor onApiCallExecuted below, so it keeps
     * the empty defaults for both.
     */
    default void onLastmileQuality(int quality) {
    }

    default void onLastmileProbeResult(LastmileProbeResult lastmileProbeResult) {
    }

    default void onApiCallExecuted(int error, String api, String result) {
    }

    default void onUserNameChanged(String name) {
    }

    default void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    default void onSpeakingChanged(int uid,int isSpeaking) {
    }

    default void onVideoSizeChanged(int uid,int uid2) {
    }

    /**
     * LiveRoomBaseActivity reaches this default through LiveEventHandler.super, which Java allows
     * only because the activity implements this interface directly.
     */
    default void onLiveStateChanged(int state) {
    }

    default void onLiveConfigurationStatus(int status) {
    }

    default void onUserMuteAudio(int uid, boolean mute) {
    }

    default void onRejoinChannelSuccess(int uid, int reason, int code) {
    }

    default void onRoleChanged(int role) {
    }

    default void onVideoDeviceChanged(int uid, int state) {
    }

    default void onRtcStats(RtcStats rtcStats) {
    }

    default void onLocalAudioStats(LocalAudioStats localAudioStats) {
    }

    default void onRtmDisconnected(String channel, int uid, int type) {
    }

    default void onRtmTokenNotice(int type, String channel, String token) {
    }

    default void onFirstFrameRendered(Rect rect) {
    }


    /**
     * The whole class is deprecated. PROFILE_30 and PROFILE_30_ALT share the value 30, so a switch
     * cannot use both as case labels, and a value of 30 cannot tell which name was meant.
     */
    @Deprecated class VideoProfile {
        public static final int PROFILE_0 = 0;
        public static final int PROFILE_2 = 2;
        public static final int PROFILE_10 = 10;
        public static final int PROFILE_12 = 12;
        public static final int PROFILE_13 = 13;
        public static final int PROFILE_20 = 20;
        public static final int PROFILE_22 = 22;
        public static final int PROFILE_23 = 23;
        public static final int PROFILE_30 = 30;
        public static final int PROFILE_32 = 32;
        public static final int PROFILE_33 = 33;
        public static final int PROFILE_35 = 35;
        public static final int PROFILE_36 = 36;
        public static final int PROFILE_37 = 37;
        public static final int PROFILE_40 = 40;
        public static final int PROFILE_42 = 42;
        public static final int PROFILE_43 = 43;
        public static final int PROFILE_45 = 45;
        public static final int PROFILE_47 = 47;
        public static final int PROFILE_48 = 48;
        public static final int PROFILE_50 = 50;
        public static final int PROFILE_52 = 52;
        public static final int PROFILE_54 = 54;
        public static final int PROFILE_55 = 55;
        public static final int PROFILE_30_ALT = 30;
    }

    /**
     * BROADCASTER is 1 and AUDIENCE is 2, so 0 matches neither role.
     */
    class ClientRole {
        public static final int BROADCASTER = 1;
        public static final int AUDIENCE = 2;
    }

    class Quality {
        public static final int QUALITY_0 = 0;
        public static final int QUALITY_1 = 1;
        public static final int QUALITY_2 = 2;
        public static final int QUALITY_3 = 3;
        public static final int QUALITY_4 = 4;
        public static final int QUALITY_5 = 5;
        public static final int QUALITY_6 = 6;
    }

    /**
     * QUIT is 0 and TIMEOUT is 1; any other value has no name in this class.
     */
    class UserOfflineReason {
        public static final int QUIT = 0;
        public static final int TIMEOUT = 1;
    }

    class VideoDimensions {
        public static final int DIMENSIONS_0 = 0;
        public static final int DIMENSIONS_1 = 1;
        public static final int DIMENSIONS_2 = 2;
        public static final int DIMENSIONS_3 = 3;
    }

    /**
     * The constants are listed out of numeric order, and WARN_105 is deprecated. Since each name
     * carries its value, look a code up by value rather than by position.
     */
    class WarnCode {
        public static final int WARN_121 = 121;
        public static final int WARN_122 = 122;
        public static final int WARN_1016 = 1016;
        public static final int WARN_1033 = 1033;
        public static final int WARN_1019 = 1019;
        public static final int WARN_104 = 104;
        @Deprecated public static final int WARN_105 = 105;
        public static final int WARN_20 = 20;
        public static final int WARN_107 = 107;
        public static final int WARN_106 = 106;
        public static final int WARN_1014 = 1014;
        public static final int WARN_103 = 103;
        public static final int WARN_8 = 8;
        public static final int WARN_1051 = 1051;
        public static final int WARN_16 = 16;
        public static final int WARN_701 = 701;
    }

    /**
     * Plain holder handed to onUserInfoUpdated. uid and userAccount are 0 and null until assigned.
     */
    class UserInfo {
        public int uid;
        public String userAccount;
    }

    /**
     * Passed to both onRtcStats and onRtcStatsUpdated. Byte counts, bit rates, delay, user count
     * and loss rates are ints, while CPU usage is a double. All fields are public and stay at 0
     * until filled.
     */
    class RtcStats {
        public int duration;

        public int rxBytes;
        public int txBytes;
        public int rxAudioBytes;
        public int txAudioBytes;
        public int rxVideoBytes;
        public int txVideoBytes;
        public int rxKBitRate;
        public int txKBitRate;
        public int rxAudioKBitRate;
        public int txAudioKBitRate;
        public int rxVideoKBitRate;
        public int txVideoKBitRate;

        public int lastmileDelay;
        public int userCount;

        public int rxPacketLossRate;
        public int txPacketLossRate;

        public double cpuAppUsage;
        public double cpuTotalUsage;
    }

    /**
     * One entry of the array given to onAudioVolumeIndication, which receives the total volume as
     * a separate argument.
     */
    class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
    }

    /**
     * Declared in two blocks. Four constants are deprecated: ERROR_1003, ERROR_109, ERROR_110 and
     * ERROR_1603. ERROR_0 equals the default value of an unset int field.
     */
    class ErrorCode {
        public static final int ERROR_6 = 6;
        public static final int ERROR_5 = 5;
        public static final int ERROR_125 = 125;
        public static final int ERROR_7 = 7;
        public static final int ERROR_8 = 8;
        public static final int ERROR_9 = 9;
        public static final int ERROR_111 = 111;
        public static final int ERROR_116 = 116;
        public static final int ERROR_120 = 120;
        public static final int ERROR_114 = 114;
        public static final int ERROR_115 = 115;
        public static final int ERROR_10 = 10;
        public static final int ERROR_2 = 2;
        public static final int ERROR_113 = 113;
        public static final int ERROR_1 = 1;
        public static final int ERROR_101 = 101;
        public static final int ERROR_112 = 112;
        public static final int ERROR_14 = 14;
        public static final int ERROR_4 = 4;
        public static final int ERROR_12 = 12;
        public static final int ERROR_11 = 11;
        public static final int ERROR_3 = 3;
        public static final int ERROR_18 = 18;
        public static final int ERROR_0 = 0;
        public static final int ERROR_17 = 17;
        public static final int ERROR_16 = 16;
        public static final int ERROR_123 = 123;
        public static final int ERROR_13 = 13;
        public static final int ERROR_15 = 15;
        public static final int ERROR_19 = 19;
        public static final int ERROR_102 = 102;

        public static final int ERROR_1006 = 1006;
        public static final int ERROR_1022 = 1022;
        public static final int ERROR_1601 = 1601;
        public static final int ERROR_1018 = 1018;
        public static final int ERROR_1012 = 1012;
        public static final int ERROR_1023 = 1023;
        public static final int ERROR_1004 = 1004;
        public static final int ERROR_1030 = 1030;
        public static final int ERROR_1007 = 1007;
        public static final int ERROR_1010 = 1010;
        public static final int ERROR_1008 = 1008;
        public static final int ERROR_1011 = 1011;
        @Deprecated
        public static final int ERROR_1003 = 1003;
        public static final int ERROR_1013 = 1013;
        public static final int ERROR_134 = 134;
        public static final int ERROR_1501 = 1501;
        public static final int ERROR_1005 = 1005;
        public static final int ERROR_1001 = 1001;
        public static final int ERROR_1009 = 1009;
        public static final int ERROR_1017 = 1017;
        @Deprecated
        public static final int ERROR_109 = 109;
        public static final int ERROR_1359 = 1359;
        @Deprecated
        public static final int ERROR_110 = 110;
        public static final int ERROR_1002 = 1002;
        public static final int ERROR_1015 = 1015;
        public static final int ERROR_1602 = 1602;
        @Deprecated
        public static final int ERROR_1603 = 1603;
        public static final int ERROR_1600 = 1600;


    }

    /**
     * The constructor creates both one-way reports, so uplinkReport and downlinkReport are
     * non-null after construction unless these public fields are later reassigned.
     */
    class LastmileProbeResult {
        /**
         * A non-static inner class with package access: each instance belongs to an enclosing
         * LastmileProbeResult, and the type can be named only inside this package.
         */
        class LastmileProbeOneWayResult {
            public int packetLossRate;
            public int jitter;
            public int availableBandwidth;

            public LastmileProbeOneWayResult() {
            }
        }

        public short state;
        public LastmileProbeOneWayResult uplinkReport;
        public LastmileProbeOneWayResult downlinkReport;
        public int rtt;

        public LastmileProbeResult() {
            uplinkReport = new LastmileProbeOneWayResult();
            downlinkReport = new LastmileProbeOneWayResult();
        }
    }

    /**
     * Local video figures passed to onLocalVideoStats. Rates, frame sizes and counts are all ints,
     * and no units are enforced here.
     */
    class LocalVideoStats {
        public int sentBitrate;
        public int sentFrameRate;
        public int targetBitrate;
        public int targetFrameRate;
        public int encodedFrameWidth;
        public int encodedFrameHeight;
        public int encodedFrameCount;
        public int encoderOutputFrameRate;
        public int rendererOutputFrameRate;
        public int codecType;
        public int captureFrameRate;
        public int qualityAdaptIndication;
    }

    /**
     * delay is deprecated. The other fields, including totalFrozenTime and frozenRate, are plain
     * ints set by whoever builds the object.
     */
    class RemoteVideoStats {
        public int uid;
        @Deprecated
        public int delay;
        public int width;
        public int height;
        public int receivedBitrate;
        public int decoderOutputFrameRate;
        public int rendererOutputFrameRate;
        public int packetLossRate;
        public int rxStreamType;
        public int totalFrozenTime;
        public int frozenRate;
    }

    /**
     * Three ints for the local audio stream, passed to onLocalAudioStats.
     */
    class LocalAudioStats {
        public int numChannels;
        public int sentSampleRate;
        public int sentBitrate;
    }

    /**
     * Per-user audio figures tagged with a uid. quality is an int like the values in Quality, but
     * nothing here ties the two together.
     */
    class RemoteAudioStats {
        public int uid;
        public int quality;
        public int networkTransportDelay;
        public int jitterBufferDelay;
        public int audioLossRate;
        public int numChannels;
        public int receivedSampleRate;
        public int receivedBitrate;
        public int totalFrozenTime;
        public int frozenRate;
    }
}
