/*
 * Builds a paged request for past live sessions from a top live ID, page size, page number and
 * type, aimed at APIConfig.LIVE_HISTORY_URL. Its LiveHistoryRsp response holds a list of
 * LiveHistoryBean entries, a total count and a hasNext flag, so callers page forward by asking
 * again while hasNext stays true.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class LiveHistoryApi  extends APIBaseRequest<LiveHistoryApi.LiveHistoryRsp> {

    private String topLiveId; //最新一条直播ID，刷新时传递；首次传空或不传
    /**
     * pageSize, pageNumber and type are stored as given with no range check, so zero or negative
     * values pass through unchanged.
     */
    private int pageSize;
    private int pageNumber;
    private int type;

    public LiveHistoryApi(String topLiveId, int pageSize, int pageNumber, int type){
        this.topLiveId = topLiveId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return APIConfig.LIVE_HISTORY_URL;
    }

    //查找live下所有的直播内容
    public static class LiveHistoryRsp extends BaseResponseData {
        private List<LiveHistoryBean> liveList;
        private int totalCount;
        private boolean hasNext;//是否有下一页

        public List<LiveHistoryBean> getLiveList() {
            return liveList;
        }

        public int getTotalCount() {
            return totalCount;
        }

        @Override
        public boolean isEmpty() {
            // Emptiness depends only on liveList; totalCount and hasNext are not consulted, so a
            // page with no entries counts as empty even while hasNext is true.
            return Util.getCount(liveList) == 0;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setLiveList(List<LiveHistoryBean> liveList) {
            this.liveList = liveList;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }

    //我的直播、全部直播
    public static class  LiveHistoryBean extends LiveBean{

    }

}
