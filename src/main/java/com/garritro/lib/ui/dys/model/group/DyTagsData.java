/*
 * One tag entry of the kind held in DyMemberInfoData's tags array: an icon image and a name text,
 * each stored and returned as the same reference.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyTagsData extends DyBaseData {
    private DyImageData ico;

    private DyTextData name;

    public DyImageData getIco() {
        return ico;
    }

    public DyTextData getName() {
        return name;
    }

    public void setIco(DyImageData ico) {
        this.ico = ico;
    }

    public void setName(DyTextData name) {
        this.name = name;
    }
}
