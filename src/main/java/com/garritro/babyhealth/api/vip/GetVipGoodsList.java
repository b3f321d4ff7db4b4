/*
 * Requests discounted goods for one recommendPosition passed to the constructor, and returns
 * goods, banners and operation icons in a single response. The int and string constants pair the
 * two goods types, 1 with "special" and 0 with "free", but the request itself stores only the
 * position.
 */
package com.garritro.babyhealth.api.vip;

import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.commercial.GetAdList;

import java.util.List;

//获取特惠好货列表
public class GetVipGoodsList extends APIBaseRequest<GetVipGoodsList.GetVipGoodsListRsp>{

    /**
     * Set once by the only constructor, and there is no default, so every request has to name its
     * position.
     */
    private int recommendPosition;

    /**
     * 限时抢购
     */
    public static final int TYPE_SPECIAL_BUY = 1;
    /**
     * String form of TYPE_SPECIAL_BUY; when types are added, each int constant and its string form
     * must be kept together.
     */
    public static final String TYPE_SPECIAL_BUY_STR = "special";

    /**
     * 免费领取
     */
    public static final int TYPE_FREE_GET = 0;
    public static final String TYPE_FREE_GET_STR = "free";


    public GetVipGoodsList(int recommendPosition) {
        this.recommendPosition = recommendPosition;
    }

    @Override
    public String getUrl() {
        return APIConfig.VIP_GATEWAY + "/vip/getVipGoodsList";
    }

    public class GetVipGoodsListRsp extends BaseResponseData{
        private List<GetVipSurprise.VipGoods> vipGoodsList;

        private List<GetAdList.AdInfo> bannerList;

        private List<HomeIndexData.HomeToolListData> operationIconList;

        public List<GetAdList.AdInfo> getBannerList() {
            return bannerList;
        }

        public List<HomeIndexData.HomeToolListData> getOperationIconList() {
            return operationIconList;
        }

        public List<GetVipSurprise.VipGoods> getVipGoodsList() {
            return vipGoodsList;
        }
    }

}
