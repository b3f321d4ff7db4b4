/*
 * Shows a titled block of recommended users with an optional "more" link. setData casts the item
 * to DyFollowData and fills the title, the link and the inner list. It also stores the link target
 * that the click handler opens.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.R
import com.garritro.lib.databinding.DyRecommendUserViewBinding
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.base.DyTextData
import com.garritro.lib.ui.dys.model.group.DyFollowData
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.StatisticsUtil

class DyRecommendUserView : BaseLazyLinearlayout<DyRecommendUserViewBinding>, DyItemViewBase {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getRootViewIds(): Int {
        return R.layout.dy_recommend_user_view
    }

    /**
     * Written by setData and read by the more click handler, which does nothing while this is
     * null.
     */
    var moreData: DyTextData? = null

    override fun initChildView(rootView: View?) {
        dataBinding.moreView.setOnClickListener {
            if (moreData == null) {
                return@setOnClickListener
            }
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                ComponentModelUtil.openSkip(mContext, moreData?.skipModel)
            }
        }
    }

    override fun setData(dyBaseData: DyBaseData?) {

        visibility = View.GONE
        // Reset first so that a null item leaves the view gone and the more link inert.
        moreData = null

        if (dyBaseData != null) {
            visibility = View.VISIBLE

            // The item must be a DyFollowData, or this cast throws ClassCastException.
            val data: DyFollowData = dyBaseData as DyFollowData
            dataBinding.titleView.setData(data.title)

            moreData = data.more
            // The more view reports through this callback whether it has content, and the
            // surrounding layout is shown only when it does.
            dataBinding.moreView.setData(moreData) {
                dataBinding.moreLayout.visibility = if (it) View.VISIBLE else View.GONE
            }

            dataBinding.contentListView.setData(data.list)

            // This fires on every non-null bind, so binding the same item again logs it again.
            StatisticsUtil.onGioEvent("recommend_show")
        }
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

}
