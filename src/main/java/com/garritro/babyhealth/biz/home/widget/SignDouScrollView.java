/*
 * Scrolls one line of text at a time through a three-row vertical strip in which only the middle
 * row is visible. The next text is written into the row above or below, the whole strip is
 * translated by one row height, and when the animation ends the listener writes the same text into
 * the middle row. Auto-scrolling walks mTextList cyclically, driven either by a reposted runnable
 * (startAutoScroll) or by a 3000 ms animator's frame updates (startAnimatorAutoScroll). The
 * isRunning flag is shared by both drivers and by stopAutoScroll, which also clears pending
 * runnables; reaching stopIndex ends the run.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.List;

/**
 * 文字向上或者向下滚动
 */
public class SignDouScrollView extends LinearLayout {
    public static final int ANIM_MODE_DOWN = 1;
    public static final int ANIM_MODE_UP = 0;
    private TranslateAnimation animationDown;

    private TranslateAnimation animationUp;

    private LinearLayout llayout;
    private List<String> mTextList;
    OnTextScrollListener onTextScrollListener; // 滚动监听

    /**
     * Rows 0, 1 and 2 of the strip: the incoming text for a downward scroll, the visible row, and
     * the incoming text for an upward scroll.
     */
    private TextView[] textViews = new TextView[3];
    private Context mContext;

    /**
     * Last text handed to any setter; the animation listener copies whatever value it holds when
     * an animation ends into the visible row.
     */
    private String curText = null;
    /**
     * Together with mStillTime this sets the runnable period; with the defaults it reposts every
     * 500 + 200 = 700 ms.
     */
    private int mAnimTime = 500;
    private int mStillTime = 200;
    private int currentIndex = 0;

    /**
     * With the default of -1 the check in runingScroll never matches, so runnable scrolling
     * continues until stopAutoScroll.
     */
    private int stopIndex = -1; // 停下来index

    private int animMode = ANIM_MODE_UP; // 默认向上滚动

    private boolean isRunning = false;

    /**
     * 轮询
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            runingScroll(true);
        }
    };

    /**
     * 动画监听
     */
    private Animation.AnimationListener listener = new Animation.AnimationListener() {
        public void onAnimationEnd(Animation arg0) {
            // A TranslateAnimation does not keep its end offset, so the strip snaps back to its
            // base position; writing the text into the middle row makes the new line appear to
            // stay in place.
            setText(curText);
        }

        public void onAnimationRepeat(Animation arg0) {
        }

        public void onAnimationStart(Animation arg0) {
        }
    };

    public SignDouScrollView(Context context) {
        super(context);
        this.mContext = context;
        // In the layout editor no child views are created, so the textViews entries remain null.
        if (!isInEditMode())
            initViews();
    }

