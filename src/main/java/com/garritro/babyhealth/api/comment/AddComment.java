/*
 * Posts a topic comment and defines the response type that the audio and recipe comment requests
 * reuse. The constructor maps couponId, commentId and content onto cid, pid and bcmContent.
 */
package com.garritro.babyhealth.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

/**
 * 评论
 */
public class AddComment extends APIBaseRequest<AddComment.AddCommentResponseData> {

    private int cid;

    private int pid;

    private String bcmContent;

    public AddComment(int couponId, int commentId, String content) {
        cid = couponId;
        pid = commentId;
        bcmContent = content;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/v50/comment/addComment";
    }

    public static class AddCommentResponseData extends BaseResponseData implements Serializable {
        private int bcm_id;
        private int cm_id;
        private int id;
        private int count;
        private String repnickname;
        private int repuid;
        private String createTime;

        /**
         * 优先级
         * bcm_id，id，cm_id
         */
        public int getId() {
            // The id is taken by priority: bcm_id if positive, else id if positive, else cm_id as
            // it stands. For example, bcm_id 0, id 42 and cm_id 7 give 42, and all three at 0 give
            // 0.
            if (bcm_id > 0) {
                return bcm_id;
            }

            if (id > 0) {
                return id;
            }

            return cm_id;
        }

        public int getCm_id() {
            return cm_id;
        }

        public int getCount() {
            return count;
        }

        public String getRepnickname() {
            return repnickname;
        }

        public int getRepuid() {
            return repuid;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

}
