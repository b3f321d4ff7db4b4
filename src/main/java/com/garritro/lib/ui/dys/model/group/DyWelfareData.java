/*
 * Welfare section model that adds an indicator, a more text and a title text to what
 * DyDataWithList provides, each passed through its getter and setter unchanged.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyWelfareData extends DyDataWithList {
    /**
     * Typed as the base data class, so this can hold any subtype.
     */
    private DyBaseData ind;

    private DyTextData more;

    private DyTextData title;

    public DyBaseData getInd() {
        return ind;
    }

    public DyTextData getMore() {
        return more;
    }

    public DyTextData getTitle() {
        return title;
    }

    public void setInd(DyBaseData ind) {
        this.ind = ind;
    }

    public void setMore(DyTextData more) {
        this.more = more;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
