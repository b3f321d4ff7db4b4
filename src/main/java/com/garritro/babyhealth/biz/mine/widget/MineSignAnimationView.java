/*
 * Shows a sign-in button that pulses while the user has not signed in and swaps to a "finished"
 * view once signed. When the child views are set up, the click handler is wired and the saved sign
 * flag from ProfileUtil picks the first state: the finished view, or the endless heartbeat.
 * setSignData(true) later saves the flag, swaps the two views and posts a SignEvent. It only works
 * once the children exist. startOverturnAnimator cancels the heartbeat held in mAnimatorSet before
 * it flips from one view to the other.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.biz.home.SignEvent;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class MineSignAnimationView extends BaseLazyLinearlayout{

    /**
     * Milliseconds for one heartbeat pulse (1 to 1.2 to 1) and for each half of the flip, so a
     * full flip takes about 1200 ms.
     */
    private static final int mDurationTime = 600;

    private TextView mSignView;

    private TextView mSignFinishView;

    /**
     * Holds the heartbeat so the flip can cancel it; it stays null when the view started already
     * signed.
     */
    private AnimatorSet mAnimatorSet;

    public MineSignAnimationView(Context context) {
        super(context);
    }

    public MineSignAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineSignAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        // Layout resource id handed to the base class; initChildView looks up its sign_view and
        // sign_finish_view children.
        return R.layout.mine_sign_animation_view;
    }

    @Override
    public void initChildView(View contentView) {
        mSignView = contentView.findViewById(R.id.sign_view);
        mSignFinishView = contentView.findViewById(R.id.sign_finish_view);

        mSignView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Fast repeated taps are dropped. Guests are sent to login instead of the sign detail
            // page, with an empty source string.
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                if (UserInforUtil.isGuest()) {
                    RouterUtil.openLoginDefault();
                } else {
                    RouterUtil.openSignDetailFrom("");
                }
            }
        });

        // Each visibility change is also reported to VdsAgent, paired with the setVisibility call
        // before it.
        if (ProfileUtil.getIsSign()) {
            mSignView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mSignView, GONE);
            mSignFinishView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mSignFinishView, VISIBLE);
        } else {
            startSignHeartbeatAnimator();
        }
    }


    /**
     * 签到心跳动画组
     */
    private void startSignHeartbeatAnimator() {
        // The keyframes start and end at 1, so each infinite repeat restarts at normal size
        // without a jump.
        ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(mSignView, "scaleX", 1f, 1.2f, 1f);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(mSignView, "scaleY", 1f, 1.2f, 1f);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(scaleXAnimator).with(scaleYAnimator);
        // A duration set on the AnimatorSet is applied to both child animators, which keeps the X
        // and Y pulses in step.
        mAnimatorSet.setDuration(mDurationTime);
        mAnimatorSet.start();
    }

    /**
     * 翻转动画
     */
    private void startOverturnAnimator() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        // Turning the sign view to 90 degrees leaves it edge-on, so the swap in onAnimationEnd
        // cannot be seen. The finished view then turns in from -90; an overshoot tension of 2
        // swings it past 0 before it settles.
        final ObjectAnimator in = ObjectAnimator.ofFloat(mSignView, "rotationY", 0, 90);
        final ObjectAnimator out = ObjectAnimator.ofFloat(mSignFinishView, "rotationY", -90, 0);
        out.setInterpolator(new OvershootInterpolator(2f));
        in.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The second half starts only after the first ends, which is why the swap and
                // out.start live in this listener.
                if (mSignView != null) {
                    mSignView.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(mSignView, GONE);
                }
                out.setDuration(mDurationTime).start();
                if (mSignFinishView != null) {
                    mSignFinishView.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mSignFinishView, VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        in.setDuration(mDurationTime).start();
    }

    /**
     * 设置签到数据
     * @param isSign 是否签到
     */
    public void setSignData(boolean isSign) {
        // Returns quietly if this is called before initChildView has found the children.
        if (mSignView == null || mSignFinishView == null) {
            return;
        }
        // A false argument is ignored, so this never brings the unsigned button back.
        if (isSign) {
            ProfileUtil.setIsSign(true);
            mSignView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mSignView, GONE);
            mSignFinishView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mSignFinishView, VISIBLE);
            EventBusUtil.post(new SignEvent(true));
        }
    }
}
