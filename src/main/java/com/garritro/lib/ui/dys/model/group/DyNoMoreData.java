/*
 * Holds a single title text on top of the shared base data; its getter and setter pass the
 * reference through unchanged.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyNoMoreData extends DyBaseData {
    private DyTextData title;

    public DyTextData getTitle() {
        return title;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
