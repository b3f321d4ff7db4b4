/* Stand-in for the Umeng push SDK (not served by any registry): only the members this app calls. */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.a.a_2;
import com.umeng.message.entity.UMessage;

/** Handler of arriving push messages; the defaults do nothing. */
public class UmengMessageHandler {

    public UmengMessageHandler() {
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    public void dealWithCustomMessage(Context context, a_2 message) {
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }

    /** No custom notification: null. */
    public Notification getNotification(Context context, UMessage message) {
        return null;
    }
}
