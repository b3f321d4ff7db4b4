/*
 * Holds one live introduction card as title, content and image strings on top of DyBaseData. The
 * setters store values unchecked, so each getter returns null until its setter has run.
 */
package com.garritro.lib.ui.dys.model.group;

/**
 * A live introduction card of a dynamic page.
 */
public class DyIntroLiveData extends com.garritro.lib.ui.dys.model.base.DyBaseData implements java.io.Serializable {
    private String title;
    private String content;
    private String img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
