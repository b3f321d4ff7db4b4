/*
 * Renders one early-education icon entry with a title and an image. Tapping it opens the entry's
 * skip target and, for entries that have a style, reports a position statistic. The click listener
 * is set once in initChildView and reads the data stored by the most recent setData.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.R
import com.garritro.lib.databinding.DyIconItemViewBinding
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.group.DyIntroLargeData
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil

/**
 * 早教图标条目
 */
class DyIconItemView : BaseLazyLinearlayout<DyIconItemViewBinding>,
    DyItemViewBase {
    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private lateinit var data: DyIntroLargeData

    override fun getRootViewIds(): Int {
        return R.layout.dy_icon_item_view
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun initChildView(inflatedView: View?) {
        dataBinding.itemLayout.setOnClickListener {
            // Rapid repeated taps are filtered out, so one tap opens the target once.
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                ComponentModelUtil.openSkip(context, data.skipModel)
                // Statistics are sent only for entries with a style, and always at position 0.
                if (data.style != null) {
                    DyHelper.sendPositionStatistics(
                        getContext(), 0, data.trace, data
                    )
                }
            }
        }
    }

    override fun setData(data: DyBaseData?) {
        if (data is DyIntroLargeData) {
            this.data = data
            dataBinding.recName.text = this.data.title?.text
            val img = this.data.img?.src
            // A non-empty remote src takes priority. Otherwise the style chooses a bundled
            // drawable for "music" or "book"; any other style leaves res at 0, so the image view
            // keeps whatever it showed before.
            if (img != null && img.isNotEmpty()) {
                ImageUtil.displayImage(img, dataBinding.recIcon)
            } else {
                val style = this@DyIconItemView.data.style
                var res = 0
                if (style == "music") {
                    res = R.drawable.dy_edu_music
                } else if (style == "book") {
                    res = R.drawable.dy_edu_book
                }
                if (res > 0) {
                    dataBinding.recIcon.setImageResource(res)
                }
            }
        }
    }
}
