/*
 * Link item model with an icon image, a title text and an integer hot marker that is exposed only
 * as a boolean.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyIntroLinkData extends DyBaseData {
    private int hot;

    private DyImageData icon;

    private DyTextData title;

    /**
     * True only when hot equals 1. An unset value (0), 2 or any other number gives false.
     */
    public boolean getHot() {
        return hot == 1;
    }

    public DyImageData getIcon() {
        return icon;
    }

    public DyTextData getTitle() {
        return title;
    }

    public void setIcon(DyImageData icon) {
        this.icon = icon;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
