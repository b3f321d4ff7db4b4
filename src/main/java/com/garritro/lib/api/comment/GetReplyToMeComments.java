/*
 * Request for a page of replies to the user, 30 per page, at APIConfig.MESSAGE_REPLY_TO_ME. The
 * reply, GetReplyToMeCommentsResponse, holds a totalNew count and a list of MeListData entries.
 * Each entry pairs the user's own comment with the reply to it, both as CommentData, plus a
 * TopicSnapInfo and a skipModel string. CommentData in turn nests the commenter's MemberInfoData
 * and a list of ImageData.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * 获取对用户的评论列表
 *
 */

public class GetReplyToMeComments extends NewAPIBaseRequest<GetReplyToMeComments.GetReplyToMeCommentsResponse> {

    private int pageNumber;

    private int pageSize = 30;

    public GetReplyToMeComments(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public String getUrl() {

        return APIConfig.MESSAGE_REPLY_TO_ME;
    }

    /**
     * 消息所在的主题简介
     */
    public static class TopicSnapInfo implements Serializable {
        /**
         * 主题简介
         */
        private String topicSyllabus;
        /**
         * 跳转路由
         */
        private String url;

        /**
         * 题目名
         */
        private String title;

        /**
         * 主题作者
         */
        private String topicAuthor;

        /**
         * The parameter order puts topicAuthor first, unlike the field order, so callers must pass
         * author, title, syllabus, then url.
         */
        public TopicSnapInfo(String topicAuthor, String title, String topicSyllabus, String url) {
            this.topicSyllabus = topicSyllabus;
            this.topicAuthor = topicAuthor;
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getTopicAuthor() {
            return topicAuthor;
        }

        public String getTopicSyllabus() {
            return topicSyllabus;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 消息列表信息
     */
    public static class MeListData implements Serializable {
        /**
         * 主题简介
         */
        private TopicSnapInfo topicSnap;
        /**
         * 跳转的路由
         */
        private String skipModel;
        /**
         * 我的评论信息
         */
        private CommentData myComment;
        /**
         * 回复我的评论信息
         */
        private CommentData replyToMeComment;

        public CommentData getMyComment() {
            return myComment;
        }

        public CommentData getReplyToMeComment() {
            return replyToMeComment;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public TopicSnapInfo getTopicSnap() {
            return topicSnap;
        }
    }

    public static class CommentData implements Serializable {
        private String commentId;

        private int filterStatus; // 1 过滤评论内容

        private String content;

        private String imgs;

        /**
         * Images are held in two forms: imgs as a single string and imgList as separate entries.
         * Neither getter converts between them.
         */
        private List<ImageData> imgList;

        /**
         * getCommentTimestamp returns commentAt unchanged as a long; no unit conversion happens
         * here.
         */
        private long commentAt;

        private String ipZone;

        private MemberInfoData commentMemberInfo;

        public String getCommentId() {
            return commentId;
        }

        public long getCommentTimestamp() {
            return commentAt;
        }

        public String getImages() {
            return imgs;
        }

        public List<ImageData> getImgList() {
            return imgList;
        }

        public String getIpZone() {
            return ipZone;
        }

        public MemberInfoData getMemberInfo() {
            return commentMemberInfo;
        }

        public String getText() {
            return content;
        }

        /**
         * Only a filterStatus of 1 counts as filtered; 0 or any other value returns false.
         */
        public boolean isFilter() {
            return filterStatus == 1;
        }

        /**
         * ipZone is the only field here with a setter, so it is the one value a caller can replace
         * after the data is built.
         */
        public void setIpZone(String ipZone) {
            this.ipZone = ipZone;
        }
    }

    public static class MemberInfoData implements Serializable {
        private String memberId;

        private String nickName;

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }
    }

    public static class ImageData implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * This is an inner, non-static class, so each instance is tied to an enclosing
     * GetReplyToMeComments instance, unlike the static nested types above.
     */
    public class GetReplyToMeCommentsResponse extends NewCommonPageData {


        private int totalNew;

        private List<MeListData> list;

        public List<MeListData> getList() {
            return list;
        }

        public int getTotalNew() {
            return totalNew;
        }

        @Override
        public boolean isEmpty() {
            // Emptiness depends only on the list, not on totalNew or the paging data, so a reply
            // with totalNew 3 and an empty list still reports empty.
            return Util.getCount(list) == 0;
        }
    }

}
