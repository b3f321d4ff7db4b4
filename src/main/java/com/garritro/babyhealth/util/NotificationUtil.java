/*
 * Posts status-bar notifications under the tag "Babyhealth" when the user's message setting allows
 * it. The public variants build the notification from a target class with extras, from an Intent,
 * for chat, or with a cover image. The image variant loads the picture asynchronously and falls
 * back to the plain Intent variant when there is no URL or the load fails. Every path ends in the
 * private notify(context, id, notification), which checks the setting again, logs an analytics
 * event and posts the notification. checkNotifySound turns the sound and vibration preferences
 * into defaults flags; the chat variant sets its sound directly instead.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.StatisticsUtil;

import com.garritro.lib.util.ImageUtil;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;

import com.garritro.babyhealth.R;

import java.util.Calendar;

/**
 *
 * 系统广播通知消息类 
 * 
 */
public class NotificationUtil {
    /**
     * Notification标识
     */
    public static final String NOTIFICATION_TAG = "Babyhealth";

    /**
     *
     * 下拉通知栏通知，设置消息框样式及内容数据
     * 
     * @param context {@link android.content.Context Context}: 上下文对象
     * @param clz 跳转目标页面类
     * @param tickerText 显示在手机状态栏上的滚动字幕，为空时使用标题加内容
     * @param number 通知上显示的数字，为0时不设置
     * @param content 通知内容
     * @param extras 携带数据对象，供目标页面使用
     * @param notifyId Notification标识，小于等于0时按当前时间生成
     */
    public static void notify(Context context, Class<?> clz, String tickerText, int number, String content, Bundle extras, int notifyId) {
        // Nothing is built when messages are turned off.
        if (!ProfileUtil.isShowMessage(context)) {
            return;
        }

        final Resources res = context.getResources();

        Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.push);

        String title = res.getString(R.string.app_name);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(content);

        // Without a target class no Intent is made here, and an empty Intent is used further down.
        Intent intent = null;
        if (clz != null) {
            intent = new Intent(context, clz);
            if (extras != null) {
                intent.putExtras(extras);
            }
        }

        int defaults = checkNotifySound(context);
        int id = notifyId;
        // A non-positive id is replaced by the hash of the current Date, so the id varies with
        // time and can be negative. It also serves as the PendingIntent request code.
        if(notifyId <= 0) {
            id = Calendar.getInstance().getTime().hashCode();
        }

