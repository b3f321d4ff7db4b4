/*
 * Snaps a horizontally scrolling RecyclerView so that a child's start edge lines up with the
 * list's start padding, and limits a fling to about one screen of items. findSnapView picks the
 * start-most child that is at least half visible, calculateDistanceToFinalSnap gives the x offset
 * that aligns it, and findTargetSnapPosition turns fling velocity into a target adapter position
 * using the average child width from computeDistancePerChild. createScroller supplies a
 * LinearSmoothScroller that computes the snap distance again once the target view is laid out.
 * attachToRecyclerView must run before createScroller, which dereferences the stored recyclerView.
 */
package com.garritro.lib.ui.view

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class GallerySnapHelper : SnapHelper() {

    /**
     * RecyclerView instance which attached to this SnapHelper
     */
    private var recyclerView: RecyclerView? = null

    /**
     * When treating items laid out horizontally, you can use OrientationHelper.createHorizontalHelper
     * or OrientationHelper.createOrientationHelper ()
     */
    private var horizontalHelper: OrientationHelper? = null

    /**
     * MILLISECONDS_PER_INCH sets the smooth scroll speed, so at densityDpi 480 a pixel takes 40 /
     * 480 ≈ 0.083 ms before deceleration; DEFAULT_RATIO is the fallback distance per child and the
     * multiplier in computeDistancePerChild.
     */
    companion object {
        const val MILLISECONDS_PER_INCH = 40f
        const val DEFAULT_RATIO = 1f
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Stored before the base class attaches, because createScroller and onTargetFound read it.
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Only the x entry is written and the y entry stays 0, so the snap never moves vertically;
        // a child starting at 40 px with start padding 16 px gives 24, a forward scroll.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }
        return out
    }

    /**
     * Calculate the distance from the target View to the initial view
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): LinearSmoothScroller? {
        // A layout manager that cannot give scroll vectors gets no smooth scroller.
        return if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            null
        } else object : LinearSmoothScroller(recyclerView!!.context) {
            override fun onTargetFound(
                targetView: View,
                state: RecyclerView.State,
                action: RecyclerView.SmoothScroller.Action
            ) {
                // The distance is taken again from the view as now laid out; the time comes from
                // the larger of the two axis distances, and a zero time leaves the action
                // unchanged.
                val snapDistances =
                    calculateDistanceToFinalSnap(this@GallerySnapHelper.recyclerView!!.layoutManager!!, targetView)
                val dx = snapDistances[0]
                val dy = snapDistances[1]
                val time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)))
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
    }

    /**
     * Find the snap view at the start of layoutManager
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return if (layoutManager == null) {
            null
        } else findStartSnapView(layoutManager, getHorizontalHelper(layoutManager!!))

    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }
        // The current position is the snap view's, so when the first child is less than half
        // visible the count starts from the next item.
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val currentPosition = layoutManager.getPosition(snapView)
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        val vectorProvider = layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider
        val vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1)
                ?: // cannot get a vector for the given position.
                return RecyclerView.NO_POSITION

        // Integer division of list width by the snap view's width: 1080 / 300 = 3, so a fling
        // moves at most three items either way.
        val maxScroll =
            (layoutManager.width / getHorizontalHelper(layoutManager).getDecoratedMeasurement(snapView)).toInt()
        var distance =
            if (layoutManager.canScrollHorizontally()) estimateNextPositionDiffForFling(
                layoutManager, getHorizontalHelper(
                    layoutManager
                ), velocityX, 0
            ) else 0
        if (distance > maxScroll) {
            distance = maxScroll
        }
        if (distance < -maxScroll) {
            distance = -maxScroll
        }

        // A negative x vector toward the last item means positions grow to the left, so the item
        // count is negated to match.
        if (vectorForEnd.x < 0) {
            distance = -distance
        }
        // A fling too weak to pass one child produces no target position.
        if (distance == 0) {
            return RecyclerView.NO_POSITION
        }
        val targetPos = currentPosition + distance
        // The target is clamped to the range 0 to itemCount − 1.
        return if (targetPos < 0) 0 else if (targetPos >= itemCount) itemCount - 1 else targetPos
    }

    /**
     * Estimate the displacement after the initial drop in velocity
     */
    private fun estimateNextPositionDiffForFling(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // calculateScrollDistance from SnapHelper projects the fling's final x and y travel in
        // pixels from the velocities.
        val distances = calculateScrollDistance(velocityX, velocityY)
        val distancePerChild = computeDistancePerChild(layoutManager, helper)
        if (distancePerChild <= 0) {
            return 0
        }
        val distance = distances[0]

        // Rounded toward zero, so only whole children count: 950 px at 300 px per child gives 3,
        // and −950 px gives −3.
        return if (distance > 0)
            Math.floor((distance / distancePerChild).toDouble()).toInt()
        else
            Math.ceil((distance / distancePerChild).toDouble()).toInt()

    }

    /**
     * Calculate the average distance taken by one child View:
     * the span of the visible Views divided by the number of positions they cover,
     * DEFAULT_RATIO if it cannot be calculated
     */
    private fun computeDistancePerChild(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): Float {
        val childCount = layoutManager.childCount
        if (childCount == 0) return DEFAULT_RATIO
        var minPosView: View? = null
        var maxPosView: View? = null
        var minPos = Integer.MAX_VALUE
        var maxPos = Integer.MIN_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)!!
            val pos = layoutManager.getPosition(child)
            // Children without an adapter position are skipped when finding the lowest and highest
            // positions.
            if (pos != RecyclerView.NO_POSITION) {
                if (pos < minPos) {
                    minPos = pos
                    minPosView = child
                }
                if (pos > maxPos) {
                    maxPos = pos
                    maxPosView = child
                }
            }
        }

        if (minPosView == null || maxPosView == null) {
            return DEFAULT_RATIO
        }

        // Taking the min of both starts and the max of both ends gives the full span whichever way
        // the positions run on screen.
        val start = Math.min(helper.getDecoratedStart(minPosView), helper.getDecoratedStart(maxPosView))
        val end = Math.max(helper.getDecoratedEnd(minPosView), helper.getDecoratedEnd(maxPosView))

        val distance = end - start
        if (distance == 0) {
            return DEFAULT_RATIO
        }

        // Span divided by the number of positions it covers: positions 4 to 7 spanning 0 to 1200
        // px give 1200 / 4 = 300 px per child.
        return distance * DEFAULT_RATIO / (maxPos - minPos + 1)
    }

    private fun findStartSnapView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        if (layoutManager !is LinearLayoutManager) {
            return null
        }

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return null
        }

        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // When the last item is visible no snap view is returned, so the end of the list is not
        // pulled back to align a child.
        if (lastVisibleItemPosition == layoutManager.itemCount - 1) {
            return null
        }

        val firstChild = layoutManager.findViewByPosition(firstVisibleItemPosition)
        // The first child is kept when at least half its decorated width is still on screen: width
        // 300 px with its end at 160 keeps it, an end at 100 moves to the next position.
        if (helper.getDecoratedEnd(firstChild) >= helper.getDecoratedMeasurement(firstChild) / 2
            && helper.getDecoratedEnd(firstChild) > 0
        ) {
            return firstChild
        } else {
            return layoutManager.findViewByPosition(firstVisibleItemPosition + 1)
        }
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // Returns the stored helper if one is set, otherwise a new horizontal OrientationHelper
        // for the given layout manager.
        return horizontalHelper ?: OrientationHelper.createHorizontalHelper(layoutManager)
    }
}
