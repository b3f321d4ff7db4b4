/*
 * Shows up to three replies of a parent comment as CommentReplyItemView children in a vertical
 * list, followed by a "view all" text row when there are more. initViewWithData rebuilds every
 * child on each call. It copies the stored statistic event, module code, delete flag and
 * content-click flag, plus the given interceptor, into each new reply view, so those setters must
 * be called first. The "view all" row opens the parent's comment detail page after a login check
 * and an interceptor veto.
 */
package com.garritro.lib.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.lib.comment.R;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 评论的回复列表,最多显示MAX_DISPLAY_REPLY_COUNT条,超出时显示查看全部入口
 *
 */
public class CommentReplayView extends BaseLinearLayout implements WithoutDoubleClickCheckListener.OnClickListener {

    /**
     * Example: 5 non-null replies show 3 rows plus a view-all row counting 5; exactly 3 replies
     * show all 3 and no view-all row.
     */
    private static final int MAX_DISPLAY_REPLY_COUNT = 3;

    private CommentInterceptor interceptor;

    private String mParentCommentId;

    private String mStatisticEvent;

    private String mModuleCode;

    private boolean mCanDelete;

    private boolean mIsContentClick = true;

    private List<CommentReplyItemView> mItemList;

    public CommentReplayView(Context context) {
        this(context, null);
    }

    public CommentReplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentReplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Clickable with an empty click handler, so taps on the container itself are consumed and
        // do nothing.
        setClickable(true);
        setOrientation(LinearLayout.VERTICAL);
        setOnClickListener(new WithoutDoubleClickCheckListener(this));
    }

    /**
     * The view_all string is formatted with the total reply count; the parent id, delete flag and
     * module code are read when the row is tapped, not when it is built.
     */
    private View getMoreCommentView(int totalCount) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = Util.getPixelFromDimen(getContext(), R.dimen.lib_comment_reply_item_padding);
        textView.setLayoutParams(params);
        textView.setText(Util.getFormatString(getResources().getString(R.string.lib_comment_view_all), totalCount));
        textView.setTextColor(getResources().getColor(R.color.lib_comment_reply_nickname));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
            @Override
            public void onClickWithoutDoubleCheck(View v) {
                // Recorded before the login check, so taps that end at a login prompt are still
                // counted.
                StatisticsUtil.onEvent(getContext(), mStatisticEvent, "进入评论楼层详情页点击");
                if (Util.needLogin(getContext(), R.string.guest_comment_tip)) {
                    return;
                }
                // Action code 1 lets the interceptor veto opening the detail page; 102 below is
                // passed as the request code.
                if (interceptor != null && interceptor.intercept(1)) {
                    return;
                }

                RouterUtil.openCommentDetail(getContext(), 102, mParentCommentId, mCanDelete, mModuleCode);
            }
        }));
        return textView;
    }


    /**
     * 回复评论指定的parent
     */
    public void initViewWithData(Comment parent, CommentInterceptor interceptor) {
        // parent must be non-null; its id is kept for the view-all row.
        mParentCommentId = parent.getCommentId();
        this.interceptor = interceptor;

        List<Comment> replyList = parent.getReplyCommentList();
        // Old rows are discarded on every call, so repeated calls rebuild rather than append.
        removeAllViews();
        if (Util.getCount(replyList) > 0) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            if (mItemList == null) {
                mItemList = new ArrayList<>();
            }
            mItemList.clear();
            // Null replies are removed from the list returned by getReplyCommentList itself,
            // before its size is taken. They count neither as shown rows nor in the view-all
            // total; for example, 4 entries with one null show 3 rows and no view-all row.
            Iterator it = replyList.iterator();
            Comment childTemp = null;
            while (it.hasNext()) {
                childTemp = (Comment) it.next();
                if (childTemp == null) {
                    it.remove();
                }
            }

            //如果回复数量大于MAX_DISPLAY_REPLY_COUNT则显示更多View
            boolean displayMore = replyList.size() > MAX_DISPLAY_REPLY_COUNT;
            int showCount = 0;
            if (displayMore) {
                showCount = MAX_DISPLAY_REPLY_COUNT;
            } else {
                showCount = replyList.size();
            }
            for (int i = 0; i < showCount; i++) {
                Comment child = replyList.get(i);
                CommentReplyItemView itemView = new CommentReplyItemView(getContext());
                itemView.setStatisticEvent(mStatisticEvent);
                itemView.setModuleCode(mModuleCode);
                itemView.setCanDelete(mCanDelete);
                // Each reply view receives the parent comment and this container.
                itemView.setParentInfo(parent, this);
                itemView.setInterceptor(interceptor);
                itemView.setIsContentClick(mIsContentClick);
                addView(itemView);
                mItemList.add(itemView);
                itemView.updateViewByData(child);
            }

            if (displayMore) {
                addView(getMoreCommentView(replyList.size()));
            }
        } else {
            // A reply list with count zero hides the whole container.
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        }
    }

    public void setCanDelete(boolean canDelete) {
        this.mCanDelete = canDelete;
    }

    public void setIsContentClick(boolean isContentClick) {
        this.mIsContentClick = isContentClick;
    }

    public void setModuleCode(String moduleCode) {
        this.mModuleCode = moduleCode;
    }

    public void setStatisticEvent(String statisticEvent) {
        this.mStatisticEvent = statisticEvent;
    }

    @Override
    public void onClickWithoutDoubleCheck(View v) {

    }
}
