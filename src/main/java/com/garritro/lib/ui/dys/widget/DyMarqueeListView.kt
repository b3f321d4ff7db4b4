/*
 * Flips through pages of items supplied by a DyMarqueeListViewAdapter, placing up to itemCount
 * adapter items on each page. setAdapter registers this view as the adapter's change listener and
 * builds the pages. Each onChanged rebuilds every page from scratch, stopping flipping before the
 * rebuild and restarting it afterwards. Detach and visibility changes also stop or start flipping,
 * and by default no flipping happens when all items fit on one page.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ViewFlipper
import com.garritro.lib.R
import com.garritro.lib.ui.dys.adapter.DyMarqueeListViewAdapter
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.util.LogUtil

/**
 * 跑马灯翻页列表
 */
class DyMarqueeListView : ViewFlipper,
    DyMarqueeListViewAdapter.OnDataChangedListener,
    DyItemViewBase {
    private var mMarqueeViewAdapter: DyMarqueeListViewAdapter<*>? = null
    /**
     * When true, flipping runs even if every item fits on one page.
     */
    private var isFlippingLessCount = false
    private var itemCount = 1

    /**
     * Only the XML constructor exists, so attrs must be non-null for the styled attributes to be
     * read.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DyMarqueeListView, 0, 0)
        isFlippingLessCount =
            a.getBoolean(R.styleable.DyMarqueeListView_isFlippingLessCount, false)
        //默认为1
        setItemCount(a.getInt(R.styleable.DyMarqueeListView_marquee_count, itemCount))
        a.recycle()
        // ViewAnimator hides non-displayed pages as GONE; measuring all children sizes the flipper
        // for every page, not just the visible one.
        setMeasureAllChildren(true)
    }

    /**
     * 按每页条目数分组生成翻页内容
     */
    private fun setData() {
        LogUtil.i(TAG, "setData mMarqueeViewAdapter [" + mMarqueeViewAdapter + "]")
        stopFlipping()
        removeAllViews()
        // realItemCount is the smaller of the adapter count and itemCount, and _p is the page
        // count by ceiling division. With 5 items and itemCount 2, there are 3 pages, and the last
        // page creates two views but binds only index 4. With 1 item and itemCount 3,
        // realItemCount is 1 and there is one page.
        val realItemCount =
            if (mMarqueeViewAdapter != null && mMarqueeViewAdapter!!.count < itemCount) mMarqueeViewAdapter!!.count else itemCount
        var size = mMarqueeViewAdapter?.count
        var _p = 0
        // This guard also prevents dividing by zero when the adapter is empty and realItemCount is
        // 0.
        if (size != null && size > 0) {
            _p = (size + realItemCount - 1) / realItemCount
        }
        for (p in 0 until _p) {
            val vItem = LinearLayout(context)
            vItem.orientation = LinearLayout.VERTICAL
            vItem.gravity = Gravity.CENTER
            vItem.removeAllViews()
            for (i in 0 until realItemCount) {
                val v: View? = mMarqueeViewAdapter!!.createView(this)
                vItem.addView(v)
                //如果当前position大于等于Adapter总数,则不进行绑定
                if (p * realItemCount + i < mMarqueeViewAdapter?.count!!) {
                    mMarqueeViewAdapter!!.bindView(vItem, v, p * realItemCount + i)
                }
            }
            addView(vItem)
        }
        startFlipping()
    }

    fun getItemCount(): Int {
        return itemCount
    }

    /**
     * 数据有变化时重新生成条目
     */
    override fun onChanged() {
        setData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopFlipping()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        LogUtil.i(TAG, "onVisibilityChanged")
        // Flipping follows this view's own visibility changes.
        onVisible(visibility == View.VISIBLE)
    }

    fun onVisible(visible: Boolean) {
        LogUtil.i(TAG, "onVisible visible [$visible]")
        if (null != mMarqueeViewAdapter) {
            if (visible) {
                startFlipping()
            } else {
                stopFlipping()
            }
        } else {
            stopFlipping()
        }
    }

    fun setAdapter(adapter: DyMarqueeListViewAdapter<*>?) {
        mMarqueeViewAdapter = adapter
        mMarqueeViewAdapter?.setOnDataChangedListener(this)
        setData()
    }

    fun setFlippingLessCount(flippingLessCount: Boolean) {
        isFlippingLessCount = flippingLessCount
    }

    fun setItemCount(itemCount: Int) {
        // Values below 1 are raised to 1. Pages already built keep their old grouping until the
        // next rebuild.
        this.itemCount = if (itemCount < 1) 1 else itemCount
    }

    /**
     * 条目总数不超过每页显示数时,默认不翻页
     */
    override fun startFlipping() {
        LogUtil.i(TAG, "startFlipping isFlipping[" + isFlipping + "]")
        if (!isFlipping) {
            var flag = true
            // With itemCount 2, an adapter with 2 items does not flip but one with 3 items does; a
            // null adapter counts as 0 and does not flip.
            if (!isFlippingLessCount && itemCount >= (mMarqueeViewAdapter?.count ?: 0)) {
                flag = false
            }
            if (flag) {
                super.startFlipping()
            }
        }
    }

    override fun stopFlipping() {
        LogUtil.i(TAG, "stopFlipping")
        super.stopFlipping()
    }

    companion object {
        private const val TAG = "DyMarqueeListView"
    }

    override fun setData(data: DyBaseData?) {

    }

}
