/*
 * Event pairing a recommendation payload with the isAnswerDetailType flag. There are no setters,
 * so both values stay exactly as passed to the constructor.
 */
package com.garritro.lib.live.room.api.event;

import com.garritro.lib.live.room.api.EnterLiveReq;

public class LiveRecommendClickEvent {

    private boolean isAnswerDetailType;

    private EnterLiveReq.RecommendData recommendData;
    public LiveRecommendClickEvent(boolean isAnswerDetailType, EnterLiveReq.RecommendData recommendData) {
        this.isAnswerDetailType = isAnswerDetailType;
        this.recommendData = recommendData;
    }

    public EnterLiveReq.RecommendData getRecommendData() {
        return recommendData;
    }

    public boolean isAnswerDetailType() {
        return isAnswerDetailType;
    }
}
