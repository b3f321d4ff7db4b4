/*
 * Toggles a like on a prenatal exam detail comment by id.
 */
package com.garritro.babyhealth.api.prenatalexam;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.comment.CommentPraise;

/**
 * 产检详情评论的 点赞/取消点赞提交接口
 *
 */

public class PrenatalExamCommentPraise extends APIBaseRequest<CommentPraise.CommentPraiseRspData> {

    @OmittedAnnotation
    private boolean isPraised;
    private int id;

    public PrenatalExamCommentPraise(boolean isPraised, int id) {
        this.isPraised = isPraised;
        this.id = id;
    }

    @Override
    public String getUrl() {
        // True selects the delete-praise endpoint and false selects the add-praise one, which is
        // the opposite sense to the flag in AudioCommentPraise.
        return isPraised ? APIConfig.PRENATAL_EXAM_COMMENT_DEL_PRAISE : APIConfig.PRENATAL_EXAM_COMMENT_ADD_PRAISE;
    }
}
