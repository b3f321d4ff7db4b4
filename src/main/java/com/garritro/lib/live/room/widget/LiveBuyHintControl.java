/*
 * Shows queued purchase hints one at a time in a container view, sliding each in from the left,
 * and fades the hint out after three empty polls in a row. enqueue starts a loop on the
 * container's UI queue: dispatchRunnable polls the message queue, showHint fades the current hint
 * and posts LayoutRunnable 400 ms later, and LayoutRunnable either slides in the new text or
 * counts an idle poll, then schedules the next dispatch 1000 ms on. The running flag keeps one
 * loop alive, and idleCount carries state between loop steps. release stops the loop by clearing
 * the queue and nulling activity and container, which every step checks.
 */
package com.garritro.lib.live.room.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.MessageBean;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 购买提醒控件，连续三次轮询没有新消息时淡出隐藏，有新消息时自动显示
 */
public class LiveBuyHintControl {

    private static final String logTag = "LiveBuyHintControl";

    /**
     * Fade length in milliseconds; showHint waits this plus 100 ms (400 ms in all) before laying
     * out the next hint, so the fade has ended before the view is swapped.
     */
    private static int fadeDuration = 300;

    /* 购买提醒队列 */
    private ConcurrentLinkedQueue<MessageBean> messageQueue = new ConcurrentLinkedQueue<>();
    /**
     * True while a dispatch loop is scheduled; enqueue starts a loop only when this is false, and
     * LayoutRunnable clears it when the idle limit stops the loop.
     */
    private boolean running = false;
    private Activity activity;
    private View hintView;
    /**
     * Consecutive polls that found the queue empty; any message resets it to 0, and the third
     * empty poll ends the loop.
     */
    private int idleCount;

    private ViewGroup container;
    private TextView textView;

    private ObjectAnimator slideInAnimator;
    private ObjectAnimator fadeOutAnimator;
    /**
     * One reused instance, so each showHint overwrites the pending message before posting it.
     */
    private LayoutRunnable layoutRunnable = new LayoutRunnable();

    public LiveBuyHintControl(Activity activity, ViewGroup hintContainer) {
        this.idleCount = 0;
        this.hintView = null;

        this.activity = activity;
        this.container = hintContainer;

        // Inflated once without a parent; the same view is removed and re-added to the container
        // for every hint.
        hintView = View.inflate(activity, R.layout.item_live_buy_hint, null);

        textView = hintView.findViewById(R.id.buy_hint_tv);
        ShapeUtil.setSolidBackground(textView, 6,0,true,0xB3F76260,null);

        // 从左侧滑入，x 平移 -122dp -> 0
        slideInAnimator = ObjectAnimator.ofFloat(hintView, "translationX", -Util.dpToPixel(activity, 40 + 82), 0).setDuration(200);

        // alpha 1 -> 0
        fadeOutAnimator = ObjectAnimator.ofFloat(hintView, "alpha", 1, 0).setDuration(fadeDuration);
        // Removing the views when the fade ends is what actually hides the hint; the next hint
        // re-adds it.
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (container != null) {
                    container.removeAllViews();
                }
            }
        });
    }

    private Runnable dispatchRunnable = new Runnable() {
        @Override
        public void run() {
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // poll returns null on an empty queue, and the null is still passed on so
            // LayoutRunnable can count it as an idle poll.
            MessageBean buyHintMessage = messageQueue.poll();
            showHint(buyHintMessage);
        }
    };

    private void showHint(MessageBean messageBean) {
        // The current hint fades only when a new one will replace it; an empty poll leaves the
        // shown hint in place.
        if (messageBean != null && container != null && fadeOutAnimator != null) {
            fadeOutAnimator.start();
        }

        layoutRunnable.setPendingBean(messageBean);
        if (container != null) {
            // Example: a dispatch at t=0 starts the 300 ms fade, this layout runs at 400 ms, and
            // the next dispatch comes at 1400 ms, so each hint gets a 1400 ms cycle.
            container.postDelayed(layoutRunnable, fadeDuration + 100);
        }
    }

    private class LayoutRunnable implements Runnable {

        private MessageBean pendingBean;

        public void setPendingBean(MessageBean pendingBean) {
            this.pendingBean = pendingBean;
        }

        @Override
        public void run() {

            if (activity == null || activity.isFinishing()) {
                return;
            }

            applyContent(pendingBean);

            if (pendingBean == null) {
                idleCount++;
            } else {
                idleCount = 0;
            }

            // idleCount is 0 only when this step got a message; alpha is restored because the last
            // fade left it at 0, and removeAllViews keeps the view from being added twice.
            if (idleCount == 0 && hintView != null && container != null && slideInAnimator != null) {
                hintView.setAlpha(1);
                container.removeAllViews();
                container.addView(hintView);
                slideInAnimator.start();
            }

            // Example: the last hint slides in at 400 ms, empty polls are laid out at 1800, 3200
            // and 4600 ms, and the third one starts the fade, about 4.2 s after the slide-in.
            if (pendingBean == null && idleCount >= 3) {
                idleCount = 0;
                running = false;
                if (fadeOutAnimator != null) {
                    fadeOutAnimator.start();
                }
            } else {
                scheduleDispatch(1000);
            }
        }
    };

    private void applyContent(MessageBean pendingMessage) {
        if (pendingMessage != null && textView != null) {
            // getContent() is dereferenced without a check, so a queued message needs content.
            textView.setText(pendingMessage.getContent().getT());
        }
    }

    public static LiveBuyHintControl create(Activity activity, ViewGroup hintContainer) {
        return new LiveBuyHintControl(activity, hintContainer);
    }

    /**
     * View.postDelayed runs the step on the UI thread; after release nulls the container, this
     * does nothing.
     */
    private void scheduleDispatch(long delay) {
        if (container != null) {
            container.postDelayed(dispatchRunnable, delay);
        }
    }

    /**
     * Null messages are ignored; the check-and-set of running is synchronized so two enqueue calls
     * cannot both start a loop.
     */
    public void enqueue(MessageBean messageBean) {
        if (messageBean != null) {
            LogUtil.d(logTag, "messageBean " + JsonUtil.toJson(messageBean));
            messageQueue.add(messageBean);
            synchronized (this) {
                if (!running) {
                    running = true;
                    scheduleDispatch(0);
                }
            }
        }
    }

    /**
     * 清空购买提醒队列并释放资源
     */
    public void release() {
        if (container != null) {
            // With the pending dispatch removed and activity nulled below, any loop step that
            // still runs returns at its activity check.
            container.removeCallbacks(dispatchRunnable);
        }
        if (messageQueue != null) {
            messageQueue.clear();
        }
        running = false;

        activity = null;
        container = null;

        if (slideInAnimator != null) {
            slideInAnimator.cancel();
        }

        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
        }

        if (hintView != null) {
            hintView.removeCallbacks(layoutRunnable);
        }
    }
}