    public SignDouScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        if (!isInEditMode())
            initViews();
    }

    private TextView addText() {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        llayout.addView(tv);
        return tv;
    }

    /**
     * 初始化layout并添加3个view
     */
    private void initViews() {
        llayout = new LinearLayout(mContext);
        llayout.setOrientation(LinearLayout.VERTICAL);
        addView(llayout);
        textViews[0] = addText();
        textViews[1] = addText();
        textViews[2] = addText();
    }

    private void runingScroll(boolean needRunnable) {
        // The index advances before use and wraps with the list size; for example, with 3 items
        // and index 2 it becomes 0. The start methods only begin scrolling when the list is
        // non-empty, which keeps this modulo from dividing by zero.
        currentIndex++;
        currentIndex %= mTextList.size();
        switch (animMode) {
            case ANIM_MODE_UP:
                setTextUpAnim(mTextList.get(currentIndex));
                break;
            case ANIM_MODE_DOWN:
                setTextDownAnim(mTextList.get(currentIndex));
                break;
        }

        // The stop item is still animated into place: stopAutoScroll sets curText to it, so the
        // listener shows it in the middle row when the animation ends. The scroll listener is not
        // notified for this last step.
        if (currentIndex == stopIndex) {
            stopAutoScroll(mTextList.get(stopIndex));
        } else {
            if (needRunnable) {
                // Only the runnable driver reposts itself; the animator driver passes false
                // because frame updates already call this repeatedly.
                postDelayed(runnable, mAnimTime + mStillTime);
            }
            if (onTextScrollListener != null) {
                onTextScrollListener.onScrolled();
            }
        }
    }

    /**
     * 设置view的高度
     */
    private void setViewsHeight() {
        for (TextView tv : textViews) {
            LayoutParams params = (LayoutParams) tv.getLayoutParams();
            // Each row takes this view's full size; for example, at a height of 40 px the strip is
            // 120 px tall.
            params.height = getHeight();
            params.width = getWidth();
            tv.setLayoutParams(params);
        }
        LayoutParams params = (LayoutParams) llayout.getLayoutParams();
        params.height = getHeight() * llayout.getChildCount();
        // A negative top margin of one row height pushes row 0 above the visible area, leaving row
        // 1 (pixels 40–80 of the strip in the example) on screen.
        params.setMargins(0, -getHeight(), 0, 0); // 显示中间一段
        llayout.setLayoutParams(params);
    }

    /**
     * 文字向上滚动动画
     */
    private void up() {
        llayout.clearAnimation();

        // A cached animation is reused until onSizeChanged clears it.
        if (animationUp == null) {
            // The distance is fixed at the height seen on the first call after each size change.
            animationUp = new TranslateAnimation(0, 0, 0, -getHeight());
        }
        animationUp.setDuration(mAnimTime);
        animationUp.setInterpolator(new AccelerateDecelerateInterpolator());
        llayout.startAnimation(animationUp);
        // The listener is attached after start; it is still in place when the animation ends and
        // calls onAnimationEnd.
        animationUp.setAnimationListener(listener);
    }

    /**
     * 文字向下滚动动画
     */
    public void down() {
        llayout.clearAnimation();

        // Unlike up(), no interpolator is set, so the framework's default is used.
        if (animationDown == null) {
            // Same as up(): the distance is rebuilt after each size change.
            animationDown = new TranslateAnimation(0, 0, 0, getHeight());
        }
        animationDown.setDuration(mAnimTime);

        llayout.startAnimation(animationDown);
        animationDown.setAnimationListener(listener);
    }

    public int getAnimMode() {
        return animMode;
    }

    public int getAnimTime() {
        return mAnimTime;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getStillTime() {
        return mStillTime;
    }

    public List<String> getTextList() {
        return mTextList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any pending runnable and clears isRunning, so no scroll step is posted after
        // detach.
        stopAutoScroll("");
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        // Clearing these forces up() and down() to build new translations with the new height.
        animationUp = null;
        animationDown = null;
        if (!isInEditMode())
            post(new Runnable() {
                public void run() {
                    setViewsHeight();
                }
            });
    }

    public void setAnimMode(int animMode) {
        this.animMode = animMode;
    }

    public void setAnimTime(int time) {
        mAnimTime = time;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Sets the same field as setAnimTime.
     */
    public void setDuring(int during) {
        mAnimTime = during;
    }

    @Override
    public void setGravity(int gravity) {
        // The LinearLayout constructor runs before this class's field initializers, so the array
        // can still be null for calls made during construction.
        if (textViews == null)
            return;
        for (TextView tv : textViews)
            tv.setGravity(gravity);
    }

    public void setOnTextScrollListener(OnTextScrollListener onTextScrollListener) {
        this.onTextScrollListener = onTextScrollListener;
    }

    public void setSingleLine() {
        for (TextView tv : textViews) {
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public void setStillTime(int time) {
        mStillTime = time;
    }

    public void setStopIndex(int stopIndex) {
        this.stopIndex = stopIndex;
    }

    public void setText(String text) {
        curText = text;
        textViews[1].setText(curText);
    }

    public void setTextColor(int color) {
        for (TextView tv : textViews)
            tv.setTextColor(color);
    }

    public void setTextDownAnim(String text) {
        curText = text;
        // Unlike setTextUpAnim, this does not check isRunning, so it animates even when
        // auto-scroll is stopped.
        textViews[0].setText(curText);
        down();
    }

    public void setTextList(List<String> textList) {
        this.mTextList = textList;
    }

    public void setTextSize(int size) {
        for (TextView tv : textViews)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextUpAnim(String text) {
        // Outside a run the call does nothing and curText is left unchanged.
        if (isRunning) {
            curText = text;
            textViews[2].setText(curText);
            up();
        }
    }

    /**
     * 通过属性动画开启文字滚动
     */
    public void startAnimatorAutoScroll() {
        // Repeat calls are ignored until stopAutoScroll or the animator's end clears isRunning.
        if (isRunning)
            return;
        isRunning = true;
        if (mTextList != null && mTextList.size() != 0) {
            // runingScroll runs on every frame update for up to 3000 ms, without the runnable,
            // and the animator is cancelled once the stop index is reached. The number of steps
            // therefore follows the frame rate.
            ValueAnimator valueAnimator = ObjectAnimator.ofFloat(this, "mAnimationPercent", 0f, 1f).setDuration(3000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    if (isRunning)
                        runingScroll(false);
                    if (!isRunning)
                        animator.cancel();
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Clears the flag when the animator finishes, so a later start call is
                    // accepted again.
                    isRunning = false;
                }
            });
            valueAnimator.start();
        } else {
            stopAutoScroll("");
        }
    }

    /**
     * 开启文字自动滚动
     */
    public void startAutoScroll() {
        if (isRunning)
            return;
        isRunning = true;
        if (mTextList != null && mTextList.size() != 0) {
            postDelayed(runnable, mAnimTime + mStillTime);
        } else {
            stopAutoScroll("");
        }
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll(String text) {
        // The text goes into the hidden lower row and into curText; the visible row changes only
        // when a running animation ends and the listener copies curText.
        curText = text;
        isRunning = false;
        if (runnable != null) {
            removeCallbacks(runnable);
        }
        textViews[2].setText(text);
    }

    /**
     * 文字滚动监听
     *
     */
    public interface OnTextScrollListener {
        /**
         * Called after each scroll step that does not hit the stop index.
         */
        void onScrolled();
    }
}
