/*
 * Groups two static methods that take an ad click listener together with either an AdInfo or a
 * clicked ad's entity id, title, sn and position.
 */
package com.garritro.babyhealth.biz.advertisement.widget;

import com.garritro.lib.api.commercial.GetAdList;

public final class AdvertisementClickHelper {

    public static void onAdClick(AdvertisementView.AdvertimentClickListener listener, GetAdList.AdInfo adInfo) {
    }

    public static void notifyAdClickWithStats(AdvertisementView.AdvertimentClickListener listener,
                                              String entityId,
                                              String title,
                                              String sn,
                                              int position) {
    }
}
