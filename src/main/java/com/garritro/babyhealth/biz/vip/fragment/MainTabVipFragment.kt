/*
 * Hosts the VIP tab: it embeds a VipChoicenessFragment in the body container and drives a floating
 * ad carousel, and that container's visibility follows the ad request result. Each time the tab
 * becomes visible, whether resumed while not hidden or unhidden, it runs the operation alert and
 * requests ads, unless the user has closed the pop ad, which ProfileUtil stores. Loaded ads are
 * kept in adInfoList so the thumb view's page-change and click callbacks can look up an ad by
 * position for statistics.
 */
package com.garritro.babyhealth.biz.vip.fragment

import android.os.Bundle
import android.view.View
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil
import com.garritro.babyhealth.databinding.FragmentMainVipBinding
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.ui.BaseFragment
import com.garritro.lib.util.AdClickListener
import com.garritro.lib.util.AlertBoxUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.growingio.android.sdk.autoburry.VdsAgent

class MainTabVipFragment : BaseFragment<FragmentMainVipBinding>(){
    companion object {
        fun newInstance(): MainTabVipFragment {
            val fragment = MainTabVipFragment()
            return fragment
        }

        private val TAG = MainTabVipFragment::class.java.simpleName
    }

    /**
     * Set true when an ad list is applied and false when the close button is tapped.
     */
    private var adVisible = false

    override fun getContentView() = R.layout.fragment_main_vip

    /**
     * Null until the first non-empty ad response; trackAdEvent resolves page indexes against it.
     */
    private var adInfoList: List<GetAdList.AdInfo>? = null

    private var choicenessFragment: VipChoicenessFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showOperationAlert()
    }

    /**
     * Any state other than 0 dims the body, so state 1 gives 0.3f and state 0 gives 1f; a body
     * that is not visible keeps its alpha.
     */
    fun setCloseAlpha(state: Int) {
        if (binding?.mainTabVipBody?.visibility == View.VISIBLE) {
            binding?.mainTabVipBody?.alpha = if (state == 0) 1f else 0.3f
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.i(TAG, "onHiddenChanged hidden[$hidden]")
        // Coming back from hidden is one way the tab becomes visible; onResume covers the other.
        if (!hidden) {
            showOperationAlert()
            loadPopAd()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d(TAG, "onResume isHidden()[$isHidden]")
        // onResume also fires while this tab is hidden behind another, and the check skips the
        // alert and ad load in that case.
        if (!isHidden) {
            showOperationAlert()
            loadPopAd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        choicenessFragment = VipChoicenessFragment().also {
            replaceFragment(R.id.main_tab_vip_body, it)
        }
        // The body stays GONE until an ad response makes it visible, and each visibility change is
        // also passed to VdsAgent.
        binding?.mainTabVipBody?.let {
            it.visibility = View.GONE
            VdsAgent.onSetViewVisibility(it, View.GONE)
        }
        binding?.thumbViews?.setAttachedFragment(this)
        view.findViewById<View>(R.id.close).setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // The stored closed flag makes later loadPopAd calls skip the request, so the closed
            // state lasts across visits.
            if (!ButtonClickUtil.isFastDoubleClick(it)){
                ProfileUtil.setVipChoicenessBottomPopAdClosed()
                adVisible = false
                binding?.mainTabVipBody?.let { popView ->
                    popView.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(popView, View.GONE)
                }
            }
        }
        if (choicenessFragment != null) {
            // The refresh is posted with a 50 ms delay, so it runs after this method returns
            // instead of inline.
            binding?.thumbViews?.postDelayed({
                choicenessFragment?.refresh()
            },50L)
        }
    }

    fun loadPopAd() {
        LogUtil.d(TAG, "loadPopAdData")
        if (!ProfileUtil.isVipChoicenessBottomPopAdClosed()) {
            AdDataUtil.loadAds("vip_choice_foot_suspension", object : AdDataUtil.OnResponseListener {
                override fun onFailure(code: Int, result: String?) {
                }

                override fun onSuccess2(data: GetAdList.GetAdListResponseData?) {
                    // The response may arrive after the activity is gone or finishing, and it is
                    // ignored then.
                    if (activity != null && activity?.isFinishing != true) {
                        // A null or empty list hides the body. Otherwise each ad is tagged with
                        // the "vip_zone_float" source before display.
                        if (data != null && Util.getCount(data.adInfoList) > 0) {
                            data.adInfoList.forEach {
                                it.addSourceDataParams("vip_zone_float")
                            }
                            updateAdList(data.adInfoList)
                            binding?.mainTabVipBody?.let {
                                it.visibility = View.VISIBLE
                                VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                            }
                        } else {
                            binding?.mainTabVipBody?.let {
                                it.visibility = View.GONE
                                VdsAgent.onSetViewVisibility(it, View.GONE)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun updateAdList(adList: List<GetAdList.AdInfo>) {
        adVisible = true
        adInfoList = adList
        binding?.thumbViews?.initSpecialPagerView(Util.getCount(adList), adList)
        binding?.thumbViews?.setAttachedFragment(this@MainTabVipFragment)
        binding?.thumbViews?.setOnPageChangeListener {
            trackAdEvent("vipchosen_dialogue", it)
        }
        binding?.thumbViews?.setAdClickListener(object : AdClickListener{
            override fun onAdClick(id: String, title: String, sn: String, pageIndex: Int) {
                trackAdEvent("vipchosen_dialogueEnter", pageIndex)
            }

            // The view reports the same click with its page in the form above.
            override fun onAdClick(url: String?) {
            }
        })

        // Reports the first page as shown once the carousel is set up; later pages are reported by
        // the page-change listener.
        trackAdEvent("vipchosen_dialogue", 0)
    }

    /**
     * Positions are 0-based but reported 1-based, so position 0 is sent as "1". If Util.getItem
     * finds no ad there, nothing is logged.
     */
    private fun trackAdEvent(event:String, position: Int) {
        val adCell = Util.getItem(adInfoList, position)
        if (adCell != null) {
            StatisticsUtil.onGioVipChoicenessAdEvent(event, adCell.title, adCell.entityId, (position + 1).toString())
            // Only the click event also sends the extra onEvent statistic.
            when(event) {
                "vipchosen_dialogueEnter" -> {
                    StatisticsUtil.onEvent(activity, "vipchoice", "精选页-小弹窗点击")
                }
            }
        }
    }

    /**
     * Does nothing while detached from an activity. It is called from onCreate, onResume and
     * onHiddenChanged, so one visit can call it more than once.
     */
    fun showOperationAlert() {
        activity?.let {
            AlertBoxUtil.processAlert(it, 2, "运营弹窗")
        }
    }


}
