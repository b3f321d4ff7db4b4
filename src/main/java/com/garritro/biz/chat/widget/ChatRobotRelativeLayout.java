/*
 * Plays the chat robot helper's animations as a chain driven by a Handler: each step's animator
 * end listener, or a delayed post, sends the next message code, and handleMessage builds the next
 * animator list. startRobotAnim runs the intro (bed line, cage, robot drop with flame, hint, flame
 * flash, blink, shy face), after which the robot counts as unfolded and later folds itself.
 * mCurrentStatus is shared by the click handler and the fold and unfold paths. Folding rotates the
 * whole view to -46 degrees; a tap while folded rotates it back and schedules hint show, hint hide
 * and a refold. One AnimationDrawable field holds the running frame animation.
 */
package com.garritro.biz.chat.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garritro.biz.chat.R;
import com.garritro.biz.chat.chatrobot.model.AnimBean;
import com.garritro.biz.chat.chatrobot.utils.DefaultAnimatorListener;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 机器人小助手 打开到关闭或者从关闭到打开，有一个动画过程
 */

public class ChatRobotRelativeLayout extends RelativeLayout implements Handler.Callback {
    /** 初始化机器人背景，机头，火苗等View*/
    private RelativeLayout mRobotRl;
    /** 聊天小助手icon*/
    private RelativeLayout mChatIconRl;
    /** 机器人正常表情*/
    private ImageView mRobotNormalIv;
    /** 火苗*/
    private ImageView mFireIv;
    /** 机器人身下的线*/
    private ImageView mBed1Iv;
    /** 机器人身下的蜂笼*/
    private ImageView mBed2Iv;
    /** 提示语，对话框*/
    private ImageView mHintIv;

    /**
     * Uses this class as its callback, so every message code sent by the chain ends up in
     * handleMessage; clear() empties its queue.
     */
    private Handler mHandler;

    /** 动画帧播放器*/
    private AnimationDrawable mAnimationDrawable;


    /**
     * 机器人蜷缩状态
     */
    private static final int BEND_STATUS = 1;
    /**
     * 机器人展开状态
     */
    private final int UNBEND_STATUS = 2;

    /** 提示语的显示、隐藏，以及展开状态结束*/
    private static final int SHOW_ANIM = 13;
    private static final int HIDE_ANIM = 14;
    private static final int DURATION_END = 15;


    /** 缩回去*/
    private static final int BEND_ANIM = 11;
    /** 展开*/
    private static final int UNBEND_ANIM = 12;

    /** 机器的当前状态*/
    private int mCurrentStatus = -1;

    /**
     * Message codes for the intro chain; they reuse the values 1 and 2 of BEND_STATUS and
     * UNBEND_STATUS but are only compared against msg.what.
     */
    private static final int BED_ANIM_END = 1;
    private static final int GREENBED_ANIM_END = 2;
    private static final int ROBOT_ANIM_END = 3;
    private static final int HINT_ANIM_END = 4;
    private static final int FIRE_ANIM_END = 5;
    private static final int SHY_ANIM_END = 6;
    private static final int FLASH_FIRE_ANIM_END = 7;
    private static final int HINT_HIDE_ANIM_END = 8;


    public ChatRobotRelativeLayout(Context context) {
        this(context, null);
    }

