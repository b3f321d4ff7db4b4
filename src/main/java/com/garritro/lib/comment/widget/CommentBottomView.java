/*
 * Provides a bottom comment bar; a tap (with double-click protection) runs openCommentEdit. That
 * method may stop for a login prompt and records a statistics event. It then either hands off to a
 * CustomClickListener, or posts a CommentEvent and opens the comment editor with the stored topic
 * id, reply target, topic info and module code. updateContent and updateHint drive the bar's text
 * view from a saved draft or a hint. The fields are read at tap time, so setData and the other
 * setters must run before a tap.
 */
package com.garritro.lib.comment.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.lib.comment.R;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentDraft;
import com.garritro.lib.comment.model.CommentEvent;
import com.garritro.lib.comment.model.TopicSnapInfo;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CommentBottomView extends BaseLinearLayout {

    /**
     * When set, it takes over the tap entirely: the event post and editor navigation are skipped.
     */
    private CustomClickListener listener;

    private TextView mVirtualTv;

    private String mModuleCode;

    private String mStatisticEvent;

    /**
     * When false, openCommentEdit skips the Util.needLogin check.
     */
    private boolean mIsNeedCheckLogin = true;
    private TopicSnapInfo mTopicInfo;

    private View mImageIndicatorView;

    private String mTopicId;

    private Comment mReply;

    public CommentBottomView(Context context) {
        this(context, null);
    }

    public CommentBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the layout root's own
        // layout params are kept.
        View view = LayoutInflater.from(context).inflate(R.layout.lib_comment_bottom, this, false);
        if (view != null) {
            addView(view);

            mImageIndicatorView = view.findViewById(R.id.image_indicator);

            mVirtualTv = view.findViewById(R.id.editor);
            View bottomView = view.findViewById(R.id.bottom_comment_view);
            if (bottomView != null) {
                bottomView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {

                    @Override
                    public void onClickWithoutDoubleCheck(View v) {
                        openCommentEdit(context);
                    }
                }));
            }
        }
    }

    public void hideImageIndicatorView(){
        if(mImageIndicatorView != null){
            mImageIndicatorView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mImageIndicatorView, GONE);
        }
    }

    public void openCommentEdit(Context context) {
        // A true result from Util.needLogin ends the tap here, before any statistics are recorded.
        if (mIsNeedCheckLogin && Util.needLogin(context, R.string.guest_comment_tip)) {
            return;
        }
        if (!TextUtils.isEmpty(mStatisticEvent)) {
            // "audio" maps to fixed event names plus a GIO event; any other non-empty value is
            // itself used as the event id.
            if ("audio".equals(mStatisticEvent)) {
                StatisticsUtil.onEvent(context, "dr_vip_sound", "语音详情页-评论点击数");
                StatisticsUtil.onGioEvent(new GIOInfo("vipsound_comment"));
            } else {
                StatisticsUtil.onEvent(context, mStatisticEvent, "评论按钮点击");
            }
        }
        if (listener != null) {
            listener.onClick2();
            return;
        }

        EventBusUtil.post(new CommentEvent(true,false));
        // The cast requires an Activity context; 101 is passed as the request code.
        RouterUtil.openCommentEdit((Activity) context, 101, mModuleCode,
                mTopicId, mReply, mTopicInfo, mStatisticEvent);
    }

    public void setCustomClickListener(CustomClickListener l) {
        listener = l;
    }

    public void setData(String topicId, Comment replyToComment) {
        this.mTopicId = topicId;
        this.mReply = replyToComment;
    }

    public void setIsNeedCheckLogin(boolean isNeedCheckLogin) {
        this.mIsNeedCheckLogin = isNeedCheckLogin;
    }

    public void setModuleCode(String moduleCode) {
        this.mModuleCode = moduleCode;
    }

    public void setStatisticEvent(String statisticEvent) {
        this.mStatisticEvent = statisticEvent;
    }

    public void setTopicInfo(TopicSnapInfo topicInfo) {
        this.mTopicInfo = topicInfo;
    }

    /**
     * Example: a draft with text and a non-empty path shows the text with the image icon at left.
     * No draft gives empty text and a null drawable, which clears an icon left from an earlier
     * draft.
     */
    public void updateContent(String topicId) {
        String content = "";
        boolean hasDraft = false;
        CommentDraft draft = CommentUtil.getInstance().getDraft(topicId);
        if (draft != null) {
            content = draft.getContent();
            hasDraft = !TextUtils.isEmpty(draft.getPath());
        }

        if (mVirtualTv != null) {
            mVirtualTv.setText(content);
            mVirtualTv.setTextColor(getContext().getResources().getColor(R.color.c4));

            Drawable leftDrawable = null;
            if (hasDraft) {
                leftDrawable = getContext().getResources().getDrawable(R.drawable.lib_commented_reply_img_icon);
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
                // minimum size first.
                leftDrawable.setBounds(0,0,leftDrawable.getMinimumWidth(),leftDrawable.getMinimumHeight());
            }

            mVirtualTv.setCompoundDrawables(leftDrawable,null,null,null);
        }
    }

    public void updateHint(String hintContent) {
        if (mVirtualTv != null) {
            mVirtualTv.setHint(hintContent);
        }
    }

    public void updateHint(int resId) {
        if (mVirtualTv != null) {
            mVirtualTv.setHint(resId);
        }
    }

    /**
     * onClick2 runs after the login check and the statistics event.
     */
    public interface CustomClickListener {
        void onClick2();
    }
}
