package com.garritro.babyhealth.biz.huawei;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.ShareUtil;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with the Huawei account (HMS), offered on phones with Huawei Mobile Services. The
 * signed-in account reaches the login screen as a map, read with the getters below.
 */
public final class BizInitializer {

    private static final String KEY_OPEN_ID = "openId";
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_NICK_NAME = "nickName";
    private static final String KEY_ICON_URL = "iconUrl";

    private BizInitializer() {
    }

    /** Prepares the HMS Agent for the application. */
    public static void init(Context context) {
        if (context != null && context.getApplicationContext() instanceof Application) {
            HMSAgent.init((Application) context.getApplicationContext());
        }
    }

    /** True when Huawei Mobile Services are on this phone. */
    public static boolean isHuaweiSupported() {
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(BaseApplication.getContext())
                == ConnectionResult.SUCCESS;
    }

    /** True when the Huawei sign-in button is to be shown. */
    public static boolean isHuaweiLoginEnabled() {
        return isHuaweiSupported();
    }

    /** Signs in with the Huawei account; the listener hears the account or the failure. */
    public static void login(Activity activity, final ShareUtil.ShareAuthListener listener) {
        init(activity);
        if (listener != null) {
            listener.onStart(SharePlatform.HUAWEI);
        }
        HMSAgent.Hwid.signIn(true, (rtnCode, account) -> {
            if (listener == null) {
                return;
            }
            if (rtnCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS && account != null) {
                listener.onSuccess(toMap(account), SharePlatform.HUAWEI);
            } else {
                listener.onFail(ShareUtil.ShareError.UNKNOWN, SharePlatform.HUAWEI);
            }
        });
    }

    private static Map<String, String> toMap(SignInHuaweiId account) {
        Map<String, String> info = new HashMap<>();
        info.put(KEY_OPEN_ID, account.getOpenId());
        info.put(KEY_ACCESS_TOKEN, account.getAccessToken());
        info.put(KEY_NICK_NAME, account.getDisplayName());
        info.put(KEY_ICON_URL, account.getPhotoUrl());
        return info;
    }

    public static String getOpenId(Map<String, String> info) {
        return info == null ? null : info.get(KEY_OPEN_ID);
    }

    public static String getAccessToken(Map<String, String> info) {
        return info == null ? null : info.get(KEY_ACCESS_TOKEN);
    }

    public static String getNickName(Map<String, String> info) {
        return info == null ? null : info.get(KEY_NICK_NAME);
    }

    public static String getIconUrl(Map<String, String> info) {
        return info == null ? null : info.get(KEY_ICON_URL);
    }
}
