/*
 * Shows a floating ad on the left that holds a small cover image and, when the ad has a text
 * thumbnail, a wider text image that collapses and expands. setData fills the views and then,
 * after layout, records the full width and prebuilds two animator sets. run(1) shrinks the width
 * to 50dp while fading the text image out, and run(2) grows it back while fading it in. The isTop
 * and isBottom flags stop one direction from running again until the opposite animation has ended.
 * Tapping the view opens the ad's target and logs an analytics event.
 */
package com.garritro.babyhealth.biz.home.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.HomeLeftAdViewBinding
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util

/**
 * 左侧浮窗广告
 */
class HomeLeftAdView : BaseLazyLinearlayout<HomeLeftAdViewBinding> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Stays 0 until the post in setData runs, and the animator sets are null until then as well.
     */
    var mLayoutWidth = 0
    var minAnimatorSet: AnimatorSet? = null
    var maxAnimatorSet: AnimatorSet? = null
    var mAdData: GetAdList.AdInfo? = null
    var isTop = false
    var isBottom = false


    override fun getRootViewIds(): Int {
        return R.layout.home_left_ad_view
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun initChildView(view: View?) {
        setOnClickListener {
            // Taps before setData do nothing, and rapid repeat taps are filtered out.
            if (mAdData != null && !ButtonClickUtil.isFastDoubleClick(it)) {
                ComponentModelUtil.openSkip(mContext, mAdData?.adSkipModel)
                StatisticsUtil.onGioEvent("home_float_window", "adverttitle", mAdData?.title, "advertID",
                        mAdData?.id, "material", mAdData?.entityId, "advertsource", mAdData?.adTypeName, "type", "可伸展小图")
            }
        }
    }

    /**
     * Expanding animates the width from 50dp to mLayoutWidth and alpha from 0 to 1, and collapsing
     * does the reverse. For example, at density 3 with a 600px measured width, a collapse animates
     * from 600px to 150px over 300ms.
     */
    fun getAnimatorSet(isMax: Boolean): AnimatorSet {
        val start = if (isMax) Util.dpToPixel(mContext, 50) else mLayoutWidth
        val end = if (!isMax) Util.dpToPixel(mContext, 50) else mLayoutWidth
        val aStart = if (isMax) 0f else 1f
        val aEnd = if (isMax) 1f else 0f
        val set = AnimatorSet()
        val widthAnim = ValueAnimator.ofInt(start, end)
        widthAnim.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            // When there are no layout params, only the alpha animates and the width stays as it
            // is.
            if (layoutParams != null) {
                layoutParams.width = value
                requestLayout()
            }
        }
        val aAnim = ObjectAnimator.ofFloat(dataBinding.textImageView, "alpha", aStart, aEnd)
        set.play(widthAnim).with(aAnim)
        set.duration = 300
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}
            // The expand set clears isTop, which run(1) set, and the collapse set clears isBottom,
            // which run(2) set. Each direction is therefore locked until the other one has
            // finished.
            override fun onAnimationEnd(animation: Animator?) {
                if (isMax) {
                    isTop = false
                } else {
                    isBottom = false
                }
            }

            override fun onAnimationCancel(animator: Animator?) {}
            override fun onAnimationRepeat(animator: Animator?) {}
        })
        return set
    }

    fun setData(adData: GetAdList.AdInfo, listener: OnClickListener) {
        mAdData = adData
        visibility = GONE
        if (mAdData != null) {
            visibility = VISIBLE
            ImageUtil.displayImage(mAdData?.coverPic, dataBinding.smallImageView, R.drawable.load_start)
            // With a text thumbnail both the text image and the close view are shown; without one,
            // the view is fixed at a 50×50dp square with no close control.
            if (mAdData!!.textThumbUrl.isNotEmpty()) {
                ImageUtil.displayImage(mAdData?.textThumbUrl, dataBinding.textImageView)
                dataBinding.textImageView.visibility = VISIBLE
                dataBinding.dyCloseView.visibility = VISIBLE
            } else {
                dataBinding.textImageView.visibility = GONE
                dataBinding.dyCloseView.visibility = GONE
                UIUtil.setLinearLayoutParams(this, Util.dpToPixel(mContext, 50), Util.dpToPixel(mContext, 50))
            }
        }
        dataBinding.dyCloseView.setOnClickListener(listener)
        // Posting delays the width read until layout is done, so mLayoutWidth captures the full
        // expanded width used as the expand target.
        dataBinding.textImageView.post {
            mLayoutWidth = width
            maxAnimatorSet = getAnimatorSet(true)
            minAnimatorSet = getAnimatorSet(false)
        }
    }

    /**
     * @param type 1: 缩小 2: 放大
     */
    fun run(type: Int) {
        // Only ads with a text thumbnail animate, and any type other than 1 or 2 is ignored.
        if (mAdData == null || mAdData!!.textThumbUrl.isEmpty()) {
            return
        }
        when (type) {
            1 -> {
                if (isTop) {
                    return
                }
                isTop = true
                minAnimatorSet?.start()
            }
            2 -> {
                if (isBottom) {
                    return
                }
                isBottom = true
                maxAnimatorSet?.start()
            }
        }
    }
}
