/*
 * Routes each touch gesture between a bottom view group and an optional horizontal layout manager.
 * The direction is locked once movement from the down point passes 8 px along the dominant axis.
 * Events other than up go to the horizontal layout only when it intercepts them in a horizontal
 * gesture, and to the bottom group otherwise. An up is forwarded only after a consumed vertical
 * move. Until setBottomViewGroup is called it dispatches like a plain RelativeLayout.
 */
package com.garritro.babyhealth.biz.talents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.biz.home.widget.ScrollLinearLayoutManager;

public class VerticalTouchScrollRelativeLayout extends RelativeLayout {

    private static final int TOUCH_SLOP = 8;

    private ViewGroup mBottomViewGroup;
    private ScrollLinearLayoutManager mHorizontalLayout;

    private boolean mIsMoveProcessed = false;
    private int mLastY = 0;
    private int mLastX = 0;
    private boolean mIsVerticalMove = false;
    private boolean mIsHorizontalMove = false;
    private boolean mIsRealMove = true;


    public VerticalTouchScrollRelativeLayout(Context context) {
        super(context);
    }

    public VerticalTouchScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTouchScrollRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int distSquare;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsVerticalMove = false;
                mIsHorizontalMove = false;
                mLastY = (int) ev.getY();
                mLastX = (int) ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Holds the vertical distance from the down point; e.g. with dy 12 and dx 5 the
                // gesture is marked vertical, since 12 exceeds both 8 and 5.
                distSquare = (int) Math.abs(ev.getY() - mLastY);
                int distX = (int) Math.abs(ev.getX() - mLastX);
                // Once one direction is chosen, the other cannot be set for the rest of the
                // gesture.
                if (!mIsHorizontalMove && distSquare > TOUCH_SLOP && distSquare > distX) {
                    mIsVerticalMove = true;
                }

                if (distX > TOUCH_SLOP && distX > distSquare && !mIsVerticalMove) {
                    mIsHorizontalMove = true;
                }
                mIsRealMove = mIsVerticalMove || mIsHorizontalMove;
                break;
            default:
                break;
        }

        if (null != mBottomViewGroup) {
            if (ev.getAction() != MotionEvent.ACTION_UP) {
                // 横向滑动
                if (mHorizontalLayout != null && mHorizontalLayout.onInterceptTouchEvent(ev)) {
                    /** 横向滑动的时候交由mHorizontalLayout的dispatchTouchEvent处理 */
                    if (mIsHorizontalMove){
                        return mHorizontalLayout.dispatchTouchEvent(ev);
                    }
                }

                // Down and cancel events also reach the bottom group but then fall through to
                // normal dispatch; only a move returns the bottom group's result.
                boolean toReturn = mBottomViewGroup.dispatchTouchEvent(ev);
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    mIsMoveProcessed = toReturn;
                    return toReturn;
                }
            } else {
                // An up reaches the bottom group only after a consumed move in a vertical gesture;
                // otherwise it goes through normal dispatch.
                if (mIsMoveProcessed && mIsRealMove && ev.getAction() == MotionEvent.ACTION_UP) {
                    mIsMoveProcessed = false;
                    if (mIsVerticalMove) {
                        return mBottomViewGroup.dispatchTouchEvent(ev);
                    }
                }
            }
        }


        mIsMoveProcessed = false;
        return super.dispatchTouchEvent(ev);
    }


    public void setBottomViewGroup(ViewGroup group) {
        mBottomViewGroup = group;
    }

    public void setHorizontalLayout(ScrollLinearLayoutManager mHorizontalLayout) {
        this.mHorizontalLayout = mHorizontalLayout;
    }
}
