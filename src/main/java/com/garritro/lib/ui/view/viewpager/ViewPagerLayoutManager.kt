/*
 * Linear layout manager that pages a RecyclerView one item at a time through a PagerSnapHelper and
 * reports page events to an OnViewPagerListener. Scroll calls keep the latest delta in drift, and
 * a drag sets isDrift. The next child detached while isDrift is set is reported as released, with
 * its direction. When scrolling goes idle, the snapped view's position is checked against curPos
 * before onPageIdle fires. An attach while only one child exists fires onPageSelected. Both paths
 * share curPos, so neither reports a position the other has just reported.
 */
package com.garritro.lib.ui.view.viewpager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.garritro.lib.util.LogUtil

class ViewPagerLayoutManager(context: Context?) : LinearLayoutManager(context) {
    /**
     * Only the sign is used: a delta of zero or more is reported as isNext true, a negative one as
     * false.
     */
    private var drift = 0//位移，用来判断移动方向
    private var isDrift = false //是否翻页了
    private var pageListener: OnViewPagerListener? = null
    private val snapHelper: PagerSnapHelper = PagerSnapHelper()
    /**
     * -1 means nothing has been reported yet, so the first attach or idle check always counts as a
     * change.
     */
    private var curPos = -1

    private var recyclerView: RecyclerView? = null

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    /**
     * The snap helper and the child listener are attached only here, so paging and page events
     * start once the RecyclerView is on a window.
     */
    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        recyclerView = view
        recyclerView?.addOnChildAttachStateChangeListener(childAttachStateChangeListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnChildAttachStateChangeListener(childAttachStateChangeListener)
        super.onDetachedFromWindow(view, recycler)
    }


    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                LogUtil.i(TAG, "SCROLL_STATE_DRAGGING")
                isDrift = true
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                LogUtil.i(TAG, "SCROLL_STATE_SETTLING")
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                LogUtil.i(TAG, "SCROLL_STATE_IDLE childCount[$childCount]")
                // With no children or no snap target nothing is reported, and isDrift keeps its
                // value.
                if (childCount < 1) return

                val view = snapHelper.findSnapView(this) ?: return
                val position = getPosition(view)
                LogUtil.i(TAG, "SCROLL_STATE_IDLE curPos[$curPos] position[$position]")
                if (curPos != position) {
                    curPos = position
                    // For example, with 5 items, settling on position 4 reports isBottom true.
                    val isBottom = position == itemCount - 1
                    pageListener?.onPageIdle(position, isBottom,view)
                } else {
                    isDrift = false
                }
            }
        }
    }

    private val childAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewDetachedFromWindow(view: View) {
            LogUtil.i(TAG, "onChildViewDetachedFromWindow drift[$drift] isDrift[$isDrift]")
            // Only the first detach after a drag is reported; isDrift is cleared right after, so
            // other children detached in the same scroll are ignored.
            if (isDrift) {
                val position = getPosition(view)
                LogUtil.i(TAG, "onChildViewDetachedFromWindow position[$position] curPos[$curPos]")
                if (drift >= 0)
                    pageListener?.onPageRelease(true, position,view)
                else
                    pageListener?.onPageRelease(false, position,view)
                isDrift = false
            }
        }

        override fun onChildViewAttachedToWindow(view: View) {
            // Passes only while the attached view is the sole child, such as the first item added
            // to an empty list; attaches during a scroll see two or more children and are skipped.
            if (childCount == 1) {
                val position = getPosition(view)
                LogUtil.i(TAG, "onChildViewAttachedToWindow curPos[$curPos] position[$position]")
                if (curPos != position) {
                    curPos = position
                    pageListener?.onPageSelected(position, view)
                }
            }
        }
    }

    fun setPageListener(pageListener: OnViewPagerListener?) {
        this.pageListener = pageListener
    }

    companion object {
        private const val TAG = "ViewPagerLayoutManager"
    }
}
