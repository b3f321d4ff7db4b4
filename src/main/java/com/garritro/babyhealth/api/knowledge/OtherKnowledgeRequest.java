/*
 * Paged knowledge list request. pageSize is fixed at 30, pageNumber comes from the constructor,
 * and a flag chooses between a pregnancy path under COUP_BASE and KNOWLEDGE_OTHER. The response is
 * empty when Util.getCount reports zero items for its list. Each OtherKnowledge item also carries
 * an isFirst mark that is set locally.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.OmittedAnnotation;
import com.garritro.babyhealth.util.Util;

import java.util.List;

/**
 * 返回孕期或其他的知识点列表
 */

public class OtherKnowledgeRequest extends APIBaseRequest<OtherKnowledgeRequest.OtherKnowledgeResponse> {
    /**
     * No constructor argument or setter changes this, so every page asks for 30 items.
     */
    private int pageSize = 30;// 每页数据条数
    private int pageNumber = 1;// 页码
    @OmittedAnnotation
    private boolean isPregnant;

    /**
     * The given pageNumber replaces the default of 1 and is not checked, so 0 or a negative value
     * is stored as passed.
     */
    public OtherKnowledgeRequest(boolean isPregnant, int pageNumber) {
        this.pageNumber = pageNumber;
        this.isPregnant = isPregnant;
    }

    @Override
    public String getUrl() {

        // true uses the pregnancy list path under COUP_BASE; false uses KNOWLEDGE_OTHER.
        return isPregnant ? APIConfig.COUP_BASE + "/v50/knowledge/getYqknowledges" : APIConfig.KNOWLEDGE_OTHER;
    }

    public static class OtherKnowledgeResponse extends BaseResponseData {
        private List<OtherKnowledge> ks;

        public List<OtherKnowledge> getKnowledgeList() {
            return ks;
        }

        @Override
        public boolean isEmpty() {
            return Util.getCount(ks) == 0;
        }
    }

    public static class OtherKnowledge {
        private int kn_id;// 知识点id
        private String kn_title;
        private String ts_time;
        /**
         * Local marker that starts as false and changes only through setFirst.
         */
        private boolean isFirst = false;

        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public String getTs_time() {
            return ts_time;
        }

        public int getKn_id() {
            return kn_id;
        }

        public String getKn_title() {
            return kn_title;
        }

    }


}
