/*
 * Posts comments on a feed entry and manages the comment input area around it. submitComment first
 * fills in missing analytics fields. If a per-user bind flag is saved locally, it posts the
 * comment straight away. Otherwise it asks the server whether the phone is bound, and it stops
 * only when the server reports an unbound phone with the switch on. Every posting path ends in
 * doAddComment, which sends the caller's request and builds a local CommentInfo from the target,
 * the sent text, the replied-to comment and the current user. The other helpers work
 * independently: they resize or clear the input area, open the keyboard with a reply hint and
 * saved draft, and build a share snapshot from a Feed.
 */
package com.garritro.babyhealth.biz.coup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.comment.AddComment.AddCommentResponseData;
import com.garritro.lib.api.comment.CommentListResponseData.CommentAdditionalInfo;
import com.garritro.lib.api.comment.CommentListResponseData.CommentInfo;
import com.garritro.lib.api.user.CheckPhoneBind;
import com.garritro.lib.api.user.CommonUserInfo;
import com.garritro.lib.model.SimpleImage;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.view.ShareView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.FromTypeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论相关辅助类函数
 */

public class CommentUtil {

    public static final int PAGE_SIZE = 5;

    /**
     * 评论结果回调
     */
    public interface CommentListener {
        /**
         * 评论结果回调
         * @param comment 评论信息，为null表示评论失败或未提交
         */
        void onCommentResult(CommentInfo comment);
    }

    /**
     * The listener gets null when the bind check blocks the post. Otherwise it gets whatever
     * doAddComment reports.
     */
    public static void submitComment(Activity activity, CommentAdditionalInfo commentAdditionalInfo, APIBaseRequest request,
                                     boolean checkBindPhone, CommentListener commentListener, String commentContent,
                                     CommentInfo reply, ShareView.GIOInfor gioInfor) {

        // Only empty fields are filled, so an id or title the caller already set is kept. The
        // caller's gioInfor object is changed in place.
        if (gioInfor != null) {
            if (TextUtils.isEmpty(gioInfor.contentId)) {
                gioInfor.contentId = String.valueOf(commentAdditionalInfo.getCid());
            }
            if (TextUtils.isEmpty(gioInfor.title)) {
                gioInfor.title = commentAdditionalInfo.getCcontent();
            }
        }

        // The flag key includes the user id, so it is kept per account. When the flag is set, no
        // bind check is sent.
        if (ProfileUtil.isKeyFlagSaved("bind_user_id_" + ProfileUtil.getUserId(activity))) {
            doAddComment(activity, commentAdditionalInfo, request, commentListener, commentContent, reply, gioInfor);
        } else {
            new CheckPhoneBind().request(activity, new APIBase.ResponseListener<CheckPhoneBind.CheckPhoneBindRsp>() {
                @Override
                public void onSuccess(CheckPhoneBind.CheckPhoneBindRsp data, String hasNext, String hasNextPage, String reqId,
                                      boolean isCache) {
                    // The post is blocked only when isCache is true, data is present, the phone is
                    // not bound and the switch is on. Any other success, and any onFailure, still
                    // posts the comment.
                    if (isCache && null != data) {
                        if (!data.isBind() && data.isSwitchOn()) {
                            if (null != commentListener) {
                                commentListener.onCommentResult(null);
                            }
                            // The listener is told null before the bind-phone page opens with the
                            // server's warning text.
                            RouterUtil.openBindPhoneWithPublish(data.getWarning());
                            return;
                        }
                    }
                    addComment(activity, commentAdditionalInfo, request, commentListener, commentContent, reply, gioInfor);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    addComment(activity, commentAdditionalInfo, request, commentListener, commentContent, reply, gioInfor);
                }

                @Override
                public void onFailureWithException(String reqId, Exception e) {
                    // On this path the comment is neither posted nor reported to the listener;
                    // only the error notifier runs.
                    ResponseErrorNotifier.notifyError(this, reqId, e);
                }
            });
        }
    }

