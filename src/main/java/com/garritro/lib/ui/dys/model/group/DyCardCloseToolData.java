/*
 * Card model with a title text, a content text and a flag that controls closing, plus the item
 * list inherited from DyDataWithList.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyCardCloseToolData extends DyDataWithList {
    private DyTextData content;

    private DyTextData title;

    /**
     * 是否可以关闭
     */
    private boolean closeAble;

    public DyTextData getContent() {
        return content;
    }

    public DyTextData getTitle() {
        return title;
    }

    /**
     * A boolean field starts as false, so a card is not closable unless the source or setCloseAble
     * sets it to true.
     */
    public boolean isCloseAble() {
        return closeAble;
    }

    public void setCloseAble(boolean closeAble) {
        this.closeAble = closeAble;
    }

    public void setContent(DyTextData content) {
        this.content = content;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
