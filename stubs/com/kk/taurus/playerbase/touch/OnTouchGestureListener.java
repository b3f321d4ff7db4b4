/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.touch;

import android.view.MotionEvent;

/** Gestures on the video view, given to the receivers that implement this. */
public interface OnTouchGestureListener {
    void onSingleTapUp(MotionEvent event);
    void onDoubleTap(MotionEvent event);
    void onDown(MotionEvent event);
    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
    void onEndGesture();
}
