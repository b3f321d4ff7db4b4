/*
 * Fetches a knowledge article together with its recommended content in a single call to
 * APIConfig.KNOWLEDGE_MIX_DETAIL. The request carries the article id, an spm value for the
 * previous page and a needSourceCode flag that starts true, but no referer, unlike
 * GetKnowledgeDetail. Its response reuses GetKnowledgeDetail.KnowledgeBean as the entity and adds
 * a MixRecommendBean that bundles one GetRecommendKnowledgeList response and one
 * GetRecommendUgcList response.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 宝宝知识详情
 */
public class GetMixKnowledgeDetail extends APIBaseRequest<GetMixKnowledgeDetail.GetMixedKnowledgeDetailRsp> {

    private String id;

    private boolean needSourceCode = true;

    /**
     * 跳转前页面的spm信息
     */
    private String spm;

    /**
     * Both arguments are stored as given, with no validation.
     */
    public GetMixKnowledgeDetail(String id, String spm) {
        this.id = id;
        this.spm = spm;
    }

    @Override
    public String getUrl() {
        return APIConfig.KNOWLEDGE_MIX_DETAIL;
    }

    /**
     * Either part may be null if the response omits it, so check entity and recommend separately.
     */
    public static class GetMixedKnowledgeDetailRsp extends BaseResponseData {
        private GetKnowledgeDetail.KnowledgeBean entity;
        private MixRecommendBean recommend;

        public GetKnowledgeDetail.KnowledgeBean getEntity() {
            return entity;
        }

        public MixRecommendBean getRecommend() {
            return recommend;
        }

        public void setEntity(GetKnowledgeDetail.KnowledgeBean entity) {
            this.entity = entity;
        }

        public void setRecommend(MixRecommendBean recommend) {
            this.recommend = recommend;
        }
    }

    /**
     * Holds the response types of the two standalone recommendation requests, so each list arrives
     * in the same shape those requests return. It is declared without static, like Tag.
     */
    public class MixRecommendBean {
        private GetRecommendKnowledgeList.GetRecommendKnowledgeListRsp knowledge;
        private GetRecommendUgcList.GetRecommendUgcListRsp ugc;

        public GetRecommendKnowledgeList.GetRecommendKnowledgeListRsp getKnowledge() {
            return knowledge;
        }

        public GetRecommendUgcList.GetRecommendUgcListRsp getUgc() {
            return ugc;
        }

        public void setKnowledge(GetRecommendKnowledgeList.GetRecommendKnowledgeListRsp knowledge) {
            this.knowledge = knowledge;
        }

        public void setUgc(GetRecommendUgcList.GetRecommendUgcListRsp ugc) {
            this.ugc = ugc;
        }
    }

}
