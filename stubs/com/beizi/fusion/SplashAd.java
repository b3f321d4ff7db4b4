/* Stand-in for the BeiZi ads SDK (not served by any registry): only the members this app calls. No ad is ever loaded. */
package com.beizi.fusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final AdListener listener;

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long timeout) {
        this.listener = listener;
    }

    /** Answers at once that no ad could be loaded. */
    public void loadAd(int widthDp, int heightDp) {
        if (listener != null) listener.onAdFailedToLoad(-1);
    }

    public void show(ViewGroup container) { }

    public void cancel(Context context) { }
}
