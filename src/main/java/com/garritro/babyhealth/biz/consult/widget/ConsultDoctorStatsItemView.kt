/*
 * Lays out one equal-width cell in a row of doctor statistics, made of an icon, a title and a
 * count, all set through the data binding.
 */
package com.garritro.babyhealth.biz.consult.widget

import android.content.Context
import android.util.AttributeSet
import com.garritro.babyhealth.R
import com.garritro.babyhealth.databinding.ConsultDoctorStatsItemViewBinding
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.UIUtil

class ConsultDoctorStatsItemView : BaseLazyLinearlayout<ConsultDoctorStatsItemViewBinding> {


    override fun getRootViewIds(): Int {
        return R.layout.consult_doctor_stats_item_view
    }

    // Views are reached through dataBinding; nothing to pick out here.
    override fun initChildView(rootView: android.view.View?) {}

    override fun isUseDataBinding(): Boolean {
        return true
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * The cell width is the screen width divided by size, e.g. 1080 px with size 4 gives 270 px,
     * and -2 is the value of LayoutParams.WRAP_CONTENT; size 0 throws ArithmeticException from the
     * integer division. A null title or count shows as empty text.
     */
    fun setData(icon: Int, title: String?, count: String?, size: Int) {
        UIUtil.setLinearLayoutParams(
            dataBinding.rootLayout,
            ScreenUtil.getScreenWidth(mContext) / size, -2
        )
        dataBinding.iconView.setBackgroundResource(icon)
        dataBinding.nameView.text = title ?: ""
        dataBinding.countView.text = count ?: ""
    }
}
