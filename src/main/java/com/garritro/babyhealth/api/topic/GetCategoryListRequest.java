/*
 * Asks for the topic square's categories with no parameters; getUrl is its only override. The
 * answer carries both the category list and a list of TopicsBean. CategoryBean, an id with a
 * display name, is reused by GetHotTopicsRequest.
 */
package com.garritro.babyhealth.api.topic;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * The topic square's categories (tabs).
 */
public class GetCategoryListRequest extends APIBaseRequest<GetCategoryListRequest.GetCategoryListResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/topic/getCategoryList";
    }

    public static class GetCategoryListResponseData extends BaseResponseData {
        private List<CategoryBean> list;
        /**
         * Uses the same TopicsBean type as the hot-topic and per-category responses.
         */
        private List<TopicsBean> topics;

        public List<CategoryBean> getList() {
            return list;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }
    }

    public static class CategoryBean implements Serializable {
        private String id;
        private String categoryName;

        public String getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
