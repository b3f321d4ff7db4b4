/*
 * Holds a text string and a list of ExampleBean entries; ChatMsgInfo.getExampleList reaches this
 * list through ReplyContentBean.getExampleDetail.
 */
package com.garritro.biz.chat.chatrobot.model;

import java.util.List;

public class ExampleDetail {

    private String text;
    private List<ExampleBean> exampleList;

    public List<ExampleBean> getExampleList() {
        return exampleList;
    }

    public String getText() {
        return text;
    }

    public void setExampleList(List<ExampleBean> exampleList) {
        this.exampleList = exampleList;
    }

    public void setText(String text) {
        this.text = text;
    }

}
