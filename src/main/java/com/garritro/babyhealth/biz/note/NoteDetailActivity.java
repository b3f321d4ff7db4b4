/*
 * Hosts a NoteDetailFragment for one course note and handles the screen's actions: sharing,
 * favoriting, praising, deleting or reporting, and posting comments. onCreate passes the routed
 * note id to the fragment and registers for its onDetailReady and onLoadingChanged callbacks.
 * Share, favorite, praise, the more menu and commenting read the fragment's CourseNoteDetail and
 * skip their work while it is null. Successful responses update that same detail object in place
 * and broadcast the change. The reply box is shared state: its hint, its tag holding the comment
 * being replied to, and its height are changed by the text watcher, the layout listener and the
 * comment callbacks.
 */
package com.garritro.babyhealth.biz.note;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coursenote.AddNoteCollection;
import com.garritro.babyhealth.api.coursenote.AddNoteCommentReq;
import com.garritro.babyhealth.api.coursenote.CancelNoteCollection;
import com.garritro.babyhealth.api.coursenote.DeleteNoteReq;
import com.garritro.babyhealth.api.coursenote.GetCourseNoteDetail.CourseNoteDetail;
import com.garritro.babyhealth.api.coursenote.NotePraiseReq;
import com.garritro.babyhealth.biz.coup.CommentUtil;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase.ResponseListener;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.ShareView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.TextWatcherUtil.CustomTextWatcher;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 笔记详情
 */
@Route(path = "/note/detail")
public class NoteDetailActivity extends BaseActivity implements NoteDetailFragment.OnDetailLoadedListener, TextWatcherUtil.OnTextWatcherChangedListener, CommentUtil.CommentListener {

    public static final int noteEditRequestCode = 1000;

    /**
     * onActivityResult compares against this; an OK result whose intent action is "delete_note"
     * runs deleteNote.
     */
    public static final int deleteNoteRequestCode = 1001;

    private TextView editMenuText;

    private int currentUserId;

    private NoteDetailFragment noteFragment;

    /**
     * Set from the "id" extra by the ARouter injector, then passed to the fragment, sent as the
     * target of new comments and used as the report id when sharing.
     */
    @Autowired(name = "id")
    int mNoteId;

    @Autowired(name = "refer")
    String mRefer;

    /**
     * Takes the boolean value of the "show_keyboard" extra; onDetailReady consumes it once by
     * clearing it and resetting the reply box.
     */
    private boolean resetCommentPending = false;
    /**
     * True whenever the "show_keyboard" extra exists, whatever its value. With the extra true, the
     * first onDetailReady takes the reset branch and a later one scrolls and opens the keyboard;
     * with the extra false, the first one already does that.
     */
    private boolean showKeyboard = false;
    /**
     * -1 means no baseline yet; the first positive bottom of the comment bar is stored and never
     * updated afterwards.
     */
    private int lastLayoutBottom = -1;
    /**
     * Set while the comment bar sits above its baseline; while it is set, onTextChanged leaves an
     * empty box's reply target alone.
     */
    private boolean keyboardHidden = false;
    private View bottomCommentLayout;
    private EditText replyEditText;
    private Button sendCommentButton;

    /**
     * Comment to reply to, taken from the "comment_data" extra; onDetailReady applies it only when
     * neither show_keyboard branch fires.
     */
    @Autowired(name = "comment_data")
    CommentListResponseData.CommentInfo mCommentInfo = null;

    private PopupWindow moreMenuPopup;


    private Button shareButton;

    @Override
    public int getContentView() {
        return R.layout.note_detail;
    }

    @Override
    public Object getTitleString() {
        return " ";
    }


