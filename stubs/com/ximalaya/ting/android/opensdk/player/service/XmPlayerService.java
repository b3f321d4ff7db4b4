/* Stand-in for the Ximalaya audio content SDK (not served by any registry): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.player.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The SDK's player service; the stand-in never runs one, so there is no instance. */
public class XmPlayerService extends Service {
    private NotificationManager mNotificationManager;
    private int mNotificationId;
    private boolean mustShowNotifation;
    private Notification mNotification;

    public static XmPlayerService getPlayerSrvice() { return null; }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
