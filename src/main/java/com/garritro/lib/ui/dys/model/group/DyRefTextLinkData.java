/*
 * Stores the parts of a referenced text link: a content text, an image, a plain string name and a
 * title text. All four are kept as given, with no copying or checks, so each stays null until it
 * is set.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyRefTextLinkData extends DyBaseData {
    private DyTextData content;

    private DyImageData img;

    /**
     * Unlike the other fields, name is a raw String rather than a text data object.
     */
    private String name;

    private DyTextData title;

    public DyTextData getContent() {
        return content;
    }

    public DyImageData getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public DyTextData getTitle() {
        return title;
    }

    public void setContent(DyTextData content) {
        this.content = content;
    }

    public void setImg(DyImageData img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
