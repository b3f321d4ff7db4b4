/*
 * Carries a list of home tool entries to receivers; the list is kept as passed and has no setter.
 */
package com.garritro.babyhealth.biz.home.event;

import com.garritro.babyhealth.api.home.HomeIndexData;

import java.util.List;

public class UpdateToolEvent {

    private List<HomeIndexData.HomeToolListData> tools;

    public UpdateToolEvent(List<HomeIndexData.HomeToolListData> tools) {
        this.tools = tools;
    }

    public List<HomeIndexData.HomeToolListData> getTools() {
        return tools;
    }
}
