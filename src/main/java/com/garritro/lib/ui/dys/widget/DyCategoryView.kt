/*
 * Shows a card header with a title and an optional "more" indicator whose text color and icon tint
 * follow the indicator background in the card data. setData stores the DyCardWithTitleInd and
 * fills the bound views. The click listener from initChildView later reads that stored data to
 * open its skip target and send a statistics event for position 0, so setData has to run before
 * the indicator is clicked.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.R
import com.garritro.lib.databinding.DyCategoryBaseBinding
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.group.DyCardWithTitleInd
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.ButtonClickUtil

class DyCategoryView : BaseLazyLinearlayout<DyCategoryBaseBinding>, DyItemViewBase {

    private lateinit var data :DyCardWithTitleInd

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getRootViewIds(): Int {
        return R.layout.dy_category_base
    }

    override fun initChildView(view: View?) {
        // Fast double clicks are dropped, so one tap opens the target once and sends one event.
        dataBinding.indicatorLayout.setOnClickListener { clickedView ->
            if (!ButtonClickUtil.isFastDoubleClick(clickedView)) {
                ComponentModelUtil.openSkip(context, data.more?.skipModel)
                DyHelper.sendPositionStatistics(mContext, 0, data.trace, data)
            }
        }
    }

    override fun setData(dyBaseData: DyBaseData?) {
        // Any other data type is ignored, leaving the views and the stored data unchanged.
        if (dyBaseData is DyCardWithTitleInd) {
            data = dyBaseData

            dataBinding.titleView.text = dyBaseData.title?.text
            val moreText = dyBaseData.more?.text ?: ""
            // An empty or missing more text hides the whole indicator and skips the color and tint
            // steps below.
            dataBinding.indicatorLayout.visibility = if (moreText.isEmpty()) View.GONE else View.VISIBLE
            dataBinding.moreText.text = moreText
            if (moreText.isNotEmpty()) {
                DyHelper.setTextColorFromBg(dataBinding.moreText, dyBaseData.ind?.bg)
                try {
                    val bgColor = DyHelper.getBgColorText(dyBaseData.ind?.bg)
                    // Only a value starting with "#" is parsed; any other value leaves the icon
                    // untinted. A malformed hex string makes parseColor throw, and the catch below
                    // handles it.
                    if (bgColor.startsWith("#")) {
                        DrawableCompat.setTint(dataBinding.moreImage.background, Color.parseColor(bgColor))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

}
