/* Stand-in for the Baidu mobile ads SDK (not served by any registry): only the members this app calls. No ad is ever loaded. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.List;

public class BaiduNativeManager {
    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);
        void onNoAd(int code, String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
        void onNativeFail(int code, String msg);
    }

    public BaiduNativeManager(Context context, String adPlaceId) { }

    public void setBidFloor(int floor) { }

    /** Answers at once that no ad is available. */
    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        if (listener != null) listener.onNoAd(-1, "ad sdk not available");
    }
}
