/*
 * Single welfare entry that combines a footer button, an image and a title text, all stored
 * exactly as given through plain setters and returned by matching getters. No field has a default
 * beyond null, so code reading these must handle missing parts.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyButtonData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyWelfareItemData extends DyBaseData {
    private DyButtonData footButton;

    private DyImageData img;

    private DyTextData title;

    public DyButtonData getFootButton() {
        return footButton;
    }

    public DyImageData getImg() {
        return img;
    }

    public DyTextData getTitle() {
        return title;
    }

    public void setFootButton(DyButtonData footButton) {
        this.footButton = footButton;
    }

    public void setImg(DyImageData img) {
        this.img = img;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
