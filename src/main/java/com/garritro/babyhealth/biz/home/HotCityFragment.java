/*
 * Knowledge list whose pages come from FindCoupPageByCity for the current page. All other
 * behaviour is inherited from KnowledgeFragment.
 */
package com.garritro.babyhealth.biz.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.api.coup.FindCoupPageByCity;
import com.garritro.lib.api.coup.FindCoupPageByKidRequest;

/**
 * 本地热门育儿秘诀
 */
public class HotCityFragment extends KnowledgeFragment {

    public static HotCityFragment newInstance(){
        return new HotCityFragment();
    }

    @Override
    public APIBaseRequest createRequest() {
        return new FindCoupPageByCity(page);
    }
    
    @Override
    protected int getItemSpan(FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail item) {
        // The span is taken from the item's id, and a null item gets span 1.
        if (item != null) {
            return item.getId();
        }
        return 1;
    }
}
