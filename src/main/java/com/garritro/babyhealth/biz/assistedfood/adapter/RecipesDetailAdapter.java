/*
 * Renders recipe comments on a refresh list without an XML layout. Row builds a horizontal line
 * with a 36dp avatar beside a vertical stack of name, content, quote and time, then stores itself
 * as the root view's tag. getContentView uses that tag to reuse recycled rows. bind fills one row
 * from a CommentInfo, showing the quote only when there is replied-to text and reformatting the
 * creation time.
 */
package com.garritro.babyhealth.biz.assistedfood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;

/**
 * The comments under a recipe: avatar, name, text, the quoted comment it replies to and the time.
 */
public class RecipesDetailAdapter extends BaseRefreshAdapter<CommentListResponseData.CommentInfo> {

    public RecipesDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        Row row;
        // A recycled view is reused only if its tag is a Row; any other view is replaced by a new
        // one.
        if (convertView != null && convertView.getTag() instanceof Row) {
            row = (Row) convertView.getTag();
        } else {
            row = new Row(context);
            convertView = row.root;
        }
        CommentListResponseData.CommentInfo comment = getItem(position);
        // A null item leaves the row showing whatever it last held.
        if (comment != null) {
            row.bind(comment);
        }
        return convertView;
    }

    /**
     * Converts dp to whole pixels by truncation: 15dp at density 1.5 is 22.5, which becomes 22px.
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
            name = text(c, 13, "#999999");
            content = text(c, 15, "#333333");
            quote = text(c, 13, "#666666");
            quote.setBackgroundColor(Color.parseColor("#F5F5F5"));
            time = text(c, 11, "#BBBBBB");
            texts.addView(name);
            texts.addView(content);
            texts.addView(quote);
            texts.addView(time);
            // Zero width with weight 1 gives the text column all the space left beside the avatar.
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            root.setTag(this);
        }

        private static TextView text(Context c, int sp, String color) {
            TextView t = new TextView(c);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            t.setTextColor(Color.parseColor(color));
            return t;
        }

        void bind(CommentListResponseData.CommentInfo c) {
            ImageUtil.displayImage(c.getUsIco(), avatar);
            name.setText(c.getUserNickname());
            content.setText(c.getContent());
            // The quote is hidden when there is no replied-to text, so a recycled row does not
            // keep an old quote. With a reply name it reads as the name, a full-width colon, then
            // the text; without a name it is just the text.
            if (!TextUtils.isEmpty(c.getRecontent())) {
                quote.setVisibility(View.VISIBLE);
                quote.setText((TextUtils.isEmpty(c.getReplyNickname()) ? "" : c.getReplyNickname() + "：") + c.getRecontent());
            } else {
                quote.setVisibility(View.GONE);
            }
            // An empty creation time gives an empty label. Otherwise the time string is turned
            // into a timestamp and reformatted as year-month-day hour:minute.
            time.setText(TextUtils.isEmpty(c.getCreateTime()) ? "" : DateTimeUtil.format("yyyy-MM-dd HH:mm", DateTimeUtil.getTimestamp(c.getCreateTime())));
        }
    }
}
