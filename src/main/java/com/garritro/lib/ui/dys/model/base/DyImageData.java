/*
 * Holds an image element's source URL, width and height, and a load flag that the showing code
 * sets.
 */
package com.garritro.lib.ui.dys.model.base;

/**
 * An image element: its source URL and size, and whether it has been loaded.
 */
public class DyImageData extends DyBaseData {
    private String src;
    private int width;
    private int height;
    /**
     * transient, so it is not serialized; a deserialized copy always starts as false.
     */
    private transient boolean loadSuccess;

    public DyImageData() {
    }

    public DyImageData(String src) {
        this.src = src;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }
}
