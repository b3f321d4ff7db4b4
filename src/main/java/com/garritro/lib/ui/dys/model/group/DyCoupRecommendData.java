/*
 * Model pairing an icon image with a reason text. Both are independent references set through
 * setters, so either can be null while the other is present.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyCoupRecommendData extends DyBaseData {
    private DyImageData ico;

    private DyTextData reason;

    public DyImageData getIco() {
        return ico;
    }

    public DyTextData getReason() {
        return reason;
    }

    public void setIco(DyImageData ico) {
        this.ico = ico;
    }

    public void setReason(DyTextData reason) {
        this.reason = reason;
    }
}
