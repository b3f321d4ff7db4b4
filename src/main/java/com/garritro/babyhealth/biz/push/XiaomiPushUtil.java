/*
 * Registers the app with Xiaomi's MiPush service and receives its callbacks. During registration
 * it pauses or resumes delivery according to the stored message preference. Message content from
 * pass-through or clicked notifications is handed to the app's shared push handling, labelled
 * "xiaomi". A successful register command result stores the registration id and calls
 * rebindClient, which posts that id to the app server. rebindClient skips the call when a stored
 * tag shows that the same user and id were already bound that day. Every entry point catches
 * Throwable and prints it, so push failures never reach callers.
 */
package com.garritro.babyhealth.biz.push;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.babyhealth.api.clienbind.Bind;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.MyPushIntentService;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.UserInforUtil;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiPushUtil extends PushMessageReceiver {

    private static final String TAG = "XiaomiPushUtil";

    /**
     * Created without a looper argument, so it uses the looper of the thread that first loads this
     * class; onCommandResult posts through it, so the store-and-rebind step runs on that thread.
     */
    public static Handler mHandler = new Handler();

    /**
     * Registers first, then applies the user's preference, so a user who turned messages off stays
     * paused after each init.
     */
    public static void init(final Context context) {
        try {
            // 初始化push推送服务
            MiPushClient.registerPush(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
            if (ProfileUtil.isShowMessage(context)) {
                resumePush(context);
            } else {
                pausePush(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void pausePush(Context context) {
        try {
            MiPushClient.pausePush(context, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void resumePush(Context context) {
        try {
            MiPushClient.resumePush(context, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Pass-through content is broadcast with the "xiaomi" source label; a null message is ignored.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        try {
            if (message != null) {
                String msg = message.getContent();
                LogUtil.i(TAG, "onReceivePassThroughMessage msg[" + msg + "]");
                PushUtil.sendPushBroadcast(context, msg, "xiaomi");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicked notifications skip the broadcast and go straight to processPushMessage with the same
     * source label.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        try {
            if (message != null) {
                String msg = message.getContent();
                LogUtil.i(TAG, "onNotificationMessageClicked msg[" + msg + "]");
                MyPushIntentService.processPushMessage(context, msg, "xiaomi", false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {

    }

    @Override
    public void onCommandResult(final Context context, MiPushCommandMessage message) {
        try {
            if (message != null) {
                String command = message.getCommand();
                List<String> arguments = message.getCommandArguments();
                // The first command argument is the registration id; it is null when the argument
                // list is missing or empty.
                final String registrationId = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
                String clientId = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
                // Only a successful register command (result code 0) stores the id; other commands
                // and failed registrations are only ignored.
                if ("register".equals(command) && message.getResultCode() == 0L) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.i(TAG, "onCommandResult registrationId[" + registrationId + "]");
                            // An empty id is skipped, so a blank result never overwrites a stored
                            // client id or triggers a bind.
                            if (!TextUtils.isEmpty(registrationId)) {
                                ProfileUtil.setXiaomiPushClientId(context, registrationId);
                                rebindClient(context);
                            }
                        }
                    });
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs the registration id; storing it and binding happen in onCommandResult.
     */
    @Override
    public void onReceiveRegisterResult(final Context context, MiPushCommandMessage message) {
        try {
            if (message != null) {
                String command = message.getCommand();
                List<String> arguments = message.getCommandArguments();
                final String registrationId = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
                String clientId = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
                if ("register".equals(command) && message.getResultCode() == 0L) {
                    LogUtil.i(TAG, "onReceiveRegisterResult registrationId[" + registrationId + "]");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored client id to the server at most once per tag, where the tag is built from
     * user, client id and day.
     */
    public static void rebindClient(final Context context) {

        String oldTag = ProfileUtil.getXiaomiPushBindTag(context);
        // Example: user id "42" and client id "r1" give "42r1" followed by today's year-month-day
        // string. Repeat calls that day build the same tag and return early. A new day, user or id
        // changes the tag and binds again.
        final String newTag = UserInforUtil.getUserId() + ProfileUtil.getXiaomiPushClientId(context) + DateTimeUtil.format("yyyy-MM-dd", DateTimeUtil.getCurrentTimestamp());

        LogUtil.i(TAG, "rebindClient newTag[" + newTag + "] oldTag[" + oldTag + "]");

        if (oldTag != null && oldTag.equals(newTag)) {
            return;
        }

        // Registration may not have finished yet, in which case no id is stored and nothing is
        // sent.
        final String clientId = ProfileUtil.getXiaomiPushClientId(context);

        if (TextUtils.isEmpty(clientId)) {
            return;
        }

        // The statistics event is recorded before the post, so it counts attempts, including ones
        // that later fail.
        StatisticsUtil.onEvent(context, "push", "bind-xiaomi");
        try {
            new Bind(clientId, 3).post(new APIBase.ResponseListener() {
                @Override
                public void onSuccess(Object response, String url, String cacheKey, String id, boolean saved) {
                    handleBindResponse((APIEmptyResponseData) response, url, cacheKey, id, saved);
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    LogUtil.i(TAG, "onFailure");
                }

                public void handleBindResponse(APIEmptyResponseData response, String url, String cacheKey, String id, boolean saved) {
                    LogUtil.i(TAG, "rebindClient send_token[" + newTag + "]");
                    // The tag is saved only when the response reports saved. A failure or unsaved
                    // response leaves the old tag, so the next call tries again.
                    if (saved) {
                        ProfileUtil.setXiaomiPushBindTag(context, newTag);
                    } else {
                        LogUtil.i(TAG, "onFailure");
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
