/*
 * Requests the comment getMyCommentList endpoint for one page of the member's comments, given a
 * page number and size. Each page item pairs the member's own comment with the comment it replied
 * to and a snapshot of the topic. Each comment carries its author's avatar, member id and nick
 * name. The response adds a hasNext flag and an emptiness check based on the item list.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.SimpleImage;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 * <b>类描述：</b>获取我的全局评论<br/>
 */
public class GetMyCommentList extends APIBaseRequest<GetMyCommentList.GetMyCommentListResponse> {

    private int pageNumber;
    private int pageSize;

    public GetMyCommentList(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/comment/getMyCommentList";
    }

    /**
     * One comment: time, id, author details, text, attached images and a filter status kept as a
     * raw int.
     */
    public static class ContentData {

        public long getCommentAt() {
            return commentAt;
        }

        public int getFilterStatus() {
            return filterStatus;
        }

        public CommentImageData getCommentMemberInfo() {

            return commentMemberInfo;
        }

        private long commentAt;
        private String commentId;
        private CommentImageData commentMemberInfo;
        private String content;
        private List<SimpleImage> imgList;
        private int filterStatus;

        public String getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public List<SimpleImage> getImgList() {
            return imgList;
        }
    }

    /**
     * Page item; myComment and parentComment share the ContentData shape, and the item and its
     * topic each hold their own skipModel string.
     */
    public static class MyCommentData {
        private ContentData myComment;
        private ContentData parentComment;
        private CommentTopicData topicSnap;
        private String skipModel;

        public ContentData getMyComment() {
            return myComment;
        }

        public ContentData getParentComment() {
            return parentComment;
        }

        public CommentTopicData getTopicSnap() {
            return topicSnap;
        }

        public String getSkipModel() {
            return skipModel;
        }
    }

    /**
     * Author details for a comment, returned by ContentData.getCommentMemberInfo.
     */
    public static class CommentImageData {

        public String getAvatar() {
            return avatar;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        private String avatar;
        private String memberId;
        private String nickName;

    }

    /**
     * Topic snapshot: title, author, syllabus text, a url and a skipModel string, all plain
     * strings.
     */
    public static class CommentTopicData {

        public String getSkipModel() {
            return skipModel;
        }

        private String skipModel;
        private String title;
        private String topicAuthor;
        private String topicSyllabus;
        private String url;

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

    public class GetMyCommentListResponse extends BaseResponseData {

        public List<MyCommentData> getList() {
            return list;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        /**
         * Emptiness looks only at the item list, through Util.getCount, and not at hasNext; for
         * example, a page with zero items and hasNext true still reports empty.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(list) == 0;
        }

        private List<MyCommentData> list;
        private boolean hasNext;

    }

}
