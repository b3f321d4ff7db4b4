/*
 * Requests pregnancy knowledge points for a category id and month from
 * APIConfig.PREGNANCY_KNOWLEDGES and parses them into the same KnowledgeMonths type as
 * FindKnowledges; unlike that class it has no one-argument constructor, so a month must always be
 * given.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class FindPregnancyKnowledge extends APIBaseRequest<FindKnowledges.KnowledgeMonths> {

    private int cid;

    private int month;

    public FindPregnancyKnowledge(int cid, int month) {
        super();
        this.cid = cid;
        this.month = month;
    }

    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_KNOWLEDGES;
    }
}
