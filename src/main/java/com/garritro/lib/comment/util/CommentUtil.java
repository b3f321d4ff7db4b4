/*
 * Provides the comment feature's helpers: two static switches for commenting and replying, and a
 * singleton that keeps per-type drafts in memory. It also has editor helpers for height, keyboard
 * and reply hint, list updates for a CommentAdapter, bottom-menu flows for report and delete, and
 * thin wrappers that send Retrofit calls through RetrofitAPIRequest with the caller's listener.
 * Only the draft methods need getInstance(); everything else is static. The menu flows chain
 * together: a menu callback builds a Report or takes an id, calls reportComment or deleteComment2,
 * and the success callback shows a toast and then notifies a listener or the event bus.
 */
package com.garritro.lib.comment.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garritro.biz.bottommenu.BottomMenuUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.base.RetrofitAPIRequest;
import com.garritro.lib.api.liked.DoOrCancelLike;
import com.garritro.lib.api.report.Report;
import com.garritro.lib.comment.R;
import com.garritro.lib.comment.api.CommentRetrofit;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentDetailRspData;
import com.garritro.lib.comment.model.CommentDraft;
import com.garritro.lib.comment.model.CommentIdBody;
import com.garritro.lib.comment.model.CommentUserInfo;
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
import com.garritro.lib.comment.widget.CommentAdapter;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.BottomMenuDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.UIUpdateListener;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论工具类
 *
 */
public class CommentUtil {
    /**
     * Process-wide flags that default to true; nothing in this class reads them, so callers must
     * check isCommentEnabled/isReplyEnabled themselves.
     */
    private static boolean commentEnabled = true;
    private static boolean replyEnabled = true;

    public static void setCommentEnabled(boolean enabled) {
        commentEnabled = enabled;
    }

    public static void setReplyEnabled(boolean enabled) {
        replyEnabled = enabled;
    }

    public static boolean isCommentEnabled() {
        return commentEnabled;
    }

    public static boolean isReplyEnabled() {
        return replyEnabled;
    }

    /**
     * Drafts keyed by the type string passed to saveDraft and getDraft; they live in memory for as
     * long as the singleton does and are not written anywhere else.
     */
    private Map<String, CommentDraft> drafts = new HashMap<>();

    /**
     * Private so that the only instance is the one created by CommentUtilHolder.
     */
    private CommentUtil() {

    }

