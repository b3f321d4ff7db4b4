/*
 * Handles taps on push notifications. A message with a non-empty target id opens the expert chat
 * for that id and reports the click as handled. Anything else goes to the base receiver's default
 * handling.
 */
package com.garritro.lib.third;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.LogUtil;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 自定义融云推送消息接收器
 */
public class RongPushMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "RongPushMessageReceiver";

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        LogUtil.i(TAG, "RongPushMessageReceiver notificationMessage["+message+"]");
        // A null message or a blank target id falls through to the superclass result.
        if(null != message && !TextUtils.isEmpty(message.getTargetId())) {
            RouterUtil.openExpertChat(message.getTargetId());
            return true;
        }
        return super.onNotificationMessageClicked(context, pushType, message);
    }

}
