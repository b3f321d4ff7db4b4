/*
 * Loads VIP equities with a single GetVipEquityReq and pull-to-refresh disabled, then lists them
 * through VipEquityAdapter. A successful response is filtered down to the entries that are still
 * unreceived. The filtered list replaces the adapter items, and its size is passed to the host
 * when the host is a CouponActivity.
 */
package com.garritro.babyhealth.biz.coupon.widget

import android.widget.ListView

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.equity.GetVipEquityReq
import com.garritro.babyhealth.biz.coupon.CouponActivity
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.Util
import com.handmark.pulltorefresh.library.PullToRefreshBase

import java.util.ArrayList

class VipEquityFragment :
    BaseRefreshFragment<GetVipEquityReq.VipEquityInfo, GetVipEquityReq.GetVipEquityRsp>() {

    override fun getPullMode(): PullToRefreshBase.Mode = PullToRefreshBase.Mode.DISABLED

    override fun onSuccess(
        data: GetVipEquityReq.GetVipEquityRsp?,
        result: String?,
        code: String?,
        msg: String?,
        isBusinessSuccess: Boolean
    ) {
        // Any other outcome, a business failure or a list that fails the count check, only
        // refreshes the adapter and ends the refresh. The current items and the host's count stay
        // as they were.
        if (isBusinessSuccess && Util.getCountGreaterThanZero(data?.list)) {
            // only equities that have not been received yet are shown
            val info = ArrayList<GetVipEquityReq.VipEquityInfo>()
            // Example: a list of three equities where one is already received leaves two items,
            // and 2 is sent to CouponActivity.
            data?.list!!.forEach {
                if (it.isUnreceived()) {
                    info.add(it)
                }
            }
            setItems(info)
            LogUtil.i(TAG, "onSuccess size[${info.size}] activity[${activity}]")
            (activity as? CouponActivity)?.updateVipEquityCount(info.size)
        } else {
            notifyAdapterChanged()
            finishRefresh()
        }
    }

    override fun createRequest(): APIBaseRequest<*>? {
        return GetVipEquityReq()
    }

    override fun createAdapter(): BaseRefreshAdapter<GetVipEquityReq.VipEquityInfo> {
        val adapter = VipEquityAdapter(activity)
        // The adapter's empty tip is turned off.
        adapter.setEmptyTipEnabled(false)
        // The transparent selector is set only if refreshListView already exists when the adapter
        // is created.
        refreshListView?.let {
            (it.refreshableView as ListView).selector =
                activity.resources.getDrawable(R.color.transparent)
        }
        return adapter
    }

    override fun getTitleString(): Any? = null

    companion object {
        private const val TAG = "VipEquityFragment"
        fun newInstance(): VipEquityFragment {
            return VipEquityFragment()
        }
    }
}
