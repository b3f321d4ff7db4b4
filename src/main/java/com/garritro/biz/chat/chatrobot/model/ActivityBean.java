package com.garritro.biz.chat.chatrobot.model;

/**
 * An activity card in a chat robot reply.
 */
public class ActivityBean implements java.io.Serializable {
    private java.util.List<Object> activityContentList;

    public java.util.List<Object> getActivityContentList() {
        return activityContentList;
    }

    public void setActivityContentList(java.util.List<Object> activityContentList) {
        this.activityContentList = activityContentList;
    }
}
