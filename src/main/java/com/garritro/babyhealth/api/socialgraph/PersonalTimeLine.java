/*
 * Request for one member's timeline page, or, when isHot is true, a hot list endpoint instead.
 * Both share the paging, member and range values set in the constructors, plus optional time
 * bounds and a keyword set afterwards. PersonalTimeLineRsp reads feeds, a hasNext flag and a total
 * count, and judges emptiness by that count alone.
 */
package com.garritro.babyhealth.api.socialgraph;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalTimeLine extends APIBaseRequest<PersonalTimeLine.PersonalTimeLineRsp> {
    /**
     * Kept as 0 or 1 rather than a boolean. Only the six-argument constructor sets it, so the
     * five-argument one leaves it at 0.
     */
    private int isSearchUnAudited;
    /*
     * 搜索开始时间
     */
    private long gteTime;
    /**
     * 搜索关键词
     */
    private String keyword;

    /*
     * 搜索结束时间
     */
    private long lteTime;

	/*
     *
	 * 每页显示多少条
	 */
	private int pageSize;
	/*
	 * 当前请求页
	 */
	private int pageNumber;

	private String memberId;
    private String moonRangeStr;
    /**
     * Marked transient, which Java serialization and Gson skip by default. Its only use here is to
     * choose the URL in getUrl.
     */
    private transient boolean isHot;

	public PersonalTimeLine(boolean isHot, int pageSize, int pageNumber, String memberId, String moonRangeStr) {
        this.isHot = isHot;
		this.pageSize = pageSize;
		this.pageNumber = pageNumber;
        this.memberId = memberId;
        this.moonRangeStr = moonRangeStr;
	}

    public PersonalTimeLine(boolean isHot, int pageSize, int pageNumber, String memberId, String moonRangeStr, boolean isSearchUnAudited) {
        this.isHot = isHot;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.memberId = memberId;
        this.moonRangeStr = moonRangeStr;
        this.isSearchUnAudited = isSearchUnAudited?1:0;
    }

    @Override
    public String getUrl() {
        // true gives the hot list path and false the personal timeline path, both under
        // APIConfig.BASE.
        return isHot ? APIConfig.BASE + "/coup/getHotCoupList" : APIConfig.BASE + "/socialGraph/personalTimeline";
    }

    /**
     * @param gteTime the gteTime to set
     */
    public void setGteTime(long gteTime) {
        // gteTime and lteTime stay 0 unless their setters run. No ordering between them is
        // enforced here.
        this.gteTime = gteTime;
    }

    /**
     * @param keyword
     *            the keyword to set
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * @param lteTime the lteTime to set
     */
    public void setLteTime(long lteTime) {
        this.lteTime = lteTime;
    }

    public static class PersonalTimeLineRsp extends BaseResponseData {
        private List<Feed> feeds;
        /**
         * Starts true, so a response that never sets it still reports another page.
         */
        private boolean hasNext = true;
		/**
		 * Gson fills this from a totalSize key or, failing that, from a total key.
		 */
		@SerializedName(value = "totalSize",alternate = "total")
		private long totalSize;

        /**
         * @return the feeds
         */
        public List<Feed> getFeeds() {
            return this.feeds;
        }

        /**
         * @return the totalSize
         */
        public long getTotalSize() {
            return this.totalSize;
        }

        @Override
        public boolean isEmpty() {
            // A response with feeds but a total of 0 still counts as empty, and one with a total
            // of 5 but a null feed list does not.
            return totalSize==0;
        }

        /**
         * @return the hasNext
         */
        public boolean isHasNext() {
            return this.hasNext;
        }

        /**
         * @param feeds
         *            the feeds to set
         */
        public void setFeeds(List<Feed> feeds) {
            this.feeds = feeds;
        }

        /**
         * @param hasNext
         *            the hasNext to set
         */
        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        /**
         * @param totalSize
         *            the totalSize to set
         */
        public void setTotalSize(long totalSize) {
            this.totalSize = totalSize;
        }
    }
}
