/*
 * Requests the knowledge list for a path string and models the reply as a list of
 * ItemGroup.KnowledgeLibGroupInfo. Unlike the other taglib requests, its URL comes whole from
 * APIConfig.KNOWLEDGE_GROUP_PATH_URL rather than from BASE plus a suffix.
 */
package com.garritro.babyhealth.api.taglib;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 通过知识路径(年龄+组筛选)获取知识列表
 *
 */
public class GetKnowledgeByPath extends APIBaseRequest<GetKnowledgeByPath.GetKnowledgeByPathResponseData> {

    private String path;

    public GetKnowledgeByPath(String path) {
        this.path = path;
    }

    @Override
    public String getUrl() {
        return APIConfig.KNOWLEDGE_GROUP_PATH_URL;
    }

    public static class GetKnowledgeByPathResponseData extends BaseResponseData {
        private List<ItemGroup.KnowledgeLibGroupInfo> list;

        public List<ItemGroup.KnowledgeLibGroupInfo> getList() {
            return list;
        }

        public void setList(List<ItemGroup.KnowledgeLibGroupInfo> list) {
            this.list = list;
        }

        @Override
        public boolean isEmpty() {
            // Emptiness depends only on how many items list holds, so a reply with zero groups
            // counts as empty whatever else it carries.
            return  Util.getCount(list) == 0;
        }
    }

}
