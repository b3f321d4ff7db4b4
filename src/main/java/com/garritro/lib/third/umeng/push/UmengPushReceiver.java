/*
 * Receives the app's own push broadcast, whose action is the package name followed by .umengpush.
 * It hands the Message and PushType extras to PushUtil.processPushMessage with both flags true.
 * Intents with another action or without extras are ignored.
 */
package com.garritro.lib.third.umeng.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.PushUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 接收友盟推送广播并处理其中的消息
 */
public class UmengPushReceiver extends BroadcastReceiver {
    /**
     * Built when the class loads, so BaseApplication must already hold a context by then.
     */
    private static final String BROADCAST_ACTION = BaseApplication.getContext().getPackageName() + ".umengpush";

    private static final String TAG = UmengPushReceiver.class.getSimpleName();

    public static final String EXTRA_MESSAGE = "Message";

    public static final String EXTRA_PUSH_TYPE = "PushType";

    @Override
    public void onReceive(Context context, Intent intent) {
        // VdsAgent is notified of every broadcast, before the action check.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        if (BROADCAST_ACTION.equals(intent.getAction())) {
            BaseBundle bd = intent.getExtras();
            if (null != bd) {
                String message = bd.getString(EXTRA_MESSAGE);
                String pushType = bd.getString(EXTRA_PUSH_TYPE);
                LogUtil.i(TAG, "onReceive message[" + message + "]" + " pushType[" + pushType + "]");
                PushUtil.processPushMessage(context, message, pushType, true, true);
            }
        }
    }
}
