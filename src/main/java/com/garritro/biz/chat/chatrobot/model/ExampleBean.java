/*
 * Serializable holder for one example-question entry: an icon URL, a title and a list of query
 * strings. The setters store values as given and the getters return the same references, so
 * changing a returned list changes the bean.
 */
package com.garritro.biz.chat.chatrobot.model;

import java.util.List;

/**
 * An example question of the chat robot.
 */
public class ExampleBean implements java.io.Serializable {
    private String iconUrl;
    private String title;
    private List<String> queryList;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getQueryList() {
        return queryList;
    }

    public void setQueryList(List<String> queryList) {
        this.queryList = queryList;
    }
}
