/*
 * Supplies static methods for screens, views and utilities across the app, covering guide dialogs
 * and sharing, photo upload and deletion, VIP status refresh, consult-chat routing after IM login,
 * rules for live-float and float-controller display, week-view dot visibility, event posting and a
 * foreground notification. Most methods carry an @Insert annotation that names a target class, and
 * all but one of those also set replace = true. Most are stateless and hand straight off to other
 * utilities. The state they share lives in ProfileUtil key values and in UserInforUtil, which the
 * VIP check and the daily splash check both read and write.
 */
package com.garritro.babyhealth.insert;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.SplashActivity;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.prenatalexam.DeletePrenatalExamRecord;
import com.garritro.babyhealth.api.special.FindTopicByKid;
import com.garritro.babyhealth.biz.analysis.DaysRecordActivity;
import com.garritro.babyhealth.biz.consult.ConsultNewActivity;
import com.garritro.babyhealth.biz.consult.ConsultNewChatActivity;
import com.garritro.babyhealth.biz.consult.im.BaseImHelper;
import com.garritro.babyhealth.biz.consult.im.IMCallBack;
import com.garritro.babyhealth.biz.coup.CoupCreateActivity;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.knowledge.util.CollectedOrPraisedGuideUtil;
import com.garritro.babyhealth.biz.lecture.LectureActivity;
import com.garritro.babyhealth.biz.mine.MineBabyInfoActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerActivity;
import com.garritro.babyhealth.biz.musicplayer.PlayerNotificationUtil;
import com.garritro.babyhealth.biz.note.NoteEditActivity;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.babyhealth.biz.photo.ImagePreviewActivity;
import com.garritro.babyhealth.biz.photo.MediaSelectActivity;
import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.photo.util.PhotoUtil;
import com.garritro.babyhealth.biz.record.AddRecordActivity;
import com.garritro.babyhealth.biz.record.RecordHomeActivity;
import com.garritro.babyhealth.biz.record.SoundTimeSwitchActivity;
import com.garritro.babyhealth.biz.regisiterlogin.InitialMemberInfoActivity;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.tool.SleepVoiceActivity;
import com.garritro.babyhealth.biz.tool.ToolsUtil;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.babyhealth.biz.video.HybridImageVideoPlayActivity;
import com.garritro.babyhealth.biz.video.HybridImageVideoPreviewActivity;
import com.garritro.babyhealth.biz.video.VideoExportActivity;
import com.garritro.babyhealth.biz.vip.model.AppointStateEvent;
import com.garritro.babyhealth.biz.virtualmoney.MyVirtualMoneyActivity;
import com.garritro.babyhealth.ui.activity.FullScreenVideoActivity;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.babyhealth.util.DayHasDataUtil;
import com.garritro.babyhealth.util.RecipeUtil;
import com.garritro.biz.floatcontroller.FloatControllerServiceUtil;
import com.garritro.biz.home.HomeUtil;
import com.garritro.biz.lecture.LectureCoreUtil;
import com.garritro.biz.registerlogin.BaseIntroduceActivity;
import com.garritro.biz.registerlogin.BaseResLoginActivity;
import com.garritro.biz.video.VideoSelectActivity;
import com.garritro.biz.vip.VipUtil;
import com.garritro.biz.virtualmoney.VirtualMoneyUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.user.GetUserExtInfo;
import com.garritro.lib.api.user.GetUserExtInfoRspData;
import com.garritro.lib.api.user.MemberVipInfo;
import com.garritro.lib.comment.activity.CommentEditActivity;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.live.room.activity.LiveHomeFragment;
import com.garritro.lib.live.room.util.LiveFloatUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.third.qiniu.util.QiNiuShortVideoUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.dys.widget.DyBabyInfoCardView;
import com.garritro.lib.ui.dys.widget.DyCardCoupView;
import com.garritro.lib.ui.fragment.TitleFragment;
import com.garritro.lib.ui.view.RollingBallView;
import com.garritro.lib.ui.view.WeekView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 插桩补充方法
 */
public class InsertUtil {
    /**
     * 收藏引导
     */
    @Insert(target = DyCardCoupView.class, replace = true)
    public static void showCollectedGuide(Context context, String resource, String tipStrDark, String tipStr) {
        // Forwards the resource and both tip strings unchanged, with an empty string as the final
        // argument.
        CollectedOrPraisedGuideUtil.show(context, resource, tipStrDark, tipStr, "");
    }

