/*
 * A draggable floating call widget bound to a ConsultCallViewModel through setData. A down press
 * records the start point and recomputes the upper limit from the parent's height. Each move
 * shifts the end and bottom margins of its RelativeLayout.LayoutParams by the finger's delta
 * within fixed bounds. A release that moved at most TOUCH_SLOP pixels counts as a click.
 * showBottomMore changes the height reserved for content below and lowers the widget if it now
 * sits above the new limit.
 */
package com.garritro.babyhealth.biz.consult.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel
import com.garritro.babyhealth.databinding.ConsultCallFloatViewBinding
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.ScreenUtil

class ConsultCallFloatView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defaultStyle: Int = 0
) : BaseLazyLinearlayout<ConsultCallFloatViewBinding>(context, attributeSet, defaultStyle) {
    companion object {
        /**
         * Measured in raw pixels, not dp, against the distance from the down point.
         */
        private const val TOUCH_SLOP = 4
    }
    override fun getRootViewIds(): Int {
        return R.layout.consult_call_float_view
    }

    private var downX = 0f
    private var downY = 0f
    /**
     * Last pointer position; unlike downX and downY it is updated on every move, so deltas are per
     * event.
     */
    private var moveX = 0f
    private var moveY = 0f

    // 在当前父布局下的最小靠右margin, 与Constraint布局的margin属性不相同
    private var marginEnd = 0
    /**
     * Despite the name, this is the largest allowed end margin: screen width minus 87dp, which
     * bounds how far the widget can be dragged toward the start side.
     */
    private var marginStart = 0

    // 在当前父布局下的最小向上margin, layoutMarginTop在此处无意义
    private var marginBottom = 0
    /**
     * Largest allowed bottom margin, recomputed from the parent's height on each down press and in
     * showBottomMore; 0 until then.
     */
    private var marginTop = 0

    // 是否显示底部更多内容
    private var showBottomMore = false

    // Views are reached through dataBinding; nothing to pick out here.
    override fun initChildView(rootView: android.view.View?) {}

    override fun isUseDataBinding(): Boolean {
        return true
    }

    /**
     * The limits are in pixels, converted from dp once here; the screen width is read only at
     * construction.
     */
    init {
        marginEnd = ScreenUtil.dip2px(context, 15)
        marginStart = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 87)
        marginBottom = ScreenUtil.dip2px(context, 15)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_DOWN->{
                downX = event.rawX
                downY = event.rawY
                moveX = event.rawX
                moveY = event.rawY
                // Assumes the parent is a View. Example: a 2000px parent at density 3 reserves
                // 197dp, or 591px, so the bottom margin may reach at most 1409px.
                marginTop = (this.parent as View).height - ScreenUtil.dip2px(
                        context,
                        if (showBottomMore) 112 + 85 + 112 else 85 + 112
                )
            }
            MotionEvent.ACTION_MOVE->{
                try {
                    val currentX = event.rawX
                    val currentY = event.rawY
                    // Deltas are previous minus current, so moving the finger left or up gives
                    // positive values that grow the end or bottom margin, moving the widget with
                    // the finger.
                    val dx = moveX - currentX
                    val dy = moveY - currentY
                    moveX = currentX
                    moveY = currentY
                    val layoutParams = layoutParams
                    if(layoutParams is RelativeLayout.LayoutParams){
                        // 底部跟随margin一起移动,父布局是RelativeLayout,使用layoutMarginBottom不生效
                        layoutParams.marginEnd += dx.toInt()
                        // Example: with a 15dp floor of 45px at density 3, an end margin of 50
                        // dragged right by 20px becomes 30 and is raised to 45.
                        if (layoutParams.marginEnd < marginEnd) {
                            layoutParams.marginEnd = marginEnd
                        } else if (layoutParams.marginEnd > marginStart) {
                            layoutParams.marginEnd = marginStart
                        }
                        layoutParams.bottomMargin += dy.toInt()
                        if (layoutParams.bottomMargin < marginBottom) {
                            layoutParams.bottomMargin = marginBottom
                        } else if (layoutParams.bottomMargin > marginTop) {
                            layoutParams.bottomMargin = marginTop
                        }
                        // Reassigning layoutParams makes the view request a new layout so the
                        // margins take effect.
                        this.layoutParams = layoutParams
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
            MotionEvent.ACTION_UP->{
                // Only the distance from the down point counts, so a drag that ends near its start
                // still fires callOnClick.
                if (Math.abs(event.rawX - downX) <= TOUCH_SLOP && Math.abs(
                                event.rawY - downY
                        ) <= TOUCH_SLOP) {
                    callOnClick()
                }
            }
        }
        // Every event is consumed, including unhandled actions, so the parent never receives
        // touches on this widget.
        return true
    }

    fun setData(consultCallViewModel: ConsultCallViewModel){
        dataBinding.model = consultCallViewModel
    }

    // 显示底部更多内容时高度改变,需要更新margin位置
    fun showBottomMore(show: Boolean) {
        showBottomMore = show
        val layoutParams = layoutParams
        // Only the show case recomputes the limit; hiding leaves marginTop at its earlier value
        // until the next down press.
        if (show && layoutParams is RelativeLayout.LayoutParams) {
            marginTop = (this.parent as View).height - ScreenUtil.dip2px(
                    context,
                    if (showBottomMore) 112 + 85 + 112 else 85 + 112
            )
            // Lowers the bottom margin to the new limit when it exceeds it.
            if (layoutParams.bottomMargin > marginTop) {
                layoutParams.bottomMargin = marginTop
            }
        }
    }

}
