/* Stand-in for the Youzan shop SDK (not served by any registry): only the members this app calls. The shop browser is the platform web view, so pages still load; no sign-in is ever made by the stand-in. */
package com.youzan.androidsdk;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.event.Event;
import java.util.ArrayList;
import java.util.List;

/** What both shop browsers share: the subscribed events and the token cookie. */
public final class YouzanBrowserSupport {
    private final List<Event> events = new ArrayList<>();

    public void subscribe(Event event) {
        if (event != null) events.add(event);
    }

    public List<Event> getEvents() { return events; }

    /** Keeps links inside the browser and tells the state events when a page has loaded. */
    public void attach(final WebView view) {
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView v, String url) {
                for (Event e : new ArrayList<>(events)) {
                    if (e instanceof AbsStateEvent) ((AbsStateEvent) e).call(v.getContext());
                }
            }
        });
    }

    /** Puts the token's cookie on the page's host, as a browser session would have it. */
    public static void sync(WebView view, YouzanToken token) {
        if (view == null || token == null || token.getCookieKey() == null) return;
        String url = view.getUrl();
        if (url == null) return;
        try {
            CookieManager.getInstance().setCookie(url, token.getCookieKey() + "=" + token.getCookieValue());
        } catch (Throwable ignored) {
        }
    }

    public static boolean receiveFile(int requestCode, Intent data) { return false; }
}
