/*
 * Shows one reply under a main comment as a single styled line: the replier's nickname, the
 * replied-to user's nickname when needed, the reply text and an image marker, where each nickname
 * and the marker can be tapped. The owner calls setParentInfo and the other setters, then
 * updateViewByData, which builds the text and attaches spans numbered 1, 2 and 3; onClick uses
 * those numbers to open a profile or the image preview. Tapping the row or its text opens the
 * reply editor through replyComment. A long press shows CommentLongClickMenuView, whose copy,
 * report and delete callbacks come back to this view. Delete goes through
 * CommentUtil.showDeleteDialog with this view as listener, and delete(String) then removes the
 * reply from the main comment's list and asks the parent CommentReplayView to rebuild.
 */
package com.garritro.lib.comment.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.comment.R;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentUserInfo;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.util.CustomClickableSpan;
import com.garritro.lib.comment.util.VerticalImageSpan;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.Iterator;
import java.util.List;

public class CommentReplyItemView extends BaseRelativeLayout implements CustomClickableSpan.OnClickListener, CommentUtil.CommentDeleteListener, View.OnLongClickListener, CommentLongClickMenuView.LongClickMenuListener {

    /**
     * Room for four ranges: commenter nickname, replied nickname, the one-character image slot and
     * the image caption, which is the most updateViewByData can record.
     */
    private static final int MAX_SPAN_COUNT = 4;

    /**
     * Each range holds a start offset and an end offset into the built text.
     */
    private static final int SPAN_POSITION_DIMENSIONS = 2;

    private BaseTextView mReplyTv;

    private Comment mComment;

    private Comment mParentComment;

    private String mModuleCode;

    private String mStatisticEvent;

    /**
     * When false, row taps, text taps and span clicks all return without acting.
     */
    private boolean mIsContentClick = true;

    private CommentInterceptor interceptor;

    private CommentLongClickMenuView mLongClickMenuView;

    private CommentReplayView mParentView;

    private View mSelectContentBgView;

    /**
     * Passed to the long-press menu as its delete flag; nothing else here reads it.
     */
    private boolean mCanDelete;

    /**
     * Assigned only after init, so init's listeners use the context parameter they capture, not
     * this field.
     */
    private Context mContext;

    public CommentReplyItemView(Context context) {
        this(context, null);
    }

