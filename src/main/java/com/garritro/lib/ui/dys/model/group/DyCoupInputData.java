/*
 * Has the same shape as DyCoupTextData: one DyTextData title on top of the DyBaseData fields.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyCoupInputData extends DyBaseData {
    private DyTextData title;

    public DyTextData getTitle() {
        return title;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
