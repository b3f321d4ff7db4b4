/*
 * Static entry points that each take a LiveEventHandler plus the arguments of one kind of live
 * event: strings, ints, booleans, a Rect, a byte array, or stats and info types nested in
 * LiveEventHandler. Every method body is empty, so a call returns at once without reading the
 * handler or its arguments. The class holds no state, and callers need no particular order of
 * calls.
 */
package com.garritro.babyhealth.biz.live.widget;

import android.graphics.Rect;

/**
 * Final class with only static members and no fields, so nothing is shared between calls.
 */
public final class LiveEventDispatcher {

    /**
     * Four methods (T, I, R, S) share this String-plus-two-ints signature and differ only by name,
     * so the caller's choice of method is the only thing that tells them apart.
     */
    public static void dispatchStringIntsT(LiveEventHandler handler, String a, int b, int c) {
    }

    public static void dispatchStringIntsI(LiveEventHandler handler, String a, int b, int c) {
    }

    public static void dispatchIntV(LiveEventHandler handler, int v) {
    }

    public static void dispatchIntI(LiveEventHandler handler, int code) {
    }

    /**
     * Takes the LastmileProbeResult type nested in LiveEventHandler rather than loose values.
     */
    public static void dispatchLastmileProbeResult(LiveEventHandler handler, LiveEventHandler.LastmileProbeResult result) {
    }

    public static void dispatchStringY(LiveEventHandler handler, String name) {
    }

    /**
     * The four-int methods J, E0, N and S also share one signature and differ only by name.
     */
    public static void dispatchQuadIntJ(LiveEventHandler handler, int a, int b, int c, int d) {
    }

    /**
     * The Signal methods (Z, F, E, L, P) carry no payload beyond the handler.
     */
    public static void dispatchSignalZ(LiveEventHandler handler) {
    }

    public static void dispatchQuintInt(LiveEventHandler handler, int a, int b, int c, int d, int e) {
    }

    public static void dispatchStringInt(LiveEventHandler handler, String a, int b) {
    }

    public static void dispatchStringW(LiveEventHandler handler, String message) {
    }

    public static void dispatchIntX(LiveEventHandler handler, int highQuality) {
    }

    public static void dispatchIntA(LiveEventHandler handler, int a) {
    }

    public static void dispatchIdString(LiveEventHandler handler, int id, String name) {
    }

    /**
     * The id travels beside the UserInfo object rather than inside it.
     */
    public static void dispatchUserInfo(LiveEventHandler handler, int id, LiveEventHandler.UserInfo info) {
    }

    public static void dispatchIntPairB0(LiveEventHandler handler, int a, int b) {
    }

    public static void dispatchIntBoolean(LiveEventHandler handler, int uid, boolean enabled) {
    }

    public static void dispatchIntPairD0(LiveEventHandler handler, int a, int b) {
    }

    public static void dispatchIntPairD(LiveEventHandler handler, int a, int b) {
    }

    public static void dispatchIntC(LiveEventHandler handler, int reason) {
    }

    public static void dispatchIdTwoStrings(LiveEventHandler handler, int id, String s1, String s2) {
    }

    public static void dispatchIntE(LiveEventHandler handler, int a) {
    }

    public static void dispatchQuadIntE0(LiveEventHandler handler, int a, int b, int c, int d) {
    }

    public static void dispatchIntPairM(LiveEventHandler handler, int a, int b) {
    }

    /**
     * The speaker count is a separate argument from the speakers array.
     */
    public static void dispatchAudioVolumes(LiveEventHandler handler, LiveEventHandler.AudioVolumeInfo[] speakers, int speakerNumber) {
    }

    /**
     * The local and remote view methods both take an android.graphics.Rect and have identical
     * signatures.
     */
    public static void dispatchLocalViewRect(LiveEventHandler handler, Rect rect) {
    }

    public static void dispatchRemoteViewRect(LiveEventHandler handler, Rect rect) {
    }

    public static void dispatchBoolean(LiveEventHandler handler, boolean clientRole) {
    }

    public static void dispatchIntPairJ(LiveEventHandler handler, int a, int b) {
    }

    public static void dispatchIntPairR(LiveEventHandler handler, int a, int b) {
    }

    public static void dispatchIntN(LiveEventHandler handler, int minOldId) {
    }

    public static void dispatchQuadIntN(LiveEventHandler handler, int a, int b, int c, int d) {
    }

    public static void dispatchSignalF(LiveEventHandler handler) {
    }

    public static void dispatchStringIntsR(LiveEventHandler handler, String a, int b, int c) {
    }

    public static void dispatchSignalE(LiveEventHandler handler) {
    }

    /**
     * The stats methods each take one of the stats types nested in LiveEventHandler, split between
     * local and remote audio and video.
     */
    public static void dispatchLocalAudioStats(LiveEventHandler handler, LiveEventHandler.LocalAudioStats stats) {
    }

    public static void dispatchRemoteAudioStats(LiveEventHandler handler, LiveEventHandler.RemoteAudioStats stats) {
    }

    public static void dispatchIntO(LiveEventHandler handler, int elapsed) {
    }

    public static void dispatchRemoteVideoStats(LiveEventHandler handler, LiveEventHandler.RemoteVideoStats stats) {
    }

    public static void dispatchInt(LiveEventHandler handler, int state) {
    }

    /**
     * Has the same RtcStats signature as dispatchRtcStats below, so the two are told apart only by
     * name.
     */
    public static void dispatchRtcStatsW(LiveEventHandler handler, LiveEventHandler.RtcStats stats) {
    }

    public static void dispatchIntF0(LiveEventHandler handler, int state) {
    }

    public static void dispatchIntBooleanC0(LiveEventHandler handler, int a, boolean b) {
    }

    public static void dispatchIntX2(LiveEventHandler handler, int uid) {
    }

    public static void dispatchQuadIntS(LiveEventHandler handler, int a, int b, int c, int d) {
    }

    public static void dispatchTripleInt(LiveEventHandler handler, int is2d, int videoVertical, int rotation) {
    }

    public static void dispatchStringIntsS(LiveEventHandler handler, String a, int b, int c) {
    }

    public static void dispatchLocalVideoStats(LiveEventHandler handler, LiveEventHandler.LocalVideoStats stats) {
    }

    public static void dispatchSignalL(LiveEventHandler handler) {
    }

    public static void dispatchRtcStats(LiveEventHandler handler, LiveEventHandler.RtcStats stats) {
    }

    public static void dispatchIntPairC(LiveEventHandler handler, int a, int b) {
    }

    public static void dispatchSignalP(LiveEventHandler handler) {
    }

    public static void dispatchTripleIntP(LiveEventHandler handler, int a, int b, int c) {
    }

    /**
     * The only entry point that carries raw bytes, passed alongside two ints.
     */
    public static void dispatchIntPairBytes(LiveEventHandler handler, int a, int b, byte[] bytes) {
    }

    public static void dispatchIntPairK(LiveEventHandler handler, int a, int b) {
    }

    public static void dispatchIntPairY(LiveEventHandler handler, int a, int b) {
    }

    public static void dispatchIntPairQ(LiveEventHandler handler, int a, int b) {
    }

    /**
     * A null handler or null argument raises no exception anywhere in this class, because no body
     * dereferences anything.
     */
    public static void dispatchIntPairM2(LiveEventHandler handler, int a, int b) {
    }
}
