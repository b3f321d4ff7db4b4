/* Stand-in for the Youzan shop SDK (not served by any registry): only the members this app calls. The shop browser is the platform web view, so pages still load; no sign-in is ever made by the stand-in. */
package com.youzan.androidsdk.basic;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;
import com.youzan.androidsdk.YouzanBrowserSupport;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.Event;

/** The shop browser on the platform web view. */
public class YouzanBrowser extends WebView {
    private final YouzanBrowserSupport support = new YouzanBrowserSupport();

    public YouzanBrowser(Context context) { super(context); support.attach(this); }
    public YouzanBrowser(Context context, AttributeSet attrs) { super(context, attrs); support.attach(this); }
    public YouzanBrowser(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); support.attach(this); }

    public void subscribe(Event event) { support.subscribe(event); }

    public void sync(YouzanToken token) { YouzanBrowserSupport.sync(this, token); }

    public boolean receiveFile(int requestCode, Intent data) { return YouzanBrowserSupport.receiveFile(requestCode, data); }
}
