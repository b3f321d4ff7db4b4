/*
 * Draws a ripple from two identical 158dp circle images, centred horizontally and 45dp below the
 * top. Only the first image is animated: it fades from 0.8 to 0 alpha while growing to 1.3x, so it
 * seems to spread out from the still copy beneath it. startAnim builds an AnimatorSet from the
 * three shared animators, and the end listener restarts it while the stop flag is clear. stopAnim
 * sets the flag, cancels the set and detaches the listener.
 */
package com.garritro.babyhealth.biz.tool.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.biz.chat.chatrobot.utils.DefaultAnimatorListener;
import com.garritro.lib.util.Util;

public class RippleView extends RelativeLayout {

    private ImageView mRippleIv;

    private ObjectAnimator[] mAnimators;

    private AnimatorSet mAnimSet;

    /**
     * Read by the end listener to decide whether to loop. stopAnim sets it, and startAnim clears
     * it.
     */
    private boolean stop = false;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int size = Util.dpToPixel(context,158);
        int margin = Util.dpToPixel(context,45);

        // Both image views share this one params object, so they always sit at the same size and
        // place.
        RelativeLayout.LayoutParams lParams = new LayoutParams(size,size);
        lParams.topMargin = margin;
        lParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mRippleIv = new ImageView(context);
        mRippleIv.setLayoutParams(lParams);
        mRippleIv.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_ripple_circle));

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(lParams);
        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.shape_ripple_circle));
        addView(mRippleIv);
        addView(imageView);

        // These three animators are reused by every AnimatorSet that startAnim builds, so each
        // loop animates the same view.
        mAnimators = new ObjectAnimator[3];
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mRippleIv, "alpha", 0.8f, 0f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mRippleIv, "scaleX", 1f, 1.3f);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(mRippleIv, "scaleY", 1f, 1.3f);
        mAnimators[0] = objectAnimator1;
        mAnimators[1] = objectAnimator2;
        mAnimators[2] = objectAnimator3;
    }

    /**
     * Each call builds a fresh set of 3200ms, unless one is running. The end listener calls back into
     * this method, so one call loops until stopAnim.
     */
    public void startAnim() {
        if (mAnimSet != null && mAnimSet.isRunning()) {
            return;
        }
        mAnimSet = new AnimatorSet();
        mAnimSet.setDuration(3200);
        mAnimSet.playTogether(mAnimators);
        mAnimSet.addListener(mAnimatorListener);
        if (!mAnimSet.isRunning()){
            // Clearing the flag here lets a startAnim after stopAnim resume the loop.
            stop = false;
            mAnimSet.start();
        }
    }

    public void stopAnim() {
        if (mAnimSet != null) {
            // The flag is set before cancel because Animator.cancel also calls onAnimationEnd.
            // Without it, the listener would start a new set at once.
            stop = true;
            if (mAnimSet.isRunning()) {
                mAnimSet.cancel();
            }
            // Detaching the listener keeps the stopped set from calling back. The next startAnim
            // attaches it to a new set.
            mAnimSet.removeAllListeners();
        }
    }

    private Animator.AnimatorListener mAnimatorListener = new DefaultAnimatorListener() {

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!stop){
                // Before API 26 the set still counts as running inside its own end callback.
                mAnimSet = null;
                startAnim();
            }
        }
    };
}
