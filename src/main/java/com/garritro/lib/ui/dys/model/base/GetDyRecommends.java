/*
 * Request for the recommendation feed. The caller supplies refresh, paging and display options
 * through one of two constructors, and getUrl returns a fixed endpoint under APIConfig.BASE. The
 * generic parameter binds the response to DyRecommendsResponseData, which holds the returned
 * items, a response time and whether more pages exist.
 */
package com.garritro.lib.ui.dys.model.base;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 推荐流请求
 */
public class GetDyRecommends extends APIBaseRequest<GetDyRecommends.DyRecommendsResponseData> {

    /**
     * String constants that callers can pass as positionType; the constructors store whatever
     * string they receive without comparing it to these.
     */
    public static final String INDEX  = "index";
    public static final String SOCIAL = "social";


    /**
     * 是否是刷新动作
     */
    private boolean refresh;

    /**
     * 最后一次请求动作时间
     */
    private long lastRequestTime;

    /**
     * 最后一次请求 id
     */
    private String lastRequestId;

    /**
     * 开关，true 打开，false 关闭
     */
    private boolean switchOn;

    private boolean guideTip;

    /**
     * 是否显示 tag
     */
    private boolean showTags;

    /**
     * Kept exactly as passed in; nothing here restricts it to INDEX or SOCIAL.
     */
    private String positionType;

    /**
     * 分页页号
     */
    private int pageNo;

    /**
     * 分页条数
     */
    private int pageSize;

    /**
     * true 显示关注，false不显示
     */
    private boolean showFollow;

    /**
     * Full constructor. Every field, including showFollow, is copied straight from its argument
     * with no checks, so a null lastRequestId, or a pageNo or pageSize of zero or below, is kept
     * as given.
     */
    public GetDyRecommends(boolean refresh, long lastRequestTime,
                           String lastRequestId, boolean switchOn,
                           boolean guideTip, boolean showTags,
                           String positionType, boolean showFollow,
                           int pageNo, int pageSize) {
        this.refresh = refresh;
        this.lastRequestTime = lastRequestTime;
        this.lastRequestId = lastRequestId;
        this.switchOn = switchOn;
        this.guideTip = guideTip;
        this.showTags = showTags;
        this.positionType = positionType;
        this.showFollow = showFollow;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    /**
     * The URL is the same for every instance; none of the fields change it.
     */
    @Override
    public String getUrl() {
        return APIConfig.BASE + "/index/getRecommends";
    }

    /**
     * Same arguments in the same order, minus showFollow, which is never assigned here and so
     * keeps the default false.
     */
    public GetDyRecommends(boolean refresh, long lastRequestTime,
                           String lastRequestId, boolean switchOn,
                           boolean guideTip, boolean showTags,
                           String positionType, int pageNo, int pageSize) {
        this.refresh = refresh;
        this.lastRequestTime = lastRequestTime;
        this.lastRequestId = lastRequestId;
        this.switchOn = switchOn;
        this.guideTip = guideTip;
        this.showTags = showTags;
        this.positionType = positionType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    /**
     * Response body. Its list elements are typed as DyBaseData, so one page can hold several model
     * subclasses side by side.
     */
    public static class DyRecommendsResponseData extends BaseResponseData {

        private List<DyBaseData> list;

        private long responseTime;

        /**
         * Defaults to false when the response does not set it, so a missing value means no further
         * page.
         */
        private boolean hasNext;

        public List<DyBaseData> getList() {
            return list;
        }

        public long getResponseTime() {
            return responseTime;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setList(List<DyBaseData> list) {
            this.list = list;
        }

        public void setResponseTime(long responseTime) {
            this.responseTime = responseTime;
        }
    }
}
