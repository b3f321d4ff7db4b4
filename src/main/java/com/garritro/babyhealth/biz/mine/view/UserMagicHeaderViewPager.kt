/*
 * Customizes the header pager for the personal center. The floating area height comes from the
 * action bar title dimension, and the tabs area is a tab strip inflated from user_tab_layout.
 */
package com.garritro.babyhealth.biz.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.calravo.mhvp.core.MagicHeaderViewPager
import com.garritro.babyhealth.R
import com.garritro.babyhealth.databinding.UserTabLayoutBinding
import com.garritro.lib.ui.view.PagerSlidingTabStrip
import com.garritro.lib.util.Util

/**
 * 个人中心的viewpager
 */
open class UserMagicHeaderViewPager : MagicHeaderViewPager {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getFloatingHeight(): Int {
        return Util.getPixelFromDimen(context, R.dimen.actionbar_title_height)
    }

    override fun initTabsArea(container: LinearLayout) {
        val binding: UserTabLayoutBinding = UserTabLayoutBinding.inflate(LayoutInflater.from(context), container, true)
        val strip: PagerSlidingTabStrip = binding.strip
        // The same strip serves as both the tabs area and the pager's tab strip, and equal tab
        // widths are turned off after it is registered.
        setTabsArea(strip)
        setPagerSlidingTabStrip(strip)
        pagerSlidingTabStrip.disableEqualWeight()
    }

}
