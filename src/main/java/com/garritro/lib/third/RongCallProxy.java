/*
 * A single instance is given to the call SDK as its only listener. Call screens attach or detach
 * themselves with setCallListener, from any thread. Each callback reads the volatile field once
 * into a local, so a screen detaching between the null check and the call cannot cause a
 * NullPointerException. Events that arrive while no listener is set are dropped, not queued, so a
 * screen attached later does not see them.
 */
package com.garritro.lib.third;

import android.view.SurfaceView;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.util.HashMap;

/**
 * The one call listener given to the call SDK; it hands every call event on to the listener the
 * current call screen set (setCallListener), or drops it when there is none.
 */
public final class RongCallProxy implements IRongCallListener {
    /**
     * The instance is created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final RongCallProxy INSTANCE = new RongCallProxy();

    /**
     * volatile makes a listener set on one thread visible to the thread the SDK calls back on.
     */
    private volatile IRongCallListener callListener;

    private RongCallProxy() {
    }

    public static RongCallProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Only one listener is kept. Setting a new one means the old one gets no further events, and
     * passing null detaches the current one.
     */
    public void setCallListener(IRongCallListener listener) {
        this.callListener = listener;
    }

    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
        // This local copy is the pattern every callback below follows; the field is never read
        // twice in one call.
        IRongCallListener l = callListener;
        if (l != null) {
            // The local preview view is handed on unchanged; the proxy does not attach or keep it.
            l.onCallOutgoing(callSession, localVideo);
        }
    }

    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        IRongCallListener l = callListener;
        if (l != null) {
            l.onCallConnected(callSession, localVideo);
        }
    }

    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        IRongCallListener l = callListener;
        if (l != null) {
            // If the screen has already detached, the disconnect and its reason are lost, so
            // nothing here ends the call on its own.
            l.onCallDisconnected(callSession, reason);
        }
    }

    @Override
    public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
        IRongCallListener l = callListener;
        if (l != null) {
            l.onRemoteUserInvited(userId, mediaType);
        }
    }

    @Override
    public void onRemoteUserRinging(String userId) {
        IRongCallListener l = callListener;
        if (l != null) {
            l.onRemoteUserRinging(userId);
        }
    }

    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
        IRongCallListener l = callListener;
        if (l != null) {
            // Arguments pass through in the order received, including userType and the remote
            // video view.
            l.onRemoteUserJoined(userId, mediaType, userType, remoteVideo);
        }
    }

    @Override
    public void onRemoteUserAccept(String userId, RongCallCommon.CallMediaType mediaType) {
        IRongCallListener l = callListener;
        if (l != null) {
            l.onRemoteUserAccept(userId, mediaType);
        }
    }

    @Override
    public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
        IRongCallListener l = callListener;
        if (l != null) {
            l.onRemoteUserLeft(userId, reason);
        }
    }

    @Override
    public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
        IRongCallListener l = callListener;
        if (l != null) {
            l.onMediaTypeChanged(userId, mediaType, video);
        }
    }

    @Override
    public void onError(RongCallCommon.CallErrorCode errorCode) {
        IRongCallListener l = callListener;
        if (l != null) {
            // Errors are handed on only while a listener is set, so they are not logged here
            // either.
            l.onError(errorCode);
        }
    }

    @Override
    public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
        IRongCallListener l = callListener;
        if (l != null) {
            l.onRemoteUserPublishVideoStream(userId, streamId, tag, surfaceView);
        }
    }

    @Override
    public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {
        IRongCallListener l = callListener;
        if (l != null) {
            l.onRemoteUserUnpublishVideoStream(userId, streamId, tag);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, int height, int width) {
        IRongCallListener l = callListener;
        if (l != null) {
            // Height comes before width, as the SDK delivers them. A 720×1280 portrait frame
            // arrives as (userId, 1280, 720).
            l.onFirstRemoteVideoFrame(userId, height, width);
        }
    }

    @Override
    public void onAudioLevelSend(String audioLevel) {
        IRongCallListener l = callListener;
        if (l != null) {
            l.onAudioLevelSend(audioLevel);
        }
    }

    @Override
    public void onAudioLevelReceive(HashMap<String, String> audioLevel) {
        IRongCallListener l = callListener;
        if (l != null) {
            // The same map object is handed on, not a copy.
            l.onAudioLevelReceive(audioLevel);
        }
    }

    @Override
    public void onNetworkReceiveLost(String userId, int lossRate) {
        IRongCallListener l = callListener;
        if (l != null) {
            // The loss rate is passed unchanged, with no threshold applied here.
            l.onNetworkReceiveLost(userId, lossRate);
        }
    }

    @Override
    public void onNetworkSendLost(int lossRate, int delay) {
        IRongCallListener l = callListener;
        if (l != null) {
            // Both values go straight through, loss rate first and delay second.
            l.onNetworkSendLost(lossRate, delay);
        }
    }

    @Override
    public void onRemoteCameraDisabled(String userId, boolean disabled) {
        IRongCallListener l = callListener;
        if (l != null) {
            // disabled true means the remote camera was turned off; the flag is handed on as is.
            l.onRemoteCameraDisabled(userId, disabled);
        }
    }

    @Override
    public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
        IRongCallListener l = callListener;
        if (l != null) {
            // Like every callback here, this is dropped when no screen is attached.
            l.onRemoteMicrophoneDisabled(userId, disabled);
        }
    }
}
