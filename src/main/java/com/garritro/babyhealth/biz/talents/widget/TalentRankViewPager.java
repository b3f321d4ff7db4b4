/*
 * Decides gesture by gesture whether ViewPager sees touch events. Once the finger passes the
 * system touch slop, mostly horizontal movement keeps events going to ViewPager. Mostly vertical
 * movement stops them, after ViewPager is sent one cancel. dispatchTouchEvent keeps the start
 * point and the current decision in fields between calls. It reports the start and end of each
 * touch to an optional OnUserTouchListener.
 */
package com.garritro.babyhealth.biz.talents.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class TalentRankViewPager extends ViewPager {

    /**
     * Distance in pixels, scaled for screen density, that a finger must travel before the
     * gesture's direction is judged.
     */
    private final int mTouchSlop;
    /**
     * Whether events currently go to ViewPager; it is reset to true on every down.
     */
    private boolean dispatchResult = true;
    private float startX;
    private float startY;
    public OnUserTouchListener onUserTouchListener;


    public TalentRankViewPager(@NonNull Context context) {
        super(context);
        ViewConfiguration mViewConfiguration = ViewConfiguration.get(context);
        mTouchSlop = mViewConfiguration.getScaledTouchSlop();
    }

    public TalentRankViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration mViewConfiguration = ViewConfiguration.get(context);
        mTouchSlop = mViewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if(onUserTouchListener != null){
                    onUserTouchListener.onTouchStart();
                }
                startY = ev.getY();
                startX = ev.getX();
                //直接捕获的默认让viewpager处理
                dispatchResult = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // 判断用户是否已经移动了一个距离
                if (distanceX > mTouchSlop || distanceY > mTouchSlop) {
                    // X轴移动的距离大于Y轴移动的距离，则由自身来处理事件
                    boolean wasDispatching = dispatchResult;
                    // This is judged again on every move past the slop, using total travel from
                    // the down point. For example, 30px across and 10px down keeps forwarding,
                    // while 5px across and 40px down stops it.
                    dispatchResult = distanceX > distanceY;
                    if (wasDispatching && !dispatchResult) {
                        // When forwarding stops mid-gesture, ViewPager gets a cancel copied from
                        // this event so it ends any drag it began. The copy is recycled after use.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if(onUserTouchListener != null){
                    onUserTouchListener.onTouchEnd();
                }
                break;
            default:
                break;
        }

        // Up and cancel are forwarded only under the current decision, so after a vertical drag
        // the up never reaches ViewPager; the earlier cancel already ended its gesture. The same
        // flag is returned as the handled result.
        if (dispatchResult) {
            super.dispatchTouchEvent(ev);
        }
        return dispatchResult;
    }

    public void setOnUserTouchListener(OnUserTouchListener onUserTouchListener) {
        this.onUserTouchListener = onUserTouchListener;
    }

    /**
     * Told when a touch begins (down) and ends (up or cancel), whatever the forwarding decision.
     */
    public interface OnUserTouchListener {
        void onTouchEnd();
        void onTouchStart();
    }

}
