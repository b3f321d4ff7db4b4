/*
 * Pages through recommended ad entries for one named module. The constructor stores the module
 * name, page number and page size on the request, and getUrl targets APIConfig.VIP_BASE instead of
 * the gateway. The response carries recommendList alongside the paging data inherited from
 * NewCommonPageData.
 */
package com.garritro.babyhealth.api.vip;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.api.commercial.GetAdList;

import java.util.List;

//更多推荐
public class GetMoreRecommend extends APIBaseRequest<GetMoreRecommend.GetMoreRecommendRsp> {

    private String moduleName;

    private int pageNumber;

    private int pageSize;

    public GetMoreRecommend(String moduleName, int pageNumber, int pageSize) {
        this.moduleName = moduleName;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.VIP_BASE + "/vipSvn/getMoreRecommend";
    }

    public class GetMoreRecommendRsp extends NewCommonPageData{
        private List<GetAdList.AdInfo> recommendList;

        public List<GetAdList.AdInfo> getRecommendList() {
            return recommendList;
        }
    }
}
