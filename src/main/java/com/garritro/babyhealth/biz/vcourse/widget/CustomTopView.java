/*
 * Header view that sits over a list and passes touches on to it, so a swipe on the header scrolls
 * the list underneath. dispatchTouchEvent sorts each gesture as vertical or not and lets touches
 * on the tab strip reach the header's own children. Other events go to the view group set through
 * setBottomViewGroup before its own children. Both setters must be called for the forwarding and
 * the tab-strip exception to take effect.
 */
package com.garritro.babyhealth.biz.vcourse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.Util;

public class CustomTopView extends BaseRelativeLayout {
    /**
     * Pixel distance along Y that a move must exceed before it can count as vertical.
     */
    private static final int TOUCH_SLOP = 30;

    private ViewGroup mBottomViewGroup;

    /**
     * Whether the bottom view group handled the last move; an up event is forwarded only when it
     * did.
     */
    private boolean mIsMoveProcessed = false;

    private int mLastY = 0;

    private int mLastX = 0;

    private boolean mIsVerticalMove = false;

    private boolean mIsHorizontalMove = false;

    private boolean mIsRealMove = true;

    private PagerSlidingTabStrip tabStrip;

    public CustomTopView(Context context) {
        super(context);
    }

    public CustomTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTopView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        int x = (int) event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsVerticalMove = false;
                mIsHorizontalMove = false;
                mLastY = y;
                mLastX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the down point, because mLastY only changes on down. dx is
                // measured from the previous move, because mLastX is updated below. A vertical
                // swipe therefore needs over 30 px from the start and under 8 px sideways since
                // the last event.
                int absY = (int) Math.abs(event.getY() - mLastY);
                int absX = (int) Math.abs(event.getX() - mLastX);
                if (absY > TOUCH_SLOP) {
                    if (absY > absX) {
                        if (absX < 8) {
                            mIsVerticalMove = true;
                        }
                    }
                }

                //横向或纵向至少一个滑动手指按下事件点才要处理
                mIsRealMove = mIsVerticalMove || mIsHorizontalMove;
                mLastX = (int) event.getX();
                break;
            default:
                break;
        }

        //tabStrip滑动事件优先处理
        if (tabStrip != null && Util.isInView(tabStrip, event)) {
            return super.dispatchTouchEvent(event);
        }

        if (mBottomViewGroup != null) {
            //手指抬起时Y轴滚动基于手指按下时的处理
            if (event.getAction() != MotionEvent.ACTION_UP) {
                boolean isChildProcessed = mBottomViewGroup.dispatchTouchEvent(event);
                // On a move the child's answer is returned directly, so the header's own children
                // never see moves once a bottom view group is set.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    mIsMoveProcessed = isChildProcessed;
                    return mIsMoveProcessed;
                }
            } else {
                if (mIsMoveProcessed && mIsRealMove) {
                    mIsMoveProcessed = false;
                    if (mIsVerticalMove) {
                        return mBottomViewGroup.dispatchTouchEvent(event);
                    }
                }
            }
        }
        // Reached for down, other actions and unforwarded ups, so each new gesture starts with no
        // handled move.
        mIsMoveProcessed = false;

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is replaced with a very large AT_MOST bound, so the header measures to its
        // full content height whatever space its parent offers.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBottomViewGroup(ViewGroup mBottomViewGroup) {
        this.mBottomViewGroup = mBottomViewGroup;
    }

    public void setTabStrip(PagerSlidingTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }
}
