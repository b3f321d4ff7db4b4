/*
 * Shows an education game card whose size keeps a 345:194 aspect ratio, with a gif or image,
 * title, ability texts and a learn count beside an animated icon. initChildView sizes the views,
 * takes the icon's AnimationDrawable and installs the click handler. setData fills the views and
 * starts the animation, which onDetachedFromWindow stops. setStatisticsData stores the index and
 * point used by the click statistics and then calls setData.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.R
import com.garritro.lib.databinding.DyEdugameViewBinding
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.group.DyEduGameImageData
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util

class DyEduGameImageView : BaseLazyLinearlayout<DyEdugameViewBinding>, DyItemViewBase {
    private var mWidth = 0
    private var mHeight = 0
    private var mDyStatisticsData: DyBaseData.PointData? = null
    private var mIndex = 0
    private var mDyBaseData: DyBaseData? = null
    private lateinit var mAnimationDrawable: AnimationDrawable

    constructor(context: Context) : this(context, null as AttributeSet?)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    override fun getRootViewIds(): Int {
        return R.layout.dy_edugame_view
    }

    override fun initChildView(rootView: View?) {
        mWidth = ScreenUtil.getScreenWidth(mContext) - Util.dpToPixel(mContext, 30)
        // Height keeps the 345:194 ratio of the width, e.g. a 1080 px screen at density 3 gives
        // width 1080 - 90 = 990 and height 990 * 582 / 1035 = 556 after integer division.
        mHeight = mWidth * Util.dpToPixel(mContext, 194) / Util.dpToPixel(mContext, 345)
        UIUtil.setLinearLayoutParams(dataBinding.eduGameLayout, mWidth, mHeight)
        UIUtil.setRelativeLayoutParams(dataBinding.eduGameGifView, mWidth, mHeight)
        // The cover spans the full width but only the top half of the card's height.
        UIUtil.setRelativeLayoutParams(dataBinding.eduGameImageCover, mWidth, mHeight / 2)
        val drawable = dataBinding.eduLookCountIcon.background
        // The cast requires the icon's background to be an AnimationDrawable; the field is
        // lateinit, so setData and onDetachedFromWindow depend on this method having run.
        mAnimationDrawable = drawable as AnimationDrawable
        this.setOnClickListener {
            // Opening the skip and sending statistics both need data with a non-null skipModel;
            // otherwise the tap is ignored.
            if (!ButtonClickUtil.isFastDoubleClick(it) && mDyBaseData != null && mDyBaseData!!.skipModel != null) {
                ComponentModelUtil.openSkip(context, mDyBaseData!!.skipModel)
                DyHelper.sendPositionStatistics(mContext, mIndex, mDyStatisticsData, mDyBaseData)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mAnimationDrawable.isRunning) {
            mAnimationDrawable.stop()
        }
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    /**
     * Null data hides the card; a non-null value that is not DyEduGameImageData is stored for
     * clicks but changes no view.
     */
    override fun setData(dyBaseData: DyBaseData?) {
        mDyBaseData = dyBaseData
        if (null == mDyBaseData) {
            this.visibility = View.GONE
        } else if (dyBaseData is DyEduGameImageData) {
            val model = dyBaseData
            this.visibility = View.VISIBLE
            dataBinding.eduContentView.setData(model.mainAbilityItem)
            dataBinding.eduGameTitleView.setData(model.title)
            dataBinding.eduSubContentView.setData(model.mainAbilityItemTarget)
            // Uses mWidth from initChildView, so the image is sized to the card and rounded with a
            // 6 dp radius.
            dataBinding.eduGameGifView.setGifRoundImage(model.img, model.gif, mWidth, Util.dpToPixel(mContext, 6))
            dataBinding.eduLookCountView.setData(model.learnNumber)

            // Checking isRunning avoids restarting the animation when data is set again while it
            // plays.
            if (!mAnimationDrawable.isRunning) {
                mAnimationDrawable.start()
            }
        }
    }

    /**
     * size is not used; index and pointData are stored before setData so a later click reports
     * them.
     */
    override fun setStatisticsData(index: Int, size: Int, pointData: DyBaseData.PointData?, dyChildData: DyBaseData?) {
        mIndex = index
        mDyStatisticsData = pointData
        setData(dyChildData)
    }
}
