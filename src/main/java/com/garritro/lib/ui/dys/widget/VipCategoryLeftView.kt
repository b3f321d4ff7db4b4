/*
 * Renders one row of the left category column in one of two ways. setData(index, size, data) draws
 * a category with selected or unselected styling, and setMoreData draws the bottom "more" link.
 * Both hide the view first and show it only for non-null data of the expected type.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.garritro.lib.R
import com.garritro.lib.databinding.VipCategoryLeftViewBinding
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.base.DyTextData
import com.garritro.lib.ui.dys.model.group.DyVipCategoryItemData
import com.garritro.lib.ui.view.BaseLazyLinearlayout

class VipCategoryLeftView : BaseLazyLinearlayout<VipCategoryLeftViewBinding>, DyItemViewBase {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getRootViewIds(): Int {
        return R.layout.vip_category_left_view
    }

    override fun initChildView(v: View?) {

    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    /**
     * size is unused. index matters only when it is 0, which gets a rounded top-left background.
     */
    override fun setData(index: Int, size: Int, data: DyBaseData?) {
        isGone = true
        (data as? DyVipCategoryItemData).let {
            it ?: return
            isVisible = true

            dataBinding.tagView.isVisible = it.isSelect

            dataBinding.vipCategoryName.setData(it.title)
            // A selected item gets c5 bold text and a visible tag. An unselected item gets c6_4a
            // regular text.
            val color = if (it.isSelect) R.style.text_color_c5 else R.style.text_color_c6_4a
            dataBinding.vipCategoryName.setTextAppearance(color)
            dataBinding.vipCategoryName.typeface = if (it.isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // A selected first row gets the corner6 c2 shape, while an unselected third row gets
            // plain c3 colour. Only the top row keeps the rounded corner.
            val drawableRes = if (index == 0) {
                if (it.isSelect) R.drawable.shape_top_left_corner6_with_c2_bg else R.drawable.shape_top_left_corner6_with_c3_bg
            } else {
                if (it.isSelect) R.color.c2 else R.color.c3
            }
            dataBinding.vipCategoryLayout.setBackgroundResource(drawableRes)
        }
    }

    /**
     * Always uses unselected text styling with the tag hidden. The bottom-left rounded c3
     * background closes the bottom of the column.
     */
    fun setMoreData(data:DyTextData?) {
        isGone = true
        data.let {
            it ?: return
            isVisible = true

            dataBinding.tagView.isGone = true

            dataBinding.vipCategoryName.setData(it)
            dataBinding.vipCategoryName.setTextAppearance(R.style.text_color_c6_4a)

            dataBinding.vipCategoryName.typeface = Typeface.DEFAULT

            dataBinding.vipCategoryLayout.setBackgroundResource(R.drawable.shape_bottom_left_corner6_with_c3_bg)
        }
    }

    /**
     * Has no effect; rows bind through the index-aware overload or setMoreData.
     */
    override fun setData(data: DyBaseData?) {
    }
}