        // An empty ticker falls back to the title and content joined with no separator; for
        // example title "A" and content "B" give "AB".
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.push_small)/*设置状态栏的通知图标*/.setContentTitle(title)/*设置通知栏标题*/.setContentText(content)/*设置通知栏显示内容*/.setPriority(NotificationCompat.PRIORITY_DEFAULT)/*设置消息优先级*/.setLargeIcon(bitmap)/*设置通知显示在导航栏的图标*/.setTicker(
                TextUtils.isEmpty(tickerText) ? title + content : tickerText)/*设置状态栏滚动字幕*/.setAutoCancel(true)/*点击自动删除消息*/.setStyle(style).setDefaults(defaults);

        // A number of 0 means no count is shown.
        if (number != 0) {
            builder.setNumber(number);
        }

        // 设置点击通知后的动作
        if (intent != null) {
            // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent and replaces its extras
            // with this intent's.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        } else {
            // With no target, an empty Intent is wrapped, and FLAG_CANCEL_CURRENT replaces any
            // matching PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(pendingIntent);
        }

        notify(context, id, builder.build());
    }

    /**
     * push notification with intent
     * 
     * @param context
     * @param intent
     * @param number
     * @param contentTitle
     * @param content
     * @param notifyId
     */
    public static void notify(Context context, Intent intent, int number,
                              String contentTitle, String content, int notifyId) {
        if (!ProfileUtil.isShowMessage(context)) {
            return;
        }

        // The large icon bitmap is obtained from ImageUtil using a drawable URI.
        Bitmap bitmap = ImageUtil.loadImageSync("drawable://2131166251", 144, 144);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(content);

        int defaults = checkNotifySound(context);

        // A null intent is replaced by an empty Intent, and the ticker shows the content alone.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.push_small)
                        /*设置状态栏的通知图标*/
                .setContentTitle(contentTitle)
                        /*设置通知栏标题*/
                .setContentText(content)
                        /*设置通知栏显示内容*/
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        /*设置消息优先级*/
                .setLargeIcon(bitmap)
                        /*设置通知显示在导航栏的图标*/
                .setTicker(content)
                        /*设置状态栏滚动字幕*/
                .setContentIntent(PendingIntent.getActivity(context,
                        notifyId, intent != null ? intent : new Intent(), PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                        /*点击自动删除消息*/
                .setStyle(style)
                .setDefaults(defaults);
        if (number != 0) {
            builder.setNumber(number);
        }
        notify(context, notifyId, builder.build());

    }

    /**
     * chat notification
     *
     * @param context
     * @param intent
     * @param number
     * @param contentTitle
     * @param content
     * @param notifyId
     */
    public static void notifyChat(Context context, Intent intent, int number,
                              String contentTitle, CharSequence content, int notifyId) {
        if (!ProfileUtil.isShowMessage(context)) {
            return;
        }

        // Chat sound is the system default notification ringtone set through setSound, and this
        // builder applies no defaults flags.
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Bitmap bitmap = ImageUtil.loadImageSync("drawable://2131166251", 144, 144);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(content);

        checkNotifySound(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.push_small)
                        /*设置状态栏的通知图标*/
                .setContentTitle(contentTitle)
                        /*设置通知栏标题*/
                .setContentText(content)
                        /*设置通知栏显示内容*/
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        /*设置消息优先级*/
                .setLargeIcon(bitmap)
                        /*设置通知显示在导航栏的图标*/
                .setTicker(content)
                        /*设置状态栏滚动字幕*/
                .setContentIntent(PendingIntent.getActivity(context,
                        notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                        /*点击自动删除消息*/
                .setStyle(style)
                .setSound(sound);
        if (number != 0) {
            builder.setNumber(number);
        }
        notify(context, notifyId, builder.build());

    }

    /**
     * push notification with big picture
     * 
     * @param context
     * @param intent
     * @param number
     * @param contentTitle
     * @param content
     * @param notifyId
     * @param coverUrl
     */
    public static void notify(final Context context, final Intent intent, final int number,
                              final String contentTitle, final String content, final int notifyId, String coverUrl) {
        // A null or empty coverUrl sends the call straight to the plain Intent variant.
        if (!ProfileUtil.isShowMessage(context)) {
            return;
        }

        if (intent != null) {
            // The marker extra is added to the caller's Intent before either path, so both the
            // picture and plain notifications carry it.
            intent.putExtra("GlobalExtraNotificationClick", true);
        }

        if (coverUrl == null || "".equals(coverUrl)) {
            NotificationUtil.notify(context, intent, number, contentTitle, content, notifyId);
        } else {
            final Bitmap largeIcon = ImageUtil.loadImageSync("drawable://2131166251", 144, 144);

            final NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();

            // Posting happens only inside this callback, after the method has returned. A
            // cancelled load posts nothing, and a failed load posts the plain variant.
            ImageUtil.loadImage(coverUrl, new ImageUtil.ImageLoadingListener() {
                @Override
                public void onLoadingCancelled(String arg0, View arg1) {

                }

                @Override
                public void onLoadingComplete(String arg0, View arg1, Bitmap bitmap) {
                    // The expanded view shows the title, the content as summary text, and the
                    // loaded picture.
                    style.setBigContentTitle(contentTitle).setSummaryText(content).bigPicture(bitmap);

                    // Sound flags are computed when the image arrives, not when the call was made.
                    int defaults = NotificationUtil.checkNotifySound(context);

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.push_small)
                                    /*设置状态栏的通知图标*/
                            .setContentTitle(contentTitle)
                                    /*设置通知栏标题*/
                            .setContentText(content)
                                    /*设置通知栏显示内容*/
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                    /*设置消息优先级*/
                            .setLargeIcon(largeIcon)
                                    /*设置通知显示在导航栏的图标*/
                            .setTicker(content)
                                    /*设置状态栏滚动字幕*/
                            .setContentIntent(PendingIntent.getActivity(context,
                                    notifyId, intent != null ? intent : new Intent(), PendingIntent.FLAG_UPDATE_CURRENT))
                            .setAutoCancel(true)
                                    /*点击自动删除消息*/
                            .setStyle(style)
                            .setDefaults(defaults);
                    if (number != 0) {
                        builder.setNumber(number);
                    }
                    NotificationUtil.notify(context, notifyId, builder.build());
                }

                @Override
                public void onLoadingFailed(String arg0, View arg1, ImageUtil.LoadingFailType arg2) {
                    NotificationUtil.notify(context, intent, number, contentTitle, content, notifyId);
                }

                @Override
                public void onProgressUpdate(String arg0, View arg1, int current, int total) {

                }

                @Override
                public void onLoadingStarted(String arg0, View arg1) {

                }
            });
        }
    }

    /**
     * notify
     *
     * @param context
     * @param notifyId
     * @param notification
     */
    private static void notify(final Context context, int notifyId, final Notification notification) {
        // This check runs again here, which also covers posts made from the image callback after
        // its caller returned.
        if (!ProfileUtil.isShowMessage(context)) {
            return;
        }

        // The event is logged only when Util.isSystemNotificationEnabled returns true; the
        // notification is posted either way.
        if (Util.isSystemNotificationEnabled(context)) {
            StatisticsUtil.onEvent(context, "push", "notification show");
        }

        final NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 5 the tag and notifyId identify the notification. Older versions use the tag's
        // hash as the id, so each post there replaces the previous one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.notify(NOTIFICATION_TAG, notifyId, notification);
        } else {
            nm.notify(NOTIFICATION_TAG.hashCode(), notification);
        }
    }

    /**
     * 取消消息框
     *
     * @param context
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void cancel(final Context context) {
        // Cancels only the tagged notification with id 0; notifications posted under other ids
        // stay.
        final NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            nm.cancel(NOTIFICATION_TAG, 0);
        } else {
            nm.cancel(NOTIFICATION_TAG.hashCode());
        }
    }

    /**
     * 检测通知声音
     *
     * @param context
     * @return
     */
    private static int checkNotifySound(Context context) {
        boolean allowSound = ProfileUtil.isMessageSoundAllowed(context);
        boolean allowVibrate = ProfileUtil.isMessageVibrateAllowed(context);

        // Each allowed preference adds its flag; with both allowed the result is DEFAULT_SOUND |
        // DEFAULT_VIBRATE, and with neither it is 0.
        int sound = (allowSound ? NotificationCompat.DEFAULT_SOUND : 0) | (allowVibrate ? NotificationCompat.DEFAULT_VIBRATE : 0);

        // 获取当前时间
        Time time = new Time();
        // Time.hour is the local hour from 0 to 23.
        time.setToNow();

        // 8点到22点之间开启声音
        if (allowSound && time.hour < 22 && time.hour >= 8) {
            // The window is 8 <= hour < 22, so 21:59 falls inside and 22:00 does not.
            sound |= NotificationCompat.DEFAULT_SOUND;
        }
        return sound;
    }
}
