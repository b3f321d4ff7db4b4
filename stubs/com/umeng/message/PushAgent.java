/* Stand-in for the Umeng push SDK (not served by any registry): only the members this app calls. */
package com.umeng.message;

import android.content.Context;

/**
 * Push registration: there is no push service here, so register() answers at once with a
 * failure and enable() registers nothing. Handlers are only kept.
 */
public class PushAgent {

    /** Code and message given to IUmengRegisterCallback.onFailure. */
    public static final String NOT_AVAILABLE_CODE = "-1";
    public static final String NOT_AVAILABLE_MESSAGE = "push not available";

    private static final PushAgent INSTANCE = new PushAgent();

    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure(NOT_AVAILABLE_CODE, NOT_AVAILABLE_MESSAGE);
        }
    }

    public void enable(IUmengRegisterCallback callback) {
    }

    public void onAppStart() {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setPushIntentServiceClass(Class<?> serviceClass) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