    public ChatRobotRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRobotRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // attachToRoot is true, so the returned view is this layout itself and the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lib_biz_chat_in_layout, this, true);
        // new Handler(this) binds to the Looper of the thread that constructs the view.
        mHandler = new Handler(this);
        mRobotRl = (RelativeLayout) view.findViewById(R.id.robot_rl);
        mChatIconRl = (RelativeLayout) view.findViewById(R.id.chat_icon_rl);
        mRobotNormalIv = (ImageView) view.findViewById(R.id.chat_robot_normal_iv);
        mFireIv = (ImageView) view.findViewById(R.id.fire_iv);
        mBed1Iv = (ImageView) view.findViewById(R.id.bed1_iv);
        mBed2Iv = (ImageView) view.findViewById(R.id.bed2_iv);
        mHintIv = (ImageView) view.findViewById(R.id.hint_iv);
        // The robot starts hidden; startRobotAnim is what makes it visible.
        setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(this, INVISIBLE);

    }

    /**
     * 启动机器人主动的动画
     */
    public void startRobotAnim() {
        // Starts the intro: the bed line grows from nothing in both axes over 900 ms. Only the
        // scaleX bean has a listener, so BED_ANIM_END is sent once.
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        List<AnimBean> animators = new ArrayList<>();
        animators.add(new AnimBean(new DefaultAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                sendEvent(BED_ANIM_END);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                showAnimView(mBed1Iv);
            }
        }, mBed1Iv, "scaleX", 900L, 0f, 1f));
        animators.add(new AnimBean(null, mBed1Iv, "scaleY", 900L, 0f, 1f));
        startAnim(animators);
    }


    /**
     * 开启机器人伸缩动画 主要是View的缩放，透明度，平移和旋转
     */
    private void rotationAnim(int status) {
        // BEND_STATUS means folded, so this unfolds; the status changes before the message runs,
        // so a tap during the rotation already goes to the caller's listener.
        if (status == BEND_STATUS) {
            mCurrentStatus = UNBEND_STATUS;
            sendEvent(UNBEND_ANIM);
        } else if (status == UNBEND_STATUS) {
            //清除动画，清除message
            clear();
            clearAnimation();
            mHintIv.clearAnimation();
            mHintIv.setVisibility(GONE);

            mCurrentStatus = BEND_STATUS;
            sendEvent(BEND_ANIM);
        }
        // The message runs later on the same looper, so this pivot is in place before the rotation
        // starts: 80% across the width and 20 dp down, e.g. x = 80 for a 100 px wide view.
        this.setPivotX(getWidth() * 0.8f);
        this.setPivotY(Util.dpToPixel(getContext(),20));
    }

    private void sendEvent(int type) {
        // Queues the code for the next looper pass instead of running the step inline.
        mHandler.sendEmptyMessage(type);
    }

    /**
     * Example: sendEvent(SHOW_ANIM, 605) runs the hint fade-in 605 ms later.
     */
    private void sendEvent(int type, int delay) {
        Message msg = new Message();
        msg.what = type;
        mHandler.sendMessageDelayed(msg, delay);
    }

    public void setRobotClickListener(final View.OnClickListener onClickListener) {
        // A null listener installs nothing on the icon.
        if (onClickListener != null) {
            mChatIconRl.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // Unfolded: the tap goes to the caller. Folded: the tap only unfolds. Status
                    // -1, which lasts through the intro until SHY_ANIM_END, ignores the tap.
                    if (mCurrentStatus == UNBEND_STATUS) {
                        onClickListener.onClick(v);
                    } else if (mCurrentStatus == BEND_STATUS) {
                        rotationAnim(mCurrentStatus);
                        StatisticsUtil.onEvent(getContext(),"home","智能机器人点击展开");
                    }
                }
            });
        }
    }


    public void hide() {
        // Only changes visibility; queued messages and delayed posts keep running.
        setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(this, INVISIBLE);
    }

    private void showAnimView(View view) {
        if (view != null) {
            view.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(view, VISIBLE);
        }
    }

    private void hideAnimView(View view) {
        if (view != null) {
            view.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(view, GONE);
        }
    }

    public void startBendRobotAnim() {
        // Acts only when unfolded, so a call after the robot has already folded does nothing.
        if (mCurrentStatus == UNBEND_STATUS) {
            rotationAnim(UNBEND_STATUS);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case builds a fresh list for one step; the end listener on one of its animators
        // sends the next code.
        List<AnimBean> animators = new ArrayList<>();
        switch (msg.what) {
            case BED_ANIM_END:
                animators.add(new AnimBean(new DefaultAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        sendEvent(GREENBED_ANIM_END);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        showAnimView(mBed2Iv);
                    }
                }, mBed2Iv, "alpha", 600L, 0f, 1f, 0f, 1f));
                startAnim(animators);
                break;
            case GREENBED_ANIM_END:
                //蜂笼的动画，机器人向下走的动画
                animators.add(new AnimBean(new DefaultAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        sendEvent(ROBOT_ANIM_END);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        mRobotNormalIv.setVisibility(VISIBLE);
                        mRobotNormalIv.setBackground(getResources().getDrawable(R.drawable.lib_biz_chat_in_eye_normal));
                    }
                }, mChatIconRl, "translationY", 600L, 60f, -20f, 10f, 0f));

                animators.add(new AnimBean(new DefaultAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        showAnimView(mFireIv);
                    }
                }, mFireIv, "alpha", 600L, 0f, 1f));
                startAnim(animators);
                break;
            case ROBOT_ANIM_END:
                //显示提示语，同时隐藏机器人身下的线和蜂笼
                animators.add(new AnimBean(new DefaultAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        sendEvent(HINT_ANIM_END);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        showAnimView(mHintIv);
                    }
                }, mHintIv, "alpha", 600L, 0f, 1f));
                // The hint rises 26 px into place while fading in; the bed line and cage fade out
                // at the same time.
                animators.add(new AnimBean(null, mHintIv, "translationY", 600L, 26f, 0f));
                animators.add(new AnimBean(null, mBed1Iv, "alpha", 600L, 1f, 0f));
                animators.add(new AnimBean(null, mBed2Iv, "alpha", 600L, 1f, 0f));
                startAnim(animators);
                break;
            case HINT_ANIM_END:
                //火苗闪烁的动画
                animators.add(new AnimBean(new DefaultAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        sendEvent(FLASH_FIRE_ANIM_END);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        showAnimView(mFireIv);
                    }
                }, mFireIv, "alpha", 300L, 0f, 1f, 0f));
                startAnim(animators);
                break;
            case FIRE_ANIM_END:
                //延时隐藏提示语，同时播放眨眼、害羞的帧动画
                animators.add(new AnimBean(new DefaultAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        sendEvent(HINT_HIDE_ANIM_END);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        showAnimView(mHintIv);
                    }
                }, mHintIv, "alpha", 600L, 1f, 0f));
                animators.add(new AnimBean(null, mHintIv, "translationY", 600L, 0f, -26f));
                // The hint fade-out and its 26 px lift start after 300 ms, while the blink-and-shy
                // frames below start at once.
                startAnim(animators, 300L);
                stopAnim();
                // Four frames of 300 ms each, played once: 1200 ms in total.
                initAnimationDrawable(mRobotNormalIv, 300, true, R.drawable.lib_biz_chat_in_eye_close, R.drawable.lib_biz_chat_in_eye_normal,
                        R.drawable.lib_biz_chat_in_eye_shy, R.drawable.lib_biz_chat_in_eye_normal);
                // Posted through the icon view's queue rather than mHandler, so clear() does not
                // remove it; 300 * 4 + 20 = 1220 ms, 20 ms after the last shy frame ends.
                mChatIconRl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendEvent(SHY_ANIM_END);
                    }
                }, 300 * 4 + 20);
                break;
            case SHY_ANIM_END:
                //进入展开状态，延时后缩回去
                stopAnim();
                // Frames stop and the robot counts as unfolded, so taps now reach the caller's
                // listener; 300 * 6 = 1800 ms later it folds itself.
                mCurrentStatus = UNBEND_STATUS;
                mChatIconRl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startBendRobotAnim();
                    }
                }, 300 * 6);
                break;

            case FLASH_FIRE_ANIM_END:
                //眨眼动画
                stopAnim();
                // Two 300 ms frames, but FIRE_ANIM_END follows after 420 ms and its stopAnim cuts
                // the blink partway through the second frame.
                initAnimationDrawable(mRobotNormalIv, 300, true, R.drawable.lib_biz_chat_in_eye_close, R.drawable.lib_biz_chat_in_eye_normal);

                mChatIconRl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendEvent(FIRE_ANIM_END);
                    }
                }, 420);
                break;

            case BEND_ANIM:

                stopAnim();
                clearAnimation();

                // Rotates the whole layout from 0 to -46 degrees over 600 ms. Afterwards the
                // folded face loops seven 360 ms frames (2520 ms a cycle), since oneShot is false.
                animators.add(new AnimBean(new DefaultAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mHintIv.clearAnimation();
                        mHintIv.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        initAnimationDrawable(mRobotNormalIv, 360, false, R.drawable.lib_biz_chat_in_eye_close,
                                R.drawable.lib_biz_chat_in_eye_normal,
                                R.drawable.lib_biz_chat_in_eye_close,
                                R.drawable.lib_biz_chat_in_eye_normal,
                                R.drawable.lib_biz_chat_in_eye_normal,
                                R.drawable.lib_biz_chat_in_eye_normal,
                                R.drawable.lib_biz_chat_in_eye_normal);
                    }
                }, this, "rotation", 600L, 0f, -46f));
                startAnim(animators);


                break;
            case UNBEND_ANIM:
                stopAnim();
                // Resets the face to the normal image before it rotates back from -46 to 0
                // degrees.
                mRobotNormalIv.setBackground(getResources().getDrawable(R.drawable.lib_biz_chat_in_eye_normal));
                animators.add(new AnimBean(new DefaultAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        initAnimationDrawable(mRobotNormalIv, 300, true, R.drawable.lib_biz_chat_in_eye_close,
                                R.drawable.lib_biz_chat_in_eye_normal);
                    }
                }, this, "rotation", 600L, -46f, 0f));
                startAnim(animators);

                // Timed against the 600 ms rotation: the hint fades in at 605 ms and fades out
                // from 1800 ms, and the robot refolds at 3000 ms unless a fold's clear() removes
                // these first.
                sendEvent(SHOW_ANIM, 605);
                sendEvent(HIDE_ANIM, 1200 + 600);

                sendEvent(DURATION_END, 3000);

                break;

            case SHOW_ANIM:
                //展开后显示提示语
                mHintIv.clearAnimation();
                mHintIv.setVisibility(VISIBLE);
                List<AnimBean> animList = new ArrayList<>();
                animList.add(new AnimBean(null, mHintIv, "alpha", 600L, 0f, 1f));
                startAnim(animList);
                break;

            case HIDE_ANIM:
                List<AnimBean> animHideList = new ArrayList<>();
                // Fades the hint's alpha to 0 but leaves it VISIBLE.
                animHideList.add(new AnimBean(null, mHintIv, "alpha", 600L, 1f, 0f));
                startAnim(animHideList);
                break;

            case DURATION_END:
                //缩回去
                startBendRobotAnim();
                break;

        }
        // Returning false lets the Handler also call its own handleMessage, which does nothing on
        // a plain Handler.
        return false;
    }

    /**
     * 初始化动画帧播放器
     */
    private void initAnimationDrawable(ImageView imageView, int duration, boolean oneShot, Integer... background) {

        // stopAnim nulls the field, so the null check below always passes and each call builds a
        // new drawable from the given frames.
        stopAnim();

        imageView.clearAnimation();

        if (mAnimationDrawable == null) {
            mAnimationDrawable = new AnimationDrawable();
            mAnimationDrawable.setOneShot(oneShot);
            // Every frame gets the same duration, and frames play in argument order.
            for (int i = 0; i < background.length; i++) {
                Drawable drawable = getResources().getDrawable(background[i]);
                mAnimationDrawable.addFrame(drawable, duration);
            }

            // The drawable replaces the face background and starts playing at once.
            imageView.setBackground(mAnimationDrawable);
            mAnimationDrawable.start();
        }
    }

    /**
     * 停止帧动画
     */
    private void stopAnim() {
        if (mAnimationDrawable != null) {
            // Nulling the field lets the next initAnimationDrawable build a new drawable.
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
    }


    private void startAnim(List<AnimBean> list, long delayed) {
        // Runs startAnim(list) after the delay through mRobotRl's queue, not through mHandler.
        mRobotRl.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnim(list);
            }
        }, delayed);
    }

    private void startAnim(List<AnimBean> list) {
        if (list != null) {
            // Several beans play together in one AnimatorSet so they start at the same moment; one
            // bean starts a lone animator; an empty or null list starts nothing.
            if (list.size() > 1) {
                ObjectAnimator[] animators = new ObjectAnimator[list.size()];
                int i = 0;
                for (AnimBean animBean : list) {
                    // The values are keyframes for a float property named by string, e.g. alpha 0,
                    // 1, 0, 1; getDate supplies the duration in ms.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(animBean.getTarget(), animBean.getPropertyName(), animBean.getValues());
                    animator.setDuration(animBean.getDate());
                    if (animBean.getAnimatorListener() != null) {
                        animator.addListener(animBean.getAnimatorListener());
                    }
                    animators[i++] = animator;
                }

                AnimatorSet set = new AnimatorSet();
                set.playTogether(animators);
                //最后启动
                set.start();
            } else if (list.size() == 1){
                AnimBean bean = list.get(0);
                ObjectAnimator animator = ObjectAnimator.ofFloat(bean.getTarget(), bean.getPropertyName(), bean.getValues());
                animator.setDuration(bean.getDate());
                if (bean.getAnimatorListener() != null) {
                    animator.addListener(bean.getAnimatorListener());
                }
                animator.start();
            }
        }
    }

    public void clear() {
        if (mHandler != null) {
            // Drops every pending message and callback on mHandler; animators that are already
            // running are not stopped.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
