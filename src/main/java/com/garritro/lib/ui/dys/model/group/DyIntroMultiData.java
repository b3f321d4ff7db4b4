/*
 * Plain data holder that pairs a list of image entries with one title text, on top of the shared
 * base data type; it only stores and returns the references set on it, with no checks.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

import java.util.List;

public class DyIntroMultiData extends DyBaseData {
    private List<DyImageData> imgList;

    private DyTextData title;

    public List<DyImageData> getImgList() {
        return imgList;
    }

    public DyTextData getTitle() {
        return title;
    }

    public void setImgList(List<DyImageData> imgList) {
        this.imgList = imgList;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
