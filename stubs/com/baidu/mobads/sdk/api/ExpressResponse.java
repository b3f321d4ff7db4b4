/* Stand-in for the Baidu mobile ads SDK (not served by any registry): only the members this app calls. No ad is ever loaded. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

public interface ExpressResponse {
    interface ExpressInteractionListener {
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(View adView, String reason, int code);
        void onAdRenderSuccess(View adView, float width, float height);
        void onAdUnionClick();
    }

    interface ExpressAdDownloadWindowListener {
        void onADPrivacyClick();
        void onADPermissionShow();
        void onADPermissionClose();
        void adDownloadWindowShow();
        void adDownloadWindowClose();
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();
        void onDislikeItemClick(String reason);
        void onDislikeWindowClose();
    }

    interface AdData {
        String getTitle();
    }

    void setInteractionListener(ExpressInteractionListener listener);
    void setAdPrivacyListener(ExpressAdDownloadWindowListener listener);
    void setAdDislikeListener(ExpressDislikeListener listener);
    AdData getAdData();
    void render();
    void switchTheme(int theme);
    View getExpressAdView();
    void bindInteractionActivity(Activity activity);
}
