/*
 * Plays one image slot. It loads a screen-width-scaled image into its ImageView through ImageUtil,
 * and this object is the load listener. While playing, it fades the image from 70% to full opacity
 * over 300 ms and waits 700 ms after that. Then nextRunnable hides the view unless the listener
 * reports a pause, and calls the OnSwitchListener's next(). playControl(false) records pauseTime
 * and cancels the pending advance, so a later resume after a finished fade waits only for what is
 * left of the 700 ms. Play may be requested before the image loads, because onLoadingComplete
 * starts the fade once the bitmap arrives and playing is set.
 */
package com.garritro.babyhealth.biz.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

public class ImageController implements ImageUtil.ImageLoadingListener {

    /**
     * Length of the fade in milliseconds; animateImage also uses it to tell whether a pause came
     * before or after the fade finished.
     */
    private static final int FADE_DURATION = 300;
    /**
     * Hold time after the fade before advancing, and the upper bound for the remaining wait after
     * a resume.
     */
    private static final int RESUME_DELAY = 700;

    private ImageView imageView;

    private int position;

    private boolean playing;

    /**
     * Guards animateImage so that a repeated play request or a late load completion neither starts
     * a second fade nor posts nextRunnable twice.
     */
    private boolean animating = false;

    private OnSwitchListener switchListener;

    /**
     * Handed back through next() so the listener knows which of the two slots finished.
     */
    private boolean isCurrent;

    private int screenWidth;

    /**
     * animEndTime equals animStartTime until onAnimationEnd runs, so a difference of at least
     * FADE_DURATION means the fade completed; pauseTime of 0 means no pause is pending.
     */
    private long animStartTime;
    private long animEndTime;
    private long pauseTime;

    /**
     * Clears the play, pause and animation state so the next play starts with a fresh fade, then
     * reports completion with isVideo set to false.
     */
    private Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.debug("animateImage next");
            playing = false;
            pauseTime = 0;
            animating = false;
            if (!switchListener.isPaused()) {
                imageView.setVisibility(View.INVISIBLE);
            }
            if (switchListener != null) {
                switchListener.next(position, false, isCurrent);
            }
        }
    };

    public ImageController(Context context, ImageView imageView, boolean isCurrent) {
        this.imageView = imageView;
        this.isCurrent = isCurrent;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    private void animateImage() {
        if (animating) {
            return;
        }
        animating = true;
        // paused after the fade finished: only wait for the rest of the display delay
        if (pauseTime > 0 && animEndTime - animStartTime >= FADE_DURATION) {
            LogUtil.debug("pause before animate finish, continue from last paused time : " +
                    (pauseTime - animEndTime));
            // Example: the fade ended at t=1000 and the pause came at t=1300, so remain = 700 -
            // 300 = 400 ms; a pause more than 700 ms after the end gives a negative remain, and a
            // pause before animEndTime gives more than 700, and both are reset to a full 700.
            long remain = RESUME_DELAY - (pauseTime - animEndTime);
            if (remain < 0 || remain > RESUME_DELAY) {
                remain = RESUME_DELAY;
            }
            imageView.postDelayed(nextRunnable, remain);
            return;
        }

        Animation anim = new AlphaAnimation(0.7f, 1.0f);
        anim.setDuration(FADE_DURATION);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animEndTime = System.currentTimeMillis();
                LogUtil.debug("onAnimationEnd : " + position + ", end : " + animEndTime);
                imageView.postDelayed(nextRunnable, RESUME_DELAY);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(anim);
        // Setting animEndTime equal to the start means a pause during the fade leaves a difference
        // of 0, so a resume replays the whole fade instead of taking the shortcut above.
        animEndTime = animStartTime = System.currentTimeMillis();
        LogUtil.debug("onAnimationStart : " + position + ", start : " + animStartTime);
    }

    /**
     * Drops the timing state, the fade and the pending advance so the slot can be reused; position
     * and playing are kept, and animStartTime is not needed because pauseTime is 0.
     */
    public void reset() {
        if (null != imageView) {
            animEndTime = 0;
            pauseTime = 0;
            animating = false;
            imageView.clearAnimation();
            imageView.removeCallbacks(nextRunnable);
        }
    }

    /**
     * pauseTime is cleared so a newly loaded image always goes through the full fade rather than
     * the resume shortcut.
     */
    public void loadImage(MultimediaData data) {
        pauseTime = 0;
        position = data.getPosition();
        LogUtil.debug("loadImage : " + position);
        ImageUtil.displayImage(Util.getScaleImageUrl(data.getUrl(), screenWidth), imageView, this);
    }

    /**
     * Play shows the view and starts the fade, which does nothing if one is already running. Pause
     * stops the fade, stamps pauseTime for the resume calculation, and cancels the pending advance
     * only while the view is visible.
     */
    public void playControl(boolean play) {
        playing = play;
        if (null != imageView) {
            if (play) {
                imageView.setVisibility(View.VISIBLE);
                animateImage();
            } else {
                animating = false;
                imageView.clearAnimation();
                pauseTime = System.currentTimeMillis();
                if (imageView.getVisibility() == View.VISIBLE) {
                    imageView.removeCallbacks(nextRunnable);
                }
            }
        }
    }

    public void setSwitchListener(OnSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failReason) {
        if (null != switchListener) {
            switchListener.error(position, false);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (null != view) {
            // The cast assumes the ImageView sits in a RelativeLayout; the width is forced to the
            // screen width and the height follows the bitmap's aspect ratio.
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (mLayoutParams != null) {
                if (loadedImage != null) {
                    int bitMapWidth = loadedImage.getWidth();
                    if (bitMapWidth > 0) {
                        int bitMapHeight = loadedImage.getHeight();
                        mLayoutParams.width = screenWidth;
                        // Example: a 1080 px screen and an 800x600 bitmap give 600 * 1080 / 800 =
                        // 810 px; bitmaps of width 0 are skipped above, which keeps this division
                        // safe.
                        mLayoutParams.height = (int) (bitMapHeight * screenWidth * 1.0F / bitMapWidth);
                        imageView.setImageBitmap(loadedImage);
                    }
                }
            }
        }
        // Starts the fade for a play request that arrived before the image finished loading.
        if (playing) {
            animateImage();
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {

    }
}
