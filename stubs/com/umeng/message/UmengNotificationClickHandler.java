/* Stand-in for the Umeng push SDK (not served by any registry): only the members this app calls. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Handler of notification clicks; the defaults do nothing. */
public class UmengNotificationClickHandler {

    public UmengNotificationClickHandler() {
    }

    public void dismissNotification(Context context, UMessage message) {
    }

    public void launchApp(Context context, UMessage message) {
    }

    public void openActivity(Context context, UMessage message) {
    }
}
