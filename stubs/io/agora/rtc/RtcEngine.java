/* Stand-in for the Agora RTC SDK (not served by any registry): only the members this app calls. */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * RTC engine. No RTC service is reachable here: local settings are accepted (return 0), while
 * joining or switching a channel returns ERR_NOT_AVAILABLE and reports it to the event handler's
 * onError, so the caller sees a plain failure.
 */
public class RtcEngine {

    /** Return code and onError code: the RTC service is not available. */
    public static final int ERR_NOT_AVAILABLE = -1;

    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    /** A plain surface to draw video into (nothing is drawn here). */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private int notAvailable() {
        if (handler != null) {
            handler.onError(ERR_NOT_AVAILABLE);
        }
        return ERR_NOT_AVAILABLE;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return notAvailable();
    }

    public int switchChannel(String token, String channelName) {
        return notAvailable();
    }

    public int leaveChannel() {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        return 0;
    }
}
