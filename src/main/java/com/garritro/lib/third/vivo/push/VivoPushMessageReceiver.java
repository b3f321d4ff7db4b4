/*
 * Handles vivo push SDK callbacks. When a notification is tapped, its skip content goes to the
 * shared push processor, tagged as vivo. A newly issued registration id is stored in the profile,
 * and then the server binding is refreshed if the id's bind tag has changed.
 */
package com.garritro.lib.third.vivo.push;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {

    /**
     * 通知被点击的回调，交给推送消息处理
     * @param context Context
     * @param msg 通知消息
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        // Any Throwable raised while processing is caught and printed, so a bad payload does not
        // escape into the SDK callback.
        try {
            if (msg != null && !TextUtils.isEmpty(msg.getSkipContent())) {
                LogUtil.i("PushMessageReceiver", "vivo go processPushMessage intentContent [" + msg.getSkipContent() + "]");
                PushUtil.processPushMessage(context, msg.getSkipContent(), "vivo", false, true);
            }
            else {
                LogUtil.i("PushMessageReceiver", "vivo processPushMessage intentContent is null");
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 接收regID的回调
     * @param context Context
     * @param regID regID
     */
    @Override
    public void onReceiveRegId(Context context, String regID) {
        if (!TextUtils.isEmpty(regID)) {
            LogUtil.i("PushMessageReceiver", "vivo onReceiveRegId cid[" + regID + "]");
            // The id must be stored first, because rebindClientIfTagChanged reads the client id
            // back from the profile instead of taking it as an argument.
            ProfileUtil.setVivoPushClientId(context, regID);

            //判断是否进行绑定
            VivoPushUtil.rebindClientIfTagChanged(context);
        } else {
            LogUtil.i("PushMessageReceiver", "vivo onReceiveRegId cid is null");
        }
    }
}