    /**
     * 评论区域布局添加键盘后调用的函数
     *
     * @param keyboardVisible 为true时评论区域高度自适应，否则恢复默认高度
     */
    public static void updateCommentAreaHeight(Context context, View commentArea, boolean keyboardVisible) {
        // Returns when there is no view or no layout params. It also returns when the keyboard is
        // shown and the height is already WRAP_CONTENT, since there is nothing to change. With
        // keyboardVisible false, the fixed dimension height is always written back.
        if (commentArea == null || commentArea.getLayoutParams() == null || (keyboardVisible && commentArea.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            return;
        }
        commentArea.getLayoutParams().height = keyboardVisible ? ViewGroup.LayoutParams.WRAP_CONTENT
                : context.getResources().getDimensionPixelSize(R.dimen.bottom_comment_area_height);
    }

    /**
     * 收起输入区域键盘，清空评论
     */
    public static void resetCommentInput(Activity activity, EditText editText, View commentArea) {
        // A null editText skips everything, including the height reset and hiding the keyboard.
        if (editText != null) {
            editText.setText("");
            updateCommentAreaHeight(activity, commentArea, false);
            Util.showHideSoftKeyboardAt(editText, false);
        }
    }

    /**
     * 构造分享快照
     */
    public static ShareUtil.SnapshotCoupInfo buildSnapshotInfo(Context context, Feed feedInfo, String saveFile) {
        // The header uses the current user's icon, not the feed author's.
        ShareUtil.SnapshotCoupInfo coupInfo = new ShareUtil.SnapshotCoupInfo();
        coupInfo.setHeader(ImageUtil.getWrapUrl(UserInforUtil.getUserIcon()));
        Feed.SimpleUserTagBean user = feedInfo.getUser();
        if (user != null) {
            coupInfo.setNick(user.getNickName());
            if (user.getIdentity() != null && Util.isNotEmpty(user.getIdentity().getIcon())) {
                coupInfo.setTalentUrl(user.getIdentity().getIcon());
            }
            // Advanced users show only the publish date. Others get the publish date plus a
            // baby-age string, and that string is computed from the publish time.
            if (user.getIdentity() != null && user.getIdentity().getHigherLevel()) {
                // 高级达人
                coupInfo.setTime("写于" + DateTimeUtil.format("yyyy-MM-dd", feedInfo.getPublishAt()));
            } else {
                // A result containing 孕 is kept as is. Any other result is prefixed with 宝宝 before
                // being put into the formatted time string.
                String babyDayStr = BabyDateUtil.getRecordDateStr(feedInfo.getPublishAt());
                if (!babyDayStr.contains("孕")) {
                    babyDayStr = "宝宝" + babyDayStr;
                }
                // The resource string receives two arguments: the yyyy-MM-dd publish date, then
                // the baby-age text.
                coupInfo.setTime(Util.getFormatString(context.getResources().getString(R.string.share_snapshot_coup_time),
                        DateTimeUtil.format("yyyy-MM-dd", feedInfo.getPublishAt()), babyDayStr));
            }
        }

        Feed.UGCContentBean contentBean = feedInfo.getContent();
        if (contentBean != null) {
            coupInfo.setTitle(contentBean.getTitle());
            coupInfo.setContent(contentBean.getContent());

            // Content type 1 replaces the image list with one SimpleImage built from the feed's
            // video cover URL, and the content type is copied onto that image. Any other type uses
            // the content's own image list.
            if (contentBean.getContentType() == 1) {
                List<SimpleImage> handledImages = new ArrayList<>();
                SimpleImage simpleImage = new SimpleImage(feedInfo.getVideoCoverUrl(), 0, "");
                simpleImage.setType(contentBean.getContentType());
                handledImages.add(simpleImage);
                coupInfo.setImages(handledImages);
            } else {
                coupInfo.setImages(contentBean.getSimpleImageList());
            }
        }
        // The QR code and the save file name are set even when the feed has no user or no content.
        coupInfo.setQrCodeUrlByCoupId(feedInfo.getId());
        coupInfo.setSaveFileName(saveFile);
        return coupInfo;
    }

    /**
     * 唤起评论输入框
     */
    public static void setupCommentInput(EditText editText, CommentInfo reply) {
        // The keyboard is requested before the hint and the text are set.
        Util.showHideSoftKeyboardAt(editText, true);
        if (reply != null) {
            editText.setHint("回复" + reply.getUserNickname() + ":");
            // The reply is kept on the view as its tag. A null reply leaves any earlier hint and
            // tag unchanged.
            editText.setTag(reply);
        }
        // The draft is read through the application context. A non-empty draft replaces the
        // field's text, and the cursor is placed at its end.
        String cacheDraft = ProfileUtil.getCommentDraft(BaseApplication.getContext());
        if (!TextUtils.isEmpty(cacheDraft)) {
            editText.setText(cacheDraft);
            editText.setSelection(cacheDraft.length());
        }
    }

    /**
     * Sends the caller-built request. The listener is called on success, with a CommentInfo or
     * null, and on onFailure with null.
     */
    private static void doAddComment(final Activity context, final CommentAdditionalInfo commentAdditionalInfo, APIBaseRequest request,
                                     final CommentListener commentListener, final String commentContent, final CommentInfo reply, final ShareView.GIOInfor gioInfor) {

        request.request(context, new APIBase.ResponseListener<AddCommentResponseData>() {
            @Override
            public void onSuccess(AddCommentResponseData data, String hasNext, String firstPageLastData, String reqId,
                                  boolean isCache) {

                CommentInfo commentInfo = null;
                // A CommentInfo is built only when isCache is true and data is present. Otherwise
                // the listener receives null and no toast is shown.
                if (isCache && data != null) {

                    if (gioInfor != null) {
                        String title = gioInfor.title;
                        String fromType = gioInfor.fromType;
                        StatisticsUtil.onGioTitleCategoryModuleEvent("commentSubmit", title, fromType,
                                gioInfor.contentId, FromTypeUtil.getModule(fromType));
                    }

                    // 评论接口返回数据不足，客户端本地需要补上数据
                    commentInfo = new CommentInfo(commentAdditionalInfo.getCid(), commentAdditionalInfo.getCcontent(), commentAdditionalInfo.getCpic());
                    // The server supplies only the id; the text comes from the locally sent
                    // commentContent.
                    commentInfo.setId(data.getId());
                    commentInfo.setContent(commentContent);
                    // When the server returns no time, the current time is used, formatted as
                    // yyyy-MM-dd HH:mm:ss.
                    if (!TextUtils.isEmpty(data.getCreateTime())) {
                        commentInfo.setCreateTime(data.getCreateTime());
                    } else {
                        // 服务器未返回时间时使用当前时间
                        commentInfo.setCreateTime(DateTimeUtil.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
                    }

                    // Reply fields come first from the replied-to comment, and the server can then
                    // override them. For example, a reply to uid 7 with a server repuid of 0 keeps
                    // 7, but a repuid of 9 replaces it.
                    if (reply != null) {
                        commentInfo.setRepUid(reply.getUid());
                        commentInfo.setReplyNickname(reply.getUserNickname());
                        commentInfo.setPid(reply.getId());
                        commentInfo.setRecontent(reply.getContent());
                        if (reply.isAuthor()) {
                            commentInfo.setIsReplyAuthor(1);
                        }
                    }
                    // Only a positive server repuid overrides the value taken from the reply.
                    if (data.getRepuid() > 0) {
                        commentInfo.setRepUid(data.getRepuid());
                    }
                    if (!TextUtils.isEmpty(data.getRepnickname())) {
                        commentInfo.setReplyNickname(data.getRepnickname());
                    }
                    // The author fields always describe the logged-in user, read from
                    // UserInforUtil.
                    commentInfo.setUid(UserInforUtil.getUserId());
                    commentInfo.setUserNickname(UserInforUtil.getNickName());
                    commentInfo.setUsIco(UserInforUtil.getUserIcon());
                    commentInfo.setCommonUserInfo(new CommonUserInfo(UserInforUtil.getUserId()));

                    ToastUtil.show(context, "评论成功");
                }

                if (null != commentListener) {
                    commentListener.onCommentResult(commentInfo);
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (null != commentListener) {
                    commentListener.onCommentResult(null);
                }
            }

            @Override
            public void onFailureWithException(String reqId, Exception e) {
                // On this path the listener is not called, so the caller gets no result.
                ResponseErrorNotifier.notifyError(this, reqId, e);
            }
        });
    }

    /**
     * A package-level entry point that forwards its arguments unchanged. The bind-check path in
     * submitComment uses it.
     */
    static void addComment(Activity context, CommentAdditionalInfo commentAdditionalInfo, APIBaseRequest request,
                           CommentListener commentListener, String commentContent, CommentInfo reply, ShareView.GIOInfor gioInfor) {
        doAddComment(context, commentAdditionalInfo, request, commentListener, commentContent, reply, gioInfor);
    }

}
