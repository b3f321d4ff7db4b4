/*
 * Renders a discussion's comments as rows built in code and lets a long press on a row hand that
 * comment to DiscussDetailFragment.showCommentMenu. Rows are recycled through a Row holder stored
 * as the root view's tag. The holder lays an avatar beside a column of name, text, an optional
 * quoted reply and time. commentCount is kept apart from the loaded items and getInsertPosition
 * fixes where a new comment goes; neither changes the list itself.
 */
package com.garritro.babyhealth.biz.discuss.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.biz.discuss.fragment.DiscussDetailFragment;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.api.comment.CommentListResponseData.CommentInfo;
import com.garritro.lib.util.ImageUtil;

/**
 * The comments of a discussion: avatar, name, text, the quoted comment it replies to and the time.
 * A long press opens the page's comment menu (reply, report, delete).
 */
public class DiscussCommentAdapter extends BaseRefreshAdapter<CommentInfo> {

    private final int talkId;
    private final DiscussDetailFragment fragment;
    private int commentCount;

    public DiscussCommentAdapter(Context context, int talkId, DiscussDetailFragment fragment) {
        super(context);
        this.talkId = talkId;
        this.fragment = fragment;
    }

    /** Total number of comments of the discussion (may exceed the loaded rows). */
    public void setCommentCount(int count) {
        this.commentCount = count;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /** Where a new comment goes: the top of the list. */
    public int getInsertPosition() {
        return 0;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        Row row;
        // A convertView is reused only when its tag is a Row, so a view from another layout is
        // replaced by a fresh row.
        if (convertView != null && convertView.getTag() instanceof Row) {
            row = (Row) convertView.getTag();
        } else {
            row = new Row(context);
            convertView = row.root;
        }
        final CommentInfo comment = getItem(position);
        if (comment != null) {
            row.bind(comment);
            // A new listener is set on every bind, so the long press refers to the comment now at
            // this position, not the one the recycled view showed before.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false when there is no fragment leaves the long press unhandled,
                    // so other handlers may still see it.
                    if (fragment != null) {
                        fragment.showCommentMenu(comment);
                        return true;
                    }
                    return false;
                }
            });
        }
        return convertView;
    }

    /**
     * Converts density-independent pixels to whole pixels by truncation; for example 15 dp at
     * density 2.0 gives 30 px.
     */
    private static int dp(Context c, int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, c.getResources().getDisplayMetrics());
    }

    private static final class Row {
        final LinearLayout root;
        final ImageView avatar;
        final TextView name;
        final TextView content;
        final TextView quote;
        final TextView time;

        Row(Context c) {
            root = new LinearLayout(c);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setPadding(dp(c, 15), dp(c, 10), dp(c, 15), dp(c, 10));
            avatar = new ImageView(c);
            root.addView(avatar, new LinearLayout.LayoutParams(dp(c, 36), dp(c, 36)));
            LinearLayout texts = new LinearLayout(c);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(c, 10), 0, 0, 0);
            name = new TextView(c);
            name.setTextColor(Color.parseColor("#999999"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            content = new TextView(c);
            content.setTextColor(Color.parseColor("#333333"));
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            quote = new TextView(c);
            quote.setTextColor(Color.parseColor("#666666"));
            quote.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            quote.setBackgroundColor(Color.parseColor("#F5F5F5"));
            quote.setPadding(dp(c, 8), dp(c, 4), dp(c, 8), dp(c, 4));
            time = new TextView(c);
            time.setTextColor(Color.parseColor("#BBBBBB"));
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            texts.addView(name);
            texts.addView(content);
            texts.addView(quote);
            texts.addView(time);
            // Zero width with weight 1 makes the text column take all width left beside the 36 dp
            // avatar.
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // Tagging the root with its holder is what lets getContentView recognise and reuse
            // this row.
            root.setTag(this);
        }

        void bind(CommentInfo c) {
            ImageUtil.displayImage(c.getUsIco(), avatar);
            name.setText(c.getUserNickname());
            content.setText(c.getContent());
            // The quote box is shown only when there is quoted text; for example reply nickname
            // "A" and recontent "hi" give "A：hi", and without a nickname just "hi". GONE removes
            // the box from the layout so it takes no space.
            if (!TextUtils.isEmpty(c.getRecontent())) {
                quote.setVisibility(View.VISIBLE);
                quote.setText((TextUtils.isEmpty(c.getReplyNickname()) ? "" : c.getReplyNickname() + "：") + c.getRecontent());
            } else {
                quote.setVisibility(View.GONE);
            }
            time.setText(c.getCreateTime());
        }
    }
}
