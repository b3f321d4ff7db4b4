/*
 * Builds one consultation row in code and is used by ConsultListAdapter, MyConsultAdapter and
 * MyConsultNewAdapter. The constructor lays out a 44dp picture, a weighted text column of title,
 * summary and time, and a badge at the end. It then tags the root with itself so the adapters can
 * recover the views from a recycled row. The adapters decide what each view shows, including
 * whether the picture is visible.
 */
package com.garritro.babyhealth.biz.consult.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the member's consultation lists, built in code: picture, title, summary, time and a
 * status / unread badge on the right.
 */
final class ConsultRowViews {

    final LinearLayout root;
    final ImageView avatar;
    final TextView title;
    final TextView summary;
    final TextView time;
    final TextView badge;

    ConsultRowViews(Context c) {
        root = new LinearLayout(c);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(dp(c, 15), dp(c, 12), dp(c, 15), dp(c, 12));
        avatar = new ImageView(c);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(avatar, new LinearLayout.LayoutParams(dp(c, 44), dp(c, 44)));
        LinearLayout texts = new LinearLayout(c);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(c, 10), 0, dp(c, 10), 0);
        title = text(c, 16, "#333333");
        // Title and summary stay on a single line, so long text does not make the row taller.
        title.setSingleLine(true);
        summary = text(c, 13, "#999999");
        summary.setSingleLine(true);
        time = text(c, 11, "#BBBBBB");
        texts.addView(title);
        texts.addView(summary);
        texts.addView(time);
        // Zero width with weight 1 gives the text column whatever space the picture and badge
        // leave.
        root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        badge = text(c, 12, "#FF6A6A");
        root.addView(badge);
        root.setTag(this);
    }

    static TextView text(Context c, int sp, String color) {
        TextView t = new TextView(c);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(Color.parseColor(color));
        return t;
    }

    /**
     * Truncates to whole pixels: 44dp at density 2.75 is 121px.
     */
    static int dp(Context c, int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, c.getResources().getDisplayMetrics());
    }
}
