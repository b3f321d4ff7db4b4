/*
 * Generic card model. It holds title and more texts at the top, a DyFootData footer with its own
 * text and button, and a marquee kept as a separate DyListData. It also inherits an item list from
 * DyDataWithList. Each part is an independent reference that may be null.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyCardData extends DyDataWithList {

    private DyTextData title;

    private DyTextData more;

    private DyFootData foot;

    /**
     * Separate from the list inherited from DyDataWithList and returned by getList; the two lists
     * are not linked.
     */
    private DyListData marquee;

    /**
     * Typed as DyBaseData, so it can hold any model subclass.
     */
    private DyBaseData ind;

    public DyFootData getFoot() {
        return foot;
    }

    public DyBaseData getInd() {
        return ind;
    }

    public DyListData getMarquee() {
        return marquee;
    }

    public DyTextData getMore() {
        return more;
    }

    public DyTextData getTitle() {
        return title;
    }

    public void setFoot(DyFootData foot) {
        this.foot = foot;
    }

    public void setInd(DyBaseData ind) {
        this.ind = ind;
    }

    public void setMarquee(DyListData marquee) {
        this.marquee = marquee;
    }

    public void setMore(DyTextData more) {
        this.more = more;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
