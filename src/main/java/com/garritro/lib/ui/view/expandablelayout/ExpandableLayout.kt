/*
 * Caps a frame layout's measured height at collapseHeight until it is expanded, and animates that
 * height with a ValueAnimator. Each measure pass records the natural height as expandedHeight.
 * While canCollapse holds, the reported height is clipped to collapseHeight and the listener is
 * told whether content was cut off. expand either animates collapseHeight up to expandedHeight,
 * with each frame causing a relayout through the setter, or jumps there at once. Once expanded,
 * canCollapse is false, so later measures keep the full height. Because expandedHeight comes from
 * measuring, expand needs a measure pass to have run first.
 */
package com.garritro.lib.ui.view.expandablelayout

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.FrameLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.garritro.lib.util.LogUtil

class ExpandableLayout : FrameLayout {

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * The setter skips equal values and otherwise requests a layout. This is how each animation
     * frame resizes the view.
     */
    var collapseHeight = 0f
        set(value) {
            if (field == value) {
                return
            }

            field = value
            requestLayout()
        }

    private var listener: OnExpansionUpdateListener? = null

    private var duration = 300
    private var animator: ValueAnimator? = null
    private var interpolator: Interpolator = FastOutSlowInInterpolator()

    /**
     * While true, onMeasure clips the height. It is cleared after expanding and is never set back
     * to true in this class.
     */
    private var canCollapse = true
    private var expandedHeight = 0

    /**
     * Any running animation is cancelled first so that two animators never write collapseHeight at
     * once. The new one starts from the current collapseHeight, so a second call continues from
     * wherever the first stopped.
     */
    private fun animateSize(targetExpansion: Int) {

        animator?.cancel()

        animator = ValueAnimator.ofFloat(collapseHeight, targetExpansion.toFloat()).apply {
            interpolator = this@ExpandableLayout.interpolator
            duration = this@ExpandableLayout.duration.toLong()

            addUpdateListener { valueAnimator ->
                collapseHeight = valueAnimator.animatedValue as Float
            }

            addListener(ExpansionListener(targetExpansion))

            start()
        }
    }

    fun expand(animate: Boolean = true) {
        if (animate) {
            animateSize(expandedHeight)
        } else {
            // Cleared before the height changes, so the relayout from the setter keeps the full
            // height.
            canCollapse = false
            collapseHeight = expandedHeight.toFloat()
        }
    }

    /**
     * A configuration change can alter the natural height, so a running animation is cancelled.
     * Its listener then skips applying the final state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        animator?.cancel()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Example: with a natural height of 400 px and collapseHeight of 120, the view reports 120 and
     * passes true to the listener. With a natural height of 80, it reports 80 and passes false.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth;
        var height = measuredHeight;
        expandedHeight = height;
        LogUtil.i(TAG, "onMeasure canCollapse[$canCollapse] height[$height]")
        if (canCollapse) {
            LogUtil.i(TAG, "onMeasure collapseHeight[$collapseHeight]")
            if (height > collapseHeight) {
                height = collapseHeight.toInt()
                val num = childCount;
                for (index in 0 until num) {
                    getChildAt(index).translationX = 0f;
                }
                listener?.onExpansionUpdate(true)
            } else {
                listener?.onExpansionUpdate(false)
            }
        } else {
            listener?.onExpansionUpdate(false)
        }
        setMeasuredDimension(width, height);
    }

    /**
     * onAnimationEnd also runs after a cancel. The canceled flag keeps a superseded animation from
     * setting its target or clearing canCollapse.
     */
    private inner class ExpansionListener(private val targetExpansion: Int) : Animator.AnimatorListener {

        private var canceled: Boolean = false

        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {
            canceled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!canceled) {
                canCollapse = false
                collapseHeight = targetExpansion.toFloat()
                requestLayout()
            }
        }

        override fun onAnimationStart(animation: Animator) {}
    }

    interface OnExpansionUpdateListener {
        /**
         * collapse is true when that measure pass clipped the content.
         */
        fun onExpansionUpdate(collapse: Boolean)

    }

    fun setOnExpansionUpdateListener(listener: OnExpansionUpdateListener?) {
        this.listener = listener
    }

    companion object {
        private const val TAG = "ExpandableLayout"
    }
}
