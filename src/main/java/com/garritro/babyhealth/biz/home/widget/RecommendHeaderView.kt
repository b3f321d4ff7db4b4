/*
 * Shows the home page's tool shortcuts as a swipeable pager of grids, five tools per row and up to
 * fifteen per page, with a page indicator below it. initChildView works out the column width and
 * row height from the screen size. initHomeToolView then builds the pager adapter, sizes the pager
 * to its row count and hides it when there are no tools. A page-change listener keeps the
 * indicator and the pager height in step with the selected page. Each page slices its tools out of
 * the shared list and binds them through a recycling grid adapter.
 */
package com.garritro.babyhealth.biz.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.home.HomeIndexData
import com.garritro.babyhealth.biz.tool.widget.ToolHomeItemView
import com.garritro.babyhealth.databinding.RecommendHeaderViewBinding
import com.garritro.babyhealth.databinding.RecommendHeaderViewpagerItemViewBinding
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util

class RecommendHeaderView : BaseLazyLinearlayout<RecommendHeaderViewBinding> {

    /**
     * Width of each of the five grid columns: the screen width minus 30dp of margins, split five
     * ways, then applied to every page's grid.
     */
    private var columnWidth: Int = 0
    /**
     * Height of one tool row (43dp plus a 12sp label); pager heights are built from it and
     * gapHeight.
     */
    private var itemHeight: Int = 0
    private var gapHeight: Int = 0
    private var iconSize: Int = 0

    override fun getRootViewIds(): Int {
        return R.layout.recommend_header_view
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun initChildView(view: View) {
        // Integer division drops leftover pixels, so the five columns can total slightly less than
        // the width they share.
        columnWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 30)) / 5
        itemHeight = ScreenUtil.dip2px(context, 43) + ScreenUtil.sp2px(context, 12f)
        gapHeight = ScreenUtil.dip2px(context, 10)
        iconSize = ScreenUtil.dip2px(context, 34)
        LogUtil.i(TAG, "initChildView columnWidth[$columnWidth] itemHeight[$itemHeight]")
    }

    /**
     * Reads the sizes that initChildView computes; until that has run they are 0 and the pager
     * gets no usable height.
     */
    fun initHomeToolView(tools: List<HomeIndexData.HomeToolListData>?) {
        LogUtil.i(TAG, "initHomeToolView tools[$tools]")
        val toolViewPagerAdapter = ToolViewPagerAdapter(tools)
        dataBinding?.viewpager?.adapter = toolViewPagerAdapter
        val pageCount = toolViewPagerAdapter.count
        val count = Util.getCount(tools)
        // five tools per row; with more than one page a page always shows three rows
        val lineCount = if (pageCount > 1) {
            3
        } else {
            (count + 4) / 5
        }
        if (lineCount > 0) {
            dataBinding?.viewpager?.visibility = View.VISIBLE
            // Gaps sit only between rows, so 2 rows give 2 × itemHeight + 1 × gapHeight.
            UIUtil.setLinearLayoutHeight(dataBinding?.viewpager, lineCount * itemHeight + gapHeight * (lineCount - 1))
        } else {
            dataBinding?.viewpager?.visibility = View.GONE
        }
        LogUtil.i(TAG, "initHomeToolView pageCount[$pageCount] lineCount[$lineCount]")
        dataBinding?.viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // Marks only the selected dot as active and resets every other index below
                // pageCount.
                dataBinding?.indicator?.updateViewByPosition(position, true)
                for (i in 0 until pageCount) {
                    if (i != position) {
                        dataBinding?.indicator?.updateViewByPosition(i, false)
                    }
                }
                if (pageCount > 1){
                    // the last page may hold fewer rows, so the pager height follows its content
                    if (position == pageCount - 1){
                        // With 20 tools the last page holds 20 % 15 = 5, and (5 + 4) / 5 gives 1
                        // row. A multiple of 15 leaves a remainder of 0, so newLineCount is 0 and
                        // the full three-row height stays.
                        val newLineCount = (count % ITEM_COUNT + 4) / 5
                        if (newLineCount > 0){
                            UIUtil.setLinearLayoutHeight(dataBinding?.viewpager, newLineCount * itemHeight + gapHeight * (newLineCount - 1))
                        }
                    } else {
                        UIUtil.setLinearLayoutHeight(dataBinding?.viewpager, lineCount * itemHeight + gapHeight * (lineCount - 1))
                    }
                }
            }

        })
        // The indicator appears only when there is more than one page to swipe between.
        if (pageCount > 1){
            dataBinding?.indicator?.visibility = View.VISIBLE
            dataBinding?.indicator?.init(pageCount)
        } else {
            dataBinding?.indicator?.visibility = View.GONE
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private inner class ToolViewPagerAdapter(private val tools: List<HomeIndexData.HomeToolListData>?): PagerAdapter(){

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view == o
        }

        override fun getCount(): Int {
            // Ceiling division: 16 tools give (16 + 14) / 15 = 2 pages.
            return (Util.getCount(tools) + ITEM_COUNT - 1) / ITEM_COUNT
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.recommend_header_viewpager_item_view, container, false) as RecommendHeaderViewpagerItemViewBinding
            // Clamps the slice end to the tool count. At position 1 with 20 tools it takes min(30,
            // 20) = 20, so the page gets items 15 to 19.
            val endPos = if (((position + 1) * ITEM_COUNT) > Util.getCount(tools)) Util.getCount(tools) else (position + 1) * ITEM_COUNT
            itemDataBinding.gridview.adapter = HomeToolAdapter(tools?.subList(position * ITEM_COUNT, endPos))
            itemDataBinding.gridview.columnWidth = columnWidth
            container.addView(itemDataBinding.root)
            // The root view also serves as the page key, which is what the equality check in
            // isViewFromObject depends on.
            return itemDataBinding.root
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged
            // rather than keep grids bound to old data.
            return POSITION_NONE
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            try {
                // The key returned by instantiateItem is the page view itself, so it is removed
                // directly; any error is printed and swallowed.
                container.removeView(obj as View)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        private inner class HomeToolAdapter(private val items: List<HomeIndexData.HomeToolListData>?): BaseAdapter(){

            override fun getCount(): Int {
                return Util.getCount(items)
            }

            override fun getItem(position: Int): HomeIndexData.HomeToolListData? {
                return Util.getItem(items, position)
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                var itemView: View? = convertView
                val viewHolder: ViewHolder
                // A new cell gets its icon size once and stores its holder in the tag; recycled
                // cells get the holder back from that tag.
                if (itemView == null) {
                    val toolHomeItemView = ToolHomeItemView(context)
                    itemView = toolHomeItemView
                    toolHomeItemView.setIconSize(iconSize)
                    viewHolder = ViewHolder()
                    viewHolder.view = toolHomeItemView
                    itemView.tag = viewHolder
                } else {
                    viewHolder = itemView.tag as ViewHolder
                }
                val model = getItem(position)
                // Binding runs for new and recycled cells alike, so a reused cell shows the item
                // at its new position.
                viewHolder.view?.setData(model)
                return itemView
            }

            inner class ViewHolder{
                var view: ToolHomeItemView? = null
            }

        }
    }

    companion object {

        private val TAG = RecommendHeaderView::class.java.simpleName

        /**
         * Fifteen tools per page, three rows of five, which drives the page count, the slicing and
         * the last-page row maths.
         */
        private const val ITEM_COUNT = 15

    }

}
