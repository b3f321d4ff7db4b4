/*
 * Banner model that adds an integer pay status and an integer sort value to the nested list it
 * inherits from DyDataWithList.
 */
package com.garritro.lib.ui.dys.model.group;

public class DyBannerData extends DyDataWithList {
    private int payStatus;

    private int sort;

    public int getPayStatus() {
        return payStatus;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
