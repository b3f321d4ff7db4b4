package com.garritro.babyhealth.biz.lecture.widget;

import android.view.View;
import android.widget.Button;

import com.garritro.lib.api.vipuser.ComposeBuyInfo;

/**
 * Default no-op implementations of the PlayControlViewListener callbacks.
 */
public final class PlayerControlViewHelper {
    /**
     * Returns false for every key code and every listener, so no key is ever reported as handled
     * here.
     */
    public static boolean isKeyHandled(final PlayerControlView.PlayControlViewListener listener, final int keyCode) {
        return false;
    }

    public static void onBackClicked(final PlayerControlView.PlayControlViewListener listener) {
    }

    public static void onStartPlay(final PlayerControlView.PlayControlViewListener listener) {
    }

    public static void onStopPlay(final PlayerControlView.PlayControlViewListener listener) {
    }

    public static void onPrepared(final PlayerControlView.PlayControlViewListener listener) {
    }

    public static void onCompleted(final PlayerControlView.PlayControlViewListener listener) {
    }

    /**
     * Setters such as this one drop the given view or flag and store nothing, so a later call
     * cannot read the value back from this class.
     */
    public static void setBottomView(final PlayerControlView.PlayControlViewListener listener, final View view) {
    }

    public static void setControlsVisible(final PlayerControlView.PlayControlViewListener listener, final boolean visible) {
    }

    public static void setBottomBar(final PlayerControlView.PlayControlViewListener listener, final View view) {
    }

    public static void setProgress(final PlayerControlView.PlayControlViewListener listener, final int progress) {
    }

    public static void onPlayClicked(final PlayerControlView.PlayControlViewListener listener) {
    }

    public static void onPauseClicked(final PlayerControlView.PlayControlViewListener listener) {
    }

    public static void setFullScreen(final PlayerControlView.PlayControlViewListener listener, final boolean fullScreen) {
    }

    /**
     * Always false, whatever the listener and whatever the device's actual orientation.
     */
    public static boolean isLandscapeMode(final PlayerControlView.PlayControlViewListener listener) {
        return false;
    }

    public static void setPlayButton(final PlayerControlView.PlayControlViewListener listener, final Button button) {
    }

    public static void onReplayClicked(final PlayerControlView.PlayControlViewListener listener) {
    }

    public static void setFullScreenButton(final PlayerControlView.PlayControlViewListener listener, final Button button) {
    }

    public static void setLockVisible(final PlayerControlView.PlayControlViewListener listener, final boolean visible) {
    }

    public static void setLoading(final PlayerControlView.PlayControlViewListener listener, final boolean loading) {
    }

    /**
     * Returns null rather than an empty ComposeBuyInfo, so a result taken from here must be
     * null-checked before use.
     */
    public static ComposeBuyInfo getComposeBuyInfo(final PlayerControlView.PlayControlViewListener listener) {
        return null;
    }
}
