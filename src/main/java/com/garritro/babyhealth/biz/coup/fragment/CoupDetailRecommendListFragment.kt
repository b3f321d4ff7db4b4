/*
 * Shows the related coups for one coup as a pull-to-refresh list driven by the base paging. Each
 * request asks for the base page with the last relation type the server returned. Each successful
 * response replaces the items with its feeds wrapped as list entries and stops further loading
 * when the server reports no next page.
 */
package com.garritro.babyhealth.biz.coup.fragment

import android.os.Bundle
import com.garritro.babyhealth.api.coup.GetRelationCoups
import com.garritro.babyhealth.biz.coup.adapter.CoupDetailListAdapter
import com.garritro.babyhealth.biz.coup.model.CoupCommentLikedData
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.Util
import com.handmark.pulltorefresh.library.PullToRefreshBase

/**
 * Description 详情-相关推荐
 */
class CoupDetailRecommendListFragment : CoupDetailListBaseFragment<GetRelationCoups.GetRelationCoupsRsp>() {
    /**
     * Starts at 1 and is replaced by the type in every successful response, so the next page
     * request carries that type.
     */
    private var relationType = 1

    override fun createAdapter(): BaseRefreshAdapter<CoupCommentLikedData> = CoupDetailListAdapter(activity, "coup")

    override fun createRequest(): APIBaseRequest<*>? {
        // No request is built while the community is off.
        return if (BaseApplication.isCommunityOff()) {
            null
        } else GetRelationCoups(relationType, coupId, page)
    }

    override fun getPullMode(): PullToRefreshBase.Mode {
        return PullToRefreshBase.Mode.BOTH
    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun onFailureWithException(url: String?, e: Exception?) {
    }

    override fun onSuccess(
        data: GetRelationCoups.GetRelationCoupsRsp?,
        result: String?,
        code: String?,
        msg: String?,
        isBusinessSuccess: Boolean
    ) {
        if (isBusinessSuccess && data != null) {
            val newList = ArrayList<CoupCommentLikedData>()
            val total = Util.getCount(data.feeds)
            if (total > 0) {
                for (feed in data.feeds) {
                    // Inside the loop, data names the new list item and shadows the response
                    // parameter; after the loop, data refers to the response again.
                    var data = CoupCommentLikedData(eventPosition4)
                    data.feed = feed
                    newList.add(data)
                }
            }
            LogUtil.i(TAG, "onSuccess list.size[${newList.size}]")

            // setItems is called even when no feeds arrived, so the list may end up empty.
            setItems(newList)

            if (!data.hasNext()) {
                refreshListView?.setLoadNoData()
            }

            // Kept for the next createRequest call.
            relationType = data.relationType
        }
    }

    override fun getTabTitle() = "相关推荐"

    companion object {
        private const val TAG = "CoupDetailRecommendListFragment"

        fun newInstance(eventPosition: Int, coupId: String?): CoupDetailRecommendListFragment {
            val fragment = CoupDetailRecommendListFragment()
            val bundle = Bundle()
            bundle.putBoolean("PlaceHolder", true)
            bundle.putInt("EventPosition", eventPosition)
            bundle.putString("id", coupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getTitleString(): Any? {
        return null
    }
}
