/*
 * Tag card model that adds an image, an indicator, a position type text and a title text to what
 * DyDataWithList provides. Each field is stored and returned as the same reference.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyTagCardData extends DyDataWithList {
    private DyImageData img;

    /**
     * The indicator is typed as the plain base data class, so any base data subtype can be stored
     * here.
     */
    private DyBaseData ind;

    private DyTextData positionType;

    private DyTextData title;

    public DyImageData getImg() {
        return img;
    }

    public DyBaseData getInd() {
        return ind;
    }

    public DyTextData getPositionType() {
        return positionType;
    }

    public DyTextData getTitle() {
        return title;
    }

    public void setImg(DyImageData img) {
        this.img = img;
    }

    public void setInd(DyBaseData ind) {
        this.ind = ind;
    }

    public void setPositionType(DyTextData positionType) {
        this.positionType = positionType;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
