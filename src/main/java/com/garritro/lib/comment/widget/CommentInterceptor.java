/*
 * Lets a host veto comment actions by an int action code; the default action handling and login
 * check both delegate to CommentInterceptorUtils with this interceptor.
 */
package com.garritro.lib.comment.widget;

import com.garritro.lib.comment.model.Comment;

/**
 * 评论点赞回复操作拦截
 *
 */
public interface CommentInterceptor {

    /**
     * 是否拦截评论操作
     *
     * @param action 操作类型
     */
    boolean intercept(int action);

    default void onCommentAction(Comment comment) {
        CommentInterceptorUtils.handleComment(this, comment);
    }

    /**
     * 是否要求登录
     */
    default boolean isLoginRequired() {
        return CommentInterceptorUtils.shouldIntercept(this);
    }
}
