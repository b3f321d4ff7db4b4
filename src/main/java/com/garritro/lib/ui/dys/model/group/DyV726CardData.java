/*
 * Card model built on DyDataWithList that carries feed display settings. These are a title string,
 * dark and light color strings, an expand limit, a today count, a SkipModel target for a more
 * action, and two footer blocks for live and social content. Every member is a plain field with a
 * getter and setter and no logic, so any meaning given to the limit, count or colors comes from
 * the code that reads them.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.api.v66.SkipModel;

public class DyV726CardData extends DyDataWithList {
    /**
     * Defaults to 0 until setExpendLimit is called; nothing here clamps or checks the value.
     */
    private int expendLimit;

    /**
     * Both color fields are kept as raw strings; no parsing or format check happens in this class.
     */
    private String feedsDarkColor;

    private String feedsLightColor;

    private DyV726FootData live;

    private SkipModel moreSkipModel;

    private DyV726FootData social;

    private String title;

    /**
     * Plain int count, 0 by default, with no range check.
     */
    private int todayCount;

    public int getExpendLimit() {
        return expendLimit;
    }

    public String getFeedsDarkColor() {
        return feedsDarkColor;
    }

    public String getFeedsLightColor() {
        return feedsLightColor;
    }

    public DyV726FootData getLive() {
        return live;
    }

    public SkipModel getMoreSkipModel() {
        return moreSkipModel;
    }

    public DyV726FootData getSocial() {
        return social;
    }

    public String getTitle() {
        return title;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public void setExpendLimit(int expendLimit) {
        this.expendLimit = expendLimit;
    }

    public void setFeedsDarkColor(String feedsDarkColor) {
        this.feedsDarkColor = feedsDarkColor;
    }

    public void setFeedsLightColor(String feedsLightColor) {
        this.feedsLightColor = feedsLightColor;
    }

    public void setLive(DyV726FootData live) {
        this.live = live;
    }

    public void setMoreSkipModel(SkipModel moreSkipModel) {
        this.moreSkipModel = moreSkipModel;
    }

    public void setSocial(DyV726FootData social) {
        this.social = social;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }
}
