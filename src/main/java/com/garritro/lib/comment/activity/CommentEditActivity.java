/*
 * Lets the user write either a new comment on a topic or a reply to an existing comment, with one
 * attached image. Text and image path are saved as a draft in finish and restored in onCreate. The
 * draft key is the replied comment's member id when replying and member info is present, and the
 * topic id otherwise. Sending with an image first uploads the file, and the upload callback then
 * calls sendComment with the returned URL. Without an image, sendComment runs at once. A response
 * carrying a comment id builds a local Comment with the current user's info, returns it as JSON in
 * the result intent and closes the screen.
 */
package com.garritro.lib.comment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.talent.Talent;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadResultNotifier;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.api.user.GetUserExtInfoRspData;
import com.garritro.lib.api.user.MemberIdentityInfo;
import com.garritro.lib.api.user.UserLabels;
import com.garritro.lib.comment.R;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentDraft;
import com.garritro.lib.comment.model.CommentEvent;
import com.garritro.lib.comment.model.CommentImageInfo;
import com.garritro.lib.comment.model.CommentUserInfo;
import com.garritro.lib.comment.model.ReplyCommentBody;
import com.garritro.lib.comment.model.SendCommentBody;
import com.garritro.lib.comment.model.SendCommentRsp;
import com.garritro.lib.comment.model.TopicSnapInfo;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.model.user.Tag;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论编辑界面
 */
@Route(path = "/comment/edit")
public class CommentEditActivity extends BaseActivity implements TextWatcherUtil.OnTextWatcherChangedListener, APIBase.ResponseListener<SendCommentRsp>, UploadResultListener {

    /**
     * Each field is filled from the intent extra named in its annotation, and the injector reads
     * the same keys.
     */
    @Autowired(name = "id")
    String mTopicId;

    @Autowired(name = "modelcode")
    String mModuleCode;

    /**
     * A non-null value means reply mode; onCreate copies this into isReply, which then chooses the
     * request body in sendComment.
     */
    @Autowired(name = "content")
    Comment mReplyComment;

    @Autowired(name = "statistickey")
    String mStatisticEvent;

    @Autowired(name = "topicSnapInfo")
    TopicSnapInfo mTopicSnapInfo;

    protected EditText editor;
    private TextView remainTextView;
    protected TextWatcherUtil.CustomTextWatcher textWatcher;
    /**
     * Holds the processed local file path of the attached image; after a successful upload it
     * holds only the uploaded URL, and it is sent as the image list in both request bodies.
     */
    protected List<String> imagePaths;
    private ImageView addImageView;
    private TextView sendView;

    private ImageView deleteImageView;
    private View imageEditorView;

    /**
     * Raw path of the attached image, or null when there is none. A non-null value makes onSend
     * upload first. It is nulled after a successful upload, so a later finish saves the draft
     * without the image.
     */
    private String imagePath;

    private Comment comment;

    private boolean isReply = false;

    protected String uploadBizCode = "app_comment";

    private void showUploadFailed() {
        ToastUtil.show(mContext, R.string.upload_image_failed);
    }

    /**
     * A non-empty path shows the image, disables the add button, appends the processed file to
     * imagePaths, shows the delete button, and switches margins, sizes and editor height to their
     * with-image dimensions. A null or empty path restores the placeholder and the smaller sizes
     * and clears imagePaths.
     */
    private void updateImage(String path) {
        boolean exists = !TextUtils.isEmpty(path);

        ImageUtil.displayImage(exists ? ImageUtil.getWrapUrl(path) : ImageUtil.getDrawableResUri(R.drawable.lib_comment_send_pic), addImageView);
        imagePath = exists ? path : null;
        addImageView.setEnabled(!exists);

        // Send stays enabled for an image alone, for example an empty editor with a picked photo.
        updateSendButton(exists || !TextUtils.isEmpty(editor.getEditableText().toString().trim()));
        if (exists) {
            // The processed copy is what gets uploaded from imagePaths.get(0), while imagePath
            // keeps the original path for the draft.
            String newStr = HybridImageVideoUtil.processImageFile(mContext, path, false, false);
            imagePaths.add(newStr);
        } else {
            imagePaths.clear();
        }
        deleteImageView.setVisibility(exists ? View.VISIBLE : View.GONE);

        // These casts assume add_image sits in a RelativeLayout and image_editor in a
        // LinearLayout; moving either view to another parent type throws ClassCastException.
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) addImageView.getLayoutParams();
        if (imageLayoutParams != null) {
            imageLayoutParams.topMargin = Util.getPixelFromDimen(mContext, exists ? R.dimen.lib_comment_editor_image_top_margin_with_image : R.dimen.lib_comment_editor_image_top_margin);
            imageLayoutParams.width = imageLayoutParams.height = Util.getPixelFromDimen(mContext, exists ? R.dimen.lib_comment_editor_image_size : R.dimen.lib_comment_editor_add_image_size);
        }

