/*
 * Shows hot consult doctors in tabbed pages, one page per category returned by
 * ConsultCategoryListReq. onCreate sets up the tab strip and starts the request. On a business
 * success, the response builds one ConsultHotDoctorListFragment per category and hands the
 * fragments and categories, in the same order, to the pager adapter. It then links the tab strip
 * and selects the page whose category matches the id route parameter.
 */
package com.garritro.babyhealth.biz.consult

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.ConsultCategoryListReq
import com.garritro.babyhealth.biz.consult.adapter.ConsultHotPagerAdapter
import com.garritro.babyhealth.biz.consult.fragment.ConsultHotDoctorListFragment
import com.garritro.babyhealth.databinding.ActivityConsultHotBinding
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.ResponseErrorNotifier
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.BaseActivity
import java.util.ArrayList
import kotlin.jvm.JvmField

@Route(path = "/consult/hot")
class ConsultHotActivity : BaseActivity<ActivityConsultHotBinding>() {

    /**
     * Category id taken from the route's "id" parameter; it decides which tab opens first.
     */
    @JvmField
    @Autowired(name = "id")
    var mId: String? = null

    /**
     * Filled by loadCategories in the same order as the category list passed to the adapter.
     */
    var fragments: MutableList<ConsultHotDoctorListFragment> = ArrayList()
    private var pagerAdapter: ConsultHotPagerAdapter? = null

    override fun getContentView(): Int {
        return R.layout.activity_consult_hot
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BaseApplication.isAuditSwitchOn()) {
            finish()
            return
        }
        // These tab strip settings are applied before the request, so they are in place when
        // setViewPager runs on the response.
        dataBinding.tabStrip.disableEqualWeight()
        dataBinding.tabStrip.openWeightLeft()
        dataBinding.tabStrip.setIsWithTipIndicator(true)
        loadCategories()
    }

    override fun getTitleString(): Any? {
        return "热门咨询"
    }

    //获取数据
    fun loadCategories() {
        ConsultCategoryListReq().request(mContext, object : APIBase.ResponseListener<ConsultCategoryListReq.ConsultCategoryListResponseData> {
            override fun onSuccess(
                data: ConsultCategoryListReq.ConsultCategoryListResponseData?,
                result: String?,
                code: String?,
                msg: String?,
                isBusinessSuccess: Boolean
            ) {
                if (isBusinessSuccess && data != null) {
                    val categoryList = data.categoryList
                    if (categoryList != null) {
                        // index counts every category, and position keeps the index of the last
                        // one matching mId. For ids [a, b, c] and mId "b" the result is 1; with no
                        // match it stays 0, the first tab.
                        var index = 0
                        var position = 0
                        for (category in categoryList) {
                            if (TextUtils.equals(mId, category.id)) {
                                position = index
                            }
                            // 添加FragmentPage
                            fragments.add(ConsultHotDoctorListFragment.newInstance(category.id))
                            index++
                        }
                        // An empty category list leaves the pager without an adapter.
                        if (!fragments.isEmpty()) {
                            pagerAdapter = ConsultHotPagerAdapter(mFragmentManager, fragments, data.categoryList)
                            dataBinding.viewPager.adapter = pagerAdapter
                            dataBinding.tabStrip.setViewPager(dataBinding.viewPager)
                            // The page switch is posted to the tab strip's message queue, so it
                            // runs after the strip has taken the pager. Passing false jumps to the
                            // page without a scrolling animation.
                            dataBinding.tabStrip.post {
                                //延迟处理
                                dataBinding.viewPager.setCurrentItem(position, false)
                            }
                        }
                    }
                }
            }

            override fun onFailure(code: Int, result: String?) {}
            override fun onFailureWithException(s: String?, e: Exception?) {
                ResponseErrorNotifier.notifyError(this, s, e)
            }
        })
    }
}
