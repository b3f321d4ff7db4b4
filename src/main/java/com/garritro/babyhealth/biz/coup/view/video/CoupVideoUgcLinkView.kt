/*
 * Sizes a tappable card for a linked item. bindData puts the UgcLinkInfo into the layout binding
 * and makes the price area open its skip target. It then widens the price area to fit the measured
 * title. The four pixel limits below are fixed once at construction from the screen width and
 * density, so the card stays between minWidth and maxWidth.
 */
package com.garritro.babyhealth.biz.coup.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.Observable
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.CoupVideoUgcLinkBinding
import com.garritro.lib.databinding.BindableView
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.UIUtil

class CoupVideoUgcLinkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseLinearLayout(context, attrs, defStyleAttr), BindableView {
    var binding: CoupVideoUgcLinkBinding = CoupVideoUgcLinkBinding.inflate(LayoutInflater.from(context), this, true)
    override fun bindData(data: Observable?) {
        if (data is UgcLinkInfo) {
            binding.link = data
            binding.priceLayout.setOnClickListener {
                ComponentModelUtil.openSkipFromJson(context, data.skipModel)
            }
            // 按标题文字宽度调整卡片宽度，限制在最小宽度与最大宽度之间
            try {
                // Measured in pixels with the title view's own paint, plus 10 pixels of slack.
                val textWidth = binding.titleView.paint.measureText(data.title) + 10
                if (textWidth > maxTextWidth) {
                    UIUtil.setLinearLayoutWidth(binding.priceLayout, maxWidth)
                } else if (textWidth < minTextWidth) {
                    UIUtil.setLinearLayoutWidth(binding.priceLayout, minWidth)
                } else {
                    // Between the limits the card grows one pixel per extra text pixel. For
                    // example, with minWidth 741 and minTextWidth 534, a 600-pixel title gives 741
                    // + 600 - 534 = 807.
                    UIUtil.setLinearLayoutWidth(binding.priceLayout, (minWidth + textWidth - minTextWidth).toInt())
                }
            } catch (e: Throwable) {
                // A failure here only logs, and the price area keeps whatever width it already
                // had.
                e.printStackTrace()
            }
        }
    }

    private val minWidth = ScreenUtil.dip2px(context, 247)
    private val maxWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 77)
    private val minTextWidth = ScreenUtil.dip2px(context, 178)
    private val maxTextWidth = maxWidth - ScreenUtil.dip2px(context, 69)

}
