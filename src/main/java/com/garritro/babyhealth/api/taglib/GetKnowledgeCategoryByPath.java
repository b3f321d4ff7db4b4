/*
 * Requests the filter categories for a knowledge path from BASE plus
 * /taglib/getKnowledgeCategoryByPath, and models the reply as a list of
 * ItemGroup.KnowledgeLibItemInfo.
 */
package com.garritro.babyhealth.api.taglib;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 通过知识路径获取知识筛选分类
 *
 */
public class GetKnowledgeCategoryByPath extends APIBaseRequest<GetKnowledgeCategoryByPath.GetKnowledgeCategoryByPathResponseData> {

    private String path;

    /**
     * The path is stored exactly as given, with no null or format check.
     */
    public GetKnowledgeCategoryByPath(String path) {
        this.path = path;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/taglib/getKnowledgeCategoryByPath";
    }

    public static class GetKnowledgeCategoryByPathResponseData extends BaseResponseData {

        private List<ItemGroup.KnowledgeLibItemInfo> list;

        public List<ItemGroup.KnowledgeLibItemInfo> getList() {
            return list;
        }

        public void setList(List<ItemGroup.KnowledgeLibItemInfo> list) {
            this.list = list;
        }

        @Override
        public boolean isEmpty() {
            // A reply with zero categories reports empty, and the item count of list is the only
            // thing isEmpty tests.
            return  Util.getCount(list) == 0;
        }
    }
}
