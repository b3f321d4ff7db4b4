/*
 * Connects the device to Getui push and registers its client id with the app server. reconnect
 * starts the SDK only after the user has agreed, and initAfterUserAgree just delegates to it.
 * rebindClient posts a Bind with the stored client id and the profile's three statuses, but only
 * when the tag derived from that id differs from the tag saved after the last successful bind.
 * pushSwitch posts a Bind with explicit statuses and the caller's listener. Both need a client id
 * already stored by the intent service; without one they only log.
 */
package com.garritro.lib.third.getui.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.clienbind.Bind;
import com.garritro.lib.api.clienbind.PushSwitchUtils;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.igexin.sdk.PushManager;

public class GetuiPushUtil {
    private static final String TAG = "GetuiPushUtil";
    /**
     * No tag is compared or saved here, so every call with a stored client id posts a request, and
     * the result reaches only the caller's listener.
     */
    @Insert(target = PushSwitchUtils.class)
    public static void pushSwitch(Context context, int hotKnowledgeStatus, int replyFansStatus, int followUserStatus, APIBase.ResponseListener listener) {
        String cid = ProfileUtil.getGetuiPushClientId(context);
        if (!TextUtils.isEmpty(cid)) {
            new Bind(cid, 2, hotKnowledgeStatus, replyFansStatus, followUserStatus).syncPost(listener);
        } else {
            LogUtil.i(TAG, "getui rebindClient cid is null");
        }
    }

    @Insert(target = PushUtil.class)
    public static void initAfterUserAgree(Context context) {
        reconnect(context);
    }

    @Insert(target = PushUtil.class)
    public static void reconnect(Context context) {
        if(!Util.isUserAgree()) {
            Log.i("PUSH_LOG", "isUserAgree false");
            return;
        }
        try {
            Log.i("PUSH_LOG", "initialize");
            // Uses the application context rather than the given one, so an Activity passed in is
            // not handed to the SDK.
            PushManager.getInstance().initialize(context.getApplicationContext());
            // When LogUtil.mDebug is set, the SDK's own log lines are forwarded to logcat under
            // the PUSH_LOG tag.
            if (LogUtil.mDebug) {
                PushManager.getInstance().setDebugLogger(context, msg -> Log.i("PUSH_LOG", msg));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Insert(target = PushUtil.class)
    public static void rebindClient(Context context) {
        String preTag = ProfileUtil.getGetuiPushBindTag(context);
        // Final because the success callback captures it and saves exactly this tag, not one
        // recomputed after the request.
        final String newTag = PushUtil.genRebindClientTag(ProfileUtil.getGetuiPushClientId(context));
        LogUtil.i(TAG,"rebindClient newTag[" + newTag + "] oldTag[" + preTag + "]");

        // only bind again when the client id changed since the last successful bind
        if(preTag == null || !preTag.equals(newTag)){
            String cid = ProfileUtil.getGetuiPushClientId(context);
            // A null preTag, as before any successful bind, always counts as changed; an empty
            // client id still stops here with only a log line.
            if (!TextUtils.isEmpty(cid)) {
                StatisticsUtil.onEvent(context, "push", "bind-getui");
                try {
                    new Bind(cid, ProfileUtil.getHotKnowledgeStatus(),
                            ProfileUtil.getReplyFansStatus(), ProfileUtil.getFollowUserStatus())
                            .syncPost(new APIBase.ResponseListener<APIEmptyResponseData>() {

                                @Override
                                public void onFailure(int errorCode, String errorMsg) {
                                    LogUtil.i(TAG,"onFailure");
                                }

                                @Override
                                public void onFailureWithException(String response, Exception exception) {
                                    ResponseErrorNotifier.notifyError(this, response, exception);
                                }

                                @Override
                                public void onSuccess(APIEmptyResponseData data, String response, String response1, String allData, boolean success) {
                                    LogUtil.i(TAG,"getui onSuccess newTag[" + newTag + "]");
                                    // The tag is saved only when the server reports success, so a
                                    // failed or unsuccessful bind keeps the old tag and the next
                                    // call posts again.
                                    if(success) {
                                        ProfileUtil.setGetuiPushBindTag(context, newTag);
                                    } else {
                                        LogUtil.i(TAG, "onFailure");
                                    }
                                }
                            });
                }catch (Throwable throwable){
                    throwable.printStackTrace();
                }
            } else {
                LogUtil.i(TAG, "getui rebindClient cid is null");
            }
        }
    }
}
