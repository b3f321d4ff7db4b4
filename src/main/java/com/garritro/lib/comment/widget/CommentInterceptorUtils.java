package com.garritro.lib.comment.widget;

import com.garritro.lib.comment.model.Comment;

/**
 * Default behaviour for CommentInterceptor: nothing is intercepted or handled.
 */
public final class CommentInterceptorUtils {

    /**
     * The interceptor argument is ignored, so null is accepted.
     */
    public static boolean shouldIntercept(CommentInterceptor interceptor) {
        return false;
    }

    /**
     * Both arguments are ignored.
     */
    public static void handleComment(CommentInterceptor interceptor, Comment comment) {
    }
}
