/*
 * Builds a request to BASE + "/coup/getUserVideos" for a member's videos, returned as a page of
 * Feed items, ten per page.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

import java.util.List;

/**
 * 用户列表视频
 */
public class GetUserVideos extends APIBaseRequest<GetUserVideos.GetUserVideosRsp> {

    private int pageSize = 10;
    private int pageNum;
    private String memberId;


    public GetUserVideos(String memberId, int pageNum) {
        this.memberId = memberId;
        this.pageNum = pageNum;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/coup/getUserVideos";
    }

    /**
     * Sets only the page number, so memberId stays null for this form.
     */
    public GetUserVideos(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * This class is static, unlike the response classes in the sibling request files, so it can be
     * created without an enclosing GetUserVideos instance.
     */
    public static class GetUserVideosRsp extends NewCommonPageData {

        public List<Feed> getFeeds() {
            return feeds;
        }

        private List<Feed> feeds;
    }
}
