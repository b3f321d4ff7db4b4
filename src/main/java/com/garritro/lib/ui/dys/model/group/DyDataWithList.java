/*
 * Base class for card models that carry a nested DyListData of items. Several card classes in this
 * package extend it and add their own fields.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyListData;

public class DyDataWithList extends DyBaseData {
    private DyListData list;

    public DyListData getList() {
        return list;
    }

    public void setList(DyListData list) {
        this.list = list;
    }
}
