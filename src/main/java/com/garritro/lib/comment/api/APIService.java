/*
 * Declares the comment endpoints as a Retrofit interface: each method sends its body object as the
 * POST body to a path relative to the Retrofit base URL, and returns a Call whose result is an
 * APIBaseResponse wrapping the typed payload. Nothing runs until the caller executes or enqueues
 * the Call, and a Call runs at most once, so a retry needs a clone. Several endpoints share types:
 * GetCommentsBody feeds three listings, and CommentIdBody serves both detail and delete.
 */
package com.garritro.lib.comment.api;

import com.garritro.lib.api.APIBaseResponse;
import com.garritro.lib.comment.model.CommentDetailRspData;
import com.garritro.lib.comment.model.CommentIdBody;
import com.garritro.lib.comment.model.CommentsRspData;
import com.garritro.lib.comment.model.CommonMsgRspData;
import com.garritro.lib.comment.model.GetCommentsBody;
import com.garritro.lib.comment.model.GetLikeListBody;
import com.garritro.lib.comment.model.LikeListRspData;
import com.garritro.lib.comment.model.ReplyCommentBody;
import com.garritro.lib.comment.model.ReplyToMeBody;
import com.garritro.lib.comment.model.ReplyToMeRspData;
import com.garritro.lib.comment.model.ReplyToMyTopicRspData;
import com.garritro.lib.comment.model.SendCommentBody;
import com.garritro.lib.comment.model.SendCommentRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations, and CommentRetrofit hands
 * out the shared instance, so a new endpoint needs only a method here with its path and body type.
 */
public interface APIService {

    /**
     * 获取评论列表
     * @param body
     * @return
     */
    @POST("comment/getComments")
    Call<APIBaseResponse<CommentsRspData>> getComments(@Body GetCommentsBody body);

    /**
     * 获取分享评论列表
     * @param body
     * @return
     */
    @POST("comment/getShareComments")
    Call<APIBaseResponse<CommentsRspData>> getShareComments(@Body GetCommentsBody body);

    /**
     * 获取评论详情
     * @param body
     * @return
     */
    @POST("comment/getCommentDetail")
    Call<APIBaseResponse<CommentDetailRspData>> getCommentDetail(@Body CommentIdBody body);

    /**
     * 删除评论
     * @param body
     * @return
     */
    @POST("comment/deleteComment")
    Call<APIBaseResponse<CommonMsgRspData>> deleteComment(@Body CommentIdBody body);


    /**
     * 发布评论
     * @param body
     * @return
     */
    @POST("comment/writeComment")
    Call<APIBaseResponse<SendCommentRsp>> writeComment(@Body SendCommentBody body);


    /**
     * 发布回复
     * @param body
     * @return
     */
    @POST("comment/replyComment")
    Call<APIBaseResponse<SendCommentRsp>> replyComment(@Body ReplyCommentBody body);

    /**
     * 回复我的接口
     * @param body
     * @return
     */
    @POST("comment/getReplyToMeComments")
    Call<APIBaseResponse<ReplyToMeRspData>> getReplyToMeComments(@Body ReplyToMeBody body);

    /**
     * 我赞过的评论列表
     * @param body
     * @return
     */
    @POST("comment/getLikedList")
    Call<APIBaseResponse<LikeListRspData>> getLikedList(@Body GetLikeListBody body);

    /**
     * 回复我的，我发表的列表
     * @param body
     * @return
     */
    @POST("comment/getReplyToMyTopic")
    Call<APIBaseResponse<ReplyToMyTopicRspData>> getReplyToMyTopic(@Body GetCommentsBody body);
}
