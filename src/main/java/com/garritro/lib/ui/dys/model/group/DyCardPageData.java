/*
 * Adds a page size and a more text to DyCardBannerData, so a paged card also keeps the title,
 * banner, ind and item list of its parent classes.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyCardPageData extends DyCardBannerData {

    /**
     * Defaults to 0 when the source or setPageSize leaves it unset.
     */
    private int pageSize;

    private DyTextData more;

    public DyTextData getMore() {
        return more;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setMore(DyTextData more) {
        this.more = more;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
