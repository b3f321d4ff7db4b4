/*
 * Pairs link text with a SkipModel destination.
 */
package com.garritro.biz.chat.chatrobot.model;

import com.garritro.lib.api.v66.SkipModel;

public class HyperlinkBean {

    private SkipModel skipModel;
    private String text;

    public SkipModel getSkipModel() {
        if (null != skipModel) {
            // Mutates the stored model on every read, setting from to "robot_" before returning
            // it; a null model is returned without change.
            skipModel.setFrom("robot_");
        }
        return skipModel;
    }

    public String getText() {
        return text;
    }

    public void setSkipModel(SkipModel skipModel) {
        this.skipModel = skipModel;
    }

    public void setText(String text) {
        this.text = text;
    }
}