        LinearLayout.LayoutParams editorLayoutParams = (LinearLayout.LayoutParams) imageEditorView.getLayoutParams();
        if (editorLayoutParams != null) {
            editorLayoutParams.height = Util.getPixelFromDimen(mContext, exists ? R.dimen.lib_comment_editor_max_height : R.dimen.lib_comment_editor_min_height);
        }
    }

    private void updateSendButton(boolean enable) {
        sendView.setEnabled(enable);

        sendView.setBackgroundResource(enable ? R.drawable.lib_comment_shape_corner_22 : R.drawable.lib_comment_shape_corner_22_disable);
    }

    @Override
    public void complete(boolean result, String localPath, String s, String thumbnailImageUrl) {
        UploadResultNotifier.notifyCompleteWithKeys(this, result, localPath, s, thumbnailImageUrl);
    }

    @Override
    public void complete(boolean result, String localPath, String url) {
        // An upload can finish after the screen is closing; returning here keeps a comment from
        // being sent from a finished activity.
        if (isFinishing()) {
            return;
        }

        // The local path is swapped for the uploaded URL so the request body carries the URL. The
        // text is read again now, so edits made during the upload are included.
        if (result) {
            imagePath = null;
            imagePaths.clear();
            imagePaths.add(url);
            sendComment(editor.getEditableText().toString().trim());
        } else {
            // runOnUiThread lets the toast show even when this callback runs on a background
            // thread.
            runOnUiThread(this::showUploadFailed);
        }
    }

    /**
     * Saves the draft after closing. Example: a reply whose comment member id is "m1" is stored
     * under "m1", and a new comment on topic "t9" under "t9". Empty text with no image removes the
     * draft instead. The text is not trimmed here, so whitespace-only text is still saved.
     */
    @Override
    public void finish() {
        super.finish();

        if (editor != null) {
            String content = editor.getEditableText().toString();
            // This local shadows the isReply field but is derived the same way, from
            // mReplyComment.
            boolean isReply = mReplyComment != null;
            CommentUserInfo memberInfo = isReply ? mReplyComment.getCommentMemberInfo() : null;
            if (TextUtils.isEmpty(content) && TextUtils.isEmpty(imagePath)) {
                CommentUtil.getInstance().removeDraft(isReply && memberInfo != null ? memberInfo.getMemberId() : mTopicId);
            } else {
                CommentUtil.getInstance().saveDraft(isReply && memberInfo != null ? memberInfo.getMemberId() : mTopicId, content, imagePath, isReply);
            }
        }
        if (textWatcher != null && editor != null) {
            editor.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * Must run after remainTextView is found, because the watcher gets that view along with the
     * 500-character cap from getMaxLength; it reports back through onTextChanged.
     */
    public void addTextWatcher() {
        textWatcher = new TextWatcherUtil.CustomTextWatcher(false, getMaxLength(), remainTextView, this);

        editor.addTextChangedListener(textWatcher);
    }

    @Override
    public int getContentView() {
        return R.layout.lib_comment_edit;
    }

    public EditText getEditor() {
        return editor;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * Public and non-final, so a subclass can change the cap that the text watcher uses.
     */
    public int getMaxLength() {
        return 500;
    }

    public TextView getRemainTextView() {
        return remainTextView;
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    /**
     * onCreate uses this; false makes the button INVISIBLE, which keeps its layout space.
     */
    public boolean isAddImageEnabled() {
        return true;
    }

    @Override
    public void listComplete() {
        UploadResultNotifier.notifyListComplete(this);
    }

    @Override
    public void onSuccess(SendCommentRsp data, String url, String method, String rspData, boolean success) {
        // A response without a comment id does nothing, so the screen stays open with the text
        // intact.
        if (!TextUtils.isEmpty(data.getCommentId())) {
            CommentUtil.hideKeyboard(editor);

            ToastUtil.show(mContext, R.string.lib_comment_success);

            DialogUtil.checkShowPushSettingDialog(Util.getPrevActivity(), "发评论后");

            // Stays null, not empty, when there are no images.
            List<CommentImageInfo> imageInfos = null;
            if (Util.getCount(imagePaths) > 0) {
                imageInfos = new ArrayList<>();
                for (String path : imagePaths) {
                    imageInfos.add(new CommentImageInfo(path));
                }
            }

            boolean isReply = mReplyComment != null;
            CommentUserInfo memberInfo = isReply ? mReplyComment.getCommentMemberInfo() : null;
            CommentUtil.getInstance().removeDraft(isReply && memberInfo != null ? memberInfo.getMemberId() : mTopicId);

            // The local copy uses the device clock as its time and the trimmed editor text, not
            // data echoed by the server.
            comment = new Comment(data.getCommentId(), System.currentTimeMillis(), editor.getEditableText().toString().trim(), imageInfos);
            CommentUserInfo commentUserInfo = new CommentUserInfo(UserInforUtil.getNickName(), UserInforUtil.getMemberStrId(), UserInforUtil.getUserIcon());
            // Only special content providers get a talent badge and label tags copied from their
            // extended user info.
            if (UserInforUtil.isSpecialContentProvider()) {
                GetUserExtInfoRspData userExtInfoRspData = UserInforUtil.getExtUserInfo();
                if (userExtInfoRspData != null) {
                    MemberIdentityInfo identityInfo = userExtInfoRspData.getIdentityInfo();
                    if (identityInfo != null) {
                        Talent talent = new Talent();
                        if (identityInfo.getIdentityLabel() != null) {
                            String talentIco = identityInfo.getIdentityIco();
                            // The identity icon is preferred, with the label's own icon used when
                            // the identity icon is empty.
                            talent.setTalentBgPic(TextUtils.isEmpty(talentIco) ? identityInfo.getIdentityLabel().getIco() : talentIco);
                            talent.setSkipModel(identityInfo.getIdentityLabel().getSkipModel());
                        }
                        commentUserInfo.setTalent(talent);
                    }
                    if (userExtInfoRspData.getUserLabels() != null) {
                        List<Tag> tags = new ArrayList<>();
                        for (UserLabels userLabels : userExtInfoRspData.getUserLabels()) {
                            // Labels with bus type 1 are left out of the tags.
                            if (userLabels.getBusType() != 1) {
                                Tag tag = new Tag();
                                tag.setIco(userLabels.getIco());
                                tag.setSkipModel(userLabels.getSkipModel());
                                tag.setBusType(userLabels.getBusType());
                                tags.add(tag);
                            }
                        }
                        commentUserInfo.setTags(tags);
                    }
                }
            }
            comment.setCommentMemberInfo(commentUserInfo);
            // The statistics id is the topic id for a new comment, or the replied comment's id for
            // a reply.
            String id = mTopicId;

            if (mReplyComment != null) {
                id = mReplyComment.getCommentId();
                // When the replied comment has no member info, its own replied member is used
                // instead.
                if (mReplyComment.getCommentMemberInfo() != null) {
                    comment.setRepliedMemberInfo(mReplyComment.getCommentMemberInfo());
                } else {
                    comment.setRepliedMemberInfo(mReplyComment.getRepliedMemberInfo());
                }
            }
            StatisticsUtil.onEvent(mContext, mStatisticEvent, "评论成功数");

            String title = mTopicSnapInfo != null && !TextUtils.isEmpty(mTopicSnapInfo.getTitle()) ? mTopicSnapInfo.getTitle() : "";

            StatisticsUtil.onCommentSubmit(title, mModuleCode, id, mTopicSnapInfo == null ? null : mTopicSnapInfo.getAdditional());
            // Course ("CHAP") submissions also log the snapshot's biz id, or "" if the snapshot
            // has no bizArgs.
            if ("CHAP".equals(mModuleCode) && mTopicSnapInfo != null) {
                StatisticsUtil.onGioCourseCommentSubmit(mTopicSnapInfo.getBizArgs() == null ? "" : mTopicSnapInfo.getBizArgs().getId(), mTopicId);
            }

            if (Util.getCount(imagePaths) > 0) {
                StatisticsUtil.onEvent(mContext, mStatisticEvent, "评论带图成功数");
            }

            // The caller receives the new comment as JSON. Replies also carry "id", which is the
            // parent member id or the topic id, and "resource_id".
            Intent intent = new Intent();
            intent.putExtra("content", Util.getJson(comment));

            if (mReplyComment != null) {
                if (!TextUtils.isEmpty(mReplyComment.getParentMemberId())) {
                    intent.putExtra("id", mReplyComment.getParentMemberId());
                } else if (!TextUtils.isEmpty(mTopicId)) {
                    intent.putExtra("id", mTopicId);
                }
                intent.putExtra("resource_id", mReplyComment.getOid());
            }

            setResult(RESULT_OK, intent);

            // "COUP" also covers gift messages, because onCreate rewrites "SNED_GIFT" to it.
            if ("COUP".equals(mModuleCode)) {
                EventBusUtil.post(new AddDeleteEvent(mTopicId, 3, true));
            }

            // With the editor empty and imagePath already null after any upload, finish removes
            // the draft instead of saving the sent text again.
            if (editor != null) {
                editor.setText("");
            }

            finish();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }

    @Override
    public void onFailureWithException(String errorMsg, Exception exception) {
        ResponseErrorNotifier.notifyError(this, errorMsg, exception);
    }

    /**
     * Relies on isReply and imagePaths having been set in onCreate. A reply targets the replied
     * comment's id. A new comment carries the topic id, the module code and the topic snapshot.
     */
    public void sendComment(String content) {
        if (isReply) {
            ReplyCommentBody data = new ReplyCommentBody(mReplyComment.getCommentId(), content, imagePaths);
            CommentUtil.replyComment2(mContext, data, this);
        } else {
            SendCommentBody data = new SendCommentBody(mTopicId, mModuleCode, content, imagePaths);
            data.setTopicSnap(mTopicSnapInfo);
            CommentUtil.writeComment2(mContext, data, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100: photo selection request
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Matches the selector opened in onAddImageClick; only the first selected photo is
            // used.
            ArrayList<PosPhotoBean> posPhotoBeans = data.getParcelableArrayListExtra("selected_photo");
            if (Util.getCount(posPhotoBeans) > 0) {
                PosPhotoBean posPhotoBean = null != posPhotoBeans ? Util.getItem(posPhotoBeans, 0) : null;
                if (null != posPhotoBean) {
                    updateImage(posPhotoBean.getPath());
                }
            }
        }
    }

    public void onAddImageClick(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            EventBusUtil.post(new CommentEvent(false, true));

            StatisticsUtil.onEvent(mContext, mStatisticEvent, "评论添加图片点击");
            // Request code 100 is the value that onActivityResult checks.
            RouterUtil.openPhotoSelectType(mContext, 100, 1, 1, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        editor = findViewById(R.id.editor);
        remainTextView = findViewById(R.id.remain_text);
        addImageView = findViewById(R.id.add_image);
        sendView = findViewById(R.id.send);
        deleteImageView = findViewById(R.id.del_image);

        imageEditorView = findViewById(R.id.image_editor);

        // This rewrite happens before any other read of mModuleCode, so sending and statistics
        // treat a gift message as "COUP".
        if ("SNED_GIFT".equals(mModuleCode)) {
            mModuleCode = "COUP";
            editor.setHint("给Ta留言");
        }

        addTextWatcher();

        // Must exist before updateImage below, which adds to or clears this list.
        imagePaths = new ArrayList<>();

        isReply = mReplyComment != null;
        CommentUtil.setReplyHint(mContext, editor, mReplyComment);

        CommentUserInfo replyMemberInfo = isReply ? mReplyComment.getCommentMemberInfo() : null;
        // Uses the same key rule as finish, so a reply draft and a topic draft never overwrite
        // each other.
        CommentDraft commentDraft = CommentUtil.getInstance().getDraft(isReply && replyMemberInfo != null ? replyMemberInfo.getMemberId() : mTopicId);
        if (commentDraft != null) {
            Util.setSelection(editor, commentDraft.getContent());
            updateImage(commentDraft.getPath());
        } else {
            updateImage(null);
        }

        overridePendingTransition(0, 0);

        addImageView.setVisibility(isAddImageEnabled() ? View.VISIBLE : View.INVISIBLE);
    }

    public void onDeleteImageClick(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            updateImage(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onEmptyClick(View v) {

    }

    public void onHideClick(View v) {
        // Closing through finish saves the current text and image as a draft.
        if (editor != null && !ButtonClickUtil.isFastDoubleClick(v)) {
            CommentUtil.hideKeyboard(editor);

            finish();
        }
    }

    public void onSendCommentClick(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            // With no network the click is ignored, and no upload or request starts.
            if (!isNetworkAvailable(true)) {
                return;
            }

            String content = editor.getEditableText().toString().trim();
            if (imagePath != null) {
                // The processed copy at index 0 is uploaded, and sending continues in complete
                // once the upload returns.
                UploadUtil.uploadFile(mContext, uploadBizCode, new UploadMediaInfo(0, imagePaths.get(0)), true, this, true);
            } else {
                sendComment(content);
            }
        }
    }

    /**
     * Caps the editor at five lines' height; below that it wraps its content. Here the send button
     * follows non-blank text or an attached image.
     */
    @Override
    public void onTextChanged(CharSequence s) {
        if (editor.getLineCount() > 5) {
            // Example: a 7-line text with 40-pixel line height gets a fixed 200-pixel height, and
            // scrolling covers the rest.
            editor.getLayoutParams().height = 5 * editor.getLineHeight();
        } else {
            editor.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (null != sendView) {
            updateSendButton(s.toString().trim().length() > 0 || !TextUtils.isEmpty(imagePath));
        }
    }

    @Override
    public void updateProgress(int percentage) {
        UploadResultNotifier.notifyProgress(this, percentage);
    }
}
