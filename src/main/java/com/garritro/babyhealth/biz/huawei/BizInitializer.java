package com.garritro.babyhealth.biz.huawei;

import android.app.Activity;
import android.content.Context;

import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.util.ShareUtil;

import java.util.Map;

/**
 * Sign-in with the phone vendor's account. The vendor's account service is not part of this
 * build, so the option is reported as unsupported and a sign-in attempt ends with a failure; the
 * readers of the sign-in result map are kept for the login screen.
 */
public final class BizInitializer {

    private BizInitializer() {
    }

    /** Prepares the vendor account service (nothing to prepare without it). */
    public static void init(Context context) {
    }

    /** True when the vendor account service is available on this device. */
    public static boolean isHuaweiSupported() {
        return false;
    }

    /** True when the vendor sign-in button is to be shown. */
    public static boolean isHuaweiLoginEnabled() {
        return isHuaweiSupported();
    }

    /** Starts the vendor sign-in; without the service it fails at once. */
    public static void login(Activity activity, ShareUtil.ShareAuthListener listener) {
        if (listener != null) {
            listener.onStart(SharePlatform.HUAWEI);
            listener.onFail(ShareUtil.ShareError.UNKNOWN, SharePlatform.HUAWEI);
        }
    }

    public static String getOpenId(Map<String, String> info) {
        return info == null ? null : info.get("openId");
    }

    public static String getAccessToken(Map<String, String> info) {
        return info == null ? null : info.get("accessToken");
    }

    public static String getNickName(Map<String, String> info) {
        return info == null ? null : info.get("nickName");
    }

    public static String getIconUrl(Map<String, String> info) {
        return info == null ? null : info.get("iconUrl");
    }
}
