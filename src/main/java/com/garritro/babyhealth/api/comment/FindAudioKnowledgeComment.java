/*
 * Fetches comments for one audio course. It stores the course id and a comment id, and the page
 * size stays at 30 because no constructor sets it.
 */
package com.garritro.babyhealth.api.comment;

import com.garritro.lib.api.comment.CommentListResponseData;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 查询音频课程评论列表
 *
 */
public class FindAudioKnowledgeComment extends APIBaseRequest<CommentListResponseData> {

    private int kid;

    private int id;

    private int pageSize = 30;

    public FindAudioKnowledgeComment(int knowledgeId, int commentId) {
        kid = knowledgeId;
        id = commentId;
    }

    @Override
    public String getUrl() {
        return APIConfig.FIND_AUDIO_COMMENTS;
    }

}
