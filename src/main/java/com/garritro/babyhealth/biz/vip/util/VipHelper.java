/*
 * Answers the paying-member check from the stored profile flag, and isVipUser is a second name for
 * the same check.
 */
package com.garritro.babyhealth.biz.vip.util;

import android.content.Context;

import com.garritro.lib.util.ProfileUtil;

/**
 * Whether the signed-in member is a paying member.
 */
public final class VipHelper {

    private VipHelper() {
    }

    public static boolean isVip(Context context) {
        // A null context answers false without reading the profile.
        return context != null && ProfileUtil.getIsVip(context);
    }

    public static boolean isVipUser(Context context) {
        return isVip(context);
    }
}
