/*
 * Lists guide hints, one text row per string, with no spacing added between rows. A string
 * containing "font" is rendered as HTML through Util.getHtml, and any other string as plain text.
 */
package com.garritro.biz.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.biz.chat.R;
import com.garritro.lib.util.Util;

/**
 * 聊天指导Item
 */
public class ChatGuideLinearLayout extends DynamicListLinearLayout<String> {

    public ChatGuideLinearLayout(Context context) {
        super(context);
    }

    public ChatGuideLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatGuideLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void buildData(String data, View view, int position) {
        TextView contentTextView = (TextView) view.findViewById(R.id.guide_content_tv);
        // The check is a plain substring test, so any string holding "font", even in ordinary
        // text, goes through HTML parsing; data must not be null.
        if (data.contains("font")) {
            contentTextView.setText(Util.getHtml(data));
        } else {
            contentTextView.setText(data);
        }
    }

    @Override
    public int getBuildLayoutId() {
        return R.layout.lib_biz_chat_guide_hint_item;
    }

    /**
     * Left empty, so rows keep the layout params the base class gives them.
     */
    @Override
    public void setParams(LinearLayout.LayoutParams params, int position, int count) {
    }
}
