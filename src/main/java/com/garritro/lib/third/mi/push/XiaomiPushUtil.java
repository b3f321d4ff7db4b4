/*
 * Connects the Xiaomi push SDK to the app. It reads the app id and key from manifest metadata,
 * registers, then pauses or resumes pushes according to the user's message setting. It also keeps
 * the server-side binding of the Xiaomi client id up to date. rebindClient runs after the receiver
 * stores a new client id; it compares a tag derived from that id with the last successfully bound
 * tag and posts a Bind only when they differ. On success it saves the new tag, so repeated calls
 * send nothing.
 */
package com.garritro.lib.third.mi.push;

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
import com.garritro.lib.util.Util;
import com.xiaomi.mipush.sdk.MiPushClient;

public class XiaomiPushUtil {

    private static final String TAG = "XiaomiPushUtil";

    /**
     * 获取MetaData值
     */
    private static String getMetaDataValue(Context context, String metaDataName) {
        String metaData = Util.getApplicationMetaData(context, metaDataName);
        // A value in the form "name=123" yields "123", the text after the first '=' and before any
        // second one, so "a=b=c" gives "b". A value without '=' is returned unchanged.
        if(metaData.contains("=")) {
            return metaData.split("=")[1];
        }
        return metaData;
    }

    @Insert(target = PushUtil.class)
    public static void initInSplash(Context context) {
        try {
            //读取MI_PUSH_APP_ID和MI_PUSH_APP_KEY
            String mMiPushAppId = getMetaDataValue(context, "MI_PUSH_APP_ID");
            String mMiPushAppKey = getMetaDataValue(context, "MI_PUSH_APP_KEY");
            LogUtil.i(TAG, "initInSplash MI_PUSH_APP_ID[" + mMiPushAppId + "] MI_PUSH_APP_KEY[" + mMiPushAppKey + "]");
            //注册push服务
            MiPushClient.registerPush(context, mMiPushAppId, mMiPushAppKey);
            // The stored message preference is applied on every startup, right after registration.
            if(ProfileUtil.isShowMessage(context)){
                resumePush(context);
            } else {
                pausePush(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target = PushUtil.class)
    public static void pausePush(Context context) {
        try {
            MiPushClient.pausePush(context, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target = PushUtil.class)
    public static void resumePush(Context context) {
        try {
            MiPushClient.resumePush(context, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Insert(target = PushUtil.class)
    public static void rebindClient(final Context context) {
        String oldSendToken = ProfileUtil.getXiaomiPushBindTag(context);
        // The tag is derived from the stored client id, so a new id produces a new tag.
        String newSendToken = PushUtil.genRebindClientTag(ProfileUtil.getXiaomiPushClientId(context));
        LogUtil.i(TAG, "rebindClient newTag[" + newSendToken + "] oldTag[" + oldSendToken + "]");
        // The Bind is posted when no tag has been stored yet or the tags differ; equal tags mean
        // this id is already bound.
        if(oldSendToken == null || !oldSendToken.equals(newSendToken)) {
            final String cid = ProfileUtil.getXiaomiPushClientId(context);
            if (!TextUtils.isEmpty(cid)) {
                StatisticsUtil.onEvent(context, "push", "bind-xiaomi");
                try {
                    // This is a final copy so the anonymous listener can capture the tag it will
                    // save.
                    final String send_token = newSendToken;
                    // The current hot-knowledge and reply-fans statuses are sent together with the
                    // id, using the same constant 3 as pushSwitch.
                    new Bind(cid, 3, ProfileUtil.getHotKnowledgeStatus(), ProfileUtil.getReplyFansStatus()).syncPost(new APIBase.ResponseListener() {
                        @Override
                        public void onSuccess(Object data, String url, String rawData, String rawExtra, boolean resultOK) {
                            onBindResult((APIEmptyResponseData) data, url, rawData, rawExtra, resultOK);
                        }

                        public void onBindResult(APIEmptyResponseData responseData, String url, String rawData, String rawExtra, boolean resultOK) {
                            LogUtil.i(TAG, "xiaomi rebindClient send_token[" + send_token + "]");
                            if(resultOK) {
                                // The tag is saved only when resultOK is true. A failure or a
                                // non-OK response leaves the old tag in place, so the next call
                                // tries the bind again.
                                ProfileUtil.setXiaomiPushBindTag(context, send_token);
                            } else {
                                LogUtil.i(TAG, "onFailure");
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String responseString) {
                            LogUtil.i(TAG, "onFailure");
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                LogUtil.i(TAG, "xiaomi rebindClient cid is null");
            }
        }
    }

    @Insert(target = PushSwitchUtils.class)
    public static void pushSwitch(Context context, int hotKnowledgeStatus, int replyFansStatus, APIBase.ResponseListener listener) {
        // Unlike rebindClient, this does no tag comparison and stores nothing: it always posts the
        // given statuses and hands the caller's listener straight to the request.
        final String cid = ProfileUtil.getXiaomiPushClientId(context);
        if (!TextUtils.isEmpty(cid)) {
            new Bind(cid, 3, hotKnowledgeStatus, replyFansStatus).syncPost(listener);
        } else {
            // With no client id, nothing is posted and the listener is never called.
            LogUtil.i(TAG, "xiaomi rebindClient cid is null");
        }
    }
}
