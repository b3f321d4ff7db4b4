/*
 * Builds a request to BASE + "/coup/getRecommendTopics" keyed only by a moon-age string. Its reply
 * holds a list of RecommendTopic entries. Each entry is read-only and carries content, coup and
 * read counts, an id, hot and top markers, a jump model string, a position and a sort value.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 获取推荐的话题列表
 */
public class GetRecommendTopics extends APIBaseRequest<GetRecommendTopics.GetRecommendTopicsRsp> {

    private String moonAgeStr;

    public GetRecommendTopics( String moonAgeStr) {
        this.moonAgeStr = moonAgeStr;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/coup/getRecommendTopics";
    }


    public class GetRecommendTopicsRsp extends BaseResponseData {

        public List<RecommendTopic> getRecommendTopics() {
            return recommendTopics;
        }

        private List<RecommendTopic> recommendTopics;

    }
/**
 * This is an inner (non-static) class, so Java code can only create one through an enclosing
 * GetRecommendTopics instance. Its fields are private and have getters but no setters.
 */
public class RecommendTopic{
private String content;
    private long coupCount;
    private String id;
private int isHot;
    private int isTop;
    private String jumpSkipModel;

    private int position;
    private long readCount;
    private int sort;

    public String getContent() {
        return content;
    }

    public long getCoupCount() {
        return coupCount;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns isHot and isTop as raw ints, unlike MoonRange.isCurrent, which turns its int into a
     * boolean.
     */
    public int getIsHot() {
        return isHot;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getJumpSkipModel() {
        return jumpSkipModel;
    }

    public int getPosition() {
        return position;
    }

    public long getReadCount() {
        return readCount;
    }

    public int getSort() {
        return sort;
    }
}

}
