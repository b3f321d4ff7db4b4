/*
 * Shows one recommended user as a row in a recommendation list and handles its taps. The list
 * binds the row through setStatisticsData rather than setData, which keeps the DyFollowItemData in
 * mItemData and logs an impression. The three click handlers read that stored item, so taps before
 * binding do nothing. A follow tap flips the stored followerStatus and posts UpdateDyListEvent so
 * the list refreshes.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.R
import com.garritro.lib.databinding.DyRecommendUserItemViewBinding
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.dys.event.UpdateDyListEvent
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.group.DyFollowItemData
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.StatisticsUtil

class DyRecommendUserItemView : BaseLazyLinearlayout<DyRecommendUserItemViewBinding>, DyItemViewBase {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Set by the last non-null setStatisticsData call; every click handler returns early while it
     * is null.
     */
    var mItemData: DyFollowItemData? = null

    override fun getRootViewIds(): Int {
        return R.layout.dy_recommend_user_item_view
    }

    override fun initChildView(rootView: View?) {
        dataBinding.talentImageView.setOnClickListener {
            if (mItemData == null) {
                return@setOnClickListener
            }
            // Taps that ButtonClickUtil judges too fast are dropped, so a double tap opens the
            // target once.
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                ComponentModelUtil.openSkip(mContext, mItemData?.smallHeadImg?.skipModel)
            }
        }
        // A tap elsewhere on the row opens the personal dynamic page for the item id and logs the
        // same event as a follow.
        setOnClickListener {
            if (mItemData == null) {
                return@setOnClickListener
            }
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                RouterUtil.openPersonalDynamic(mItemData?.id)
                StatisticsUtil.onGioEvent("recommend_attention_click", "contentID", mItemData?.id, "contenttitle", mItemData?.title?.text, "Fromtype", "首页feed流")
            }
        }

        dataBinding.followButton.setOnClickListener {
            if (mItemData == null) {
                return@setOnClickListener
            }
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                // Status "2" counts as followed, and null or any other number counts as not
                // followed. Non-numeric text makes Integer.valueOf throw.
                val follow: Boolean = (mItemData?.followerStatus != null && Integer.valueOf(mItemData?.followerStatus!!).toInt() == 2)
                // The callback works on this non-null snapshot, so the change lands on the tapped
                // item even if the row is rebound first.
                val itemData: DyFollowItemData = mItemData!!
                FollowUtil.followProcess(mContext, mItemData?.id, follow, dataBinding.followButton, { _, _, _ ->
                    // 切换关注状态并通知列表刷新
                    itemData.followerStatus = if (follow) "1" else "2"
                    EventBusUtil.post(UpdateDyListEvent(true))
                    StatisticsUtil.onGioEvent("recommend_attention_click", "contentID", itemData.id, "contenttitle", itemData.title?.text, "Fromtype", "首页feed流")
                }, "", "")
            }
        }
    }

    /**
     * Left empty because the row is filled by setStatisticsData, which also receives the index and
     * list size.
     */
    override fun setData(dyBaseData: DyBaseData?) {
    }

    override fun setStatisticsData(index: Int, size: Int, pointData: DyBaseData.PointData?, dyChildData: DyBaseData?) {

        // Hidden first so that a null child leaves the row gone.
        visibility = View.GONE

        if (dyChildData != null) {
            visibility = View.VISIBLE

            // The child must be a DyFollowItemData, or this cast throws ClassCastException.
            val itemData: DyFollowItemData = dyChildData as DyFollowItemData
            mItemData = itemData

            dataBinding.descView.setData(itemData.smallContent)
            dataBinding.nameView.setData(mItemData?.title)
            dataBinding.tagView.setData(mItemData?.content)
            dataBinding.headImageView.setData(mItemData?.icon)
            dataBinding.talentImageView.setData(mItemData?.smallHeadImg)

            // This uses the same "2" test as the follow click, so the button starts from the state
            // that the click toggles.
            dataBinding.followButton.setFollow(mItemData?.followerStatus != null && Integer.valueOf(mItemData?.followerStatus!!).toInt() == 2)

            // The rank is one-based, so index 0 logs "第1位".
            StatisticsUtil.onGioEvent("mainpage_recommend_show", "index", "第${index + 1}位", "contentID", itemData.id, "contenttitle", itemData.title?.text)
        }

        // The divider shows under every row except the last. With size 3, rows 0 and 1 show it,
        // and row 2 keeps the space but hides it.
        dataBinding.followLineView.visibility = if (index != size - 1) View.VISIBLE else View.INVISIBLE
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }
}
