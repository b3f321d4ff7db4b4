/*
 * Holds one feeds introduction card as six plain strings (title, time, image, icon, content and
 * extra content) on top of DyBaseData. Each field has its own getter and setter with no checks, so
 * any of them stays null until it is set.
 */
package com.garritro.lib.ui.dys.model.group;

/**
 * A feeds introduction card of a dynamic page.
 */
public class DyIntroFeedsData extends com.garritro.lib.ui.dys.model.base.DyBaseData implements java.io.Serializable {
    private String title;
    /**
     * The time is kept as the string it was given; nothing here parses it or checks its format.
     */
    private String time;
    private String img;
    private String icon;
    private String content;
    private String extContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtContent() {
        return extContent;
    }

    public void setExtContent(String extContent) {
        this.extContent = extContent;
    }
}
