/*
 * Model holding a list typed as DyBaseData, so one list can mix instances of any DyBaseData
 * subclass.
 */
package com.garritro.lib.ui.dys.model.base;

import java.util.List;

public class DyListData extends DyBaseData {
    private List<DyBaseData> data;

    public List<DyBaseData> getData() {
        return data;
    }

    public void setData(List<DyBaseData> data) {
        this.data = data;
    }
}
