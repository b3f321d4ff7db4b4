/*
 * Takes no parameters and only supplies the hot-topics path under APIConfig.BASE. Its answer
 * reuses TopicsBean and GetCategoryListRequest.CategoryBean, so it carries the same two lists as
 * the category request, named topics and list.
 */
package com.garritro.babyhealth.api.topic;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * The hot topics shown at the top of the topic square, with the square's categories.
 */
public class GetHotTopicsRequest extends APIBaseRequest<GetHotTopicsRequest.GetHotTopicsResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/topic/getHotTopics";
    }

    public static class GetHotTopicsResponseData extends BaseResponseData {
        private List<TopicsBean> topics;
        private List<GetCategoryListRequest.CategoryBean> list;

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public List<GetCategoryListRequest.CategoryBean> getList() {
            return list;
        }
    }
}
