/*
 * Model pairing one image with an array of tag texts. The array is stored and returned as the same
 * reference, so changing an element changes this object, and a missing tag array is null rather
 * than empty.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyImageTagData extends DyBaseData{

    private DyImageData img;

    private DyTextData[] tag;

    public DyImageData getImg() {
        return img;
    }

    public DyTextData[] getTag() {
        return tag;
    }

    public void setImg(DyImageData img) {
        this.img = img;
    }

    public void setTag(DyTextData[] tag) {
        this.tag = tag;
    }
}
