/*
 * Routes incoming push payloads to either a system notification or a directly started screen, and
 * forwards setup and reconnect calls to the GetuiPushUtil and UmengPushUtil helpers.
 * processPushMessage parses the JSON into PushBean, records it through UserDatabaseUtil, then
 * picks an Intent by the message type t and, for type 2, by the content type ctype. Every routed
 * path ends in notify, which posts through NotificationUtil when autoOpenStart is true or starts
 * the activity at once when it is false. The jumpTo overloads and getJumpIntent turn a prefixed
 * page string into an Intent for that same notify step.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.feedback.FeedbackUtil;
import com.garritro.biz.lecture.LectureCoreUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.third.RyImUtil;
import com.garritro.lib.third.getui.push.GetuiPushUtil;
import com.garritro.lib.third.umeng.push.UmengPushUtil;
import com.garritro.lib.ui.fragment.WebViewFragment;
import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

public class PushUtil {
    private static final String TAG = "PushUtil";
    public static final String EXTRA_MESSAGE = "Message";
    public final static String EXTRA_PUSH_TYPE = "PushType";

    /**
     * Both values are built from the package name when the class is first loaded, so
     * BaseApplication must already hold a context by then; BROADCAST_PUSH_PERMISSION is the
     * receiver permission that sendPushBroadcast requires.
     */
    public static final String BROADCAST_ACTION = BaseApplication.getContext().getPackageName() + ".umengpush";
    public static final String BROADCAST_PUSH_PERMISSION = BaseApplication.getContext().getPackageName() + ".push";


    /**
     * ctype value whose content is itself a JSON SkipModel, handled alongside the literal ctype
     * values 1, 2 and 3 in processPushMessage.
     */
    public static final int CONTENT_TYPE_SKIP_MODULE = 50;

    /**
     * Gson maps the nested c object of a push payload onto these fields by name;
     * processPushMessage reads ctype, content, title and desc, and fills an empty desc with the
     * app name before use.
     */
    public static class PushContent {

        /**
         * ctype=1是跳转，2是H5跳转
         */
        int ctype;
        /**
         * content详情
         */
        String content;

        /**
         * 通知栏标题
         */
        public String title;

        /**
         * 通知栏副标题
         */
        String desc;

        int cid;
        int cmtid;
        int kid;
        int type;
    }

    /**
     * Top-level push payload, parsed by Gson and stored by ORMLite in push_history; only fields
     * carrying DatabaseField become columns, so img and c live in memory only.
     */
    @DatabaseTable(tableName = "push_history")
    public static class PushBean {

        /**
         * 数据库自增ID
         */
        @DatabaseField(generatedId = true)
        public int local_id;

        /**
         * 推送ID
         */
        @DatabaseField(canBeNull = true)
        public int id;

        // push封面加载
        public String img;

        /**
         * Message type that selects the branch in processPushMessage: 1 message list, 2 content
         * chosen by ctype, 3 launch the app, 4 feedback.
         */
        @DatabaseField(canBeNull = true)
        public int t;

        /**
         * Set to the arrival time just before saving; it is not read from the payload.
         */
        @DatabaseField(canBeNull = true)
        public long local_ts;

        public PushContent c;
    }

    public static void pausePush(final Context context) {

    }

    public static void resumePush(final Context context) {

    }

    public static void init(final Context context, String key) {
        UmengPushUtil.init(context, key);
    }

    public static void initAfterGrantedInSubProcess(Context context, String secret, String key) {
        UmengPushUtil.initAfterGrantedInSubProcess(context, secret, key);
    }

    public static void rebindClient(Context context) {
        GetuiPushUtil.rebindClient(context);
        UmengPushUtil.rebindClient(context);
    }

    public static void reconnect(Context context) {
        GetuiPushUtil.reconnect(context);
        UmengPushUtil.reconnect(context);
    }

    /**
     * Built from the user id, current child id, channel and today's date as yyyy-MM-dd, so for
     * fixed ids and channel the tag changes once a day.
     */
    public static String genRebindClientTag(String channel) {
        // <userId, bid, channel, date>
        return UserInforUtil.getUserId() + UserInforUtil.getCurChildId() + channel + DateTimeUtil.format("yyyy-MM-dd", DateTimeUtil.getCurrentTimestamp());
    }

    public static void recordNotificationEvent(final String intent) {
        RyImUtil.recordNotificationEvent(intent);
    }

    /**
     * Shorthand for a push arriving in the background: autoOpenStart and clickFromPush are both
     * true, so the outcome is a notification plus both statistics events.
     */
    public static void processPushMessage(final Context context, String message, String channel) {
        processPushMessage(context, message, channel, true, true);
    }

    public static void initAfterUserAgree(final Context context) {
        GetuiPushUtil.initAfterUserAgree(context);
        UmengPushUtil.initAfterUserAgree(context);
    }

    /**
     * Does nothing for a null or empty message. A payload Gson cannot parse, or one without a c
     * object, throws inside the try and is only logged; in the second case the bean has already
     * been saved. autoOpenStart chooses notification (true) or direct launch (false) in notify and
     * also gates the statistics events.
     */
    public static void processPushMessage(final Context context, String message, String channel, boolean autoOpenStart, boolean clickFromPush) {
        if (!TextUtils.isEmpty(message)) {
            try {
                PushBean push = new Gson().fromJson(message, PushBean.class);
                if (autoOpenStart) {
                    // This all-pushes event fires for every parsed payload, before the duplicate
                    // check below.
                    StatisticsUtil.onEvent(context, "push", "push全部-" + channel, push.id + "");
                }

                // 历史存储时用户记录推送的时效性
                push.local_ts = DateTimeUtil.getCurrentTimestamp();
                String pushId = push.id + "";
                // local_ts is set first so the saved row carries the arrival time; all routing
                // below runs only when this call returns false.
                boolean isPushExist = UserDatabaseUtil.checkAndSavePushBean(context, push);
                if (!isPushExist) {
                    // Filling an empty subtitle with the app name here means every later notify
                    // call in this method gets a non-empty desc.
                    if (TextUtils.isEmpty(push.c.desc)) {
                        push.c.desc = context.getResources().getString(R.string.app_name);
                    }
                    if (autoOpenStart) {
                        // The arrival event counts only pushes that passed the check above.
                        StatisticsUtil.onEvent(context, "push", "push到达-" + channel, pushId);
                    }
                    int messageType = push.t;
                    if (1 == messageType) {
                        // The click extras are added before notify so they travel inside the
                        // Intent the notification will fire.
                        Intent intent = RouterUtil.getMessageListIntent(context, 1);
                        updatePushClickIntent(autoOpenStart, intent, channel, message, push.c.desc, pushId, clickFromPush);

                        notify(context, intent, 0, push.c.desc, push.c.title, push.id, push.img, autoOpenStart, message, pushId);
                    } else if (2 == messageType) {
                        int ctype = push.c.ctype;
                        if (1 == ctype) {
                            // For ctype 1 the content is a page string for getJumpIntent; message
                            // and channel go into the channel and pushType slots so
                            // updatePushClickIntent later receives them in its own parameter
                            // order.
                            jumpTo(context, push.c.desc, push.c.content, push.c.title, push.id, push.img, autoOpenStart, "PUSH", message, pushId, channel, clickFromPush);
                        } else if (2 == ctype) {
                            String url = push.c.content;
                            Intent intent = RouterUtil.getWebIntentFromBundle(context, WebViewFragment.createArguments(push.c.title, url));
                            updatePushClickIntent(autoOpenStart, intent, channel, message, push.c.desc, pushId, clickFromPush);
                            // 点击通知在新的任务栈中打开
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            notify(context, intent, 0, push.c.desc, push.c.title, push.id, push.img, autoOpenStart, message, pushId);
                        } else if (3 == ctype) {
                            // For ctype 3 the content goes unchanged to the VIP purchase Intent.
                            Intent intent = RouterUtil.getVipBuyIntent(context, push.c.content);
                            updatePushClickIntent(autoOpenStart, intent, channel, message, push.c.desc, pushId, clickFromPush);

                            notify(context, intent, 0, push.c.desc, push.c.title, push.id, push.img, autoOpenStart, message, pushId);
                        } else if (CONTENT_TYPE_SKIP_MODULE == ctype) {
                            // content holds a second JSON document; a parse failure here is logged
                            // and no notification is posted.
                            try {
                                // 跳转新版跳转模块
                                SkipModel model = new Gson().fromJson(push.c.content, SkipModel.class);
                                if (model != null) {
                                    model.setFrom("PUSH");
                                    Intent intent = ComponentModelUtil.getPushIntentInternal(context, model, push, autoOpenStart);
                                    // A null Intent from ComponentModelUtil ends this branch
                                    // without any notification.
                                    if (intent != null) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("from", "PUSH");
                                        // When the model carries data with a non-zero type, that
                                        // data's desc replaces the payload's desc as the
                                        // notification subtitle.
                                        if (model.getData() != null && model.getData().getType() != 0) {
                                            updatePushClickIntent(autoOpenStart, intent, channel, message, model.getData().getDesc(), pushId, clickFromPush);
                                            notify(context, intent, 0, model.getData().getDesc(), push.c.title, push.id, push.img, autoOpenStart, message, pushId);
                                        } else {
                                            updatePushClickIntent(autoOpenStart, intent, channel, message, push.c.desc, pushId, clickFromPush);
                                            notify(context, intent, 0, push.c.desc, push.c.title, push.id, push.img, autoOpenStart, message, pushId);
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (3 == messageType) {
                        //打开app
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        // Type 3 starts the launcher activity directly, with no notification and
                        // regardless of autoOpenStart; CLEAR_TOP removes activities stacked above
                        // an existing instance of it.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(launchIntent);
                    } else if (4 == messageType) {

                        // Type 4 posts a notification only when FeedbackUtil reports its screen is
                        // not active on top; the broadcast below is sent in both cases.
                        if (!FeedbackUtil.isTopActivityActive()) {
                            Intent intent = RouterUtil.getFeedbackIntent(context);
                            updatePushClickIntent(autoOpenStart, intent, channel, message, push.c.desc, pushId, clickFromPush);

                            notify(context, intent, 0, push.c.desc, push.c.title, push.id, push.img, autoOpenStart, message, pushId);
                        }

                        BaseBroadcastUtil.sendBroadcastFeedbackNewMessage(context);

                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Convenience overload: the app name becomes the subtitle, with a null channel and an empty
     * push id.
     */
    public static void jumpTo(Context context, String toPage, String title, int id, String img, boolean autoOpenStart, String from) {
        jumpTo(context, context.getResources().getString(R.string.app_name), toPage, title, id, img, autoOpenStart, from, null, "");
    }

    public static void jumpTo(Context context, String toPage, String title, int id, String img, boolean autoOpenStart, String from, String pushId) {
        jumpTo(context, context.getResources().getString(R.string.app_name), toPage, title, id, img, autoOpenStart, from, null, pushId);
    }

    /**
     * Leaves pushType null and clickFromPush false, so updatePushClickIntent never adds its click
     * extras on this path.
     */
    public static void jumpTo(Context context, String desc, String toPage, String title, int id, String img, boolean autoOpenStart, String from, String channel, String pushId) {
        jumpTo(context, desc, toPage, title, id, img, autoOpenStart, from, channel, pushId, null, false);
    }

    /**
     * An empty toPage does nothing. click_from_push is set here on every resolved Intent, so it is
     * present even when updatePushClickIntent skips its block.
     */
    private static void jumpTo(Context context, String desc, String toPage, String title, int id, String img, boolean autoOpenStart, String from, String channel, String pushId, String pushType, boolean clickFromPush) {
        if(!TextUtils.isEmpty(toPage)) {
            Intent intent = getJumpIntent(context, null, toPage, autoOpenStart, from);
            if (intent != null) {
                intent.putExtra("click_from_push", clickFromPush);
            }
            jumpTo(context, intent, desc, title, id, img, autoOpenStart, from, channel, pushId, pushType, clickFromPush);
        }
    }

    /**
     * A null model or an empty getToUrl does nothing; otherwise the model's from value drives the
     * from and refer extras and the app name is the subtitle.
     */
    public static void jumpTo(Context context, SkipModel model, String title, int id, String img, boolean autoOpenStart) {
        if (model == null) {
            return;
        }
        String toPage = model.getToUrl();
        if (!TextUtils.isEmpty(toPage)) {
            String from = model.getFrom();
            String desc = context.getResources().getString(R.string.app_name);
            jumpTo(context, getJumpIntent(context, model, toPage, autoOpenStart, from), desc, title, id, img, autoOpenStart, from, null, "", null);
        }
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param intent        跳转的Intent
     * @param desc          副标题描述
     * @param title         主标题
     * @param id            推送ID
     * @param img           推送图片
     * @param autoOpenStart true 时发出通知，false 时直接打开页面
     */
    private static void jumpTo(Context context, Intent intent, String desc, String title, int id, String img, boolean autoOpenStart, String from, String channel, String pushId, String pushType) {
        // Defaults clickFromPush to false.
        jumpTo(context, intent, desc, title, id, img, autoOpenStart, from, channel, pushId, pushType, false);
    }

    /**
     * Skips everything for a null Intent, such as a zt_ page or an unknown prefix. from is always
     * overwritten from the event type, while refer is written only when absent, so a refer set
     * while building the Intent survives. pushType fills updatePushClickIntent's channel parameter
     * and channel fills its message parameter.
     */
    private static void jumpTo(Context context, Intent intent, String desc, String title, int id, String img, boolean autoOpenStart, String from, String channel, String pushId, String pushType, final boolean clickFromPush) {
        if (intent != null) {
            intent.putExtra("from", StatisticsUtil.getFromByEventType(from));
            if (!intent.hasExtra("refer")) {
                intent.putExtra("refer", StatisticsUtil.getFromByEventType(from));
            }
            updatePushClickIntent(autoOpenStart, intent, pushType, channel, desc, pushId, clickFromPush);

            notify(context, intent, 0, desc, title, id, img, autoOpenStart, channel, pushId);
        }
    }


    /**
     * Spaces are stripped first, so "qd_ 15" becomes "qd_15" and yields the sign detail Intent for
     * id 15. The five longer prefixes match case-insensitively, while the one-letter prefixes use
     * startsWith and are case-sensitive. An unmatched prefix leaves the result null.
     */
    private static Intent getJumpIntent(Context context, SkipModel model, String toPage, boolean autoOpenStart, String from) {
        Intent intent = null;
        toPage = toPage.replace(" ", "");
        if (Util.startsWithIgnoreCase(toPage, "nbnc_")) {
            intent = RouterUtil.getRecipeCategoryIntent(context, 1);
        } else if (Util.startsWithIgnoreCase(toPage, "fs_")) {
            intent = RouterUtil.getRecipeListIntent(context);
        } else if (Util.startsWithIgnoreCase(toPage, "zt_")) {
            // zt_ 不跳转
        } else if (Util.startsWithIgnoreCase(toPage, "qd_")) {
            intent = RouterUtil.getSignDetailIntent(context, Util.parseInt(toPage.substring(3)));
        } else if (Util.startsWithIgnoreCase(toPage, "ymall_")) {
            // After ymall_ is stripped, the remainder is passed on whole and is also searched for
            // a goodsId parameter.
            toPage = toPage.substring(6);
            intent = RouterUtil.getGoodsDetailIntent(context, Util.parseInt(Util.getQueryParameter(toPage, "goodsId")), "商品详情", toPage);
        } else if (toPage.length() > 2) {
            String content = toPage.substring(2);
            if (!TextUtils.isEmpty(content)) {
                if (toPage.startsWith("k_")) {
                    intent = RouterUtil.getKnowledgeDetailIntent(context, content, true, true, 0, from);
                } else if (toPage.startsWith("c_")) {
                    intent = RouterUtil.getCoupDetailIntent(context, content, from);
                } else if (toPage.startsWith("t_")) {
                    intent = RouterUtil.getTaskDetailIntent(context, content, null);
                } else if (toPage.startsWith("b_")) {
                    intent = RouterUtil.getCourseDetailIntent(context, content, "开机屏");
                } else if (toPage.startsWith("a_")) {
                    intent = RouterUtil.getAudioKnowledgeIntent(context, content);
                } else if (toPage.startsWith("l_")) {
                    int id = Util.parseInt(content);
                    LogUtil.debug("lecture push id : " + content);
                    // 与 LectureCoreUtil 中记录的直播相同且 autoOpenStart 为 true 时不跳转
                    if(id == LectureCoreUtil.getLectureInsertCount() && autoOpenStart){
                        // Returning null here makes jumpTo skip the notification entirely.
                        return null;
                    }
                    intent = RouterUtil.getLectureIntentById(context, id);
                } else if (toPage.startsWith("v_")) {
                    intent = RouterUtil.getVaccineDetailIntent(context, content);
                }
            }
        }

        // SkipModel extras are attached only when both a model and a resolved Intent exist; the
        // casts need the model's lists to be ArrayList instances or null, otherwise a
        // ClassCastException is thrown.
        if (intent != null && model != null) {
            intent.putStringArrayListExtra("create", (ArrayList<String>) model.getCreate());
            intent.putStringArrayListExtra("destory", (ArrayList<String>) model.getDestroy());
            if (model.getCytss() != null) {
                intent.putExtra("cytss", Util.getJson(model.getCytss()));
            }
        }

        return intent;
    }

    /**
     * Adds the GlobalExtraNotification extras only when autoOpenStart is false, the Intent is
     * non-null and channel equals one of the four listed names, so a background push with
     * autoOpenStart true never gets them. A null message is stored as an empty string.
     */
    private static void updatePushClickIntent(boolean autoOpenStart, Intent intent, String channel, String message, String desc, String pushId, boolean clickFromPush) {
        if (!autoOpenStart &&
                ("huawei".equals(channel) ||
                        "xiaomi".equals(channel) ||
                        "oppo".equals(channel) ||
                        "vivo".equals(channel)) && intent != null) {
            intent.putExtra("GlobalExtraNotificationContent", message == null ? "" : message);
            intent.putExtra("GlobalExtraNotificationClick", true);
            intent.putExtra("GlobalExtraNotificationTitle", desc);
            intent.putExtra("GlobalExtraNotificationPushId", pushId);
            intent.putExtra("click_from_push", clickFromPush);
        }
    }

    /**
     * Passes a null channel and an empty push id.
     */
    public static void notify(Context context, Intent intent, int requestCode, String desc, String title, int id, String img, boolean autoOpenStart) {
        notify(context, intent, requestCode, desc, title, id, img, autoOpenStart, null, "");
    }

    /**
     * Writes click_from_push first, then continues with a null channel.
     */
    public static void notify(Context context, Intent intent, int requestCode, String desc, String title, int id, String img, boolean autoOpenStart, boolean clickFromPush, String pushId) {
        if (intent != null) {
            intent.putExtra("click_from_push", clickFromPush);
        }
        notify(context, intent, requestCode, desc, title, id, img, autoOpenStart, null, pushId);
    }

    public static void notify(Context context, Intent intent, int requestCode, String desc, String title, int id, String img, boolean autoOpenStart, String channel, String pushId) {
        // When true, it fills an empty desc with the app name and posts through NotificationUtil
        // with request code 0. When false, it starts the Intent at once in a new task kept out of
        // recents, which needs a non-null Intent.
        if (autoOpenStart) {
            if (TextUtils.isEmpty(desc)) {
                desc = context.getResources().getString(R.string.app_name);
            }
            NotificationUtil.notify(context, intent, 0, desc, title, id, img, channel, pushId);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }
    }

    /**
     * 发送带权限的推送广播
     */
    public static void sendPushBroadcast(Context context, String messsage, String messageType) {
        // Only receivers holding BROADCAST_PUSH_PERMISSION get it; message and type travel under
        // EXTRA_MESSAGE and EXTRA_PUSH_TYPE.
        Intent sIntent = new Intent(BROADCAST_ACTION);
        sIntent.putExtra(EXTRA_MESSAGE, messsage);
        sIntent.putExtra(EXTRA_PUSH_TYPE, messageType);
        context.sendBroadcast(sIntent, BROADCAST_PUSH_PERMISSION);
    }
}
