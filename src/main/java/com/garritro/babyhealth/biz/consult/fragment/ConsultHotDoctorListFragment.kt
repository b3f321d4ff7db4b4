/*
 * Shows a paged list of experts for one consult category, filling the hooks of
 * BaseRefreshFragment. newInstance stores the category id under the "id" argument, and
 * onViewCreated copies it into consultId before the base view setup runs. createRequest then
 * builds each page request from that id. Each successful response is passed to setItems, and the
 * list view is told when no further page exists. A tap on a row maps the list position to an
 * adapter item and opens that doctor's detail page.
 */
package com.garritro.babyhealth.biz.consult.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import com.garritro.babyhealth.api.consult.ConsultCategoryDoctorListReq
import com.garritro.babyhealth.api.consult.ExpertInfo
import com.garritro.babyhealth.biz.consult.adapter.ConsultExpertAdapter
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.util.ButtonClickUtil

class ConsultHotDoctorListFragment :
    BaseRefreshFragment<ExpertInfo, ConsultCategoryDoctorListReq.ConsultCategoryDoctorListResponse>() {

    var consultId: String? = null

    /**
     * Kept as a field so onItemClick can look up rows in the same adapter instance that
     * createAdapter gave the base class.
     */
    var expertAdapter: ConsultExpertAdapter? = null

    override fun createAdapter(): BaseRefreshAdapter<ExpertInfo> {
        expertAdapter = ConsultExpertAdapter(activity)
        return expertAdapter!!
    }

    override fun createRequest(): APIBaseRequest<*> {
        // The page number comes from the base class, and the page size is fixed at 30 items, so
        // page 2 asks for items 31 to 60 of the category.
        return ConsultCategoryDoctorListReq(consultId, page, 30)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before super.onViewCreated so that consultId is already set when the base class
        // sets up its views. If the fragment was created without newInstance, it stays null.
        consultId = arguments?.getString("id")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSuccess(data: ConsultCategoryDoctorListReq.ConsultCategoryDoctorListResponse?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
        // A failed business result or a null body changes nothing, so the current rows and load
        // state stay as they are.
        if (isBusinessSuccess && data != null) {
            setItems(data.list)
            // When hasNext is false the list switches to its no-more-data state, which ends
            // paging.
            if (!data.hasNext) {
                refreshListView?.setLoadNoData()
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The list position counts header views, so they are subtracted to get the adapter index.
        // With one header, a tap at position 1 gives item 0.
        val pos = position - refreshListView!!.refreshableView.headerViewsCount
        val data = expertAdapter?.getItem(pos) as ExpertInfo?
        if (data != null && !ButtonClickUtil.isFastDoubleClick(view)) {
            RouterUtil.openDoctorDetail(data?.id, "热门咨询")
        }
    }

    override fun getTitleString(): Any? {
        return null
    }

    companion object {
        fun newInstance(id: String?): ConsultHotDoctorListFragment {
            val fragment = ConsultHotDoctorListFragment()
            val args = Bundle()
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }

}
