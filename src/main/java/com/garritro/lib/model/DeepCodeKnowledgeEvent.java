/*
 * Carries either a deep-code knowledge item or an ad info item. Each constructor fills exactly one
 * of the two fields and leaves the other null until its setter is called, so a receiver must check
 * which getter returns a non-null value.
 */
package com.garritro.lib.model;

import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.deepcode.GetDeepCodeInfo;

public class DeepCodeKnowledgeEvent {

    private GetDeepCodeInfo.DeepCodeKnowledge knowledge ;

    private GetAdList.AdInfo adKnowledge;

    public DeepCodeKnowledgeEvent(GetDeepCodeInfo.DeepCodeKnowledge knowledge) {
        this.knowledge = knowledge;
    }

    public DeepCodeKnowledgeEvent(GetAdList.AdInfo adKnowledge) {
        this.adKnowledge = adKnowledge;
    }

    public GetDeepCodeInfo.DeepCodeKnowledge getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(GetDeepCodeInfo.DeepCodeKnowledge knowledge) {
        this.knowledge = knowledge;
    }

    public GetAdList.AdInfo getAdKnowledge() {
        return adKnowledge;
    }

    public void setAdKnowledge(GetAdList.AdInfo adKnowledge) {
        this.adKnowledge = adKnowledge;
    }
}
