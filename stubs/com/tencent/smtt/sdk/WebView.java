/* Stand-in for the Tencent X5 web view SDK (not served by any registry): only the members this app calls, handed on to android.webkit so pages still load. */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

/** An X5 web view: here the platform web view. */
public class WebView extends android.webkit.WebView {
    public WebView(Context context) { super(context); }
    public WebView(Context context, AttributeSet attrs) { super(context, attrs); }
    public WebView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /** Loads the url; a null url loads nothing (callers pass urls that may be missing). */
    @Override
    public void loadUrl(@org.jetbrains.annotations.Nullable String url) {
        if (url != null) super.loadUrl(url);
    }
}
