/*
 * Abstract header strip laid over a pager that also sends each touch it receives to a bottom view
 * group, so drags that start on the header can move the content beneath it. Each gesture is
 * classed as vertical or horizontal once it passes an 8-pixel slop, measured from the down point.
 * That class decides three things: whether a move goes only to the bottom group or also to this
 * view's children, how the final up is routed, and whether onInterceptTouchEvent takes the
 * gesture. While floating, set through setIsFloating, no events are forwarded and the header acts
 * as a plain layout.
 */
package com.garritro.lib.ui.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.UIUtil

/**
 * viewpager的头部布局控制
 */
abstract class ViewPagerHeaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private var mLastY: Float = 0.toFloat()
    private var mLastX: Float = 0.toFloat()
    /**
     * The two direction flags exclude each other: once one is set in a gesture, the other cannot
     * be set until the next ACTION_DOWN clears both.
     */
    private var mIsVerticalMove: Boolean = false
    private var mIsHorizontalMove: Boolean = false
    private var mIsRealMove: Boolean = false
    /**
     * True when the bottom group consumed the last forwarded ACTION_MOVE; an ACTION_UP is routed
     * specially only while this is set.
     */
    private var mIsMoveProcessed: Boolean = false

    private var mIsFloating: Boolean = false

    private var mBottomViewGroup: ViewGroup? = null

    abstract fun getHoldHeight(): Int

    open fun onPageSelected(pos: Int) {

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (mIsFloating) {
            return super.dispatchTouchEvent(ev)
        }
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    mIsVerticalMove = false
                    mIsHorizontalMove = false
                    mIsRealMove = false

                    mLastY = ev.rawY
                    mLastX = ev.rawX
                }

                MotionEvent.ACTION_MOVE -> {
                    // Distances are taken from the down point in raw screen coordinates, not from
                    // the previous move; e.g. dx 5 and dy 10 makes the gesture vertical, since 10
                    // > 8 and 10 > 5.
                    val disY = Math.abs(ev.rawY - mLastY)
                    val disX = Math.abs(ev.rawX - mLastX)
                    if (!mIsHorizontalMove && disY > TOUCH_SLOP && disY > disX) {
                        mIsVerticalMove = true
                    }

                    if (disX > TOUCH_SLOP && disX > disY && !mIsVerticalMove) {
                        mIsHorizontalMove = true
                    }

                    mIsRealMove = mIsVerticalMove || mIsHorizontalMove
                }
                else -> {

                }
            }

            if (mBottomViewGroup != null) {
                val result: Boolean
                // Every action except UP, including DOWN and CANCEL, is first forwarded in the
                // bottom group's coordinates. An unclassified move then also reaches this view's
                // children, while a classified move returns only the bottom group's answer.
                if (ev.action != MotionEvent.ACTION_UP) {
                    result = mBottomViewGroup!!.dispatchTouchEvent(UIUtil.getTransformedEvent(ev, mBottomViewGroup))
                    LogUtil.i(TAG, "dispatchTouchEvent mIsRealMove[$mIsRealMove] result[$result] action[$ev.action]")
                    if (ev.action == MotionEvent.ACTION_MOVE && !mIsRealMove) {
                        return super.dispatchTouchEvent(ev)
                    }

                    if (ev.action == MotionEvent.ACTION_MOVE) {
                        mIsMoveProcessed = result
                        return result
                    }
                } else if (mIsMoveProcessed && mIsRealMove && ev.action == MotionEvent.ACTION_UP && !mIsVerticalMove) {
                    mIsMoveProcessed = false
                    return super.dispatchTouchEvent(ev)
                } else if (mIsMoveProcessed && mIsRealMove && ev.action == MotionEvent.ACTION_UP && mIsVerticalMove) {
                    mIsMoveProcessed = false
                    return mBottomViewGroup!!.dispatchTouchEvent(UIUtil.getTransformedEvent(ev, mBottomViewGroup))
                }

            }

            // Reached by DOWN, CANCEL and other actions after forwarding, and by an UP that did
            // not follow a consumed move; the flag is cleared so the next gesture starts fresh.
            mIsMoveProcessed = false
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        LogUtil.i(TAG, "onInterceptTouchEvent mIsRealMove[$mIsRealMove]")
        // Once a move is classified, returning true takes the gesture from this view's children,
        // which then get ACTION_CANCEL.
        return (mIsRealMove || super.onInterceptTouchEvent(ev))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing 0, an UNSPECIFIED spec, lets the header be as tall as its content whatever
        // height the parent allows.
        super.onMeasure(widthMeasureSpec, 0)
    }


    fun setBottomViewGroup(group: ViewGroup?) {
        mBottomViewGroup = group
    }

    fun setIsFloating(floating: Boolean) {
        mIsFloating = floating
    }

    companion object {
        private const val TAG = "ViewPagerHeaderLayout"

        /**
         * Raw pixels, not scaled for screen density.
         */
        private const val TOUCH_SLOP = 8
    }
}
