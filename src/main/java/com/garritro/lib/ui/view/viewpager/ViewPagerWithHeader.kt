/*
 * Pull-to-refresh ViewPager whose pages are BaseRefreshFragment lists sharing one header view. On
 * each global layout, the header's height and hold offset are read and pushed into every fragment
 * as padding. Scroll reports from the current page's fragment move the header through its
 * topMargin, clamped at minus mHeaderHoldY, where the header pins and floats. The same offset is
 * written back to the other fragments, so a page switch finds them aligned. On page selection, the
 * new fragment's list becomes the header's bottom group and the header moves to that fragment's
 * stored offset.
 */
package com.garritro.lib.ui.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.garritro.lib.ui.BaseFragment
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.Util
import com.handmark.pulltorefresh.library.extras.PullToRefreshViewPager

class ViewPagerWithHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PullToRefreshViewPager(context, attrs) {

    private var mHeaderHeight: Int = 0
    private var mOnScrollListener: BaseRefreshFragment.OnScrollListener? = null
    /**
     * Height of the part of the header that may scroll away: measured height minus getHoldHeight.
     * For example, a 300px header holding 100px gives 200, so its topMargin stops at -200.
     */
    private var mHeaderHoldY: Int = 0

    private var pageFragments: List<BaseRefreshFragment<*, *>>? = null
    private var header: ViewPagerHeaderLayout? = null
    /**
     * @return the mHeaderObserver
     */
    /**
     * @param headerObserver the mHeaderObserver to set
     */
    var headerObserver: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener{
        if (header != null) {
            val h = header!!.measuredHeight
            val t = h - header!!.getHoldHeight()
            // The listener fires on every layout pass of the header's tree, so padding is pushed
            // to the fragments only when either value has changed.
            if (h != mHeaderHeight || t != mHeaderHoldY) {
                mHeaderHeight = h
                mHeaderHoldY = t
                adjustHeaderPadding()
            }
        }
    }

