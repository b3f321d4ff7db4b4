/*
 * Splits a list of home tools into ViewPager pages: the first page shows up to FIRST_PAGE_SIZE
 * tools and each later page shows up to PAGE_SIZE. getCount and instantiateItem use the same index
 * arithmetic built on these two constants. Each page inflates a grid layout, and an inner
 * ToolAdapter binds that page's slice of tools to recycled VipToolItemView cells. Column width and
 * icon size are computed once in init from the screen width, and every page shares them.
 */
package com.garritro.babyhealth.biz.vip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.home.HomeIndexData
import com.garritro.babyhealth.biz.vip.widget.VipToolItemView
import com.garritro.babyhealth.databinding.RecommendHeaderViewpagerItemViewBinding
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.Util

class VipChoiceToolAdapter(
    private val context: Context?,
    private val toolList: List<HomeIndexData.HomeToolListData>?
) : PagerAdapter() {

    companion object {
        private const val TAG = "VipChoiceToolAdapter"

        const val FIRST_PAGE_SIZE = 5

        const val PAGE_SIZE = 15
    }

    private var columnWidth: Int = 0

    private var iconSize: Int = 0

    init {
        // The screen width minus 30dp of padding is split into five equal columns. If 30dp
        // converts to 90px on a 1080px screen, each column is (1080 - 90) / 5 = 198px.
        columnWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 30)) / 5
        iconSize = ScreenUtil.dip2px(context, 34)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        try {
            container.removeView(obj as View)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // The first page holds FIRST_PAGE_SIZE tools, every following page PAGE_SIZE tools
    override fun getCount(): Int {
        val count = Util.getCount(toolList)
        // Ceiling division over the tools left after the first page. With 23 tools, 1 + (23 - 5 +
        // 14) / 15 = 1 + 2 = 3 pages. Any count of five or fewer, including zero, gives a single
        // page.
        return if (count <= FIRST_PAGE_SIZE) 1 else 1 + (count - FIRST_PAGE_SIZE + PAGE_SIZE - 1) / PAGE_SIZE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val binding: RecommendHeaderViewpagerItemViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.recommend_header_viewpager_item_view, container, false)
        val count = Util.getCount(toolList)
        var startIndex = 0
        if (position != 0) {
            // For 23 tools, page 2 starts at 5 + 15 = 20.
            startIndex = FIRST_PAGE_SIZE + (position - 1) * PAGE_SIZE
        }
        var toIndex = FIRST_PAGE_SIZE + position * PAGE_SIZE
        // For page 2, toIndex 5 + 2 * 15 = 35 is clamped to 23, so the last page holds only the
        // remainder.
        if (toIndex > count) {
            toIndex = count
        }
        LogUtil.i(TAG, "instantiateItem startIndex[$startIndex] toIndex[$toIndex]")
        // Each page gets its own ToolAdapter over the half-open slice from startIndex to toIndex.
        binding.gridview.adapter = ToolAdapter(toolList?.subList(startIndex, toIndex))
        binding.gridview.columnWidth = columnWidth
        container.addView(binding.root)
        return binding.root
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page rather than
        // keep existing ones.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    private inner class ToolAdapter internal constructor(private val items: List<HomeIndexData.HomeToolListData>?) : BaseAdapter() {

        override fun getItem(position: Int): HomeIndexData.HomeToolListData? {
            return Util.getItem(items, position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return Util.getCount(items)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            var convertView: View? = convertView
            val holder: ViewHolder
            // A new VipToolItemView is created and given the shared icon size only when there is
            // no view to recycle. A recycled view reuses the ViewHolder stored in its tag.
            if (convertView == null) {
                val tag = VipToolItemView(context)
                convertView = tag
                tag.setIconSize(iconSize)
                holder = ViewHolder()
                holder.toolItemView = tag
                convertView.setTag(holder)
            } else {
                holder = convertView.tag as ViewHolder
            }
            val data = getItem(position)
            if (holder.toolItemView != null) {
                holder.toolItemView!!.setData(data)
            }
            return convertView
        }

        inner class ViewHolder {
            var toolItemView: VipToolItemView? = null
        }
    }
}
