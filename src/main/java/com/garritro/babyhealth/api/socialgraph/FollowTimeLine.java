/*
 * Request for a page of the follow timeline. The constructor takes all paging and cursor values:
 * page size and number, type, search type, and the id and publish time of both the first and last
 * items. getUrl returns one fixed endpoint. FollowTimelineRsp builds on NewCommonPageData rather
 * than BaseResponseData, and carries the feeds, flags for whether any feeds or followers exist, a
 * new-feed count and a list of recommended users.
 */
package com.garritro.babyhealth.api.socialgraph;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

import java.util.List;

/**
 *
 *  我的关注时间轴
 */

public class FollowTimeLine extends APIBaseRequest<FollowTimeLine.FollowTimelineRsp> {

    /**
     * All eight request fields are set only by the constructor and have no setters or getters, so
     * a new instance is needed for each page or cursor change.
     */
    private int pageSize;
    private int type;
    /**
     * lastId, lastPublishTime, firstId and firstPublishTime are kept as strings and stored
     * unchanged. Nothing here checks them for null or format.
     */
    private String lastId;
    private String lastPublishTime;
    private String firstId;
    private String firstPublishTime;
    private int pageNo;
    private int searchType;

    public FollowTimeLine(int pageSize, int type, String lastId, String lastPublishTime,
                          String firstId, String firstPublishTime, int pageNo, int searchType) {
        this.pageSize = pageSize;
        this.type = type;
        this.lastId = lastId;
        this.lastPublishTime = lastPublishTime;
        this.firstId = firstId;
        this.firstPublishTime = firstPublishTime;
        this.pageNo = pageNo;
        this.searchType = searchType;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/socialGraph/followTimeline";
    }

    /**
     * Every field has a plain getter and setter with no checks. The lists are handed out as the
     * stored references, so they are null until set and callers share the same list object.
     */
    public static class FollowTimelineRsp extends NewCommonPageData {
        private List<Feed> feeds;
        private boolean hasFeeds;
        private boolean hasFollowers;
        private long newFeedCount;
        private List<GraphRecommendUsers> recommendUsers;
        /**
         * Separate from the request's own searchType field. Nothing here copies one into the
         * other.
         */
        private int searchType;

        /**
         * @return the feeds
         */
        public List<Feed> getFeeds() {
            return this.feeds;
        }

        /**
         * @return the newFeedCount
         */
        public long getNewFeedCount() {
            return this.newFeedCount;
        }

        /**
         * @return the recommendUsers
         */
        public List<GraphRecommendUsers> getRecommendUsers() {
            return this.recommendUsers;
        }

        /**
         * @return the searchType
         */
        public int getSearchType() {
            return this.searchType;
        }

        /**
         * @return the hasFeeds
         */
        public boolean isHasFeeds() {
            return this.hasFeeds;
        }

        /**
         * @return the hasFollowers
         */
        public boolean isHasFollowers() {
            return this.hasFollowers;
        }

        /**
         * @param feeds
         *            the feeds to set
         */
        public void setFeeds(List<Feed> feeds) {
            this.feeds = feeds;
        }

        /**
         * @param hasFeeds
         *            the hasFeeds to set
         */
        public void setHasFeeds(boolean hasFeeds) {
            this.hasFeeds = hasFeeds;
        }

        /**
         * @param hasFollowers
         *            the hasFollowers to set
         */
        public void setHasFollowers(boolean hasFollowers) {
            this.hasFollowers = hasFollowers;
        }

        /**
         * @param newFeedCount
         *            the newFeedCount to set
         */
        public void setNewFeedCount(long newFeedCount) {
            this.newFeedCount = newFeedCount;
        }

        /**
         * @param recommendUsers
         *            the recommendUsers to set
         */
        public void setRecommendUsers(List<GraphRecommendUsers> recommendUsers) {
            this.recommendUsers = recommendUsers;
        }

        /**
         * @param searchType
         *            the searchType to set
         */
        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }
    }
}
