/*
 * Talent block attached to a member record, made of a background image, a description text and a
 * title text. The class only stores and returns these references, with no defaults or validation.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyTalentData extends DyBaseData {
    private DyImageData bgPic;

    private DyTextData desc;

    private DyTextData title;

    public DyImageData getBgPic() {
        return bgPic;
    }

    public DyTextData getDesc() {
        return desc;
    }

    public DyTextData getTitle() {
        return title;
    }

    public void setBgPic(DyImageData bgPic) {
        this.bgPic = bgPic;
    }

    public void setDesc(DyTextData desc) {
        this.desc = desc;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
