/*
 * Handles callbacks from the Xiaomi push SDK and sends each one to the app's push helpers.
 * Pass-through payloads are rebroadcast, clicked notifications are processed, and arrived
 * notifications are counted as statistics events. A successful register command stores the client
 * id and then triggers a server rebind. Apart from the VdsAgent hooks, each handler does its work
 * inside a try that catches and prints any Throwable.
 */
package com.garritro.lib.third.mi.push;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiPushReceiver extends PushMessageReceiver {

    private static final String TAG = "XiaomiPushReceiver";

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage msg) {
        try {
            if(msg != null) {
                String content = msg.getContent();
                LogUtil.i(TAG, "onReceivePassThroughMessage msg[" + content + "]");
                // The raw content string is passed on without parsing, tagged with the "xiaomi"
                // source name.
                PushUtil.sendPushBroadcast(context, content, "xiaomi");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage msg) {
        // This analytics hook runs before the try block, so an exception thrown from it is not
        // caught here.
        VdsAgent.onXiaoMiMessageClick(this, context, msg);
        try {
            if(msg != null) {
                String content = msg.getContent();
                LogUtil.i(TAG, "onNotificationMessageClicked msg[" + content + "]");
                // Unlike the pass-through path, a clicked notification is processed directly
                // rather than broadcast.
                PushUtil.processPushMessage(context, content, "xiaomi", false, true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage msg) {
        VdsAgent.onXiaoMiMessageArrived(this, context, msg);
        try {
            if(msg != null) {
                String content = msg.getContent();
                // The content is parsed as JSON into a PushBean, and its id labels both events below.
                // Parse errors are caught and only printed, like the other handlers.
                PushUtil.PushBean pushBean = new Gson().fromJson(content, PushUtil.PushBean.class);
                // Gson returns null for null content, so pushBean.id then throws, is caught, and
                // neither event is recorded.
                StatisticsUtil.onEvent(context, "push", "push全部-xiaomi", "" + pushBean.id);
                StatisticsUtil.onEvent(context, "push", "push到达-xiaomi", "" + pushBean.id);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage msg) {
        try {
            if(msg != null) {
                String command = msg.getCommand();
                List<String> arguments = msg.getCommandArguments();
                // The argument list may be null or shorter than expected, so each slot falls back
                // to null instead of throwing; for register, the first slot carries the client id.
                String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
                String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
                if("register".equals(command)) {
                    // A result code of 0 counts as success; any other code is only logged.
                    if(msg.getResultCode() == 0L) {
                        if(!TextUtils.isEmpty(cmdArg1)) {
                            // The id must be saved first, because rebindClient reads it back from
                            // ProfileUtil to build both its tag and the Bind request.
                            ProfileUtil.setXiaomiPushClientId(context, cmdArg1);
                            XiaomiPushUtil.rebindClient(context);
                        } else {
                            LogUtil.i(TAG, "xiaomi onCommandResult cid[" + cmdArg1 + "]");
                        }
                    } else {
                        LogUtil.i(TAG, "xiaomi onCommandResult getResultCode[" + msg.getResultCode() + "]");
                    }
                } else {
                    LogUtil.i(TAG, "xiaomi onCommandResult command[" + command + "]");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage msg) {
        // This callback only logs a successful registration; storing the id and rebinding happen
        // in onCommandResult. The null check sits outside the try here.
        if(msg != null) {
            try {
                String command = msg.getCommand();
                List<String> arguments = msg.getCommandArguments();
                String cmdArg1 = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
                String cmdArg2 = (arguments != null && arguments.size() > 1) ? arguments.get(1) : null;
                if("register".equals(command)) {
                    if(msg.getResultCode() == 0L) {
                        LogUtil.i(TAG, "onReceiveRegisterResult registrationId[" + cmdArg1 + "]");
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
