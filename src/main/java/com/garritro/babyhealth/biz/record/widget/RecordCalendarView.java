/*
 * A drop-down month calendar panel that slides in from above its own position and slides back out,
 * showing a month label, a Sunday-first weekday header and month navigation by buttons or
 * horizontal swipes. initCalendar works as a toggle: when the panel is hidden it binds the day
 * listener, sets the date and animates in; when it is visible it animates out.
 * mIsShowHideAnimation stops a second animated hide from starting while one is running.
 * onFinishInflate resolves the child views and must run before the other methods, which all use
 * them. Every touch passes through the gesture detector before the children see it.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class RecordCalendarView extends BaseLinearLayout implements View.OnClickListener,
        GestureDetector.OnGestureListener {

    /**
     * Stays null until onFinishInflate resolves it, so update-type calls before inflation
     * completes would fail.
     */
    private CalendarView mCalendar;

    private TextView mDateText;

    private ImageButton mPrev;

    private ImageButton mNext;

    private LinearLayout mWeekView;

    private ImageView mBackToToday;

    /**
     * There are seven labels, Sunday first, and the header loop in onFinishInflate reads exactly
     * indexes 0 to 6.
     */
    private String[] weekText = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * True only while an animated hide is running. It is cleared in onAnimationEnd or by the
     * instant hide path.
     */
    private boolean mIsShowHideAnimation = false;

    private static final int FLING_MIN_DISTANCE = 50;

    /**
     * With zero as the limit, any nonzero horizontal velocity passes, so only the distance decides
     * whether a fling counts.
     */
    private static final int FLING_MIN_VELOCITY = 0;

    /**
     * The detector reports back to this view's OnGestureListener methods, of which only onFling
     * acts.
     */
    GestureDetector mGestureDetector = new GestureDetector(this);

    private OnBackToTodayListener mListener;

    public RecordCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 阻止事件传递下去
        setClickable(true);
        // Taps on the panel's own background, outside children that consume them, reach onClick
        // and close the panel.
        setOnClickListener(this);
    }

    /**
     * Hides the panel at once with no animation and clears the animation flag, so the next
     * initCalendar takes the show path.
     */
    public void update() {
        hide(false);
    }

    private void hide(final boolean anim) {
        if (anim) {
            // Does nothing when the panel is already gone or a hide is already running, so
            // repeated taps start only one slide.
            if (getVisibility() == View.VISIBLE && !mIsShowHideAnimation) {
                mIsShowHideAnimation = true;
                // The Y translation runs from 0 to -1 times the view's own height, so the panel
                // slides up out of place.
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.0f);
                // fillAfter holds the panel off-screen until onAnimationEnd clears the animation
                // and sets it GONE, which avoids a visible jump back.
                animation.setFillAfter(true);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        setBackgroundColor(getResources().getColor(R.color.transparent));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        clearAnimation();
                        setVisibility(GONE);
                        // Each visibility change is also reported to the analytics hook.
                        VdsAgent.onSetViewVisibility(RecordCalendarView.this, GONE);
                        setBackgroundColor(getResources().getColor(R.color.transparent));
                        mIsShowHideAnimation = false;
                    }

                });
                startAnimation(animation);
            }
        } else {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
            mIsShowHideAnimation = false;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the children. If it consumes one (a fling on
        // ACTION_UP), the children get a cancel in place of that event.
        boolean b = null != mGestureDetector && mGestureDetector.onTouchEvent(ev);
        if (b) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void initCalendar(CalendarView.OnItemClickListener itemClickListener, long startTime) {
        // When the panel is hidden, the branch below shows it; when it is visible, this call
        // closes it.
        if (getVisibility() != VISIBLE) {// 非动画显示时才更新
            mCalendar.setOnItemClickListener(itemClickListener);
            mCalendar.updateCurdate(startTime);
            mDateText.setText(mCalendar.getYearAndmonth());
            // Visibility must be VISIBLE before show() starts, because an animation on a GONE view
            // does not play.
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            show();
        } else {
            hide(true);
        }
    }

    private void show() {
        setBackgroundColor(getResources().getColor(R.color.transparent));
        // The Y translation runs from -1 times the height to 0, so the panel slides down into
        // place.
        Animation showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        showAnimation.setFillAfter(true);
        showAnimation.setDuration(500);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                // The half-transparent scrim is applied only after the slide ends, since show()
                // sets a transparent background first.
                setBackgroundColor(getResources().getColor(R.color.half_transparent));
            }

        });
        startAnimation(showAnimation);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false leaves ACTION_DOWN unconsumed, so dispatchTouchEvent still passes it to
        // the children normally.
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // This value is positive when the finger moved left. For example, a drag from x=300 to
        // x=200 gives 100, which exceeds 50 and calls clickRightMonth, the same call the next
        // button makes.
        float xOffset = e1.getX() - e2.getX();
        float absVelocityX = Math.abs(velocityX);
        if (xOffset > FLING_MIN_DISTANCE && absVelocityX > FLING_MIN_VELOCITY) {
            mCalendar.clickRightMonth();
            this.mDateText.setText(mCalendar.getYearAndmonth());
            return true;
        } else if (-xOffset > FLING_MIN_DISTANCE && absVelocityX > FLING_MIN_VELOCITY) {
            mCalendar.clickLeftMonth();
            this.mDateText.setText(mCalendar.getYearAndmonth());
            return true;
        }

        // Short or vertical flings are not consumed, so the children receive the ACTION_UP
        // unchanged.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        StatisticsUtil.onClick(view);
        // Any click on the panel background closes it with the slide-up animation.
        hide(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCalendar = (CalendarView) findViewById(R.id.calendar);
        mDateText = (TextView) findViewById(R.id.yearandmonth);
        mPrev = (ImageButton) findViewById(R.id.calendarLeft);
        mNext = (ImageButton) findViewById(R.id.calendarRight);
        mWeekView = (LinearLayout) findViewById(R.id.week);
        mBackToToday = (ImageView) findViewById(R.id.back_to_today);
        mBackToToday.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Filters rapid repeat taps, so the listener is not queued twice.
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    hide(true);
                    // The 500 ms delay equals the hide animation's duration, so the callback runs
                    // once the slide-up has finished.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mListener) {
                                mListener.onBackToToday();
                            }
                        }
                    }, 500);
                }
            }
        });
        mPrev.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                StatisticsUtil.onClick(arg0);
                mCalendar.clickLeftMonth();
                mDateText.setText(mCalendar.getYearAndmonth());
            }
        });

        mNext.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                StatisticsUtil.onClick(arg0);
                mCalendar.clickRightMonth();
                mDateText.setText(mCalendar.getYearAndmonth());
            }
        });

        // Sets the label from the calendar's state right after inflation, before any initCalendar
        // call.
        mDateText.setText(mCalendar.getYearAndmonth());

        // add week view
        int color = SkinCompatResources.getInstance().getColor(R.color.c4);
        for (int i = 0; i < 7; i++) {
            TextView textView = new TextView(getContext());
            // A width of zero with a weight of 1 splits the row into seven equal columns.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(color);
            // TextView.setTextSize(float) interprets the value in sp, so this is 10sp.
            textView.setTextSize(10);
            textView.setText(weekText[i]);
            mWeekView.addView(textView);
        }

    }

    /**
     * Only one listener is held, and a new call replaces the previous one. Passing null is allowed
     * because the delayed callback checks for it.
     */
    public void setBackToTodayListener(OnBackToTodayListener listener) {
        this.mListener = listener;
    }

    public void updateDayHasRecordHint() {
        mCalendar.updateDayHasRecordHint();
    }

    /**
     * Called 500 ms after the back-to-today tap, once the panel has slid out of view.
     */
    public interface OnBackToTodayListener {
        void onBackToToday();
    }
}
