package com.garritro.lib.ui.dys.model.group;

/**
 * The foot of a V726 card of a dynamic page.
 */
public class DyV726FootData extends DyDataWithList implements java.io.Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
