/*
 * Handles Huawei push callbacks and keeps the server binding of this device's push token current.
 * init asks PushManager for a token, which arrives later in onToken. onToken stores a non-empty
 * token through ProfileUtil and then posts rebindClient through the static Handler. rebindClient
 * sends a Bind request only when a tag built from user id, token and date differs from the stored
 * tag. onPushMsg decodes each payload and forwards it as a broadcast marked "huawei".
 */
package com.garritro.babyhealth.biz.push;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.babyhealth.api.clienbind.Bind;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.UserInforUtil;
import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.huawei.android.pushagent.api.PushManager;

/**
 * Huawei push util.
 *
 */
public class HuaweiPushUtil extends PushEventReceiver {

    private static final String TAG = HuaweiPushUtil.class.getSimpleName();

    /**
     * Created with the looper of the thread that first loads this class; onToken posts its work
     * here instead of running it inside the callback.
     */
    public static Handler h = new Handler();

    public static void init(final Context context) {
        // Throwable is caught so a failing push service does not break the caller.
        try {
            LogUtil.i(TAG, "init");
            PushManager.requestToken(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToken(final Context mContext, final String token, Bundle extras){
        LogUtil.i(TAG, "onToken token[" + token + "]");
        h.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty token is ignored, so neither the stored client id nor the
                // binding changes.
                if (!TextUtils.isEmpty(token)) {
                    ProfileUtil.setHuaweiPushClientId(mContext, token);
                    rebindClient(mContext);
                }
            }
        });
    }

    @Override
    public boolean onPushMsg(final Context mContext, final byte []msg, final Bundle bundle) {
        try {
            // A decoding or broadcast failure is only printed.
            String content = new String(msg, "UTF-8");
            LogUtil.i(TAG, "onPushMsg content[" + content + "]");
            PushUtil.sendPushBroadcast(mContext, content, "huawei");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onEvent(final Context context, final PushReceiver.Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        LogUtil.i(TAG, "onEvent event[" + event + "] extras[" + extras + "]");
    }

    public static void rebindClient(final Context context) {
        String oldTag = ProfileUtil.getHuaweiPushBindTag(context);
        // The tag changes when the user, the token or the calendar day changes, e.g. user id 42
        // with token abc gives "42abc" followed by the yyyy-MM-dd date.
        final String newTag = UserInforUtil.getUserId() + ProfileUtil.getHuaweiPushClientId(context) + DateTimeUtil.format("yyyy-MM-dd", DateTimeUtil.getCurrentTimestamp());
        LogUtil.i(TAG, "rebindClient newTag[" + newTag + "] oldTag[" + oldTag + "]");
        // A null stored tag means no binding has been recorded yet.
        if (oldTag == null || !oldTag.equals(newTag)) {
            final String clientId = ProfileUtil.getHuaweiPushClientId(context);
            if (!TextUtils.isEmpty(clientId)) {
                StatisticsUtil.onEvent(context, "push", "bind-huawei");
                try {
                    new Bind(clientId, 4).post(new APIBase.ResponseListener<APIEmptyResponseData>() {
                        @Override
                        public void onSuccess(APIEmptyResponseData data, String url, String errorCode, String responseString, boolean cache) {
                            LogUtil.i(TAG, "rebindClient send_token[" + newTag + "]");
                            // The tag is saved only when cache is true; otherwise, as in
                            // onFailure, nothing is saved, so the next rebindClient call sends the
                            // request again.
                            if (cache) {
                                ProfileUtil.setHuaweiPushBindTag(context, newTag);
                            } else {
                                LogUtil.i(TAG, "onFailure");
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String error) {
                            LogUtil.i(TAG, "onFailure");
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
