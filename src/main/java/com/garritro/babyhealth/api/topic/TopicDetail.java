/*
 * Holds a topic's detail as plain fields with getters and sends no request itself. Only
 * collectionStatus has a setter, so after the member collects or uncollects the topic, that field
 * can be updated in place while every other field stays as received. User nests the author's id,
 * nickname and avatar, and the whole object is Serializable.
 */
package com.garritro.babyhealth.api.topic;

import java.io.Serializable;

/**
 * A topic's detail, returned by GetTopicDetailRequest: text, share URL, author, counts, whether the
 * member collected it and which content tabs (video, article) to show.
 */
public class TopicDetail implements Serializable {

    private String id;
    private String title;
    private String content;
    private String shareUrl;
    private User user;
    /** 1 when the member collected the topic. */
    private int collectionStatus;
    /**
     * showVideo and showArticle are independent flags, so either tab, both or neither may apply.
     */
    private boolean showVideo;
    private boolean showArticle;
    private int tagType;
    /**
     * readCount and ugcCount have no setters, so they keep the values received until a new detail
     * is loaded.
     */
    private int readCount;
    private int ugcCount;
    private int contentType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public User getUser() {
        return user;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    /**
     * Stores any int without checks; by the rule on the field, 1 marks the topic collected and any
     * other value does not.
     */
    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public boolean isShowArticle() {
        return showArticle;
    }

    public int getTagType() {
        return tagType;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getUgcCount() {
        return ugcCount;
    }

    public int getContentType() {
        return contentType;
    }

    /** The topic's author. */
    public static class User implements Serializable {
        private String memberId;
        private String nickName;
        private String avatar;

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
