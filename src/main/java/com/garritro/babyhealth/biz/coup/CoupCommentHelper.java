package com.garritro.babyhealth.biz.coup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.comment.AddComment;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;

/**
 * The comment box under posts, recipes and discussions: opening it (optionally as a reply, the
 * replied comment is kept as the box's tag), showing/hiding the bottom bar, sending a comment and
 * handing the new comment back to the screen.
 */
public final class CoupCommentHelper {

    private static final String DEFAULT_HINT = "写评论...";

    /** Told when a sent comment was accepted (null when it was not). All methods do nothing unless overridden. */
    public interface CommentInputCallback {
        /** A comment (or reply) was added. */
        default void onCommentAdded(CommentListResponseData.CommentInfo commentInfo) {
        }

        /** Same moment as onCommentAdded, for the screens that name it this way. */
        default void onCommentReplied(CommentListResponseData.CommentInfo commentInfo) {
        }

        /** Extra data of the screen (unused by the helper). */
        default Object getExtraData() {
            return null;
        }
    }

    private CoupCommentHelper() {
    }

    // ---- input box ----

    /** Focuses the box; with replyTo it becomes a reply ("回复 name") and replyTo is kept as its tag. */
    public static void showCommentInput(EditText input, CommentListResponseData.CommentInfo replyTo) {
        if (input == null) {
            return;
        }
        input.setTag(replyTo);
        if (replyTo != null && !TextUtils.isEmpty(replyTo.getUserNickname())) {
            input.setHint("回复 " + replyTo.getUserNickname());
        } else {
            input.setHint(DEFAULT_HINT);
        }
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void replyComment(EditText input, CommentListResponseData.CommentInfo replyTo) {
        showCommentInput(input, replyTo);
    }

    public static void prefillReply(EditText input, CommentListResponseData.CommentInfo replyTo) {
        showCommentInput(input, replyTo);
    }

    /** Shows the comment action panel for a comment (the comment is kept as the panel's tag). */
    public static void showCommentActions(View panel, CommentListResponseData.CommentInfo comment) {
        if (panel == null) {
            return;
        }
        panel.setTag(comment);
        panel.setVisibility(View.VISIBLE);
        if (panel instanceof EditText) {
            showCommentInput((EditText) panel, comment);
        }
    }

    /** Clears the box, drops the reply target, hides the keyboard and shows the bottom bar again. */
    public static void resetCommentInput(Context context, EditText input, View bottomLayout) {
        if (input != null) {
            input.setText("");
            input.setTag(null);
            input.setHint(DEFAULT_HINT);
            input.clearFocus();
            InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }
        setBottomVisible(context, bottomLayout, true);
    }

    public static void setBottomVisible(Context context, View bottomLayout, boolean visible) {
        if (bottomLayout != null) {
            bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the bottom comment bar while there is text to send. */
    public static void updateCommentLayout(Context context, View bottomLayout, boolean hasText) {
        setBottomVisible(context, bottomLayout, hasText);
    }

    // ---- sending ----

    /**
     * Sends a comment request; when accepted, the new comment (content, the member, the reply
     * target) goes to callback.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addComment(Context context, CommentListResponseData.CommentAdditionalInfo additionalInfo,
                                  APIBaseRequest request, boolean showLoading, final CommentInputCallback callback,
                                  final String content, final CommentListResponseData.CommentInfo replyTo) {
        if (context == null || request == null) {
            return;
        }
        if (TextUtils.isEmpty(content == null ? null : content.trim())) {
            ToastUtil.show(context, "评论内容不能为空");
            return;
        }
        final Context appContext = context.getApplicationContext();
        request.request(context, showLoading, new APIBase.ResponseListener<Object>() {
            @Override
            public void onSuccess(Object data, String rawResult, String bscode, String msg, boolean isSuccess) {
                if (!isSuccess) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(appContext, msg);
                    }
                    if (callback != null) {
                        callback.onCommentAdded(null);
                        callback.onCommentReplied(null);
                    }
                    return;
                }
                CommentListResponseData.CommentInfo info = new CommentListResponseData.CommentInfo();
                if (data instanceof AddComment.AddCommentResponseData) {
                    AddComment.AddCommentResponseData rsp = (AddComment.AddCommentResponseData) data;
                    info.setId(rsp.getId());
                    info.setCreateTime(rsp.getCreateTime());
                } else if (data instanceof com.garritro.babyhealth.api.comment.AddComment.AddCommentResponseData) {
                    com.garritro.babyhealth.api.comment.AddComment.AddCommentResponseData rsp = (com.garritro.babyhealth.api.comment.AddComment.AddCommentResponseData) data;
                    info.setId(rsp.getId());
                    info.setCreateTime(rsp.getCreateTime());
                }
                info.setContent(content);
                info.setUid(UserInforUtil.getUserId());
                info.setUserNickname(UserInforUtil.getNickName());
                info.setUsIco(UserInforUtil.getUserIcon());
                if (replyTo != null) {
                    info.setPid(replyTo.getId());
                    info.setRepUid(replyTo.getUid());
                    info.setReplyNickname(replyTo.getUserNickname());
                    info.setRecontent(replyTo.getContent());
                }
                if (callback != null) {
                    callback.onCommentAdded(info);
                    callback.onCommentReplied(info);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                ToastUtil.show(appContext, TextUtils.isEmpty(errorMsg) ? "评论失败，请稍后再试" : errorMsg);
                if (callback != null) {
                    callback.onCommentAdded(null);
                    callback.onCommentReplied(null);
                }
            }
        });
    }

    public static void sendComment(Context context, CommentListResponseData.CommentAdditionalInfo additionalInfo,
                                   APIBaseRequest<?> request, boolean showLoading, CommentInputCallback callback,
                                   String content, CommentListResponseData.CommentInfo replyTo) {
        addComment(context, additionalInfo, request, showLoading, callback, content, replyTo);
    }

    public static void submitComment(Context context, CommentListResponseData.CommentAdditionalInfo additionalInfo,
                                     APIBaseRequest<?> request, boolean showLoading, CommentInputCallback callback,
                                     String content, CommentListResponseData.CommentInfo replyTo) {
        addComment(context, additionalInfo, request, showLoading, callback, content, replyTo);
    }
}
