/*
 * Removes the player SDK's foreground notification from its running player service when asked by a
 * start intent. onStartCommand turns the boolean extra "stop" into arg1 of a what-0 message and
 * posts it on the WeakHandler that onCreate creates. handleMessages then looks up the player
 * service, takes it out of the foreground, cancels notification 10000, and deletes the SDK channel
 * on Android O and later. It also clears that service's private mNotificationManager field by
 * reflection. When a player service exists and "stop" was true, this service stops itself
 * afterwards, even if one of those steps throws.
 */
package com.garritro.lib.third.xmly;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import com.garritro.lib.util.WeakHandler;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerService;
import com.ximalaya.ting.android.opensdk.util.BaseUtil;

import java.lang.reflect.Field;

public class NotificationRemoveService extends Service implements WeakHandler.MessageListener {

    private static final String TAG = "XmPlayerManager";

    /**
     * Created in onCreate from the application context; onStartCommand posts nothing while it is
     * still null.
     */
    private WeakHandler handler;

    private Context context;

    @Override
    public void handleMessages(Message msg) {
        // Only what 0 is handled; arg1 carries the stop flag, so an intent with stop=true arrives
        // here as arg1 1.
        if(msg.what == 0){
            boolean stopService = msg.arg1 == 1;
            Service playerService = XmPlayerService.getPlayerSrvice();
            // Without a player service instance nothing is removed, and this service keeps running
            // even if stop was requested.
            if(playerService!=null){
                Log.i(TAG, "remove notification in XmPlayerService. stop service : " + stopService);
                try {
                    // Passing true also removes the notification, while the player service itself
                    // keeps running.
                    playerService.stopForeground(true);
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (mNotificationManager != null) {
                        // Cancel only removes a notification whose id matches, so 10000 and the
                        // channel id below must match what the player SDK posts.
                        mNotificationManager.cancel(10000);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Notification channels exist only from Android O, hence the SDK level
                            // check.
                            mNotificationManager.deleteNotificationChannel("com.ximalaya.android.sdk");
                        }
                    }
                    handler.removeCallbacks(null);

                    /** 通过反射将mNotificationManager赋值为null */
                    Field field = XmPlayerService.class.getDeclaredField("mNotificationManager");
                    // The field is private in XmPlayerService, so access must be opened before
                    // set; if getDeclaredField fails, the catch below still honours the stop flag.
                    field.setAccessible(true);
                    field.set(playerService, null);
                    if (stopService) {
                        stopSelf();
                    }
                } catch (Throwable e) {
                    // Any failure above, reflection included, still stops this service when asked,
                    // so an error does not keep it running.
                    if (stopService) {
                        stopSelf();
                    }
                }
                Log.i(TAG, "remove notification in XmPlayerService. End stop service : " + stopService);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this.getApplicationContext();
        handler = new WeakHandler(context, this);
        if (BaseUtil.isPlayerProcess(context)) {
            Log.i(TAG, "onCreate NotificationRemoveService in :player process");
        }else{
            Log.i(TAG, "onCreate other NotificationRemoveService in process");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        if (intent!=null && handler != null){
            // The work is posted, not done inline, so it runs later on the handler's looper; an
            // intent without the extra yields arg1 0.
            handler.sendMessage(handler.obtainMessage(0, intent.getBooleanExtra("stop", false) ? 1 : 0, 0));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding is not supported and returns null.
        return null;
    }
}