    @Override
    public void onCreate(Bundle state) {
        setTransparentTitle();
        super.onCreate(state);

        // Only the refer values "knowledge" and "coup" log an extra source event; any other or
        // empty value logs just the page view below.
        if (!TextUtils.isEmpty(mRefer)) {
            if (mRefer.equals("knowledge")) {
                StatisticsUtil.onEvent(mContext, "knowledge", EventContants.getKnowledgeEvent("笔记"));
            } else if (mRefer.equals("coup")) {
                StatisticsUtil.onEvent(mContext, "coup", EventContants.getCoupEvent("笔记"));
            }
        }

        StatisticsUtil.onEvent(mContext, "note", "笔记详情页PV");

        currentUserId = ProfileUtil.getUserId(mContext);

        // The layout must hold a NoteDetailFragment under note_fragment; otherwise the cast and
        // the setter calls fail.
        noteFragment = (NoteDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.note_fragment);
        noteFragment.setNoteId(mNoteId);
        noteFragment.setOnDetailLoadedListener(this);

        initMoreMenu();

        // track layout bottom changes to tell when the soft keyboard opens or closes
        bottomCommentLayout = findViewById(R.id.bottom_comment_layout);
        ViewTreeObserver viewTreeObserver = bottomCommentLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int currentLayoutBottom = bottomCommentLayout.getBottom();
                // A zero bottom before the baseline exists falls to the else branch, where 0 < -1
                // is false and the flag is still false, so nothing happens.
                if (lastLayoutBottom == -1 && currentLayoutBottom > 0) {
                    lastLayoutBottom = currentLayoutBottom;
                } else {
                    // Compared against the fixed baseline: a smaller bottom sets the flag. The
                    // next layout at or below the baseline clears the flag and, if the box is
                    // empty, drops the reply target and restores the default hint.
                    if (currentLayoutBottom < lastLayoutBottom) {
                        keyboardHidden = true;
                    } else {
                        if (keyboardHidden) {
                            if (TextUtils.isEmpty(replyEditText.getEditableText().toString())) {
                                replyEditText.setHint("回复作者");
                                replyEditText.setTag(null);
                            }

                            keyboardHidden = false;
                        }
                    }
                }
            }
        });

        sendCommentButton = (Button) findViewById(R.id.send_comment_view);

        replyEditText = (EditText) findViewById(R.id.reply_to_author);
        if (replyEditText != null) {
            replyEditText.setSingleLine(false);

            // Text changes reach onTextChanged below through this watcher.
            replyEditText.addTextChangedListener(new CustomTextWatcher(500, true, this));
        }

        showKeyboard = getIntent().hasExtra("show_keyboard");
        if (showKeyboard) {
            resetCommentPending = getIntent().getBooleanExtra("show_keyboard", false);
        }

        // Any stored draft is cleared on open; onDestroy writes the box's current text back.
        ProfileUtil.clearCommentDraft(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (replyEditText != null) {
            ProfileUtil.setCommentDraft(this, replyEditText.getEditableText().toString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open more menu and otherwise finishes; either way the event is
        // consumed, so the base handler never sees it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (moreMenuPopup != null && moreMenuPopup.isShowing()) {
                    dismissPopupWindows(null);
                } else {
                    finish();
                }

                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initLeftButton(Button leftButton) {
        leftButton.setBackgroundResource(R.drawable.actionbar_back_shadow);
        super.initLeftButton(leftButton);
    }

    @Override
    public void initRightButton(Button rightButton) {
        rightButton.setBackgroundResource(R.drawable.title_bar_more);
        super.initRightButton(rightButton);

        // The cast needs the title button to sit in a FrameLayout. The right margin is 10 dp in
        // pixels, e.g. 30 px at density 3.0.
        LayoutParams layoutParams = (LayoutParams) rightButton.getLayoutParams();

        layoutParams.setMargins(0, 0, (int) (10 * getResources().getDisplayMetrics().density), 0);

        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                onMoreClick(view);
            }
        });
    }

    private void initMoreMenu() {
        // Builds the more menu once as a full-screen popup. Tapping its root view dismisses it,
        // the share item shares, and the edit item's label and action depend on note ownership at
        // the moment the menu opens.
        View view = LayoutInflater.from(mContext).inflate(R.layout.more_menu, null);

        moreMenuPopup = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView shareMenuView = (TextView) view.findViewById(R.id.share_menu);
        editMenuText = (TextView) view.findViewById(R.id.edit_menu);

        view.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                dismissPopupWindows(view);
            }
        });

        // 允许点击其他地方消失
        moreMenuPopup.setOutsideTouchable(true);
        moreMenuPopup.setFocusable(true);
        moreMenuPopup.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        moreMenuPopup.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        shareMenuView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // The item is disabled only for the synchronous shareNote call, which blocks a
                // repeat click while that call runs.
                v.setEnabled(false);
                shareNote();
                v.setEnabled(true);
            }
        });

        editMenuText.setOnClickListener(moreClickListener);
    }

    /**
     * The popup is dismissed even when no detail has loaded and nothing is shared.
     */
    private void shareNote() {
        if(null != noteFragment) {
            CourseNoteDetail noteDetail = noteFragment.getNoteDetail();
            if(null != noteDetail) {
                ShareContent shareContent = buildShareContent(noteDetail);
                RouterUtil.openShareDefault(shareContent, "note");
            }
        }
        dismissPopupWindows(null);
    }

    /**
     * The fragment's cover image is set first, and the note's own picture replaces it when
     * non-empty. The text is cut to 100 chars, so a 250-char note shares only its first 100. The
     * report target uses the routed mNoteId, type 3 and the author's id.
     */
    private ShareContent buildShareContent(CourseNoteDetail note) {
        ShareContent shareContent = new ShareContent(mContext);
        shareContent.setContentId(String.valueOf(note.getId()));
        shareContent.setFromType("结业感言");
        shareContent.setTitle(note.getTitle());
        shareContent.setTitleForGio(note.getTitle());
        shareContent.setUserNick(note.getNickname());
        shareContent.setUrl(noteFragment.getShareUrl());
        if(!TextUtils.isEmpty(noteFragment.getCoverImage())) {
            shareContent.setImageUrl(ShareUtil.getShareImageUrl(mContext, noteFragment.getCoverImage()));
        }
        shareContent.setNoteContent(note.getContent());
        if(!TextUtils.isEmpty(note.getPic())) {
            shareContent.setImageUrl(ShareUtil.getShareImageUrl(mContext, note.getPic()));
        }
        String noteContent = note.getContent();
        if (noteContent != null && noteContent.length() > 100) {
            noteContent = noteContent.substring(0, 100);
        }
        shareContent.setContent(noteContent);
        shareContent.setAccusationType(3);
        shareContent.setAccusationId(mNoteId);
        shareContent.setAccusationUId(note.getUserId());
        shareContent.setContentType(ShareContent.ContentType.NOTE);

        return shareContent;
    }

    /**
     * Does nothing when the popup is absent or already hidden, so callers need not check first.
     */
    public void dismissPopupWindows(View view) {
        if (moreMenuPopup != null && moreMenuPopup.isShowing()) {
            moreMenuPopup.dismiss();
        }
    }

    /**
     * Scales alpha into 0..0x99 over a fixed RGB: 1.0 gives 153, 0.5 gives 76 after truncation,
     * and 0 gives fully transparent.
     */
    public void setActionBarAlpha(float alpha) {
        int c = (int) (0x99 * alpha);
        if (mActionBar != null) {
            mActionBar.setBackgroundColor(Color.argb(c,
                    0x55, 0xce, 0xac));
        }
    }

    public void setActionBarTransparent(boolean transparent) {
        if (mActionBar != null) {
            // true uses the transparent color; false uses the skinned action bar color.
            mActionBar.setBackgroundColor(SkinCompatResources.getInstance().getColor(transparent ? R.color.transparent : R.color.actionbar_bg));
        }
    }

    public void onMoreClick(View view) {
        // Ignored on a fast double click, before the menu or fragment exists, or when
        // isNetworkAvailable(true) reports no network.
        if (ButtonClickUtil.isFastDoubleClick(view) || moreMenuPopup == null || noteFragment == null ||
                !isNetworkAvailable(true)) {
            return;
        }

        StatisticsUtil.onEvent(mContext, "note", "更多按钮点击");

        // Works as a toggle: a showing menu is closed and the method returns before the second
        // event below. The open path needs a loaded detail.
        if (moreMenuPopup.isShowing()) {
            dismissPopupWindows(view);
            return;
        } else {
            CourseNoteDetail note = noteFragment.getNoteDetail();
            if (note != null) {
                // The label matches moreClickListener's branch: delete for the owner's own note,
                // report for anyone else.
                editMenuText.setText(UserInforUtil.isSelf(note.getUserId()) ? "删除" : "举报");

                int courseActionBarButtonWidth = getResources().getDimensionPixelSize(R.dimen.actionbar_title_height);

                int actionBarButtonWidth = getResources().getDimensionPixelSize(R.dimen.actionbar_button_width);

                // The popup is lifted by the average of the two sizes; e.g. 48 px and 56 px give
                // (48 + 56) / 2 = 52, so it shows 52 px above the button's bottom edge.
                int margin = (actionBarButtonWidth + courseActionBarButtonWidth) / 2;

                PopupWindow popupWindow = moreMenuPopup;
                BaseButton basebutton = getBaseActionBar().getRightButton();

                popupWindow.showAsDropDown(basebutton, 0, -margin);
                // Passes the same popup, anchor and offsets to the analytics agent.
                VdsAgent.showAsDropDown(popupWindow, basebutton , 0, -margin);
            }
        }

        // Logged after the menu opens and also when no detail has loaded, but not when the click
        // closed the menu.
        StatisticsUtil.onEvent(mContext, "note", "底部更多按钮点击");
    }

    /**
     * Handles the more menu's edit item. The note's owner gets a confirm dialog that leads to
     * deleteNote; anyone else opens the report screen with type 104 and the note's id, author and
     * content. The menu closes in both cases.
     */
    private OnClickListener moreClickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            if (ButtonClickUtil.isFastDoubleClick(v) || !isNetworkAvailable(true) ||
                    noteFragment == null) {
                return;
            }

            final CourseNoteDetail note = noteFragment.getNoteDetail();
            if (note != null) {
                if (UserInforUtil.isSelf(note.getUserId())) {
                    DialogUtil.simpleMsgCancelConfirmDialog(NoteDetailActivity.this, "确定要删除这篇笔记吗？", new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            DialogUtil.cancelDialog(v);
                            deleteNote();
                        }
                    });
                    StatisticsUtil.onEvent(mContext, "note", "删除按钮点击");
                } else {
                    RouterUtil.openAccusation(104, String.valueOf(note.getId()), String.valueOf(note.getUserId()), note.getContent());
                }

                dismissPopupWindows(v);
            }
        }
    };

    private void deleteNote() {
        // Reads the detail's id without a check, so a loaded detail is required. On success the
        // deleted id is broadcast before the screen finishes; a false isSuccess shows the server's
        // message instead.
        final int noteId = noteFragment.getNoteDetail().getId();
        DeleteNoteReq deleteNoteReq = new DeleteNoteReq(noteId);
        deleteNoteReq.requestCannotCancel(mContext, new ResponseListener<APIEmptyResponseData>() {
            @Override
            public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean isSuccess) {
                if (isSuccess) {
                    BroadcastUtil.sendNoteDelete(mContext, noteId);

                    finish();
                } else {
                    ToastUtil.show(mContext, msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to ShareUtil first, whatever its request code.
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);

        if (requestCode == deleteNoteRequestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (data != null && "delete_note".equals(data.getAction())) {
                    deleteNote();
                }
            }
        }
    }

    @Override
    public void initShareButton(final Button button) {
        shareButton = button;
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (noteFragment == null || ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                StatisticsUtil.onEvent(mContext, "note", "收藏按钮点击");

                final CourseNoteDetail note = noteFragment.getNoteDetail();
                if (note != null) {
                    // The request follows the cached flag: collected notes are unfavorited, others
                    // favorited. Only on success are the flag, icon and toast updated, and a
                    // favorite broadcast is sent with type 2, the new state and, when adding, the
                    // note itself.
                    if (note.isCollected()) {
                        new CancelNoteCollection(note.getId()).request(mContext, new ResponseListener<APIEmptyResponseData>() {

                            @Override
                            public void onFailureWithException(String url, Exception e) {
                                ResponseErrorNotifier.notifyError(this, url, e);
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onSuccess(APIEmptyResponseData baseReqResponseData, String url, String cacheKey, String msg, boolean isSuccess) {
                                if (isSuccess) {
                                    note.setIsCollected(false);

                                    button.setBackgroundResource(R.drawable.ic_favorite_shadow);

                                    ToastUtil.show(mContext, "取消收藏成功");

                                    BroadcastUtil.sendFavoriteById(mContext, note.getId(), 2, false, null);
                                }
                            }
                        });
                    } else {
                        new AddNoteCollection(note.getUserId(), note.getId()).request(mContext, new ResponseListener<AddNoteCollection.NoteCollectRsp>() {

                            @Override
                            public void onFailureWithException(String url, Exception e) {
                                ResponseErrorNotifier.notifyError(this, url, e);
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onSuccess(AddNoteCollection.NoteCollectRsp data, String url, String cacheKey, String msg, boolean isSuccess) {
                                if (isSuccess) {
                                    note.setIsCollected(true);

                                    ToastUtil.show(mContext, "收藏成功");

                                    button.setBackgroundResource(R.drawable.ic_favorited_shadow);

                                    BroadcastUtil.sendFavoriteById(mContext, note.getId(), 2, true, note);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onDetailReady() {
        if (noteFragment != null) {
            CourseNoteDetail note = noteFragment.getNoteDetail();
            if (note != null) {
                shareButton.setBackgroundResource(note.isCollected() ? R.drawable.ic_favorited_shadow : R.drawable.ic_favorite_shadow);

                if (resetCommentPending) {
                    resetCommentPending = false;

                    CommentUtil.setupCommentInput(replyEditText, null);
                } else if (showKeyboard) {
                    // Opens the comment list and the keyboard on the reply box.
                    noteFragment.scrollToFirstComment();
                    com.garritro.lib.util.Util.showHideSoftKeyboardAt(replyEditText, true);
                } else if (mCommentInfo != null) {
                    CommentUtil.setupCommentInput(replyEditText, mCommentInfo);
                }
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        if (bottomCommentLayout != null) {
            int visibility = loading ? View.VISIBLE : View.GONE;
            bottomCommentLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(bottomCommentLayout, visibility);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence) {
        sendCommentButton.setEnabled(!TextUtils.isEmpty(charSequence));

        // Clearing the box resets it to a reply to the author, unless the layout listener's flag
        // is set.
        if (TextUtils.isEmpty(charSequence) && !keyboardHidden) {
            replyEditText.setHint("回复作者");
            replyEditText.setTag(null);
        }

        // Caps the box at five lines: with a 40 px line height, a six-line entry is fixed at 200
        // px, while five or fewer lines wrap their content.
        if (replyEditText.getLineCount() > 5) {
            replyEditText.getLayoutParams().height = replyEditText.getLineHeight() * 5;
        } else {
            replyEditText.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }

        // The comment area height is updated only while there is text.
        if (!TextUtils.isEmpty(charSequence)) {
            CommentUtil.updateCommentAreaHeight(mContext, bottomCommentLayout, true);
        }
    }

    public EditText getReplyEditText() {
        return replyEditText;
    }

    public void onSendCommentClick(View view) {
        // The send button stays disabled for the whole submit. Blank input or a missing fragment
        // re-enables it here; otherwise onCommentResult does.
        if (ButtonClickUtil.isFastDoubleClick(view) || !isNetworkAvailable(true)) {
            return;
        }

        view.setEnabled(false);

        if (noteFragment != null) {
            final CourseNoteDetail detail = noteFragment.getNoteDetail();
            if (detail != null) {
                String comment = replyEditText.getEditableText().toString();

                // 检查评论内容，不能为空(空格、换行不计入)
                if (TextUtils.isEmpty(comment.trim())) {
                    ToastUtil.show(mContext, R.string.invalid_content);
                    view.setEnabled(true);
                    return;
                }

                // The tag holds the comment being replied to; null means a reply to the author,
                // sent as parent id 0 and user id 0.
                CommentListResponseData.CommentInfo commentInfo = (CommentListResponseData.CommentInfo) replyEditText.getTag();

                ShareView.GIOInfor gioInfor = new ShareView.GIOInfor("笔记", "", detail.getTitle());

                // Passing this as the listener routes the outcome to onCommentResult.
                CommentUtil.submitComment(mContext, new CommentListResponseData.CommentAdditionalInfo(String.valueOf(detail.getId()), detail.getContent(), noteFragment.getCoverImage()),
                        new AddNoteCommentReq(mNoteId, commentInfo == null ? 0 : commentInfo.getId(), commentInfo == null ? 0 : commentInfo.getUid(), comment),
                        true, this, comment, commentInfo, gioInfor);
            }
        } else {
            view.setEnabled(true);
        }
    }

    @Override
    public void onCommentResult(CommentListResponseData.CommentInfo commentInfo) {
        if (commentInfo != null) {
            StatisticsUtil.onEvent(mContext, "note", "详情页评论成功数");
            if (noteFragment != null) {
                noteFragment.addComment(commentInfo);
            }

            CommentUtil.resetCommentInput(mContext, replyEditText, bottomCommentLayout);
        }

        if (sendCommentButton != null) {
            sendCommentButton.setEnabled(true);
        }
    }

    /**
     * Needs noteFragment set, as it is read without a check. The request carries the current
     * praised flag. On success the flag flips first and the count then moves with the new state,
     * e.g. unpraised with 7 becomes praised with 8, before the broadcast.
     */
    public void praiseOnClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        StatisticsUtil.onEvent(mContext, "note", "详情页点赞按钮点击");

        final CourseNoteDetail note = noteFragment.getNoteDetail();
        if (note != null) {
            NotePraiseReq req = new NotePraiseReq(note.getId(), note.isPraised());
            req.request(mContext, new ResponseListener<APIEmptyResponseData>() {

                @Override
                public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String msg, boolean isSuccess) {
                    if (isSuccess) {
                        // Checked before the flip, so only a new praise is counted.
                        if (!note.isPraised()) {
                            StatisticsUtil.onEvent(mContext, "note", "详情页点赞成功数");
                        }
                        note.setIsPraised(!note.isPraised());
                        if (noteFragment != null) {
                            noteFragment.updatePraiseState(note.isPraised());
                        }
                        note.setPraiseCount(note.isPraised() ? note.getPraiseCount() + 1 : note.getPraiseCount() - 1);

                        // 发送广播
                        BroadcastUtil.sendNotePraise(mContext, note.getId(), note.getPraiseCount(), note.isPraised());
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {

                }

                @Override
                public void onFailureWithException(String url, Exception e) {
                    ResponseErrorNotifier.notifyError(this, url, e);
                }
            });
        }
    }

}
