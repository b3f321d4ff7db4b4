/*
 * Event object carrying whether the search popup recommendation should be shown; the flag is fixed
 * at construction.
 */
package com.garritro.babyhealth.biz.knowledge.event;

/**
 * 推荐补知识点(搜索弹框)Event
 */

public class RecommendCoupSearchPopEvent {
    private boolean show;

    public boolean getShow() {
        return show;
    }

    public RecommendCoupSearchPopEvent(boolean show) {
        this.show = show;
    }
}
