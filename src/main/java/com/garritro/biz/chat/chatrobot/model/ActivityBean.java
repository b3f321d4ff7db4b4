/*
 * Serializable holder for the list of ChatDetailBean entries that make up an activity card in a
 * chat robot reply. The getter returns the stored list itself, which is null until it is set.
 */
package com.garritro.biz.chat.chatrobot.model;

/**
 * An activity card in a chat robot reply.
 */
public class ActivityBean implements java.io.Serializable {
    private java.util.List<ChatDetailBean> activityContentList;

    public java.util.List<ChatDetailBean> getActivityContentList() {
        return activityContentList;
    }

    public void setActivityContentList(java.util.List<ChatDetailBean> activityContentList) {
        this.activityContentList = activityContentList;
    }
}
