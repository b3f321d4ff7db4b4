/*
 * Builds and posts the app's status-bar notifications and removes them again. Every public notify
 * overload ends in the private styled notify. It gets there directly with a big-text style or,
 * when an image URL is given, after an asynchronous image load that uses a big-picture style on
 * success and a plain text notification on failure. Nothing is posted while
 * ProfileUtil.isShowMessage reports false, and every throwable is printed and swallowed, so
 * callers never see errors. All notifications are posted under one shared tag, and cancel uses
 * that tag to find them.
 */
package com.garritro.lib.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.garritro.lib.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Calendar;

public class NotificationUtil {

    private static final String TAG = "NotificationUtil";

    /**
     * Show the notification
     */
    public static void notify(final Context context, final Class<?> intentClass, String title, int number, String content, Bundle b, final int ordinal) {
        try {
            // The show-message check runs here and again in the private notify, so a disabled
            // profile also skips building the intent.
            if (ProfileUtil.isShowMessage(context)) {
                String appName = context.getResources().getString(R.string.app_name);
                NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
                bigStyle.bigText(content);

                Intent intent = null;
                // With a target class the bundle is copied onto the intent; without one an empty
                // intent is used and the bundle is ignored.
                if(intentClass != null){
                    intent = new Intent(context, intentClass);
                    if(b != null){
                        intent.putExtras(b);
                    }
                }else{
                    intent = new Intent();
                }

                // When title is empty the ticker becomes the app name followed by content, e.g.
                // app name "App" and content "Hi" give ticker "AppHi"; in this method the visible
                // title is the app name and the text is content in both branches.
                boolean existTitle = !TextUtils.isEmpty(title);
                notify(context, intent, existTitle ? title : appName + content, number, appName, existTitle ? content : content, bigStyle, ordinal, "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Show the notification
     */
    public static void notify(final Context context, final Intent intent, final int number,
                              final String contentTitle, final CharSequence contentText, final int ordinal) {
        // Delegates with an empty push id.
        notify(context,intent,number,contentTitle,contentText,ordinal,"");
    }

    public static void notify(final Context context, final Intent intent, final int number,
                              final String contentTitle, final CharSequence contentText, final int ordinal,final String pushId) {
        try {
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(contentText);
            // The title argument is passed as null, so the private notify falls back to
            // contentText for the ticker.
            notify(context, intent, null, number, contentTitle, contentText, bigStyle, ordinal, pushId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void notify(Context context, Intent intent, final int number,
                              String contentTitle, String contentText, final int ordinal, String imgUrl, String extraContentText, String pushId){
        try {
            // The extras are added before the image branch, so both the text path and the picture
            // path carry them; a null extraContentText is stored as an empty string.
            if(intent != null){
                intent.putExtra("GlobalExtraNotificationContent", extraContentText == null ? "" : extraContentText);
                intent.putExtra("GlobalExtraNotificationClick", true);
                intent.putExtra("GlobalExtraNotificationTitle", contentTitle);
                intent.putExtra("GlobalExtraNotificationPushId",pushId);
                intent.putExtra("click_from_push", true);
            }
            // A null or empty URL skips loading and posts a big-text notification straight away.
            if(TextUtils.isEmpty(imgUrl)){
                notify(context, intent, number, contentTitle, contentText, ordinal,pushId);
            }else{
                final Intent finalIntent = intent;
                final String finalPushId = pushId;
                // The load is asynchronous, so this method returns before anything is posted, and
                // the listener decides which style is used.
                ImageUtil.loadImage(imgUrl, new ImageUtil.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {
                        // A failed load falls back to the big-text notification with the same
                        // intent, title, text and ordinal.
                        NotificationUtil.notify(context, finalIntent, number, contentTitle, contentText, ordinal);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The expanded view repeats the title and shows the text as the summary
                        // under the loaded bitmap.
                        NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
                        notificationStyle.setBigContentTitle(contentTitle).setSummaryText(
                                contentText).bigPicture(loadedImage);
                        notifyWithStyle(context, finalIntent, null, number, contentTitle, contentText, notificationStyle, ordinal, finalPushId);
                    }

                    // A cancelled load posts nothing.
                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }

                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared tag for every posted notification; cancel matches on it.
     */
    private static final String NOTIFICATION_TAG = "Babyhealth";

    /**
     * Show the notification
     *
     * @param pushId 推送id
     */
    private static void notify(final Context context, final Intent intent, final String title, final int number,
                               final String contentTitle, final CharSequence contentText, final NotificationCompat.Style style,
                               final int ordinal, final String pushId) {
        try {
            if (!ProfileUtil.isShowMessage(context)) {
                return;
            }

            // With the badge test on, a zero count is raised to 1 so a badge still shows, e.g.
            // number 0 gives badge 1 while number 3 stays 3; with it off, badge equals number.
            int badge = BaseAbTestUtil.isBadge() && 0 == number ? 1 : number;

            // The large icon is decoded synchronously from a drawable resource at 144 by 144, on
            // the calling thread.
            Bitmap icon = ImageUtil.loadImageSync("drawable://" + R.drawable.push, 144, 144);

            boolean notifySound = false;
            boolean notifyViarate = true;

            LogUtil.i(TAG, "notify notifySound[" + notifySound + "] notifyViarate[" + notifyViarate + "]");

            // Sound off and vibration on select the channel id that the builder is bound to.
            String channelId = Util.getSystemNotificationChannelId(context, notifySound, notifyViarate);

            NotificationManager mNotificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // The ticker uses title when it is non-empty, otherwise contentText.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.push_small)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setPriority(0)
                    .setLargeIcon(icon)
                    .setTicker(TextUtils.isEmpty(title) ? contentText : title);

            // The request code is the ordinal and FLAG_UPDATE_CURRENT is set, so a pending intent
            // matching an earlier one with the same ordinal has its extras replaced instead of
            // keeping stale ones.
            VdsAgent.onPendingIntentGetActivityShortBefore(context, ordinal, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, ordinal, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            VdsAgent.onPendingIntentGetActivityShortAfter(context, ordinal, intent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);

            // Auto-cancel removes the notification once it is tapped.
            builder.setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setStyle(style);

            builder.setDefaults(10);

            if (BaseAbTestUtil.isBadge()) {
                builder.setBadgeIconType(1);
            }

            // setNumber is skipped for a zero badge, which can only occur when number is 0.
            if (0 != badge) {
                builder.setNumber(badge);
            }

            // The show event is recorded before posting, and only while the system reports
            // notifications enabled.
            if (Util.isNotificationEnabled(context)) {
                StatisticsUtil.onEvent(context, "push", "notification show", pushId);
            }

            Notification notification = builder.build();

            // A positive ordinal is reused as the id, so a new notification with the same ordinal
            // replaces the old one; a zero or negative ordinal takes the hash of the current time,
            // giving a new id on most calls.
            int notificationCode = ordinal;
            if (notificationCode <= 0) {
                notificationCode = Calendar.getInstance()
                        .getTime().hashCode();
            }

            // Badge counts are attached to the built notification before it is posted.
            if (badge > 0 && BaseAbTestUtil.isBadge()) {
                BadgeUtils.setCount(badge, notification, context);
            }

            mNotificationManager.notify(NOTIFICATION_TAG, notificationCode, notification);
            VdsAgent.onNotify(mNotificationManager, NOTIFICATION_TAG, notificationCode, notification);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-level entry to the private styled notify; the image-load callback posts through it.
     */
    static void notifyWithStyle(final Context context, final Intent intent, final String title, final int number, final String contentTitle, final CharSequence contentText, final NotificationCompat.Style style, final int ordinal, final String pushId){
        notify(context,intent,title,number,contentTitle,contentText,style,ordinal,pushId);
    }

    /**
     * Cancel the notification
     */
    public static void cancel(final Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getActiveNotifications exists only from API 23, so newer systems cancel each active
            // notification carrying the shared tag by its own id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (StatusBarNotification sbn : notificationManager.getActiveNotifications()) {
                    if (NOTIFICATION_TAG.equals(sbn.getTag())) {
                        notificationManager.cancel(NOTIFICATION_TAG, sbn.getId());
                    }
                }
            } else {
                // Older systems cannot list active notifications, so only the tagged notification
                // with id 0 is cancelled.
                notificationManager.cancel(NOTIFICATION_TAG, 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
