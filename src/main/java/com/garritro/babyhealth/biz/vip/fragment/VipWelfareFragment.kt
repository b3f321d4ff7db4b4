/*
 * Builds the VIP benefits tab: a list of benefit pages plus a header with up to three operation
 * icons, a banner advert and a tag area. The request carries the province and city from
 * LocationUtil and the latitude and longitude held here. Becoming visible or resuming runs
 * requestLocationPermission. That asks for location at most once, then loads the first page and a
 * fix when the list is empty. A fix that differs from the stored coordinates stores them and
 * reloads. Pull-down and a VipTabRefreshEvent naming "welfare" also ask for a fix. The EventBus
 * registration lasts from onViewCreated to onDestroyView.
 */
package com.garritro.babyhealth.biz.vip.fragment

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.vip.GetNewVipBenefits
import com.garritro.babyhealth.api.vip.GetVipBenefits
import com.garritro.babyhealth.biz.vip.adapter.VipChoiceAdapter
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.BenefitPageData
import com.garritro.babyhealth.biz.vip.model.VipChoiceHelper
import com.garritro.babyhealth.biz.vip.model.VipTabRefreshEvent
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.LayoutViptabWelfareHeaderBinding
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.v66.SkipModel
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.permission.PermissionUtil
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.ui.view.BaseRefreshListView
import com.garritro.lib.util.GIOInfo
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.LocationUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import com.handmark.pulltorefresh.library.PullToRefreshBase

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipWelfareFragment : BaseRefreshFragment<BaseChoiceData<SkipModel>, GetVipBenefits.GetVipBenefitsRsp>() {
    /**
     * Empty until the first fix. It is then stored as the Double's string, which is what the
     * location callback compares against.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    lateinit var mListView: ListView
    lateinit var headerBinding: LayoutViptabWelfareHeaderBinding
    /**
     * The three arrays are parallel: index i in each refers to the same header slot, in the order
     * set in onViewCreated.
     */
    private lateinit var iconTextContainers: Array<View>
    private lateinit var icons: Array<ImageView>
    private lateinit var iconTitles: Array<TextView>

    override fun createAdapter(): BaseRefreshAdapter<BaseChoiceData<SkipModel>> = VipChoiceAdapter(activity)

    /**
     * Reads latitude and longitude each time a request is built, so requestPage after a location
     * update sends the new coordinates.
     */
    override fun createRequest(): APIBaseRequest<GetVipBenefits.GetVipBenefitsRsp>? = GetNewVipBenefits(LocationUtil.getInstance().getProvince(), LocationUtil.getInstance().getCity(), latitude, longitude)

    override fun getTitleString(): Any {
        return ""
    }

    override fun getPullStyle(): BaseRefreshListView.PullStyle {
        return BaseRefreshListView.PullStyle.MANUAL
    }

    override fun autoRefresh() {

    }

    /**
     * Ends with the empty-list check even when no permission request is made, so every visible or
     * resumed call can start the first load.
     */
    private fun requestLocationPermission() {
        // the location permission is asked for only once
        if (!ProfileUtil.isKeyFlagSaved(KEY_LOCATION_QUERY, false)) {
            activity?.let {
                if (it is BaseActivity<*> && !VipChoiceHelper.hasLocationPermission(it)) {
                    it.requestPermissions(null, object : PermissionUtil.PermissionListener {
                        override fun getRequestPermissions(): Array<String> {
                            return arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        }

                        override fun granted() {
                            requestLocation()
                        }
                    })
                    // The flag is saved right after the request is shown, whatever the user
                    // answers. If the permission was already held, no request is made and the flag
                    // stays unsaved.
                    ProfileUtil.setKeyFlagSaved(KEY_LOCATION_QUERY)
                }
            }
        }

        // Example: the first request goes out with empty coordinates. If a fix at 31.2, 121.4 then
        // arrives, the strings "31.2" and "121.4" differ from "", so a second request with
        // coordinates follows.
        adapter?.run {
            if (Util.getCount(this.items) == 0) {
                requestPage(false)
                requestLocation()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mListView = refreshListView.refreshableView
        // Inflated with no parent and then added as the list's header view, so it scrolls with the
        // benefit pages.
        headerBinding = LayoutViptabWelfareHeaderBinding.inflate(LayoutInflater.from(activity))
        mListView.addHeaderView(headerBinding.root)

        actionBar.visibility = View.GONE
        headerBinding.advertView.setAttachedFragment(this)
        headerBinding.advertView.setShowBannerTag(false)
        headerBinding.advertView.setDefaultColorId(R.color.c2)
        icons = arrayOf(headerBinding.vipWelfareIcon1, headerBinding.vipWelfareIcon2, headerBinding.vipWelfareIcon3)
        iconTitles = arrayOf(headerBinding.vipWelfareText1, headerBinding.vipWelfareText2, headerBinding.vipWelfareText3)
        iconTextContainers = arrayOf(headerBinding.vipWelfareIconLayout1, headerBinding.vipWelfareIconLayout2, headerBinding.vipWelfareIconLayout3)
        // Paired with the unregister in onDestroyView, so events are received only while this view
        // exists.
        EventBusUtil.register(this)
    }

    override fun onSuccess(data: GetVipBenefits.GetVipBenefitsRsp?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
        data?.run {
            // The header is rebuilt only for the first page. Later pages leave icons, banner and
            // tag area as they are.
            if (page == 1) {
                if (null != headerBinding.vipWelfareIcontextBody) {
                    if (Util.getCount(this.operationIcoList) > 0) {
                        headerBinding.vipWelfareIcontextBody.visibility = View.VISIBLE
                        // The index selects one of the three header slots. Slots without a
                        // matching item are hidden.
                        iconTextContainers.forEach { it.visibility = View.GONE }
                        this.operationIcoList!!.forEachIndexed { index, homeToolListData ->
                            // the header holds at most three icons
                            if (index < 3) {
                                homeToolListData?.run {
                                    iconTextContainers[index].visibility = View.VISIBLE
                                    ImageUtil.displayImage(getIconUrl(), icons[index])
                                    iconTitles[index].text = name

                                    // The listener captures this item and index. The analytics
                                    // position is one-based, so index 0 is reported as position 1.
                                    iconTextContainers[index].setOnClickListener(WithoutDoubleClickCheckListener {

                                        StatisticsUtil.onGioEvent("vipwelfare_vipfunction", "position", "第${index + 1}位", "knowledgeTitle_var", name)

                                        ComponentModelUtil.openSkipFromJson(activity, skipModel)
                                    })
                                }
                            }
                        }
                    } else {
                        headerBinding.vipWelfareIcontextBody.visibility = View.GONE
                    }
                }

                if (null != headerBinding.adContainer) {
                    if (Util.getCount(bannerList) > 0) {
                        // Each banner is tagged with its source params before the advert view
                        // receives the list.
                        bannerList!!.forEach {
                            it.addSourceDataParams("vip_zone", "module", "vipwelfare")
                        }
                        headerBinding.advertView?.run {
                            initADdata(bannerList, "vipwelfare_banner")
                        }
                        headerBinding.adContainer.visibility = View.VISIBLE
                    } else {
                        headerBinding.adContainer.visibility = View.GONE
                    }
                }

                // The tag area shows whenever goodsList has any entry. goodsList is used here only
                // to decide this visibility.
                headerBinding.tagBody.visibility = if (Util.getCount(goodsList) == 0) View.GONE else View.VISIBLE
            }
            // When smallVipUrl is set, it overwrites the icon of every page in this response
            // before setItems passes them to the adapter.
            if (!TextUtils.isEmpty(smallVipUrl)) {
                val pageList: List<BenefitPageData<SkipModel>>? = vipBenefitPages

                if (pageList != null) {
                    for (pageData in pageList) {
                        pageData.iconUrl = smallVipUrl
                    }
                }
            }
            setItems(vipBenefitPages)
        }
    }

    companion object {

        fun newInstance(): VipWelfareFragment {
            val fragment = VipWelfareFragment()
            return fragment
        }

        /**
         * Profile key that records that the location permission has already been requested.
         */
        const val KEY_LOCATION_QUERY = "vip_location_query"
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            StatisticsUtil.onGioEvent(GIOInfo("vip_welfare"))
            requestLocationPermission()
        }
    }

    /**
     * Only acts while the tab is visible, which matches the visible path in setUserVisibleHint.
     */
    override fun onResume() {
        super.onResume()
        if (getUserVisibleHint()) {
            requestLocationPermission()
        }
    }

    /**
     * Unregisters before the base class tears the view down, so no refresh event reaches a
     * fragment without its header.
     */
    override fun onDestroyView() {
        EventBusUtil.unregister(this)
        super.onDestroyView()
    }

    /**
     * Does nothing without the location permission, so the page stays on the coordinates it
     * already has.
     */
    private fun requestLocation() {
        activity?.run {
            if (VipChoiceHelper.hasLocationPermission(this)) {
                LocationUtil.getInstance().ReadLocation(activity, object : LocationUtil.LocationListener {
                    override fun onReceiveLocation(country: String?, province: String?, city: String?, district: String?, street: String?, town: String?, address: String?, latitude: Double, longitude: Double) {
                        LogUtil.d(TAG, "onReceiveLocation mLatitude: ${this@VipWelfareFragment.latitude}, mLongitude: ${this@VipWelfareFragment.longitude}, longitude: $longitude, latitude: $latitude")
                        // reload only when the position has changed
                        if (this@VipWelfareFragment.latitude != latitude.toString() || this@VipWelfareFragment.longitude != longitude.toString()) {
                            this@VipWelfareFragment.latitude = latitude.toString()
                            this@VipWelfareFragment.longitude = longitude.toString()
                            requestPage(false)
                        }
                    }

                    // Without a fix the page stays as it is.
                    override fun onReceiveLocation(success: Boolean, message: String?) {
                    }
                })
            }
        }
    }

    /**
     * After the base pull-down handling, asks for a fix, which reloads a second time only if the
     * position has moved.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        super.onPullDownToRefresh(refreshView)
        requestLocation()
    }

    /**
     * Runs on the main thread and returns at the first "welfare" entry, so duplicates in types
     * cause only one location request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipTabRefreshEvent(event: VipTabRefreshEvent?) {
        if (event != null) {
            val types = event.types
            if (Util.getCount(types) > 0) {
                types.forEach {
                    if ("welfare" == it) {
                        requestLocation()
                        return
                    }
                }
            }
        }
    }

    /**
     * Only pulling from the top of the list triggers a refresh.
     */
    override fun getPullMode(): PullToRefreshBase.Mode {
        return PullToRefreshBase.Mode.PULL_FROM_START
    }
}
