package com.garritro.lib.ui.view.viewpager

import android.view.View

/**
 * 上下滑的viewpager监听
 */
interface OnViewPagerListener {
    /**
     * 初始化
     */
    fun onPageSelected(position: Int, dynView: View?)

    /**
     * 页面移出
     */
    fun onPageRelease(isNext: Boolean, position: Int,dynView:View?)

    /**
     * 滑动后
     */
    fun onPageIdle(position: Int, isBottom: Boolean,dynView:View?)
}
