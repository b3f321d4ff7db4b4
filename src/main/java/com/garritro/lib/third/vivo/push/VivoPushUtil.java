/*
 * Drives the vivo push client and keeps the server-side binding in step with it. Initialization
 * turns vivo push on or off according to the profile's show-message setting, and the SDK reports
 * each switch through a state code where 0 is logged as success. The profile keeps a bind tag
 * derived from the client id, so the default-flag bind is posted only when that tag differs from
 * the last one that bound successfully. The flag-specific rebind posts whatever the tag and never
 * touches it.
 */
package com.garritro.lib.third.vivo.push;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.clienbind.Bind;
import com.garritro.lib.api.clienbind.PushSwitchUtils;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public class VivoPushUtil {

    public final static String TAG = "VivoPushUtil";

    @Insert(target = PushUtil.class)
    public static void init(Context context, final String buildTag) {
        try {
            LogUtil.d(TAG, "vivo push init");
            // On devices where the SDK reports no support, nothing is initialized or switched and
            // only an error is logged.
            if (PushClient.getInstance(context).isSupport()) {
                PushClient.getInstance(context).initialize();
                boolean showMessage = ProfileUtil.isShowMessage(context);
                if (showMessage) {
                    bindPush(context);
                } else {
                    unbindPush(context);
                }
            } else {
                LogUtil.e(TAG, "current system no support vivo push");
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Insert(target = PushUtil.class)
    public static void unbindPush(final Context context) {
        LogUtil.d(TAG, "vivo unbindPush");
        PushClient.getInstance(context).turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
                // A non-zero state code is only logged as an error; nothing is retried.
                if (i != 0) {
                    LogUtil.d(TAG, "close vivo push error  state [" + i + "]");
                }else {
                    LogUtil.d(TAG, "close vivo push success  state [" + i + "]");
                }
            }
        });
    }

    @Insert(target = PushUtil.class)
    public static void rebindClientIfTagChanged(final Context context) {
        // A null stored tag counts as a change, so a client that has never bound successfully
        // always attempts the bind.
        final String oldTag = ProfileUtil.getVivoPushBindTag(context);
        final String newTag = PushUtil.genRebindClientTag(ProfileUtil.getVivoPushClientId(context));
        LogUtil.i(TAG, "rebindClient newTag[" + newTag + "] oldTag[" + oldTag + "]");
        if (oldTag == null || !oldTag.equals(newTag)) {
            final String cid = ProfileUtil.getVivoPushClientId(context);
            // Without a client id nothing is posted and the old tag stays, so a later call checks
            // again.
            if (!TextUtils.isEmpty(cid)) {
                StatisticsUtil.onEvent(context, "push", "bind-vivo");
                // Exceptions from building or posting the request are printed and swallowed, which
                // leaves the stored tag as it was.
                try {
                    // Sends the client id together with the hot-knowledge, reply-fans and
                    // follow-user statuses currently stored in the profile.
                    new Bind(cid, 5,
                            ProfileUtil.getHotKnowledgeStatus(),
                            ProfileUtil.getReplyFansStatus(),
                            ProfileUtil.getFollowUserStatus()).syncPost(new APIBase.ResponseListener<APIEmptyResponseData>() {
                        @Override
                        public void onSuccess(APIEmptyResponseData response, String url, String errorMsg, String message, boolean parseOK) {
                            LogUtil.i(TAG, "vivo rebindClient send_token[" + newTag + "]");
                            // The new tag is saved only when the response parsed. A failed or
                            // unparsed bind leaves the tag unchanged, so the next call with the
                            // same client id posts again.
                            if (parseOK) {
                                ProfileUtil.setVivoPushBindTag(context, newTag);
                            } else {
                                LogUtil.i(TAG, "onFailure");
                            }
                        }

                        @Override
                        public void onFailure(int error, String message) {
                            LogUtil.i(TAG, "onFailure");
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                LogUtil.i(TAG, "vivo rebindClient cid is null");
            }
        }
    }

    @Insert(target = PushUtil.class)
    public static void bindPush(final Context context) {
        LogUtil.d(TAG, "vivo bindPush");
        PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
                if (i != 0) {
                    LogUtil.d(TAG, "open vivo push error  state [" + i + "]");
                }else {
                    LogUtil.d(TAG, "open vivo push success  state [" + i + "]");
                }
            }
        });
    }

    @Insert(target = PushSwitchUtils.class)
    public static void rebindClientWithFlags(final Context context, int hotKnowledge, int replyFans, int followUser, APIBase.ResponseListener responseListener) {
        // Unlike the tag-based rebind, this sends the caller's flags as given, hands the result to
        // the caller's listener and does not update the stored bind tag.
        final String cid = ProfileUtil.getVivoPushClientId(context);
        // With no stored client id, nothing is posted and the listener is never called.
        if (!TextUtils.isEmpty(cid)) {
            new Bind(cid, 5, hotKnowledge, replyFans, followUser).syncPost(responseListener);
        } else {
            LogUtil.i(TAG, "vivo rebindClient cid is null");
        }
    }
}
