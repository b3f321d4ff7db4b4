/*
 * Pager adapter for a looping carousel. With more than one item, it pads the list with the last
 * item in front and the first item at the end, and it builds the page views in advance.
 * createItemView reuses the view for a position or makes a new one. It then maps the padded
 * position back to the real item for the label or statistics index.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.util.Util

/**
 * 教育早教适配器
 *
 */
class DyEduEarlyAdapter(val context: Context, val list: MutableList<DyBaseData>,
                        val trace: DyBaseData.PointData, val type: Int) : PagerAdapter() {

    private lateinit var views : ArrayList<View>
    /**
     * Item count before padding. Labels and indexes are computed against it, while count also
     * includes the two padded pages.
     */
    private var itemCount = 0

    companion object {
        const val TYPE_EARLY = 1
    }

    init {
        itemCount = count
        if (itemCount > 1) {
            views = ArrayList()
            list.add(list[0])
            // The list now holds n+1 items, so size-2 is the original last item. For example,
            // [A,B,C] becomes [A,B,C,A] and then [C,A,B,C,A].
            list.add(0, list[list.size - 1 - 1])
            for (i in 0..list.size) {
                if (type == TYPE_EARLY) {
                    val view = DyEduEarlyView(context)
                    view.setTrace(trace)
                    views.add(view)
                } else {
                    views.add(DyEduGameImageView(context))
                }
            }
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself, so the key object and the view are the
        // same object.
        return view == `object`
    }

    override fun getCount(): Int {
        return Util.getCount(list)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = createItemView(position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        try {
            container.removeView(`object` as View)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun createItemView(position: Int) :View {
        var view : View? = null
        if (type == TYPE_EARLY) {
            // views is assigned only when itemCount > 1. With a single item, this read throws, and
            // the catch leads to a new view below.
            try {
                view = Util.getItem(views, position)
            } catch (throwable: Throwable) {
                // no log
            }
            if (view == null) {
                view = DyEduEarlyView(context)
                view.setTrace(trace)
            }

            // With 3 items (count 5), positions 0..4 get the labels 3,1,2,3,1.
            val index = if (position == count - 1) 1 else if (position == 0) itemCount else position
            val indexText = if (itemCount > 1) index.toString() + "/" + itemCount else ""
            (view as DyEduEarlyView).updateView(Util.getItem(list, position), indexText)
        } else {
            try {
                view = Util.getItem(views, position)
            } catch (throwable: Throwable) {
                // no log
            }
            if (view == null) {
                view = DyEduGameImageView(context)
            }
            // Zero-based version of the same mapping: with 3 items, positions 0..4 map to
            // 2,0,1,2,0.
            val realIndex = if (itemCount <= 1) position else if (position == count - 1) 0 else if (position == 0) itemCount - 1 else position - 1
            (view as DyEduGameImageView).setStatisticsData(realIndex, count, trace, Util.getItem(list, position))
        }
        return view
    }

}
