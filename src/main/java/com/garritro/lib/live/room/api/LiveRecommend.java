/*
 * Asks the liveRecommend path under APIConfig.BASE for recommendations tied to one live ID.
 * LiveRecommendRsp carries a total recommendation count and a list of EnterLiveReq.RecommendData
 * items, each read through a getter only.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 直播间底部观看该视频的用户还看（或查看该视频的用户还看）
 */
public class LiveRecommend extends APIBaseRequest<LiveRecommend.LiveRecommendRsp> {

    private String liveId;

    public LiveRecommend(String liveId){
        this.liveId = liveId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/live/liveRecommend";
    }

    /**
     * Declared as an inner class, not static, so each instance is tied to an enclosing
     * LiveRecommend.
     */
    public class LiveRecommendRsp extends BaseResponseData {

        private int recommendNum; // 总的推荐数量
        private List<EnterLiveReq.RecommendData> recommendItemList; // 推荐列表

        public List<EnterLiveReq.RecommendData> getRecommendItemList() {
            return recommendItemList;
        }

        public int getRecommendNum() {
            return recommendNum;
        }
    }


}
