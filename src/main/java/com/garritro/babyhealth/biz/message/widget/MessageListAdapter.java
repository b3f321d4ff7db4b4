package com.garritro.babyhealth.biz.message.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.api.susermsg.FindUserMsgsRequest;
import com.garritro.lib.util.ImageUtil;

import java.util.List;

/**
 * The message center list: a date line over the first message of each day, then the sender's
 * icon, name, text (type 1 shows the content, other types the title), time, and an unread mark.
 */
public class MessageListAdapter extends BaseAdapter {

    private final Context context;
    private final List<FindUserMsgsRequest.MessageInfor> messages;
    private final int type;

    public MessageListAdapter(Context context, List<FindUserMsgsRequest.MessageInfor> messages, int type) {
        this.context = context;
        this.messages = messages;
        this.type = type;
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public FindUserMsgsRequest.MessageInfor getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Row row;
        if (convertView != null && convertView.getTag() instanceof Row) {
            row = (Row) convertView.getTag();
        } else {
            row = new Row();
            convertView = row.root;
        }
        row.bind(getItem(position));
        return convertView;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    private TextView text(int sp, String color) {
        TextView t = new TextView(context);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(Color.parseColor(color));
        return t;
    }

    private final class Row {
        final LinearLayout root = new LinearLayout(context);
        final TextView date = text(12, "#999999");
        final ImageView icon = new ImageView(context);
        final TextView name = text(15, "#333333");
        final TextView body = text(14, "#666666");
        final TextView time = text(11, "#BBBBBB");
        final View unread = new View(context);

        Row() {
            root.setOrientation(LinearLayout.VERTICAL);
            date.setPadding(dp(15), dp(8), dp(15), dp(4));
            root.addView(date);
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setPadding(dp(15), dp(10), dp(15), dp(10));
            line.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(10), 0, dp(10), 0);
            body.setMaxLines(2);
            body.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(name);
            texts.addView(body);
            texts.addView(time);
            line.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            unread.setBackgroundColor(Color.parseColor("#FF6A6A"));
            line.addView(unread, new LinearLayout.LayoutParams(dp(8), dp(8)));
            root.addView(line);
            root.setTag(this);
        }

        void bind(FindUserMsgsRequest.MessageInfor m) {
            String time = m.getTime() == null ? "" : m.getTime();
            date.setVisibility(m.isShowDateTime() ? View.VISIBLE : View.GONE);
            date.setText(time.length() >= 10 ? time.substring(0, 10) : time);
            ImageUtil.displayImage(!TextUtils.isEmpty(m.getUicon()) ? m.getUicon() : m.getImg(), icon);
            name.setText(!TextUtils.isEmpty(m.getUname()) ? m.getUname() : m.getTitle());
            body.setText(type == 1 ? m.getContent() : m.getTitle());
            this.time.setText(time.length() > 11 ? time.substring(11) : time);
            unread.setVisibility(m.getStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