    public CommentReplyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentReplyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        mContext = context;
    }

    private void init(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.lib_comment_reply_item, this, false);
        if (null != view) {
            addView(view);
            mSelectContentBgView = view.findViewById(R.id.content_select_frame);

            mReplyTv = (BaseTextView) view.findViewById(R.id.reply_content);
            // The text view and the whole layout get the same double-click-guarded handler, so a
            // tap anywhere on the row starts a reply; only the text view takes long presses.
            mReplyTv.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View v) {
                    if (!mIsContentClick) {
                        return;
                    }

                    replyComment(context);
                }
            }));
            mReplyTv.setOnLongClickListener(this);

            setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View v) {
                    if (!mIsContentClick) {
                        return;
                    }

                    replyComment(context);
                }
            }));
        }

    }

    /**
     * Stops if a guest must log in first or the interceptor consumes action 1. The target is
     * normally this reply, but when its author id equals the logged-in user id from
     * BaseRequestData, the target becomes the main comment. The context is cast to Activity, so
     * this view must sit in an Activity context.
     */
    private void replyComment(Context context) {
        if(Util.needLogin(context, R.string.guest_comment_tip)){
            return;
        }
        if (interceptor != null && interceptor.intercept(1)) {
            return;
        }
        Comment replyParentComment = mComment;
        if (null != mComment.getCommentMemberInfo()
                && null != mComment.getCommentMemberInfo().getMemberId()
                && mComment.getCommentMemberInfo().getMemberId().equals(String.valueOf(BaseRequestData.getInstance().getUserId()))) {
            replyParentComment = mParentComment;
            // 替换回复评论parentId为母亲主评论
        }

        // The chosen Comment object itself is changed here: its parent member id is set to the
        // main comment's id before it is handed to the editor.
        if (null != mParentComment) {
            replyParentComment.setParentMemberId(mParentComment.getCommentId());
        }
        // 跳转到二级评论回复页面
        StatisticsUtil.onEvent(context, mStatisticEvent, "评论回复点击");
        RouterUtil.openCommentEditWithoutExtra((Activity) context, 101, mModuleCode,
                replyParentComment.getCommentId(), replyParentComment, mStatisticEvent);
    }

    /**
     * Reads mParentComment, so setParentInfo must run first for the main-author check to work.
     * Text is built in a plain StringBuilder while offsets are written into span_position, then
     * spans are laid on those offsets in the same order they were recorded.
     */
    public void updateViewByData(Comment comment) {
        if (null == comment || null == mReplyTv) {
            return;
        }
        mComment = comment;
        String nicknameSuffix = getResources().getString(R.string.lib_comment_reply_nickname_suffix);
        String reply = getResources().getString(R.string.lib_comment_reply_nickname);
        String commentImageText = getResources().getString(R.string.lib_comment_reply_with_image);// 图片替代文字
        String authorSuffix = getResources().getString(R.string.lib_comment_author);

        int span_count = 0;                                                 // span的数量

        // 回复评论每一项(昵称或其他内容)纬度为2：开始位置，结束位置
        int[][] span_position = new int[MAX_SPAN_COUNT][SPAN_POSITION_DIMENSIONS];
        span_position[span_count][0] = 0;
        StringBuilder spanBuilder = new StringBuilder();
        boolean isRepliedDefault = comment.getRepliedMemberInfo() == null;  // 是否被回复的用户为空

        String pMemberId = null;                                            // 主评论的发表用户Id
        if (null != mParentComment && null != mParentComment.getCommentMemberInfo()) {
            pMemberId = mParentComment.getCommentMemberInfo().getMemberId();
        }
        String cMemberId = null == comment.getCommentMemberInfo() ? null : comment
                .getCommentMemberInfo().getMemberId(); // 发表评论的用户Id
        String rMemberId = isRepliedDefault ? null : comment.getRepliedMemberInfo()
                .getMemberId();                                    // 被回复用户的Id

        // true:1.回复被回复人；2.回复的是主评论发表人
        boolean isParentIdEqualCommentId = false;

        // The line reads as a plain reply with one nickname when the commenter is the main author,
        // or when the replied user is the commenter or the main author. For example, with
        // commenter id "7", main author "7" and replied id "9", the flag is true and the replied
        // nickname is left out.
        if (null != cMemberId) {
            isParentIdEqualCommentId = cMemberId.equals(pMemberId) || rMemberId != null
                    && (rMemberId.equals(cMemberId) || rMemberId.equals(pMemberId));     // 如果被回复id与是母评论或者本条评论id相同，则称为回复被回复人
            spanBuilder.append(comment.getCommentMemberInfo().getNickName());
            if (comment.getCommentMemberInfo().isAuthor()) {
                // 发表用户为作者，追加作者标识
                spanBuilder.append(authorSuffix);
            }
            // The end offset is taken before the separator is appended, so only the name and the
            // author mark become tappable; a non-author nickname "Ann" gives the range 0 to 3.
            span_position[span_count++][1] = spanBuilder.length();
            spanBuilder.append(isParentIdEqualCommentId || isRepliedDefault ? nicknameSuffix
                    : reply);    // 如果父Id和评论Id相等或者没有被回复的用户，表示回复用户
        }

        // With no commenter id, span_count is still 0, so this range lands in slot 0, which the
        // else-if branch below reads.
        if (!isParentIdEqualCommentId && !isRepliedDefault) {
            span_position[span_count][0] = spanBuilder.length();
            spanBuilder.append(comment.getRepliedMemberInfo().getNickName());
            if (comment.getRepliedMemberInfo().isAuthor()) {
                // 被回复用户为作者，追加作者标识
                spanBuilder.append(authorSuffix);
            }
            span_position[span_count++][1] = spanBuilder.length();
            spanBuilder.append(nicknameSuffix);
        }

        if (!TextUtils.isEmpty(comment.getContent())) {
            spanBuilder.append(comment.getContent());
        }

        // One space is reserved for the picture icon and the caption follows it. Nothing is
        // recorded after the caption, so its range leaves span_count unchanged.
        if (Util.getCount(comment.getImageList()) > 0) {
            span_position[span_count][0] = spanBuilder.length();
            spanBuilder.append(" ");
            span_position[span_count++][1] = spanBuilder.length();

            span_position[span_count][0] = spanBuilder.length();
            spanBuilder.append(commentImageText);
            span_position[span_count][1] = spanBuilder.length();
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanBuilder.toString());

        // Walks span_position in the order the ranges were written, so every skipped append above
        // must be matched by a skipped span here.
        int positionIndex = 0;
        int colorFlag = getResources().getColor(R.color.lib_comment_reply_nickname);

        if (null != cMemberId) {
            // 1: 发表评论用户昵称
            CustomClickableSpan spanOne = new CustomClickableSpan(colorFlag, 1, this);
            spannableStringBuilder.setSpan(spanOne, span_position[positionIndex][0], span_position[positionIndex][1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            positionIndex++;
            // 如果父Id与当前评论Id相同或没有被回复的用户，不需要设置span2
            if (!isParentIdEqualCommentId && !isRepliedDefault) {
                // 2: 被回复用户昵称
                CustomClickableSpan spanTwo = new CustomClickableSpan(colorFlag, 2, this);
                spannableStringBuilder.setSpan(spanTwo, span_position[positionIndex][0], span_position[positionIndex][1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                positionIndex++;
            }
        } else if (null != comment.getRepliedMemberInfo()) {
            CustomClickableSpan spanOne = new CustomClickableSpan(colorFlag, 2, this);
            spannableStringBuilder.setSpan(spanOne, span_position[positionIndex][0], span_position[positionIndex][1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            positionIndex++;
        }

        if (Util.getCount(comment.getImageList()) > 0) {
            // The icon span covers the reserved space; the clickable caption takes the next slot.
            VerticalImageSpan span = new VerticalImageSpan(getContext(), R.drawable.lib_comment_pic, 1);
            spannableStringBuilder.setSpan(span, span_position[positionIndex][0], span_position[positionIndex][1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            positionIndex++;

            // 3: 查看评论图片
            CustomClickableSpan imageReplySpan = new CustomClickableSpan(colorFlag, 3, this);
            spannableStringBuilder.setSpan(imageReplySpan, span_position[positionIndex][0], span_position[positionIndex][1], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }


        mReplyTv.setText(spannableStringBuilder);
        // LinkMovementMethod lets the text view pass touches to its clickable spans; the
        // transparent highlight hides the pressed-span background it would otherwise draw.
        mReplyTv.setMovementMethod(LinkMovementMethod.getInstance());
        mReplyTv.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Dispatches on the view's Integer tag; cases 1, 2 and 3 match the numbers given to
     * CustomClickableSpan in updateViewByData, and any other value does nothing.
     */
    @Override
    public void onClick(View v) {
        if (!mIsContentClick) {
            return;
        }

        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        switch ((Integer) v.getTag()) {
            // 发表评论用户昵称
            case 1:
                CommentUserInfo cUserInfo = mComment.getCommentMemberInfo();
                if (cUserInfo != null) {
                    RouterUtil.openPersonalDynamicWithTab(cUserInfo.getMemberId(), cUserInfo.getNickName(), 0);
                }
                break;

            // 被回复用户昵称
            case 2:
                CommentUserInfo rUserInfo = mComment.getRepliedMemberInfo();
                if (rUserInfo != null) {
                    RouterUtil.openPersonalDynamicWithTab(rUserInfo.getMemberId(), rUserInfo.getNickName(), 0);
                }
                break;

            // 评论图片
            case 3:
                StatisticsUtil.onEvent(getContext(), mStatisticEvent, "查看评论图片点击");
                List<String> imageList = mComment.getImages();
                if (Util.getCount(imageList) > 0) {
                    // The preview opens on the first image of the list.
                    RouterUtil.openPhotoPreviewList(imageList, Util.getItem(imageList, 0));
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Non-guests can be stopped by the interceptor for action 2, and the interceptor can also
        // require login; either way the press is consumed and no menu appears.
        if (!UserInforUtil.isGuest()
                && (interceptor != null && interceptor.intercept(2))) {
            return true;
        }
        if (null != interceptor && interceptor.isLoginRequired()) {
            return true;
        }
        // Created once on first long press and reused afterwards.
        if (null == mLongClickMenuView) {
            mLongClickMenuView = new CommentLongClickMenuView(mContext);
        }
        mSelectContentBgView.setVisibility(VISIBLE);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int padding = Util.getPixelFromDimen(mContext, R.dimen.lib_comment_horizontal_margin);
        // xPos starts at the left edge of the content column. The menu is then centred in the
        // width to its right and shifted left by one padding. With padding 16, icon 40 and nick
        // padding 8, xPos is 80; on a 1080 px screen with a 400 px menu, (1080 - 80 - 400) / 2 =
        // 300, giving 80 - 16 + 300 = 364.
        int xPos = padding * 2 + Util.getPixelFromDimen(mContext, R.dimen.lib_comment_user_icon) + Util.getPixelFromDimen(mContext, R.dimen.lib_comment_user_icon_nick_padding);
        xPos = xPos - padding + (mContext.getResources().getDisplayMetrics().widthPixels - xPos - Util.getPixelFromDimen(mContext, R.dimen.lib_comment_long_click_menu_width)) / 2;
        LogUtil.debug("location x : " + xPos + ", y : " + location[1]);
        boolean canCopy = mComment != null && !TextUtils.isEmpty(mComment.getContent());
        boolean isSelf = mComment != null && mComment.getCommentMemberInfo() != null && UserInforUtil.isSelf(mComment.getCommentMemberInfo().getMemberId());
        // The menu goes one menu height above the pressed view; if that would reach or pass the
        // window top, it is placed at the view's own top instead.
        int yPos = location[1] - Util.getPixelFromDimen(mContext, R.dimen.lib_comment_long_click_menu_height);
        if (yPos <= 0) {
            yPos = location[1];
        }
        mLongClickMenuView.show(view, xPos, yPos, mSelectContentBgView, canCopy, isSelf, mCanDelete, this);
        return true;
    }

    @Override
    public void copy() {
        if (null != mComment) {
            Util.copyToClipBoard(mContext, mComment.getContent());
        }
        // The copied toast is shown whether or not mComment is set.
        ToastUtil.show(mContext.getString(R.string.lib_comment_copied));
    }

    @Override
    public void report() {
        if (null != mComment) {
            StatisticsUtil.onEvent(mContext, mStatisticEvent, "评论举报点击");
            CommentUtil.showReportCommentMenu(mContext, mComment);
        }
    }

    @Override
    public void delete() {
        if (null != mComment) {
            CommentUtil.showDeleteDialog(mContext, mComment.getCommentId(), this);
        }
    }

    /**
     * Only the first reply whose id matches is removed from the main comment's list, which this
     * view shares with its owner. The parent view is then rebuilt from that list with the same
     * interceptor. Nothing happens when the main comment is missing or has no replies.
     */
    @Override
    public void delete(String commentId) {
        if (null == mParentComment || Util.getCount(mParentComment.getReplyCommentList()) <= 0) {
            return;
        }
        for (Iterator<Comment> iterator = mParentComment.getReplyCommentList().iterator(); iterator.hasNext(); ) {
            Comment comment = iterator.next();
            if (null != comment && commentId.equals(comment.getCommentId())) {
                iterator.remove();
                if (null != mParentView) {
                    mParentView.initViewWithData(mParentComment, interceptor);
                }
                break;
            }
        }
    }

    public void setCanDelete(boolean canDelete) {
        mCanDelete = canDelete;
    }

    public void setIsContentClick(boolean mIsContentClick) {
        this.mIsContentClick = mIsContentClick;
    }

    public void setInterceptor(CommentInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Supplies the main comment used for the author check in updateViewByData, for the reply
     * target in replyComment and for the list edited by delete(String); call before
     * updateViewByData.
     */
    public void setParentInfo(Comment parentComment, CommentReplayView parentView) {
        mParentComment = parentComment;
        mParentView = parentView;
    }

    public void setModuleCode(String moduleCode) {
        mModuleCode = moduleCode;
    }

    public void setStatisticEvent(String statisticEvent) {
        mStatisticEvent = statisticEvent;
    }
}
