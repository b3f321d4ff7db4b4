/*
 * Carries one topic entry as a bean with a getter and a setter for each field: a title, an id, a
 * highlighted title, a skip model string, and read and user-content counts.
 */
package com.garritro.babyhealth.api.topic;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or an int.
 */
public class TopicsBean implements Serializable{

    private String topicTitle;
    private String id;
    private String highlightTitle;
    private String skipModel;
    /**
     * The two counts are primitive ints, so they read as 0 until a setter is called.
     */
    private int ugcCount;
    private int readCount;

    public String getHighlightTitle() {
        return highlightTitle;
    }

    public String getId() {
        return id;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getSkipModel() {
        return skipModel;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public int getUgcCount() {
        return ugcCount;
    }

    public void setHighlightTitle(String highlightTitle) {
        this.highlightTitle = highlightTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setSkipModel(String skipModel) {
        this.skipModel = skipModel;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setUgcCount(int ugcCount) {
        this.ugcCount = ugcCount;
    }
}