    init {
        refreshableView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                LogUtil.i(TAG, "onPageSelected position[$position]")
                // A position outside the fragment list skips the fragment step but still reaches
                // the header.
                if (position in 0 until Util.getCount(pageFragments)) {
                    val fragment: BaseRefreshFragment<*, *> = pageFragments!![position]
                    if (fragment != null) {
                        setBottomViewGroup(fragment.refreshListView)
                        // The stored offset is applied to the header with floating off, then to
                        // every fragment except the one on the current page.
                        val offset: Int = fragment.headerOffset.toInt()
                        onScroll(offset, false)
                        adjustFragmentScroll(false, offset.toFloat())
                    }
                }

                header?.onPageSelected(position)
            }

        })
    }

    private fun adjustFragmentScroll(isAllViewToTop: Boolean, scrollY: Float) {
        val count: Int = Util.getCount(pageFragments)
        if (count > 0) {
            val curPos: Int = refreshableView.currentItem
            for (i in 0 until count) {
                val fragment: BaseRefreshFragment<*, *> = pageFragments!![i]
                // With isAllViewToTop false, the fragment on the current page is skipped, because
                // its own scroll produced the offset; every call in this class passes false.
                if (!isAllViewToTop && fragment.eventPosition == curPos) {
                    continue
                }

                fragment.restoreScrollOffset(scrollY.toInt())
            }
        }
    }

    private fun adjustHeaderPadding() {
        if (Util.getCount(pageFragments) > 0) {
            val size: Int = pageFragments!!.size
            for (i in 0 until size) {
                val fragment: BaseRefreshFragment<*, *> = pageFragments!![i]
                fragment.adjustHeaderPadding(mHeaderHeight, mHeaderHoldY)
            }
        }
    }

    /**
     * Add a callback interface for ViewPager events.
     */
    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        refreshableView.addOnPageChangeListener(listener)
    }

    fun onScroll(scrollY: Int, isFloating: Boolean) {
        val headerTmp: ViewPagerHeaderLayout? = this.header
        if (headerTmp != null) {
            headerTmp.setIsFloating(isFloating)
            // The header must sit in a RelativeLayout, or this cast throws ClassCastException.
            val lp: RelativeLayout.LayoutParams = headerTmp.getLayoutParams() as RelativeLayout.LayoutParams
            // Layout params are reassigned only when the margin changes, avoiding a layout request
            // on every scroll report.
            if (lp.topMargin != scrollY) {
                lp.topMargin = scrollY
                headerTmp.setLayoutParams(lp)
            }
        }
    }

    fun release() {
        val headerTmp: ViewPagerHeaderLayout? = this.header
        if (headerTmp != null) {
            if (headerTmp.getViewTreeObserver() != null) {
                // Clears every page change listener, both the one added in init and any added
                // through addOnPageChangeListener, but only when a header is set.
                refreshableView.clearOnPageChangeListeners()
                headerTmp.getViewTreeObserver().removeOnGlobalLayoutListener(headerObserver)
            }
        }
    }

    fun setBottomViewGroup(group: ViewGroup?) {
        val headerTmp: ViewPagerHeaderLayout? = this.header
        if (headerTmp != null) {
            headerTmp.setBottomViewGroup(group)
        }
    }

    /**
     * Set the currently-selected page.

     * @param item the new item to select.
     */
    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val pager: ViewPager? = refreshableView
        pager?.setCurrentItem(item, smoothScroll)
    }

    /**
     * @param header the header to set
     */
    fun setHeader(header: ViewPagerHeaderLayout?) {
        val headerTmp: ViewPagerHeaderLayout? = this.header
        // Setting the same header again returns early, so the observer is never registered twice
        // on one header.
        if (headerTmp != header) {
            if (headerTmp != null) {
                if (headerTmp.getViewTreeObserver() != null) {
                    headerTmp.getViewTreeObserver().removeOnGlobalLayoutListener(headerObserver)
                }
            }
        } else {
            return
        }
        this.header = header
        if (header != null) {
            if (header.viewTreeObserver != null) {
                header.viewTreeObserver.addOnGlobalLayoutListener(headerObserver)
            }
        }
    }

    fun setOnScrollListener(l: BaseRefreshFragment.OnScrollListener?) {
        mOnScrollListener = l
    }

    /**
     * @param pageFragments the pageFragments to set
     */
    fun setPageFragments(pageFragments: List<BaseRefreshFragment<*, *>>?) {
        // A null or empty list is ignored and keeps the previous list.
        if (Util.getCount(pageFragments) > 0) {
            this.pageFragments = pageFragments
            val size: Int = pageFragments!!.size
            for (i in 0 until size) {
                val fragment: BaseRefreshFragment<*, *> = pageFragments[i]
                // Each fragment's scroll listener is replaced by one that relays to
                // mOnScrollListener, then moves the header only for the fragment on the current
                // page.
                fragment.setScrollListener(object : BaseRefreshFragment.OnScrollListener {
                    override fun onFragmentScrolled(fragment: BaseFragment<*>, scrollY: Int, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                        val refreshFragment: BaseRefreshFragment<*, *> = fragment as BaseRefreshFragment<*, *>
                        LogUtil.i(TAG, "scroll scrollY[$scrollY]")
                        if (mOnScrollListener != null) {
                            mOnScrollListener!!.onFragmentScrolled(fragment, scrollY, firstVisibleItem, visibleItemCount, totalItemCount)
                        }

                        if (refreshFragment.eventPosition == refreshableView.currentItem) {
                            // With hold 200: when the first item is visible, scrollY -150 puts the
                            // header at -150 unfloated, and -250 clamps it to -200 floating. Once
                            // the first item has scrolled off, the header stays pinned at -200.
                            // While floating, the header stops forwarding touches to the list.
                            if (firstVisibleItem == 0) {
                                if (scrollY < -mHeaderHoldY) {
                                    onScroll(-mHeaderHoldY, true)
                                    adjustFragmentScroll(false, (-mHeaderHoldY).toFloat())
                                } else {
                                    onScroll(scrollY, false)
                                    adjustFragmentScroll(false, scrollY.toFloat())
                                }
                            } else {
                                onScroll(-mHeaderHoldY, true)
                                adjustFragmentScroll(false, (-mHeaderHoldY).toFloat())
                            }
                        }
                    }

                    override fun onPlaceHolderClick(v: View) {
                        // Fast repeated clicks on the placeholder are dropped before reaching
                        // mOnScrollListener.
                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                            mOnScrollListener?.onPlaceHolderClick(v)
                        }
                    }
                })
            }
        }
    }

    companion object {

        private val TAG: String = "ViewPagerWithHeader"
    }
}
