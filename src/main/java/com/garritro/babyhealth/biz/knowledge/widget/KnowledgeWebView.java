package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.lib.ui.view.webview.BaseWebView;

/**
 * The web view that shows a knowledge article's (or audio, lecture, story) rich text inside a
 * scrolling page. It is the app's base web view (JS bridge, media state, custom full-screen view)
 * with its own scroll bars off, since the page around it scrolls.
 */
public class KnowledgeWebView extends BaseWebView {

    public KnowledgeWebView(Context context) {
        super(context);
        init();
    }

    public KnowledgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KnowledgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }
}
