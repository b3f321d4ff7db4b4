/*
 * Tells a listener when a staggered-grid list has stopped scrolling at its last item. onScrolled
 * stores the larger of the first two spans' last visible positions, and onScrollStateChanged
 * compares that value with the item count once scrolling goes idle. With any other layout manager,
 * lastVisiblePosition stays 0.
 */
package com.garritro.babyhealth.biz.mine.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class RecyclerViewScrollListener(val lastItemVisibleListener: OnLastItemVisibleListener?) :
    RecyclerView.OnScrollListener() {

    /**
     * Filled by findLastVisibleItemPositions with one last-visible position per span; only entries
     * 0 and 1 are read.
     */
    private val scrollPositions = IntArray(2)
    private var lastVisiblePosition = 0
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
            (recyclerView.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // getChildCount counts laid-out child views, not adapter items, so this only checks
            // that something is on screen.
            val itemCount = recyclerView.layoutManager?.getChildCount() ?: 0
            // A null layout manager or zero items never fires. If getItemCount() returns 20, this fires once
            // lastVisiblePosition reaches 19.
            if (itemCount > 0 && lastVisiblePosition >= (recyclerView.layoutManager?.getItemCount()
                    ?: 0) - 1
            ) {
                lastItemVisibleListener?.onLastItemVisible()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
            (recyclerView.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(scrollPositions)
            // Spans ending at [18, 19] give 19.
            lastVisiblePosition = Math.max(scrollPositions[0], scrollPositions[1])
        }
    }
}
