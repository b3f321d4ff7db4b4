package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

import java.util.List;

/**
 * Large intro model with an image, a title, a style string and a list of DyTextData tags. Only
 * image and title have setters, so style and tag can be read but not set through this class.
 */
public class DyIntroLargeData extends DyBaseData {
    private DyImageData       img;
    private String            style;
    private List<DyTextData>  tag;
    private DyTextData        title;

    public DyImageData getImg() {
        return img;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Returns the field named tag, so the getter's name differs from the field's name, which
     * matters to any code that matches by name.
     */
    public List<DyTextData> getTagList() {
        return tag;
    }

    public DyTextData getTitle() {
        return title;
    }

    public void setImg(DyImageData img) {
        this.img = img;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
