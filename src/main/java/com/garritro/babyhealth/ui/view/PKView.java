/*
 * Shows two competing counts as two bars, each as tall as its count over a shared maximum, with a
 * text label for each count. onMeasure derives the tallest bar height from the view height and
 * resets the bars when no animation is running. setCount applies counts at once, while
 * animateCounts grows or shrinks each bar over 400 ms with BarHeightAnimator. When a count rises,
 * its bar also plays a ring-then-fade overlay drawn by PKBarView.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.garritro.babyhealth.R;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;

public class PKView extends RelativeLayout {
    private final static String TAG = PKView.class.getSimpleName();

    private PKBarView bar1 = null;
    private TextView count1View = null;

    private PKBarView bar2 = null;
    private TextView count2View = null;

    private int count1 = 0;
    private int count2 = 0;

    /**
     * Set on each measure and 0 until then; refreshBars does nothing while it is not positive.
     */
    private int maxBarHeight = 0;
    private int maxCount = 0;

    /**
     * Non-null while a height animation runs and cleared when it ends or is cancelled; onMeasure
     * uses this to decide whether it may reset the bars.
     */
    private BarHeightAnimator animator1 = null;
    private BarHeightAnimator animator2 = null;

    public PKView(Context context) {
        this(context, null);
    }

    public PKView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_pkview, this);
        bar1 = (PKBarView) findViewById(R.id.pkview_team_bar1);
        count1View = (TextView) findViewById(R.id.pkview_team_count1);
        bar2 = (PKBarView) findViewById(R.id.pkview_team_bar2);
        count2View = (TextView) findViewById(R.id.pkview_team_count2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps 24dp of the height out of the bar range: a measured height of 300px at density 2
        // leaves 300 - 48 = 252px for a full bar.
        maxBarHeight = getMeasuredHeight() - ScreenUtil.dip2px(getContext(), 24f);
        // Skipped while animating because the counts already hold their new values, so a refresh
        // would jump the bars to their final heights mid-animation.
        if (null == animator1 && null == animator2) {
            refreshBars();
        }
    }

    /**
     * Bars and labels update at once only when the view is measured and maxCount is positive;
     * otherwise a later onMeasure applies these values.
     */
    public void setCount(int count1, int count2, int maxCount) {
        this.count1 = count1;
        this.count2 = count2;
        this.maxCount = maxCount;
        refreshBars();
        LogUtil.i(TAG, "setCount mCount1[" + this.count1 + "] mCount2[" + this.count2 + "] mMaxCount[" + this.maxCount + "] mMaxBarHeight[" + maxBarHeight + "]");
    }

    /**
     * Animates from the current counts to each count plus its delta, changing bar heights only;
     * the labels keep their text until refreshBars runs again. Running animations are cancelled
     * first, so two animators never drive one bar.
     */
    public void animateCounts(int delta1, int delta2) {
        cancelAnimations();

        if (null != bar1) {
            if (0 != delta1) {
                int start = barHeightFor(count1);
                int end = barHeightFor(count1 + delta1);

                // Radius from the bar's bottom centre to its top corners at the final height: a
                // width of 40 and an end of 150 give sqrt(20 * 20 + 150 * 150) ≈ 151.3.
                float r = (float) Math.sqrt(Math.pow(bar1.getMeasuredWidth() / 2, 2) + Math.pow(end, 2));
                if (delta1 > 0) {
                    bar1.setProgress(r);
                }
                // If building or starting the animator throws, the error is only logged; the bar
                // keeps its old height while count1 still changes below.
                try {
                    animator1 = new BarHeightAnimator(bar1, start, end);
                    animator1.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Clearing the field lets onMeasure reset the bars again.
                            animator1 = null;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    animator1.start();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // With no change, the bar is set straight to the height of the current count.
                UIUtil.setRelativeLayoutParams(bar1, -1, barHeightFor(count1));
            }
        }

        if (null != bar2) {
            if (0 != delta2) {
                int start = barHeightFor(count2);
                int end = barHeightFor(count2 + delta2);


                float r = (float) Math.sqrt(Math.pow(bar2.getMeasuredWidth() / 2, 2) + Math.pow(end, 2));
                if (delta2 > 0) {
                    bar2.setProgress(r);
                }

                try {
                    animator2 = new BarHeightAnimator(bar2, start, end);
                    animator2.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            animator2 = null;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    animator2.start();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                UIUtil.setRelativeLayoutParams(bar2, -1, barHeightFor(count2));
            }
        }

        // Counts change only after the animators are built, because start and end heights are
        // computed from the old values.
        count1 += delta1;
        count2 += delta2;
    }

    private void cancelAnimations() {
        if (null != animator1) {
            animator1.cancel();
            animator1 = null;
        }
        if (null != animator2) {
            animator2.cancel();
            animator2 = null;
        }
    }

    private void refreshBars() {
        if (maxBarHeight > 0 && maxCount > 0) {
            count1View.setText(count1 + "");
            count2View.setText(count2 + "");

            UIUtil.setRelativeLayoutParams(bar1, -1, barHeightFor(count1));
            UIUtil.setRelativeLayoutParams(bar2, -1, barHeightFor(count2));
        }
    }

    private int barHeightFor(int count) {
        // Multiplies before dividing in integer math: count 3, maxBarHeight 252 and maxCount 10
        // give 756 / 10 = 75. A zero maxCount yields 0 instead of dividing by zero, and a count
        // above maxCount gives a bar taller than maxBarHeight.
        return 0 == maxCount ? 0 : count * maxBarHeight / maxCount;
    }


    /**
     * After setProgress, plays a two-phase overlay driven by redraws. For ringLength ms a filled
     * circle grows from the bottom centre to radius progress; then for fadeLength ms a full-size
     * fill fades from opaque to clear. Time is counted as frame * frameDelay, one frame per posted
     * redraw, not by a clock.
     */
    public static class PKBarView extends View {
        private int frameDelay = 10;
        private int ringLength = 200;
        private int fadeLength = 100;

        /**
         * Final circle radius in pixels, set by setProgress.
         */
        private float progress = 0f;

        /**
         * Prevents a restart, so a setProgress during a run only changes the target radius.
         */
        private boolean animating = false;
        private int frame = 0;

        private int color = Color.argb(255, 249, 207, 47);

        private final Runnable invalidateTask = new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        };

        /**
         * Posts redraws on the looper of the thread that built the view.
         */
        private Handler handler = new Handler();

        private Paint paint = new Paint();

        public PKBarView(Context context) {
            this(context, null);
        }

        public PKBarView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public PKBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            setWillNotDraw(false);
        }

        public void setProgress(float progress) {
            this.progress = progress;
            startFade();
        }

        private void startFade() {
            // A disabled bar never starts the overlay.
            if (isEnabled() && !animating) {
                animating = true;
                invalidate();
            }
        }

        @Override
        public void draw(Canvas canvas) {
            // The overlay is painted after the view's own content, so it lies on top.
            super.draw(canvas);

            if (animating) {
                if (ringLength <= frame * frameDelay) {
                    // With 200 and 100 ms, the ring covers frames 0 to 19 and the fade covers
                    // frames 20 to 29.
                    if (ringLength + fadeLength <= frame * frameDelay) {
                        animating = false;
                        frame = 0;

                        // The last pass draws nothing visible and requests one more redraw, which
                        // paints the bar without the overlay now that animating is false.
                        paint.setAlpha(0);
                        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
                        invalidate();
                    } else {
                        handler.postDelayed(invalidateTask, frameDelay);

                        // Alpha falls linearly: frame 25 is 250 ms in, so 255 - 50 / 100 * 255 =
                        // 127.5, truncated to 127.
                        int alpha = (int) (255f - (frame * frameDelay - ringLength) / (float) fadeLength * 255f);
                        paint.setAlpha(alpha);
                        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
                        frame++;
                    }

                } else {
                    handler.postDelayed(invalidateTask, frameDelay);

                    paint.setAlpha(255);
                    // The radius grows linearly with elapsed time; at frame 10 it is half of
                    // progress.
                    canvas.drawCircle(getWidth() / 2, getHeight(), progress * (frame * frameDelay / (float) ringLength), paint);
                    frame++;
                }
            }
        }
    }

    /**
     * A ValueAnimator that writes each animated int into the target's layout height and asks for a
     * new layout, over 400 ms.
     */
    private class BarHeightAnimator extends ValueAnimator {
        private View target = null;

        BarHeightAnimator(View target, int start, int end) {
            this.target = target;
            setIntValues(new int[]{start, end});
            addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        // The values come from setIntValues, so the animated value is an Integer.
                        Integer hei = (Integer) animation.getAnimatedValue();

                        ViewGroup.LayoutParams params = BarHeightAnimator.this.target.getLayoutParams();
                        params.height = hei;
                        BarHeightAnimator.this.target.requestLayout();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            setDuration(400L);
        }
    }
}
