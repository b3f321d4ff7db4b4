/* Stand-in for the Tencent X5 web view SDK (not served by any registry): only the members this app calls, handed on to android.webkit so pages still load. */
package com.tencent.smtt.sdk;

/**
 * An X5 chrome client: a platform chrome client whose callbacks for an X5 {@link WebView} are
 * handed to the overloads that take that type.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
    @Override
    public final void onProgressChanged(android.webkit.WebView view, int newProgress) {
        if (view instanceof WebView) onProgressChanged((WebView) view, newProgress);
    }

    @Override
    public final void onReceivedTitle(android.webkit.WebView view, String title) {
        if (view instanceof WebView) onReceivedTitle((WebView) view, title);
    }

    public void onProgressChanged(WebView view, int newProgress) { }

    public void onReceivedTitle(WebView view, String title) { }
}
