/*
 * Paged request for VIP benefits, where pageNumber defaults to 0 and pageSize is fixed at 20. The
 * class is open, and its nested GetVipBenefitsRsp extends NewCommonPageData with banners,
 * operation icons, goods and benefit pages. GetNewVipBenefits reuses that response type.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.babyhealth.api.home.HomeIndexData
import com.garritro.babyhealth.biz.vip.model.BenefitPageData
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.base.NewCommonPageData
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.api.v66.SkipModel

 open class GetVipBenefits(var pageNumber: Int = 0) : APIBaseRequest<GetVipBenefits.GetVipBenefitsRsp>() {

    val pageSize = 20
    var needBanner = true

    override fun getUrl(): String {
        return APIConfig.VIP_GATEWAY + "/vip/getVipBenefits"
    }

    /**
     * Each added field starts as null, so a list the reply leaves out stays null rather than
     * empty.
     */
    class GetVipBenefitsRsp : NewCommonPageData() {
        var bannerList: List<GetAdList.AdInfo>? = null//轮播图
        var operationIcoList: List<HomeIndexData.HomeToolListData>? = null//图标

        var goodsList: List<GetVipSurprise.Good>? = null
        var vipBenefitPages: List<BenefitPageData<SkipModel>>? = null
        var smallVipUrl: String? = null
    }

}
