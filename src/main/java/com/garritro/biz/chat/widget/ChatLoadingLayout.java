/*
 * Draws a three-dot loading indicator in a horizontal row and animates it from construction. Each
 * dot pulses in scale and alpha on a 1200 ms loop, and the second and third dots start 160 ms and
 * 320 ms after the first, so the pulse travels across the row. The delayed starts run through
 * posted Runnables, which is why stopAnim removes those as well as cancelling the running sets.
 */
package com.garritro.biz.chat.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garritro.biz.chat.R;
import com.garritro.lib.util.Util;

public class ChatLoadingLayout extends LinearLayout {
    private ImageView mLoad1Iv;
    private ImageView mLoad2Iv;
    private ImageView mLoad3Iv;

    private AnimatorSet mLoadAnimSet1;
    private AnimatorSet mLoadAnimSet2;
    private AnimatorSet mLoadAnimSet3;

    public ChatLoadingLayout(Context context) {
        this(context, null);
    }

    public ChatLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The runnables used by startAnim are field initializers, which run after this super call
        // and before the rest of the constructor, so they exist when initLoadingView starts the
        // animation.
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initLoadingView();
    }

    private void initLoadingView() {
        mLoad1Iv = createLoadView(new LayoutParams(Util.dpToPixel(getContext(), 10), Util.dpToPixel(getContext(), 10)));
        // Each dot is 10dp square; only the middle dot gets a 5dp left margin.
        LayoutParams params = new LayoutParams(Util.dpToPixel(getContext(), 10), Util.dpToPixel(getContext(), 10));
        params.leftMargin = Util.dpToPixel(getContext(), 5);
        params.leftMargin = Util.dpToPixel(getContext(), 5);
        mLoad2Iv = createLoadView(params);
        mLoad3Iv = createLoadView(new LayoutParams(Util.dpToPixel(getContext(), 10), Util.dpToPixel(getContext(), 10)));
        addView(mLoad1Iv);
        addView(mLoad2Iv);
        addView(mLoad3Iv);
        // Animation begins as soon as the view is constructed.
        startAnim();
    }

    private ImageView createLoadView(LayoutParams params) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.lib_biz_chat_circle_loading);
        // Dots start fully transparent, so the second and third stay hidden until their delayed
        // sets begin.
        imageView.setAlpha(0f);
        imageView.setLayoutParams(params);
        return imageView;
    }


    public void startAnim() {
        // Each call builds fresh sets and reassigns the fields read by the runnables and by
        // stopAnim.
        mLoadAnimSet1 = createAnimSet(mLoad1Iv);
        mLoadAnimSet2 = createAnimSet(mLoad2Iv);
        mLoadAnimSet3 = createAnimSet(mLoad3Iv);
        mLoadAnimSet1.start();
        // Delays are in milliseconds: dot two starts at 160 and dot three at 320, so the three
        // stay 160 ms apart within the 1200 ms cycle.
        postDelayed(mStartAnim2, 160);
        postDelayed(mStartAnim3, 320);
    }

    private final Runnable mStartAnim2 = new Runnable() {
        @Override
        public void run() {
            mLoadAnimSet2.start();
        }
    };

    private final Runnable mStartAnim3 = new Runnable() {
        @Override
        public void run() {
            mLoadAnimSet3.start();
        }
    };

    /**
     * Each set is cancelled only if it was created. The delayed starts of the second and third
     * dots are dropped too, so a stop right after a start leaves no dot running.
     */
    public void stopAnim() {
        removeCallbacks(mStartAnim2);
        removeCallbacks(mStartAnim3);
        if (mLoadAnimSet1 != null) {
            mLoadAnimSet1.cancel();
        }

        if (mLoadAnimSet2 != null) {
            mLoadAnimSet2.cancel();
        }

        if (mLoadAnimSet3 != null) {
            mLoadAnimSet3.cancel();
        }
    }

    private AnimatorSet createAnimSet(View target) {
        // Scale runs 0 to 0.6 to 1 and back to 0, and alpha 0.3 to 1 and back to 0.3, so each
        // cycle ends where it began and RESTART loops without a visible jump; a repeat count of -1
        // is ValueAnimator.INFINITE.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.0f, 0.6f, 1.0f, 0.6f, 0f);
        scaleX.setRepeatCount(-1);
        scaleX.setRepeatMode(ValueAnimator.RESTART);
        scaleX.setDuration(1200);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.0f, 0.6f, 1.0f, 0.6f, 0f);
        scaleY.setRepeatCount(-1);
        scaleY.setRepeatMode(ValueAnimator.RESTART);
        scaleY.setDuration(1200);


        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.3f, 0.6f, 1.0f, 0.6f, 0.3f);
        alpha.setRepeatCount(-1);
        alpha.setRepeatMode(ValueAnimator.RESTART);
        alpha.setDuration(1200);

        AnimatorSet animatorSet = new AnimatorSet();
        // The three animators share one duration and start together, so each dot is largest and
        // most opaque at the same moment, halfway through the cycle at 600 ms.
        animatorSet.playTogether(scaleX, scaleY, alpha);
        return animatorSet;
    }
}
