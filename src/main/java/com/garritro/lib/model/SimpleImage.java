/*
 * Serializable bean for one post picture, with a getter and setter for each of its four fields.
 */
package com.garritro.lib.model;

/**
 * A picture of a post: its url, order (sort), text (remark) and type (1 = video cover).
 */
public class SimpleImage implements java.io.Serializable {
    private String url;
    private int sort;
    private String remark;
    private int type;

    /**
     * This constructor leaves type at its default of 0, so a caller marking a video cover must
     * also call setType(1).
     */
    public SimpleImage(String url, int sort, String remark) {
        this.url = url;
        this.sort = sort;
        this.remark = remark;
    }

    public SimpleImage() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
