/*
 * Removes the player notification that XmPlayerService shows and builds the app's own player
 * notification. initPlayNotification registers a callback that runs once XmPlayerManager connects.
 * The callback takes the service out of the foreground, cancels its notification and channel, and
 * sets the service's private notification manager field to null by reflection. buildNotification
 * is independent of that setup. It loads a large icon with a bundled fallback and, on Oreo and
 * later, builds a NotificationCompat notification on a channel id from MusicPlayerService. On
 * older versions it uses the platform builder.
 */
package com.garritro.babyhealth.biz.musicplayer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.garritro.babyhealth.R;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.third.xmly.XmlyUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerService;

import java.lang.reflect.Field;

public class PlayerNotificationUtil {

    @Insert(target = XmlyUtil.class, name = "initPlayNotification", replace = true)
    public static void initPlayNotification(Context context) {
        XmPlayerManager.getInstance(context).addOnConnectedListerner(() -> {
            // The callback can run without a live service instance, and in that case nothing is
            // changed.
            Service xmPlayerService = XmPlayerService.getPlayerSrvice();
            if (xmPlayerService != null) {
                Log.i("XmPlayer", "initPlayNotification onConnected remove notification");
                // Passing true to stopForeground also removes the notification the service posted
                // while it was in the foreground.
                xmPlayerService.stopForeground(true);
                // 移除通知栏
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancel(10000);
                    // Notification channels exist only from API 26, so deleting the channel is
                    // skipped on older versions.
                    if (Build.VERSION.SDK_INT >= 26) {
                        notificationManager.deleteNotificationChannel("com.ximalaya.android.sdk");
                    }
                }
                // 反射掉通知栏管理
                try {
                    // Any reflection failure, such as a missing field or access being refused, is
                    // only printed, so the connected callback still finishes.
                    Field notificationField = XmPlayerService.class.getDeclaredField("mNotificationManager");
                    notificationField.setAccessible(true);
                    notificationField.set(xmPlayerService, null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                Log.i("XmPlayer", "initPlayNotification onConnected remove notification end");
            }
        });
    }

    /**
     * Builds the notification but does not post it. Tapping it opens intent, and title and content
     * become its text lines.
     */
    public static Notification buildNotification(Context context, Intent intent, String title, String content) {

        // Loads the icon synchronously at 144 by 144 pixels. If that returns null it decodes
        // R.drawable.push, and if decoding throws, the icon stays null.
        Bitmap largeBitmap = ImageUtil.loadImageSync(
                "drawable://2131232595", 144, 144);
        if (largeBitmap == null) {
            try {
                largeBitmap = BitmapFactory.decodeResource(
                        BaseApplication.getContext().getResources(),
                        R.drawable.push);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Oreo and later require a channel id on the builder, which is taken from
        // MusicPlayerService.ensureNotificationChannel.
        if (Util.isAfterOreo()) {
            String notificationId = MusicPlayerService.ensureNotificationChannel(context);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationId)
                    .setSmallIcon(R.drawable.push_small)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(0)
                    .setLargeIcon(largeBitmap);
            // With FLAG_UPDATE_CURRENT, an existing PendingIntent for an equal intent with request
            // code 0 gets the new extras, so repeated builds carry the latest intent data.
            VdsAgent.onPendingIntentGetActivityShortBefore(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            VdsAgent.onPendingIntentGetActivityShortAfter(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
            // Auto-cancel dismisses the notification when the user taps it.
            return builder.setContentIntent(pendingIntent).setAutoCancel(true).setDefaults(8).build();
        }

        // Uses the builder constructor without a channel, which is deprecated, for versions before
        // Oreo.
        @SuppressWarnings("deprecation")
        Notification.Builder nBuilder = new Notification.Builder(context);
        VdsAgent.onPendingIntentGetActivityShortBefore(context, 0, intent, 0);
        // With flags 0, an existing matching PendingIntent is returned unchanged, so it keeps its
        // old extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        VdsAgent.onPendingIntentGetActivityShortAfter(context, 0, intent, 0, pendingIntent);
        // The timestamp is set to build time. This path does not set auto-cancel, so the
        // notification stays after a tap.
        nBuilder.setContentIntent(pendingIntent).setLargeIcon(largeBitmap)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.push_small)
                .setContentText(content).setWhen(System.currentTimeMillis());
        Notification notification = nBuilder.build();
        return notification;

    }

}
