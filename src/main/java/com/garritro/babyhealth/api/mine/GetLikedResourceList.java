/*
 * Requests the liked getLikedResourceList endpoint with a page number and page size. It reuses the
 * follow-timeline response type, so the result can be handled wherever a FollowTimelineRsp is
 * expected.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.FollowTimeLine;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

import java.util.List;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 * <b>类描述：</b>获取点赞资源列表<br/>
 */
public class GetLikedResourceList extends APIBaseRequest<GetLikedResourceList.GetLikedResourceListResponse> {

    private int pageNumber;
    private int pageSize;

    public GetLikedResourceList(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/liked/getLikedResourceList";
    }

    public static class GetLikedResourceListResponse extends FollowTimeLine.FollowTimelineRsp {
        private List<Feed> list;

        /**
         * Overrides the parent accessor so that feeds come from this class's own list field.
         */
        @Override
        public List<Feed> getFeeds() {
            return list;
        }

    }

}
