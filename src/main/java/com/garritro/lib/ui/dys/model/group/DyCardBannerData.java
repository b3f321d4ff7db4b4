/*
 * Card model that combines a title, a nested DyBannerData and a field named ind with the item list
 * inherited from DyDataWithList, so one card carries its banner and its list side by side.
 * DyCardPageData builds on this class.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyCardBannerData extends DyDataWithList {
    private DyTextData title;

    private DyBannerData banner;

    /**
     * Typed as the base class DyBaseData, so it can hold any model subclass.
     */
    private DyBaseData ind;

    public DyBannerData getBanner() {
        return banner;
    }

    public DyBaseData getInd() {
        return ind;
    }

    public DyTextData getTitle() {
        return title;
    }

    public void setBanner(DyBannerData banner) {
        this.banner = banner;
    }

    public void setInd(DyBaseData ind) {
        this.ind = ind;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
