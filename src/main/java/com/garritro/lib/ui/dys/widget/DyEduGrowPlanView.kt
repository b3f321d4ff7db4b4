/*
 * Shows a banner carousel in a ViewPager that moves to the next page every three seconds while the
 * view is attached and its fragment is visible. setData builds a DyEduEarlyAdapter from the banner
 * list and registers this view as the pager's page listener. The runnable advances a single page.
 * When the scroll settles, onPageScrollStateChanged jumps to the remapped index and posts the
 * runnable again, so the loop is kept going by scroll-state callbacks. Attach, detach and EventBus
 * visibility events start or stop the timer.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.garritro.lib.R
import com.garritro.lib.databinding.DyEduGrowPlanBinding
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.model.FragmentVisibleChange
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.group.DyBannerData
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 早教成长计划轮播
 */
open class DyEduGrowPlanView : BaseLazyLinearlayout<DyEduGrowPlanBinding>,
    DyItemViewBase,
    ViewPager.OnPageChangeListener {

    private var mWidth = 0
    private var mHeight = 0
    private lateinit var data: DyBannerData
    private var list: MutableList<DyBaseData>? = null
    private lateinit var adapter: DyEduEarlyAdapter
    /**
     * Page the next tick moves on from; the runnable pre-increments it, and onPageSelected
     * rewrites it whenever a padding page is selected.
     */
    private var currentIndex = 0
    /**
     * count is the adapter's page count and is used by the padding mapping in onPageSelected; size
     * is the number of real items and gates every loop action, so a single item never
     * auto-scrolls.
     */
    private var count: Int = 0
    private var size: Int = 0
    /**
     * Created only on the first setData with more than one item. loop touches it only when size >
     * 1, so it is never read before it is assigned.
     */
    private lateinit var runnable: Runnable

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun getRootViewIds(): Int {
        return R.layout.dy_edu_grow_plan
    }

    override fun initChildView(inflatedView: View?) {
        val screenWidth = ScreenUtil.getScreenWidth(mContext)
        // Width is the screen width minus 30dp. Height keeps a 345:194 ratio: if dpToPixel
        // multiplies by 3 on a 1080px screen, width is 990 and height is 990*582/1035 = 556 after
        // integer division.
        mWidth = screenWidth - Util.dpToPixel(mContext, 30)
        mHeight = mWidth * Util.dpToPixel(mContext, 194) / Util.dpToPixel(mContext, 345)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing the listener first keeps a repeated attach from registering it twice.
        dataBinding.eduPager.removeOnPageChangeListener(this)
        dataBinding.eduPager.addOnPageChangeListener(this)
        loop(true)
        EventBusUtil.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loop(false)
        dataBinding.eduPager.removeOnPageChangeListener(this)
        EventBusUtil.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentVisibilityChanged(event: FragmentVisibleChange) {
        LogUtil.i(
            "DyEduView",
            "onFragmentVisibilityChanged visible : " + event.visible
        )
        loop(event.visible)

        dataBinding?.let {
            // The listener is toggled only while the pager is shown, so a hidden, empty banner
            // never gains one.
            if (it.eduPager != null && it.eduPager.visibility == VISIBLE) {
                if (event.visible) {
                    it.eduPager.addOnPageChangeListener(this)
                } else {
                    it.eduPager.removeOnPageChangeListener(this)
                }
            }
        }
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun setData(data: DyBaseData?) {
        if (data is DyBannerData) {
            this.data = data
            // When payStatus is 1 the height is a fixed 200dp; otherwise it is the ratio height
            // from initChildView. The -1 width is the numeric value of MATCH_PARENT.
            val mHeight =
                if (this.data.payStatus == 1) Util.dpToPixel(mContext, 200) else mHeight
            UIUtil.setLinearLayoutParams(dataBinding.eduPager, -1, mHeight)
            // The pager stays hidden unless a non-empty list arrives; a null list also leaves it
            // gone.
            dataBinding.eduPager.visibility = GONE
            val list = this.data.list?.data
            if (list != null) {
                if (list.isNotEmpty()) {
                    // Items are copied into this view's own list, which is reused and cleared on
                    // later calls, so the caller's list is never handed to the adapter.
                    if (this.list == null) {
                        this.list = ArrayList<DyBaseData>()
                    } else {
                        this.list?.clear()
                    }
                    this.list?.addAll(list)
                    dataBinding.eduPager.visibility = VISIBLE

                    val componentEntity = this.data.trace
                    val payStatus = this.data.payStatus
                    this.adapter =
                        DyEduEarlyAdapter(
                            context,
                            this.list!!,
                            componentEntity,
                            payStatus
                        )
                    dataBinding.eduPager.adapter = adapter
                    // Clearing all listeners before adding this one prevents duplicate callbacks
                    // when setData runs more than once.
                    dataBinding.eduPager.clearOnPageChangeListeners()
                    dataBinding.eduPager.addOnPageChangeListener(this)
                    count = adapter.count
                    size = list.size

                    if (size > 1) {
                        // The runnable only changes the page. The next tick is posted by
                        // onPageScrollStateChanged when the pager goes idle.
                        if (!this::runnable.isInitialized) runnable = Runnable {
                            dataBinding.eduPager.currentItem = ++currentIndex
                        }
                    }
                } else {
                    dataBinding.eduPager.visibility = GONE
                }
            }
        }
    }

    private fun loop(start: Boolean) {
        val pager = dataBinding.eduPager
        if (pager.adapter != null) {
            if (size > 1) {
                if (start) {
                    // Posts one tick after 3000 ms.
                    pager.postDelayed(runnable, 3000)
                } else {
                    pager.removeCallbacks(runnable)
                }
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        if (size > 1) {
            var tempIndex = position
            // 首尾两页为循环补位页，映射到对应的真实页
            if (tempIndex == 0) {
                // If count is 5, position 0 maps to 3 and position 4 maps to 1.
                tempIndex = count - 2
            } else if (tempIndex == count - 1) {
                tempIndex = 1
            }
            currentIndex = tempIndex
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Jumping without animation moves the pager off a padding page to its mapped real page
            // after any scroll, whether automatic or by hand. While the user drags, the else
            // branch pauses the timer.
            dataBinding.eduPager.setCurrentItem(currentIndex, false)
            //滚动结束 开始计时循环
            loop(true)
        } else {
            //暂停滚动，停止循环
            loop(false)
        }
    }
}
