/*
 * Shows one "today recommend" ad as a linear item with cover image, title and action button text.
 * Clicking the item logs a statistics event with the title and then opens the ad's skip target
 * through ComponentModelUtil.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.LayoutVipTodayRecommendItemBinding
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.WithoutDoubleClickCheckListener

/**
 * 今日推荐Item
 */
class VipTodayRecommendItemView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    var binding: LayoutVipTodayRecommendItemBinding

    init {

        binding = LayoutVipTodayRecommendItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // A null ad leaves the view untouched, including any click handler and texts bound by an
    // earlier call.
    fun setData(data: GetAdList.AdInfo?) {
        if (data != null) {
            ImageUtil.displayImage(data.coverUrl, binding.todayImg)
            binding.todayText.text = data.title ?: ""
            // When extContent is null, the button falls back to the fixed label "立即查看".
            binding.todayButton.text = data.extContent ?:"立即查看"
            binding.rootLayout.setOnClickListener(WithoutDoubleClickCheckListener {
                // The statistics event gets an empty string if the title is null, and it is sent
                // before the skip target opens.
                StatisticsUtil.onGioMainTabVipTodayItemClickEvent(data.title ?: "")
                ComponentModelUtil.openSkip(context, data.adSkipModel)
            })
        }
    }
}
