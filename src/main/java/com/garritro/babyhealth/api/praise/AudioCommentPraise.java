/*
 * Sends a like or an unlike for an audio comment, identified by kid and id.
 */
package com.garritro.babyhealth.api.praise;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.comment.CommentPraise;

/**
 * 音频 评论点赞/取消点赞提交接口
 */

public class AudioCommentPraise extends APIBaseRequest<CommentPraise.CommentPraiseRspData> {

    private int kid;
    private int id;
    /**
     * Read only by getUrl, to pick the endpoint.
     */
    @OmittedAnnotation
    private boolean isPraise;

    public AudioCommentPraise(int kid,  int id,boolean isPraise) {
        this.id = id;
        this.kid = kid;
        this.isPraise = isPraise;
    }

    @Override
    public String getUrl() {
        // True picks the praise endpoint and false picks the cancel endpoint; both share the same
        // CommentPraiseRspData response type.
        return isPraise ? APIConfig.AUDIO_COMMENT_PRAISE : APIConfig.AUDIO_COMMENT_CANCEL_PRAISE;
    }
}