    /**
     * 分享引导
     */
    @Insert(target = DyCardCoupView.class, replace = true)
    public static void showShareGuide(Context context, ShareContent shareContent) {
        // Nothing is shared until the guide invokes this callback with a SharePlatform; the
        // captured shareContent and context are then handed to shareToPlatform.
        CollectedOrPraisedGuideUtil.showWithCallback(context, sharePlatform -> {
            shareToPlatform(shareContent, context, sharePlatform);
        });
    }

    /**
     * 上传
     */
    @Insert(target = PhotoUtil.class, replace = true)
    public static void uploadImage(Context context, PhotoVideoBean requestBean, Bitmap cropResultBitmap) {
        // The caller cannot choose a filter: the cropped bitmap is uploaded together with the
        // request bean under QiNiuShortVideoUtil's default filter name.
        QiNiuShortVideoUtil.uploadImageWithFilter(context, requestBean, cropResultBitmap, QiNiuShortVideoUtil.getDefaultFilterName());
    }

    /**
     * VIP
     */
    @Insert(target = VipUtil.class, replace = true)
    public static void checkVipStatus(Context context) {
        LogUtil.d("InsertUtil checkVipStatus");
        // Delegates with a null listener, so the profile flag and the stored user info are still
        // refreshed but no one is told the result.
        checkVipStatusWithListener(context, null);
    }