    /**
     * An empty or null type is ignored. A draft is stored when either text or key is non-empty;
     * when both are empty, any existing entry for the type is removed so no stale draft stays
     * behind. Example: saveDraft("a", "hi", null, false) stores a draft, then saveDraft("a", "",
     * "", true) deletes it.
     */
    public void saveDraft(String type, String text, String key, boolean isOpen) {
        if (!TextUtils.isEmpty(type) && null != drafts) {
            CommentDraft commentDraft = null;
            if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(key)) {
                commentDraft = new CommentDraft(text, key, isOpen);
            }
            if (commentDraft == null) {
                drafts.remove(type);
            } else {
                drafts.put(type, commentDraft);
            }
        }
    }

    public void clearDrafts() {
        if (null != drafts) {
            drafts.clear();
        }
    }

    /**
     * Returns null when no draft was saved for the type, or after it was removed or cleared.
     */
    public CommentDraft getDraft(String type) {
        if (null == drafts) {
            return null;
        } else {
            return drafts.get(type);
        }

    }

    /**
     * The argument is the same type string used as the map key in saveDraft, not the key value
     * stored inside a CommentDraft.
     */
    public void removeDraft(String key) {
        if (drafts != null && !drafts.isEmpty() && drafts.containsKey(key)) {
            drafts.remove(key);
        }
    }

    /**
     * Holder idiom: the instance is created when this nested class is first loaded, on the first
     * getInstance() call, and class initialization guarantees this happens once even across
     * threads.
     */
    private static class CommentUtilHolder {

        private static CommentUtil instance = new CommentUtil();

        static CommentUtil getInstance() {
            return instance;
        }
    }

    public static CommentUtil getInstance() {
        return CommentUtilHolder.getInstance();
    }

    /**
     * Only the value 1 counts as top level; every other int returns false.
     */
    public static boolean isTopLevelType(int type) {
        return type == 1;
    }

    /**
     * 调整输入框高度
     *
     * @param editor
     * @param middle 是否为中间状态，全屏为false
     */
    public static void adjustEditorHeight(Context context, View editor, boolean middle) {
        // In middle mode the height becomes WRAP_CONTENT, and the step is skipped if it already
        // is. In full-screen mode it is always set to the lib_comment_editor_min_height dimension
        // in pixels. The value is written into the view's existing LayoutParams object.
        if (editor != null && editor.getLayoutParams() != null
                && !((middle) && editor.getLayoutParams().height == LinearLayout.LayoutParams.WRAP_CONTENT)) {
            editor.getLayoutParams().height = middle ? LinearLayout.LayoutParams.WRAP_CONTENT : context.getResources().getDimensionPixelSize(R.dimen.lib_comment_editor_min_height);
        }
    }

    /**
     * 收起键盘
     *
     * @param editor
     */
    public static void hideKeyboard(EditText editor) {
        // Passes false to the shared Util helper, which is the hide direction; setReplyHint uses
        // true to show the keyboard.
        Util.showHideSoftKeyboardAt(editor, false);
    }

    /**
     * 修改回复框的hint
     *
     * @param context
     * @param editor
     */
    public static void setReplyHint(Context context, EditText editor, Comment reply) {
        // The keyboard is shown even when reply is null; in that case the hint and tag stay as
        // they were.
        Util.showHideSoftKeyboardAt(editor, true);
        // The hint prefers the comment author's nickname, falls back to the replied member's
        // nickname, and otherwise uses the plain edit hint.
        if (reply != null) {
            if (reply.getCommentMemberInfo() != null
                    && !TextUtils.isEmpty(reply.getCommentMemberInfo().getNickName())) {
                editor.setHint(Util.getFormatString(
                        (context.getResources().getString(R.string.lib_comment_reply_hint)),
                        reply.getCommentMemberInfo().getNickName()));
            } else if (reply.getRepliedMemberInfo() != null
                    && !TextUtils.isEmpty(reply.getRepliedMemberInfo().getNickName())) {
                editor.setHint(Util.getFormatString(
                        (context.getResources().getString(R.string.lib_comment_reply_hint)),
                        reply.getRepliedMemberInfo().getNickName()));
            } else {
                editor.setHint(context.getResources().getString(R.string.lib_comment_edit_hint));
            }
            // Stores the target comment on the editor, so code that later reads the editor's tag
            // can tell which comment is being answered.
            editor.setTag(reply);
        }
    }

    /**
     * 添加新评论到列表
     *
     * @param adapter
     * @param intent
     * @param newCommentPosition
     * @param <T>
     */
    public static <T extends CommentAdapter> void insertCommentFromIntent(final T adapter,
                                                                          final Intent intent, int newCommentPosition) {
        // Expects the extra "content" to hold a Comment as JSON and, for replies, the extra "id"
        // to hold the parent comment id. The intent is read before the adapter null check, so a
        // null intent fails here.
        String newCommentStr = intent.getStringExtra("content");
        final Comment comment = Util.parseJson(newCommentStr, Comment.class);
        if (adapter == null || comment == null) {
            return;
        }
        // A comment with replied-member info is treated as a reply. It is appended to the reply
        // list of the first adapter item whose id matches, and a new list is created if that item
        // had none. If no item matches, nothing is inserted.
        if (comment.getRepliedMemberInfo() != null) {
            String SrcComment = intent.getStringExtra("id");
            for (Comment c : adapter.getItems()) {
                if (c.getCommentId() != null && c.getCommentId().equals(SrcComment)) {
                    List<Comment> list = c.getReplyCommentList();
                    if (null == list) {
                        list = new ArrayList<>();
                        list.add(comment);
                        c.setReplyCommentList(list);
                    } else if (Util.getCount(list) >= 0) {
                        list.add(comment);
                    }
                    break;
                }
            }
        } else {
            // 构造楼层信息
            comment.setFloor(Util.getCount(adapter.getItems()) > 0 ? adapter.getItems().get(0).getFloor() + 1
                    : 1);
            // With position 1, or when the adapter reports zero comments, the comment goes to the
            // front. With position 2 it is appended at the end, but only when the adapter shows a
            // header; otherwise it is dropped. Any other value also puts it at the front. Example:
            // position 2 with a count of 0 still goes to the front, because the count check comes
            // first.
            if (newCommentPosition == 1
                    || adapter.getCommentCount() == 0) {
                adapter.addFirstItem(comment);
            } else if (newCommentPosition == 2) {
                if (adapter.isShowHeader()) {
                    adapter.addItem(comment);
                }
            } else {
                adapter.addFirstItem(comment);
            }
        }
        // Runs on every path past the null check, including a reply whose parent was not found or
        // a position-2 comment that was dropped.
        adapter.notifyDataSetChanged();
    }

    /**
     * When the given comment is flagged as the end of the top block, the flag is copied to the
     * entry just before it in the list. Example: a match at index 3 sets list[2].setTopEnd(true).
     * A match at index 0 or no match changes nothing, and the search stops at the first id match.
     * A comment with a null id makes the equals call throw.
     */
    public static void markPreviousTopEnd(Comment comment, List<Comment> list) {
        if (comment != null && comment.isTopEnd() && Util.getCount(list) > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (comment.getCommentId().equals(list.get(i).getCommentId())) {
                    if (i - 1 >= 0) {
                        list.get(i - 1).setTopEnd(true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 赞或取消赞
     *
     * @param listener
     */
    public static void doOrCancelLike(Context context, DoOrCancelLike like, APIBase.ResponseListener<APIEmptyResponseData> listener) {
        // Pure delegation; the DoOrCancelLike object decides whether the request likes or unlikes.
        like.request(context, listener);
    }

    /**
     * 弹出修改删除菜单
     *
     * @param context
     * @param comment
     */
    public static boolean showCommentMenu(final Context context, final Comment comment) {
        // Passes a null listener, so a successful delete is announced only through a
        // BottomMenuDeleteEvent.
        return showCommentMenuWithListener(context, comment, null);
    }

    /**
     * Returns true on every path, including the early return where no menu is shown. The context
     * must be an Activity because it is cast for BottomMenuUtil.
     */
    public static boolean showCommentMenuWithListener(final Context context, final Comment comment, final CommentDeleteListener listener) {
        if (comment == null || comment.getCommentMemberInfo() == null) {
            return true;
        }
        final String comId = comment.getCommentId();
        final String comment4Share = comment.getContent();
        final String memberId = comment.getCommentMemberInfo().getMemberId();
        // Ownership compares the logged-in user id with memberId parsed as an int. A null or
        // non-numeric memberId makes Integer.parseInt throw a NumberFormatException before the
        // menu opens.
        final boolean mine = ProfileUtil.getUserId(context) == Integer
                .parseInt(memberId);
        BottomMenuUtil.showOperateMenu((Activity) context, true, mine, comId, comment4Share,
                new BottomMenuUtil.OnBottomMenuClickListener() {

                    @Override
                    public void onReport(String id, String source, int reasonIndex) {
                        // The reason index and source come from the menu, and the reported member
                        // is taken from the comment captured when the menu was opened.
                        Report report = new Report(reasonIndex,
                                source, id);
                        report.setReportedMemberId(memberId);
                        report.setReportedNickName(comment.getCommentMemberInfo().getNickName());
                        // Uses the same fixed model code as showReportCommentMenu.
                        report.setModelCode("COMT");
                        reportComment(context, report,
                                new APIBase.ResponseListener<APIEmptyResponseData>() {

                                    @Override
                                    public void onSuccess(APIEmptyResponseData data, String url,
                                                          String cacheKey, String msg, boolean cache) {
                                        // The success toast appears only when the cache flag is
                                        // true; with false, a successful report shows nothing.
                                        if (cache) {
                                            ToastUtil.show(TextUtils.isEmpty(msg) ? context.getString(R.string.success_report)
                                                    : msg);
                                        }
                                    }

                                    // A plain failure is silent here, while failures with an
                                    // exception go to ResponseErrorNotifier.
                                    @Override
                                    public void onFailure(int errorCode, String erroMsg) {

                                    }

                                    @Override
                                    public void onFailureWithException(String erroMsg, Exception exception) {
                                        ResponseErrorNotifier.notifyError(this, erroMsg, exception);
                                    }
                                });
                    }

                    @Override
                    public void onAccusation(String id) {

                    }

                    @Override
                    public void onDelete(final String id) {
                        deleteComment2(context, id,
                                new APIBase.ResponseListener<CommonMsgRspData>() {

                                    @Override
                                    public void onSuccess(CommonMsgRspData data, String url,
                                                          String cacheKey, String msg, boolean cache) {
                                        // Uses the server's tip when present, otherwise the
                                        // default delete message. The listener, if given, replaces
                                        // the event bus, so exactly one of them is notified.
                                        // Unlike showDeleteDialog, this path does not check the
                                        // cache flag.
                                        ToastUtil.show(TextUtils.isEmpty(data.getTip()) ? context.getString(R.string.success_delete)
                                                : data.getTip());
                                        if (listener != null) {
                                            listener.delete(id);
                                        } else {
                                            EventBusUtil.post(new BottomMenuDeleteEvent(id));
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String erroMsg) {

                                    }

                                    @Override
                                    public void onFailureWithException(String erroMsg, Exception exception) {
                                        ResponseErrorNotifier.notifyError(this, erroMsg, exception);
                                    }
                                });
                    }
                });
        return true;
    }

    /**
     * 弹出评论举报菜单
     *
     * @param context
     * @param comment
     */
    public static void showReportCommentMenu(final Context context, final Comment comment) {
        // Guests are sent to the login page and no dialog opens. For logged-in users the comment
        // must be non-null and the context must be an Activity.
        if (UserInforUtil.isGuest()) {
            RouterUtil.openLoginPageWithFlag(context, true);
            return;
        }
        final String comId = comment.getCommentId();
        BottomMenuUtil.showReportDialog((Activity) context, comId,
                new BottomMenuUtil.OnBottomMenuClickListener() {

                    @Override
                    public void onReport(String id, String source, int reasonIndex) {
                        // Uses the comment id captured when the dialog opened rather than the id
                        // passed back by the menu. It also attaches the topic id and content, and
                        // adds member fields only when member info exists.
                        Report report = new Report(reasonIndex, source, comId);
                        report.setReportResourceReferId(comment.getTopicId());
                        report.setReportedContent(comment.getContent());
                        CommentUserInfo commentUserInfo = comment.getCommentMemberInfo();
                        if (commentUserInfo != null) {
                            report.setReportedMemberId(commentUserInfo.getMemberId());
                            report.setReportedNickName(commentUserInfo.getNickName());
                        }
                        report.setModelCode("COMT");
                        reportComment(context, report,
                                new APIBase.ResponseListener<APIEmptyResponseData>() {

                                    @Override
                                    public void onSuccess(APIEmptyResponseData data, String url,
                                                          String cacheKey, String msg, boolean cache) {
                                        if (cache) {
                                            ToastUtil.show(TextUtils.isEmpty(msg) ? context.getString(R.string.success_report)
                                                    : msg);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String erroMsg) {

                                    }

                                    @Override
                                    public void onFailureWithException(String erroMsg, Exception exception) {
                                        ResponseErrorNotifier.notifyError(this, erroMsg, exception);
                                    }
                                });
                    }

                    // Delete and accusation are left empty because the report dialog only needs
                    // onReport.
                    @Override
                    public void onDelete(String id) {

                    }

                    @Override
                    public void onAccusation(String id) {

                    }
                });
    }

    /**
     * 获取评论分页
     */
    public static void getCommentsPage(Context context, String sourceId, String sourceType,
                                       int pageNumber, int pageSize, int orderType, APIBase.ResponseListener<CommentsRspData> listener) {
        // Always passes recommend = 1 into the request body.
        getComments2(context, sourceId, sourceType, pageNumber, pageSize, orderType, 1, listener);
    }

    /**
     * 获取顶部评论
     *
     * @param orderType 排序方式
     * @param pageSize  页面大小
     * @param listener  回调
     */
    public static void getCommentsFromStart(Context context, String sourceId, String sourceType,
                                            int pageSize, int orderType, APIBase.ResponseListener<CommentsRspData> listener) {
        // Page number 0 is the first page on this path, so pages counted from here are zero-based.
        getCommentsPage(context, sourceId, sourceType, 0, pageSize, orderType, listener);
    }

    /**
     * 获取评论列表
     *
     * @param context
     * @param orderType
     * @param pageNumber
     * @param pageSize
     * @param listener
     */
    public static void getComments2(Context context, String sourceId, String sourceType,
                                    int pageNumber, int pageSize, int orderType, int recommend, APIBase.ResponseListener<CommentsRspData> listener) {
        // The last constructor argument fills the same GetCommentsBody slot that
        // getReplyToMyTopic2 uses for notReplyFilter.
        GetCommentsBody getCommentsBody = new GetCommentsBody(sourceId, sourceType, pageNumber, pageSize, orderType,
                recommend);
        RetrofitAPIRequest.request(context, CommentRetrofit.getAPIService().getComments(getCommentsBody), listener);
    }

    /**
     * 获取评论详情
     *
     * @param context
     * @param commentId
     * @param listener
     */
    public static void getCommentDetail2(Context context, String commentId, APIBase.ResponseListener<CommentDetailRspData> listener, UIUpdateListener uiUpdateListener) {
        CommentIdBody body = new CommentIdBody(commentId);
        // The only wrapper here that also passes a UIUpdateListener to RetrofitAPIRequest.
        RetrofitAPIRequest.request(context, CommentRetrofit.getAPIService().getCommentDetail(body), listener, uiUpdateListener);
    }

    /**
     * 发表评论
     *
     * @param context
     * @param body
     * @param listener
     */
    public static void writeComment2(Context context, SendCommentBody body, APIBase.ResponseListener<SendCommentRsp> listener) {
        // Sends the prepared body unchanged; the caller builds the SendCommentBody.
        RetrofitAPIRequest.request(context, CommentRetrofit.getAPIService().writeComment(body), listener);
    }

    /**
     * 删除评论
     *
     * @param context
     * @param commentId
     * @param listener
     */
    public static void deleteComment2(Context context, String commentId, APIBase.ResponseListener<CommonMsgRspData> listener) {
        CommentIdBody body = new CommentIdBody(commentId);
        // Also used by both delete flows in this class, whose callbacks depend on
        // CommonMsgRspData.getTip().
        RetrofitAPIRequest.request(context, CommentRetrofit.getAPIService().deleteComment(body), listener);
    }

    /**
     * 回复评论
     *
     * @param context
     * @param body
     * @param listener
     */
    public static void replyComment2(Context context, ReplyCommentBody body, APIBase.ResponseListener<SendCommentRsp> listener) {
        RetrofitAPIRequest.request(context, CommentRetrofit.getAPIService().replyComment(body), listener);
    }

    /**
     * 举报评论
     *
     * @param context
     * @param report
     * @param listener
     */
    public static void reportComment(Context context, Report report, APIBase.ResponseListener<APIEmptyResponseData> listener) {
        // The Report object sends itself rather than going through CommentRetrofit.
        report.request(context, listener);
    }

    /**
     * 查看评论列表
     *
     * @param context
     * @param commentBody
     * @param listener
     */
    public static void getShareComments2(Context context, GetCommentsBody commentBody,
                                         APIBase.ResponseListener<CommentsRspData> listener) {
        RetrofitAPIRequest.request(context, CommentRetrofit.getAPIService().getShareComments(commentBody), listener);
    }

    /**
     * 查看我的主动消息
     *
     * @param context
     * @param listener
     */
    public static void getReplyToMyTopic2(Context context, String sourceId, String sourceType,
                                          int pageNumber, int pageSize, int orderType, int notReplyFilter,
                                          APIBase.ResponseListener<ReplyToMyTopicRspData> listener) {
        GetCommentsBody commentBody = new GetCommentsBody(sourceId, sourceType, pageNumber, pageSize,
                orderType, notReplyFilter);
        // The filter value travels in the body's recommend slot, built by the same constructor as
        // in getComments2.
        RetrofitAPIRequest.request(context, CommentRetrofit.getAPIService().getReplyToMyTopic(commentBody), listener);
    }

    /**
     * 查看回复我的消息
     *
     * @param context
     * @param commentBody
     * @param listener
     */
    public static void getReplyToMeComments2(Context context, ReplyToMeBody commentBody,
                                             APIBase.ResponseListener<ReplyToMeRspData> listener) {
        RetrofitAPIRequest.request(context, CommentRetrofit.getAPIService().getReplyToMeComments(commentBody), listener);
    }

    /**
     * 查看我赞过的评论
     *
     * @param context
     * @param likeListBody
     * @param listener
     */
    public static void getLikedList2(Context context, GetLikeListBody likeListBody,
                                     APIBase.ResponseListener<LikeListRspData> listener) {
        RetrofitAPIRequest.request(context, CommentRetrofit.getAPIService().getLikedList(likeListBody), listener);
    }

    /**
     * Receives the id of a comment after the server has confirmed its deletion.
     */
    public interface CommentDeleteListener {
        void delete(String id);
    }

    /**
     * 删除评论
     *
     * @param context
     * @param commentId
     * @param listener
     */
    public static void showDeleteDialog(final Context context, final String commentId, final CommentDeleteListener listener) {
        // Arguments are message, title, cancel label with its handler, then delete label with its
        // handler. Cancel only dismisses the dialog.
        DialogUtil.showCustomAlertDialog(context, context.getString(R.string.bottom_dialog_delete_content), context.getString(R.string.bottom_dialog_delete_title),
                context.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO agent and to StatisticsUtil before
                        // the dialog is dismissed.
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        DialogUtil.cancelDialog(v);
                    }
                }, context.getString(R.string.delete), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        DialogUtil.cancelDialog(v);
                        // The dialog is dismissed before the request is sent, so a failure gives
                        // no chance to retry from the same dialog.
                        deleteComment2(context, commentId,
                                new APIBase.ResponseListener<CommonMsgRspData>() {

                                    @Override
                                    public void onSuccess(CommonMsgRspData data, String url,
                                                          String cacheKey, String msg, boolean cache) {
                                        // Only when the cache flag is true does it show the toast,
                                        // post a BottomMenuDeleteEvent and call the listener. Both
                                        // notifications fire, so a listener that also subscribes
                                        // to the event hears about the deletion twice.
                                        if (cache) {
                                            ToastUtil.show(TextUtils.isEmpty(data.getTip()) ? context.getString(R.string.success_delete)
                                                    : data.getTip());
                                            EventBusUtil.post(new BottomMenuDeleteEvent(commentId));
                                            if (listener != null) {
                                                listener.delete(commentId);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errorCode, String erroMsg) {
                                    }

                                    @Override
                                    public void onFailureWithException(String erroMsg, Exception exception) {
                                        ResponseErrorNotifier.notifyError(this, erroMsg, exception);
                                    }
                                });
                    }
                });
    }
}
