/*
 * Snapshot of a topic sent with a new comment: author, title, syllabus, entry URL, free-form
 * additional data and JSON bizArgs. The constructors set either the title alone or the first four
 * fields; the rest come from setters.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.util.Util;

public class TopicSnapInfo {

    public static final int MAX_DESC_LEN = 30;
    /** 话题所属用户*/
    private String topicAuthor;
    /**应用内沉淀话题的标题*/
    private String title;
    /**应用内沉淀话题*/
    private String topicSyllabus;
    /**入口url地址*/
    private String url;
    /**非结构化的附加数据*/
    private String additional;
    /**结构化的扩展数据（json）*/
    private String bizArgs;

    public TopicSnapInfo(String title) {
        this.title = title;
    }

    public TopicSnapInfo(String topicAuthor, String title, String topicSyllabus, String url) {
        this.topicAuthor = topicAuthor;
        this.title = title;
        this.topicSyllabus = topicSyllabus;
        this.url = url;
    }

    public String getAdditional() {
        return additional;
    }

    /**
     * Parses the stored bizArgs JSON on every call through Util.parseJson rather than caching it,
     * while setBizArgs takes the raw string, so reading and writing use different types.
     */
    public TopicSnapInfoBizArg getBizArgs() {
        return Util.parseJson(bizArgs, TopicSnapInfoBizArg.class);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public void setBizArgs(String bizArgs) {
        this.bizArgs = bizArgs;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