    /**
     * checkVipStatus
     */
    @Insert(target = VipUtil.class, replace = true)
    public static void checkVipStatusWithListener(final Context context, final VipUtil.OnResponseListener responseListener) {
        LogUtil.d("InsertUtil checkVipStatus with listener");
        // Guests send no request at all; the stored VIP flag keeps its old value and any listener
        // is never called.
        if (UserInforUtil.isGuest()) {
            return;
        }
        // The flag, the listener and the user info are touched only inside this response listener,
        // not in the method body.
        new GetUserExtInfo().request(context, new APIBase.ResponseListener<GetUserExtInfoRspData>() {
            @Override
            public void onSuccess(GetUserExtInfoRspData dataList, String text, String url, String tip, boolean success) {
                // A response with success false, or with null data, ends the callback before
                // anything is written, so the previously stored VIP flag stays in effect.
                if (!success || dataList == null) {
                    return;
                }
                MemberVipInfo vipInfo = dataList.getVipInfo();
                // Only a status of exactly 1 counts as VIP. Missing vip info gives false, and so
                // does any other status, such as 0 or 2.
                boolean isVip = vipInfo != null && vipInfo.getVipStatus() == 1;
                LogUtil.d("InsertUtil checkVipStatus with listener isVip[" + isVip + "]");
                // The profile is written before the listener runs, so a listener that reads
                // ProfileUtil already sees the new value.
                ProfileUtil.setIsVip(context, isVip);
                if (responseListener != null) {
                    responseListener.onResponse(isVip);
                }
                // The whole response is saved as extended user info only after the listener has
                // been notified.
                UserInforUtil.updateExtUserInfo(dataList);
            }

            // A failed request changes nothing and calls no listener, so a caller waiting on
            // onResponse hears nothing back.
            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * 路由
     */
    @Insert(target = RouterUtil.class, replace = true)
    public static void routeAfterLogin(final Context context, final String url, final Serializable bundle,
                                       final String title, final String referer, final ArrayList<PosPhotoBean> previews,
                                       final String action, final boolean flag) {
        /**
         * 已登录直接跳转
         */
        if (BaseImHelper.getInstance(context).isLoggedIn()) {
            // When the IM helper reports it is logged in, the chat opens at once and every
            // argument is passed through unchanged.
            RouterUtil.openConsultChat(context, url, bundle, title, referer, previews, action, flag);
        } else {
            // Otherwise a loading dialog is shown while IM login runs, and opening the chat waits
            // for the login callback.
            DialogUtil.showLoadingDialog(context, "页面跳转中，请稍后");
            /**
             * 登录后跳转
             */
            BaseImHelper.getInstance(context).login(new IMCallBack() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    // Login failure still opens the chat with the same arguments, so the page is
                    // reached whether or not IM login succeeds.
                    RouterUtil.openConsultChat(context, url, bundle, title, referer, previews, action, flag);
                }

                @Override
                public void onSuccess() {
                    // This is the same call as in onError; both outcomes end in openConsultChat.
                    RouterUtil.openConsultChat(context, url, bundle, title, referer, previews, action, flag);
                }
            });
        }
    }

    /**
     * Deletes prenatal exam records by their ids. On success it broadcasts the ids and reports pos
     * to the callback. progressView is cancelled in every callback.
     */
    @Insert(target = PhotoUtil.class, replace = true)
    public static void deletePrenatalExamRecords(Context context, View progressView, int pos, List<Integer> idList, PhotoUtil.OnDeleteCallback onDeleteCallback) {
        DeletePrenatalExamRecord deleteRequest = new DeletePrenatalExamRecord(idList);
        deleteRequest.request(context, true, new APIBase.ResponseListener<DeletePrenatalExamRecord.DeletePrenatalExamRecordRsp>() {
            @Override
            public void onSuccess(DeletePrenatalExamRecord.DeletePrenatalExamRecordRsp dataList, String text, String url, String tip, boolean success) {
                // This cancel comes first, so the progress view closes even when the response
                // reports success false.
                DialogUtil.cancelDialog(progressView);
                if (success) {
                    // Only a successful response broadcasts the deleted ids and notifies the
                    // callback; with success false, neither happens.
                    BroadcastUtil.sendDelExamImage(context, idList);
                    if (onDeleteCallback != null) {
                        // Reports the caller's pos, which is separate from the ids that were
                        // deleted.
                        onDeleteCallback.onPhotoDeleted(pos);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failure only closes the progress view; the callback is not told.
                DialogUtil.cancelDialog(progressView);
            }
        });
    }

    /**
     * 获取当前课程ID
     */
    @Insert(target = LectureCoreUtil.class, replace = true)
    public static int getLectureCode() {
        // Reads LectureActivity's static field directly, so the result is whatever value that
        // field last held.
        return LectureActivity.currentLectureId;
    }

    /**
     * Returns the icon string for the two data types checked in order. Any other object, including
     * null, gives null because instanceof is false for null.
     */
    @Insert(target = RollingBallView.class, replace = true)
    public static String getUserIcon2(Object data) {
        if (data instanceof HomeIndexRequest.DiscussComment) {
            return ((HomeIndexRequest.DiscussComment) data).getUserIcon();
        }
        if (data instanceof FindTopicByKid.Readusinfo) {
            return ((FindTopicByKid.Readusinfo) data).getUico();
        }
        return null;
    }

    /**
     * 分享到所选平台并统计
     */
    private static void shareToPlatform(ShareContent shareContent, Context context, SharePlatform platform) {
        String from = "";
        // A null shareContent skips both the share and the statistics event.
        if (shareContent != null) {
            // The map holds exactly two keys, "from" and "platformShare_var", and both get
            // empty-string values in this method.
            Map<String, Object> params = new HashMap<>();
            params.put("from", from);
            String platformShareVar = "";
            // Each listed case casts context to Activity, so context must be an Activity for these
            // platforms. Any other SharePlatform value shares nothing but still sends the event.
            switch (platform) {
                case WEIXIN:
                    platformShareVar = "";
                    ShareUtil.postWeixin((Activity) context, shareContent, null);
                    break;
                case WEIXIN_CIRCLE:
                    platformShareVar = "";
                    ShareUtil.postWeixinCircle((Activity) context, shareContent, null);
                    break;
                case SINA_WEIBO:
                    platformShareVar = "";
                    ShareUtil.postSinaWeibo((Activity) context, shareContent, null);
                    break;
            }
            params.put("platformShare_var", platformShareVar);
            // The "collect_share" event is sent only after the platform share call returns.
            StatisticsUtil.onGioEventMap("collect_share", params);
        }
    }

    /**
     * 获取主Tab index
     */
    @Insert(target = HomeUtil.class, replace = true)
    public static int getMainTabIndex(Context context) {
        // -1 is the result for any context that is not a MainActivity, including null and
        // services; for a MainActivity it is the currently selected tab index.
        int ret = -1;
        if (context instanceof MainActivity) {
            ret = ((MainActivity) context).getCurSelectTabIndex();
        }
        return ret;
    }

    /**
     * 是否显示小窗播放
     */
    @Insert(target = LiveFloatUtil.class, replace = true)
    public static boolean canShowLiveFloat(Activity activity) {
        // Read once up front, because pregnancy only affects the DaysRecordActivity condition.
        boolean isPregnant = UserInforUtil.isPregnant();
        // Returns true only for an activity that is non-null, not finishing, and an instance of
        // one of the listed types or a subclass of one. For example, a RecordHomeActivity gives
        // true and a MainActivity gives false. DaysRecordActivity gives true only for a pregnant
        // user.
        return activity != null && !activity.isFinishing() && (
                activity instanceof ImagePreviewActivity
                        || activity instanceof BaseResLoginActivity
                        || activity instanceof InitialMemberInfoActivity
                        || activity instanceof CaptureImageSelectActivity
                        || activity instanceof HybridImageVideoPreviewActivity
                        || activity instanceof HybridImageVideoPlayActivity
                        || activity instanceof SoundTimeSwitchActivity
                        || activity instanceof VideoExportActivity
                        || activity instanceof MediaSelectActivity
                        || activity instanceof CoupCreateActivity
                        || activity instanceof NoteEditActivity
                        || activity instanceof SplashActivity
                        || activity instanceof MusicPlayerActivity
                        || activity instanceof AddRecordActivity
                        || activity instanceof CommentEditActivity
                        || activity instanceof RecordHomeActivity
                        || activity instanceof SleepVoiceActivity
                        || activity instanceof ConsultNewActivity
                        || activity instanceof FullScreenVideoActivity
                        || (isPregnant && activity instanceof DaysRecordActivity)
                        || activity instanceof BaseIntroduceActivity
                        || activity instanceof VideoSelectActivity
                        || activity instanceof ConsultNewChatActivity
        );
    }

    @Insert(target = HomeUtil.class, replace = true)
    public static boolean isMainActivity(Context context) {
        // True for MainActivity and any subclass; false for null or any other context.
        return context instanceof MainActivity;
    }

    /**
     * 虚拟打赏
     */
    @Insert(target = VirtualMoneyUtil.class, replace = true)
    public static boolean isVirtualMoneyPage(Context context) {
        // Both conditions must hold: a MyVirtualMoneyActivity whose isFromSign() returns false
        // still gives false.
        return context instanceof MyVirtualMoneyActivity && ((MyVirtualMoneyActivity) context).isFromSign();
    }

    @Insert(target = FloatControllerServiceUtil.class, replace = true)
    public static boolean canShowFloatController(Context context) {
        // Every context except a BaseResLoginActivity or a subclass gives true, and null gives
        // true as well.
        return !(context instanceof BaseResLoginActivity);
    }

    /**
     * This is the only annotated method here without replace = true; it forwards its three
     * arguments unchanged to FloatControllerService.
     */
    @Insert(target = FloatControllerServiceUtil.class)
    public static void startFloatController(Context context, boolean yes, int keepEnable) {
        FloatControllerService.startFloatService(context, yes, keepEnable);
    }

    @Insert(target = Util.class, replace = true)
    public static void logoutIM(Context context) {
        LogUtil.d("", "im退出登录 logoutIM logout ");
        // Logs out the IM helper obtained from this context, passing the fixed argument "-1".
        BaseImHelper.getInstance(context).logout("-1");
    }

    /**
     * Opens the splash screen at most once per calendar day, using the timestamp stored under
     * "foreground_splash_ad" as the record of the last showing.
     */
    public static void showForegroundSplashAd(Application application) {
        // Runs for guests and for users with a positive id; anyone else with an id of 0 or less
        // gets no splash.
        if (UserInforUtil.isGuest() || UserInforUtil.getUserId() > 0) {
            // The cast requires the application to be a BaseApplication.
            Activity activity = ((BaseApplication) application).getLastCreatedActivity();
            // With no last-created activity, or when that activity is already a SplashActivity,
            // nothing opens and the stored time is left as it is.
            if (activity != null && !(activity instanceof SplashActivity)) {
                String splashAd = ProfileUtil.getKeyValue("foreground_splash_ad");
                long time = System.currentTimeMillis();
                // An empty stored value, or one from a different day, lets the splash open. For
                // example, a timestamp stored yesterday gives isSameDay false, so the splash
                // shows. A second call later today finds the same day and skips.
                if (TextUtils.isEmpty(splashAd) || !DateTimeUtil.isSameDay(time, Util.parseLong(splashAd))) {
                    // The new time is stored before the splash opens, so later calls on the same
                    // day find it.
                    ProfileUtil.setKeyValue("foreground_splash_ad", String.valueOf(time));
                    RouterUtil.openSplashScreen(true);
                }
            }
        }
    }

    /**
     * isPhotoEnabled
     */
    @Insert(target = PhotoUtil.class, replace = true)
    public static boolean isPhotoEnabled() {
        // Returns false on every call, so the replaced check never reports photos as enabled.
        return false;
    }

    /**
     * BaseActivity
     */
    @Insert(target = BaseActivity.class, name = "isShowTitleDivider", replace = true)
    public static boolean isBaseActivityTitleDivider() {
        // Returns true for every call; the annotation's name targets isShowTitleDivider on
        // BaseActivity.
        return true;
    }

    /**
     * TitleFragment
     */
    @Insert(target = TitleFragment.class, name = "isShowTitleDivider", replace = true)
    public static boolean isTitleFragmentTitleDivider() {
        // Same as the BaseActivity variant, targeting TitleFragment's isShowTitleDivider.
        return true;
    }

    /**
     * 查看小宝信息
     */
    @Insert(target = DyBabyInfoCardView.class, replace = true)
    public static void openBabyInfo(Context context) {
        // Opens the baby info page for the current child, with 0 as the second argument.
        MineBabyInfoActivity.launch(context, 0, UserInforUtil.getCurChild());
    }

    /**
     * 小工具
     */
    @Insert(target = ToolsUtil.class, replace = true)
    public static void openTool(Context context, String key) {
        // Does not open a page here; it posts a tool update event for the given key through
        // ToolUtil.
        ToolUtil.postUpdateToolEvent(context, key);
    }

    /**
     * 周星期打点
     */
    @Insert(target = WeekView.class, replace = true)
    public static void updateWeekDataVisibility(View loading, View temperature, View weight, View days, final String date) {
        // Pregnancy is read from ProfileUtil here, while canShowLiveFloat reads
        // UserInforUtil.isPregnant.
        boolean isPregnant = ProfileUtil.isPregnant(BaseApplication.getContext());
        // In pregnancy mode, temperature and weight are always hidden, so only the record and
        // pregnancy-medicine dots can show.
        if (isPregnant) {
            if (DayHasDataUtil.hasRecord(date)) {
                loading.setVisibility(View.VISIBLE);
            } else {
                loading.setVisibility(View.GONE);

            }
            temperature.setVisibility(View.GONE);
            weight.setVisibility(View.GONE);
            if (DayHasDataUtil.hasPregnancyMedicine(date)) {
                days.setVisibility(View.VISIBLE);
            } else {
                days.setVisibility(View.GONE);
            }
        } else {
            // Outside pregnancy, each view follows its own check: loading uses hasRecord,
            // temperature uses hasGrow, weight uses hasMedicine and days uses
            // hasPregnancyMedicine.
            if (DayHasDataUtil.hasRecord(date)) {
                loading.setVisibility(View.VISIBLE);
            } else {
                loading.setVisibility(View.GONE);

            }
            if (DayHasDataUtil.hasGrow(date)) {
                temperature.setVisibility(View.VISIBLE);
            } else {
                temperature.setVisibility(View.GONE);
            }
            // Example: for a date with only a record and a medicine entry, loading and weight
            // become VISIBLE and temperature and days become GONE.
            if (DayHasDataUtil.hasMedicine(date)) {
                weight.setVisibility(View.VISIBLE);
            } else {
                weight.setVisibility(View.GONE);
            }
            if (DayHasDataUtil.hasPregnancyMedicine(date)) {
                days.setVisibility(View.VISIBLE);
            } else {
                days.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 饮食打点
     */
    @Insert(target = WeekView.class, replace = true)
    public static void updateWeekRecipeVisibility(View foodLoading, View temperature, View weight, View days, String date) {
        // The three non-food views are hidden on every call, so only the food dot can appear in
        // recipe mode.
        temperature.setVisibility(View.GONE);
        weight.setVisibility(View.GONE);
        days.setVisibility(View.GONE);
        // The food dot is visible exactly when RecipeUtil finds food records for the date.
        if (RecipeUtil.hasFoodRecords(date)) {
            foodLoading.setVisibility(View.VISIBLE);
        } else {
            foodLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 发送预约成功事件
     */
    @Insert(target = LiveHomeFragment.class, replace = true)
    public static void postAppointEvent() {
        // Builds a new event on each call, with success set to true and type set to 2, and posts
        // it through EventBusUtil.
        AppointStateEvent mAppointStateEvent = new AppointStateEvent();
        mAppointStateEvent.setAppointSuccess(true);
        mAppointStateEvent.setAppointType(2);
        EventBusUtil.post(mAppointStateEvent);
    }

    /**
     * 前台播放
     */
    @Insert(target = LiveFloatUtil.class, replace = true)
    public static void showForegroundNotification(Context context, String extra, String title, String bootFrom) {
        // Any Throwable from building or starting the notification is caught and only printed, so
        // the caller never sees a failure.
        try {
            // The notification is built from an empty Intent together with title and bootFrom.
            Notification notification = PlayerNotificationUtil.buildNotification(context, new Intent(), title, bootFrom);
            // Only a Service context is moved to the foreground, using notification id 1; for any
            // other context, the notification is built and then dropped.
            if (context instanceof Service) {
                ((Service) context).startForeground(1, notification);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
