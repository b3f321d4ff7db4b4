/*
 * Carries the values for posting a comment (kid, cid, pid, repuid and the comment text), all fixed
 * in the constructor with no getters.
 */
package com.garritro.babyhealth.api.model.request;

public class AddCommentRequest extends BaseRequest {
    /** 知识id */
    private int kid;

    private int cid;
    /** 评论id */
    private int pid;

    private int repuid;

    private String bcmContent;

    public AddCommentRequest(int kid, int cid, int pid, int repuid, String bcmContent) {
        this.kid = kid;
        this.cid = cid;
        this.pid = pid;
        this.repuid = repuid;
        this.bcmContent = bcmContent;
    }
}
