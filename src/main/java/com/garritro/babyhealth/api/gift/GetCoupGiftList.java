/*
 * Requests one page of gifts sent to a single answer, identified by ugcId, from
 * gift/getCoupGiftList under APIConfig.BASE. The response reuses GetMyGiftList.Gift for its
 * entries, so both gift lists share one entry shape.
 */
package com.garritro.babyhealth.api.gift;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

import java.util.List;

/**
 * 获取赠送给回答的礼物列表
 *
 */
public class GetCoupGiftList extends APIBaseRequest<GetCoupGiftList.GetCoupGiftListRsp> {

    private String ugcId;

    private int pageNum;

    /**
     * Fixed at 10 and has no setter, so only ugcId and pageNum vary between instances.
     */
    private int pageSize = 10;

    public GetCoupGiftList(String ugcId, int pageNum) {
        this.ugcId = ugcId;
        this.pageNum = pageNum;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/gift/getCoupGiftList";
    }

    /**
     * Does not override isEmpty, unlike GetMyGiftListRsp, so emptiness follows NewCommonPageData's
     * own rule.
     */
    public class GetCoupGiftListRsp extends NewCommonPageData {
        private List<GetMyGiftList.Gift> gifts;

        public List<GetMyGiftList.Gift> getGifts() {
            return gifts;
        }
    }
}
