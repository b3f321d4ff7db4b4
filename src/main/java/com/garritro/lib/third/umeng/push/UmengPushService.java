/*
 * Takes Umeng pass-through messages and reads the JSON in the body extra. It forwards the c field
 * of that JSON's extra object to PushUtil.sendPushBroadcast, tagged umeng. An empty body is
 * ignored, and any parse or missing-field error is printed and the message dropped.
 */
package com.garritro.lib.third.umeng.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garritro.lib.util.PushUtil;
import com.umeng.message.UmengMessageService;

import org.json.JSONObject;

/**
 * 友盟透传消息接收类，收到消息后统一用广播发送
 */
public class UmengPushService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            String message = intent.getStringExtra("body");
            if (!TextUtils.isEmpty(message)) {
                JSONObject jsonMsg = new JSONObject(message);
                JSONObject exraInfo = jsonMsg.getJSONObject("extra");
                if (exraInfo != null) {
                    PushUtil.sendPushBroadcast(context, exraInfo.getString("c"), "umeng");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
