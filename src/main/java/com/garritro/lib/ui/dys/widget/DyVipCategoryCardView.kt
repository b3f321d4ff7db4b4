/*
 * Shows a two-pane category card. The left list holds categories and the right list holds the
 * items of whichever category is selected. Up to three "more" links each send a statistics point
 * and open their skip target. setData resets the card, builds both adapters and selects index 0
 * through onCateGoryItemClick, which rebuilds mRightList and re-arms a timer. The runnable
 * advances mIndex cyclically through that same method, so taps and auto-rotation share one path.
 * Every hide, visibility, pause, resume, attach and detach callback goes through isSwitchTab to
 * start or stop the timer.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.R
import com.garritro.lib.databinding.DyVipCategoryCardViewBinding
import com.garritro.lib.ui.dys.adapter.CategoryCardLeftAdapter
import com.garritro.lib.ui.dys.adapter.CategoryCardRightAdapter
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.base.DyTextData
import com.garritro.lib.ui.dys.model.group.DyVipCategoryCardData
import com.garritro.lib.ui.dys.model.group.DyVipCategoryItemData
import com.garritro.lib.ui.dys.model.statistics.DyLifeCycleData
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.Util

class DyVipCategoryCardView : BaseLazyLinearlayout<DyVipCategoryCardViewBinding>, DyItemViewBase, CategoryCardLeftAdapter.VipCateGoryItemListener, DyLifeCycleListener {

    private var mDyLifeCycleKey: String? = null

    private var mPointData : DyBaseData.PointData? = null

    private var mLeftAdapter : CategoryCardLeftAdapter? = null

    private var mRightAdapter : CategoryCardRightAdapter? = null

    /**
     * Cleared and refilled in setData, then passed to a new left adapter.
     */
    private var mLeftList = ArrayList<DyBaseData>()

    /**
     * Items of the selected category. onCateGoryItemClick clears and refills it, then notifies the
     * right adapter that was built over this same list.
     */
    private var mRightList = ArrayList<DyBaseData>()

    /**
     * Title text of the selected category, sent as the extra value of the right "more" statistics
     * point.
     */
    private var mStsType: String? = null

    private var mLeftBottomMoreData : DyTextData? = null

    private var mRightBottomMoreData : DyTextData? = null

    private var mRightMoreData : DyTextData? = null

    /**
     * Selected left index. setData resets it to 0 and the runnable advances it.
     */
    var mIndex  = 0

    /**
     * Delay in milliseconds before the next auto-rotation step after any selection or resume.
     */
    private val AUTO_SCROLL_TIMER = 3000L

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun getRootViewIds(): Int {
        return R.layout.dy_vip_category_card_view
    }

    /**
     * While false, onCateGoryItemClick does not re-post the runnable, so rotation stops after the
     * current selection.
     */
    private var isRun = true

    /**
     * Wraps around. With 4 items and mIndex 3, the test 3 < 3 fails and mIndex becomes 0;
     * otherwise it increments. Nothing happens while the left adapter is still null.
     */
    private val runnable = Runnable {
        mLeftAdapter?.apply {
            if (mIndex < itemCount - 1) {
                mIndex ++
            } else {
                mIndex = 0
            }
            onCateGoryItemClick(null, mIndex)
        }
    }

    /**
     * true posts the runnable on cardTitleView and false removes it. Any exception is printed and
     * swallowed.
     */
    fun isSwitchTab(bol: Boolean) {
        try {
            isRun = bol
            if (isRun) {
                dataBinding.cardTitleView.postDelayed(runnable, AUTO_SCROLL_TIMER)
            } else {
                dataBinding.cardTitleView.removeCallbacks(runnable)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun initChildView(v: View?) {
        // Vertical scrolling is turned off on both lists, so they do not scroll on their own
        // inside the card.
        val mLeftLinearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val mRightLinearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        dataBinding.leftListView.layoutManager = mLeftLinearLayoutManager
        dataBinding.rightListView.layoutManager = mRightLinearLayoutManager

        // Each "more" listener acts only when its data and skipModel are set and the tap is not a
        // fast double click. It logs a point, then opens the skip target.
        dataBinding.leftListBottomView.setOnClickListener {
            mLeftBottomMoreData?.apply {
                if (skipModel != null && !ButtonClickUtil.isFastDoubleClick(it)) {
                    DyHelper.sendPositionStatistics(context, 0, DyHelper.newPointData(mPointData?.section + "LeftListMore", "id", ""), this)
                    ComponentModelUtil.openSkip(mContext, skipModel)
                }
            }
        }

        dataBinding.rightMoreLayout.setOnClickListener {
            mRightBottomMoreData?.apply {
                if (skipModel != null && !ButtonClickUtil.isFastDoubleClick(it)) {
                    // Unlike the left link, this passes the selected category title (mStsType) as
                    // the extra value.
                    DyHelper.sendPositionStatistics(context, 0, DyHelper.newPointData(mPointData?.section + "RightListMore", "id", mStsType), this)
                    ComponentModelUtil.openSkip(mContext, skipModel)
                }
            }
        }

        dataBinding.cardMoreLayout.setOnClickListener {
            mRightMoreData?.apply {
                if (skipModel != null && !ButtonClickUtil.isFastDoubleClick(it)) {
                    // Uses a fixed section name rather than one derived from the trace data.
                    DyHelper.sendPositionStatistics(context, 0, DyHelper.newPointData("choiceVip", "ad", ""), this)
                    ComponentModelUtil.openSkip(mContext, skipModel)
                }
            }
        }
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    /**
     * Hides the card and clears all per-data state and any pending rotation first. A null input or
     * one of another type therefore leaves the card gone and empty.
     */
    override fun setData(data: DyBaseData?) {
        isGone = true
        mIndex = 0
        mLeftList.clear()
        mRightList.clear()
        mLeftBottomMoreData = null
        mRightBottomMoreData = null
        mRightMoreData = null
        dataBinding.cardTitleView.removeCallbacks(runnable)
        (data as? DyVipCategoryCardData)?.apply {
            mPointData = trace
            isVisible = true
            dataBinding.cardTitleView.setData(title)

            // The tag and the card's "more" layout appear only when the title has non-empty text.
            // A null title hides both.
            val isShowTag = title?.let { Util.isNotEmpty(it.text) } ?: false
            dataBinding.tagView.isVisible = isShowTag
            dataBinding.cardMoreLayout.isVisible = isShowTag
            mRightMoreData = more
            dataBinding.cardMoreView.setData(mRightMoreData)

            list?.let { itList ->
                mLeftList.addAll(itList.data)

                // Adapters are rebuilt only for a non-empty left list. Selecting index 0 here
                // fills the right list and arms the first rotation.
                if (Util.getCount(mLeftList) > 0) {
                    mLeftAdapter = CategoryCardLeftAdapter(mContext, trace, mLeftList, this@DyVipCategoryCardView)
                    dataBinding.leftListView.adapter = mLeftAdapter

                    mRightAdapter = CategoryCardRightAdapter(mContext, mRightList, trace)
                    dataBinding.rightListView.adapter = mRightAdapter

                    onCateGoryItemClick(null, mIndex)
                }
            }

            // Optional link shown as the last row of the left column.
            vipCategoryMore?.apply {
                mLeftBottomMoreData = this
                dataBinding.leftListBottomView.setMoreData(this)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        isSwitchTab(!hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        isSwitchTab(isVisibleToUser)
    }

    override fun onResume() {
        isSwitchTab(true)
    }

    override fun onPause() {
        isSwitchTab(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Uses the key from setDyLifeCycleKey. The same key and name remove the registration on
        // detach.
        DyLifeCycleUtil.register(mDyLifeCycleKey, DyLifeCycleData("DyVipCategoryCardView", this))
        isSwitchTab(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isSwitchTab(false)
        DyLifeCycleUtil.removeData(mDyLifeCycleKey, "DyVipCategoryCardView")
    }

    override fun setDyLifeCycleKey(key: String) {
        mDyLifeCycleKey = key
    }


    /**
     * Cancels any pending rotation and marks only the item at index as selected, deselecting every
     * other DyVipCategoryItemData. For that item it rebuilds mRightList, logs a click and updates
     * the right "more" view. An index outside the list deselects all items and leaves the right
     * pane unchanged. The runnable is re-posted only while isRun is true.
     */
    override fun onCateGoryItemClick(view: View?, index: Int) {
        dataBinding.cardTitleView.removeCallbacks(runnable)
        mIndex = index
        if (mLeftList.size > 0) {
            mLeftList.forEachIndexed { i, data ->
                if (data is DyVipCategoryItemData) {
                    data.isSelect = i == index
                    if (index == i ) {
                        mStsType = data.title?.text
                        mRightList.clear()
                        //左侧点击
                        DyHelper.statisticsClick(mContext, 1, mPointData ?: null, data)
                        data.list?.apply {
                            // A category whose list or inner data is null leaves mRightList empty
                            // after the clear above.
                            if (this.data != null) {
                                mRightList.addAll(this.data)
                            }
                        }
                        // The adapter is notified even when nothing was added, so the right pane
                        // shows empty.
                        mRightAdapter?.notifyDataSetChanged()
                        dataBinding.rightMoreView.setData(data.more)
                        mRightBottomMoreData = data.more
                    }
                }
            }

            mLeftAdapter?.notifyDataSetChanged()

            if (isRun) {
                dataBinding.cardTitleView.postDelayed(runnable, AUTO_SCROLL_TIMER)
            }
        }

    }
}
