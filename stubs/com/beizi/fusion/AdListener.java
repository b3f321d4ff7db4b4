/* Stand-in for the BeiZi ads SDK (not served by any registry): only the members this app calls. No ad is ever loaded. */
package com.beizi.fusion;

public interface AdListener {
    void onAdShown();
    void onAdTick(long millisUntilFinished);
    void onAdClosed();
    void onAdClicked();
    void onAdFailedToLoad(int errorCode);
    void onAdLoaded();
}
