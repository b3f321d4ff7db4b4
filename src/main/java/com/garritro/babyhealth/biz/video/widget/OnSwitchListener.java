/*
 * Callbacks a slot uses to report loading, errors, finishing and render start to its owner, and to
 * ask whether playback is paused.
 */
package com.garritro.babyhealth.biz.video.widget;

public interface OnSwitchListener {

    void loading(int position);

    void loadFinish(int position);

    void error(int position, boolean isVideo);

    void next(int position, boolean isVideo, boolean cur);

    void prepared(int position);

    void renderStart(boolean currentAnimate);

    boolean isPaused();
}
