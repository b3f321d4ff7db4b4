/*
 * Shows an expert tab page in a web view and links its scrolling, pull-to-refresh and media
 * playback to the parent HomeFragment. newInstance stores the url and tab in the arguments, and
 * onViewCreated copies them into fields before calling the superclass. It then hooks the parent's
 * header offset and top-state callbacks. When the page is hidden or paused, media is paused; when
 * it becomes visible, an expert statistics event is sent.
 */
package com.garritro.babyhealth.biz.home

import android.os.Bundle
import android.view.View
import com.garritro.lib.ui.fragment.WebViewFragment
import com.garritro.lib.util.StatisticsUtil

/**
 * 首页专家tab页，以WebView加载
 */
class HomeDoctorFragment : WebViewFragment() {

    var homeFragment: HomeFragment? = null
    var tab: String = ""

    companion object {
        fun newInstance(url: String, tab: String): HomeDoctorFragment {
            val fragment = HomeDoctorFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("tab", tab)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are copied before super.onViewCreated, so url and tab already hold the passed
        // values during the base setup; a missing key leaves the current value.
        isNeedStatistics = true
        pageStatistics = null
        arguments?.let {
            it.getString("url")?.let { url -> this.url = url }
            it.getString("tab")?.let { tab -> this.tab = tab }
        }
        super.onViewCreated(view, savedInstanceState)
        // The parent must be a HomeFragment; with any other parent, or none, this cast throws.
        val fragment = parentFragment as HomeFragment
        homeFragment = fragment
        setPullRefreshAction { fragment.onTopStateChanged(true) }

        webView.setInViewPager(true)
        webView.isInCytPageCloseJs(true)
        // Each scroll passes the vertical offset t to the parent so its header can follow.
        webView.setOnCustomScrollListener { _, t ->
            homeFragment?.onHeaderOffsetChanged(t)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (!isVisibleToUser) {
            pauseMedia()
        } else {
            sendExpertsStatistics()
        }
    }

    override fun onPause() {
        super.onPause()
        pauseMedia()
    }

    /**
     * Resetting scrollY and reporting offset 0 keeps the parent's header in step with the top of
     * the page.
     */
    fun scrollToTop() {
        if (webView != null) {
            webView.scrollY = 0
            homeFragment?.onHeaderOffsetChanged(0)
        }
    }

    fun reload() {
        if (webView != null) {
            webView.reload()
        }
    }

    /**
     * The tab argument is used first; the field is the fallback when there are no arguments or no
     * tab key.
     */
    fun sendExpertsStatistics(){

        // 发送GrowingIo数据埋点
        StatisticsUtil.onGioEvent(
            "home_experts",
            "content",
            arguments?.getString("tab") ?: tab
        )
    }

    fun pauseMedia(){
        if(null != webView){
            webView.onAppMediaPlayStateChanged(0)
        }
    }
}
