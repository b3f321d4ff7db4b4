/*
 * Placeholder home fragment that shows a fixed layout with the refresh view hidden. It can carry a
 * doctor link record, which is used only to report statistics. newInstance attaches a bundle only
 * when that record is non-null, so otherwise onViewCreated finds no arguments and reportStatistics
 * only logs.
 */
package com.garritro.babyhealth.biz.home

import android.os.Bundle
import android.view.View
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.home.ZoneListReq
import com.garritro.babyhealth.databinding.FragmentHomeEmptyBinding
import com.garritro.lib.ui.BaseFragment
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.StatisticsUtil

/**
 * @desc 首页空Fragment
 */
class HomeEmptyFragment : BaseFragment<FragmentHomeEmptyBinding>() {
    /**
     * Stays null unless newInstance received data.
     */
    private var doctorLinkData: ZoneListReq.DoctorLinkData? = null

    companion object {
        private const val TAG = "HomeEmptyFragment"
        fun newInstance(data: ZoneListReq.DoctorLinkData?): HomeEmptyFragment {
            val fragment = HomeEmptyFragment()
            // With null data no bundle is set, so arguments remains null.
            data?.let {
                val bundle = Bundle().apply {
                    putParcelable("data", it)
                }
                fragment.arguments = bundle
            }
            return fragment
        }
    }
    override fun getContentView(): Int {
        return R.layout.fragment_home_empty
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before super.onViewCreated so the record is already set when base setup runs.
        arguments?.let {
            val data = it.getParcelable<ZoneListReq.DoctorLinkData>("data")
            if (null != data) {
                doctorLinkData = data
            }
        }
        super.onViewCreated(view, savedInstanceState)
        hideRefreshView()
    }

    /**
     * Always logs, but sends the event only when a record exists, using its homeTab as the content
     * value under the same event and key that HomeDoctorFragment uses.
     */
    fun reportStatistics() {
        LogUtil.i(TAG, "setStatistics data[$doctorLinkData]")
        doctorLinkData?.let {
            StatisticsUtil.onGioEvent(
                "home_experts",
                "content",
                it.homeTab
            )
        }
    }
}
