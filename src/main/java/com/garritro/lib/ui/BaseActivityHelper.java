/*
 * Carries lifecycle work shared by activities: the owning activity forwards its create, start,
 * resume, pause, stop and destroy callbacks to the matching onActivity methods, which all act on
 * one stored Activity. On create it injects routing, reconnects push, builds a screenshot listener
 * that crops the status bar and opens a share screen, reports notification and ad click extras,
 * and registers a receiver that finishes the activity on exit or logout broadcasts. Resume and
 * pause start and stop the screenshot listener and report statistics, while start and stop
 * register and drop a time receiver that refreshes the skin mode. onActivityCreate must run before
 * onActivityDestroy so the receiver it registers is the one that gets unregistered.
 */
package com.garritro.lib.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garritro.lib.api.commercial.ClickAd;
import com.garritro.lib.constants.Url;
import com.garritro.lib.model.YxySourceModelUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.ScreenShotListener;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BaseActivityHelper {

    private final static String TAG = "BaseActivityHelper";

    private Activity activity = null;

    /**
     * When false, a logout broadcast leaves the activity open; an app-exit broadcast finishes it
     * regardless of this flag.
     */
    private boolean logoutEnabled = true;

    public BaseActivityHelper(Activity activity) {
        LogUtil.i(TAG, "BaseActivityHelper");
        this.activity = activity;
    }

    public boolean isLogoutEnabled() {
        return logoutEnabled;
    }

    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreate " + activity);
        RouterUtil.injectRouter(activity);

        PushUtil.reconnect(activity);

        // enableScreenShot is a static flag initialised to true, so the listener is normally built
        // here; it is only started in onActivityResume and stopped in onActivityPause.
        if (enableScreenShot) {
            screenShotListener = ScreenShotListener.newInstance();

            screenShotListener.setListener(new ScreenShotListener.OnScreenShotListener() {
                @Override
                public void onShot(String imagePath) {
                    // When the decor view reports a status bar height, the screenshot is cropped
                    // so the shared image drops that top strip; with a zero height the original
                    // file is shared unchanged.
                    int statusHeight = Util.getStatusBarHeightByDecorView(activity);
                    String sourcePath = imagePath;
                    if (statusHeight > 0) {
                        ImageUtil.ImageSize imageSize = ImageUtil.getImageSize(imagePath);
                        int screenHeight = ScreenUtil.getScreenHeight(activity);
                        LogUtil.i(TAG, "onShot imageSize w[" + imageSize.getWidth() + "] h[" + imageSize.getHeight() + "] screenHeight[" + screenHeight + "]");
                        // Cropping runs only when the image is at least as tall as the screen, for
                        // example a 1080x2340 shot on a 2340-pixel screen; a shorter image, or one
                        // whose width reads as 0, keeps the original path.
                        if (imageSize.getWidth() > 0 && imageSize.getHeight() >= screenHeight) {
                            // 图片从screen顶部开始
                            Bitmap bmp = ImageUtil.cutImageFileTop(imagePath, ScreenUtil.getScreenWidth(activity),
                                    ScreenUtil.getScreenHeight(activity), statusHeight);
                            if (bmp != null) {
                                // The cropped bitmap is saved in the source file's format, PNG for
                                // a .png path and JPEG otherwise; an empty returned path falls
                                // back to the original screenshot.
                                sourcePath = ImageUtil.saveImageFile(activity, bmp,
                                        "tempsnapshootscreenshot",
                                        Util.endsWithIgnoreCase(imagePath, ".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
                                if (TextUtils.isEmpty(sourcePath)) {
                                    sourcePath = imagePath;
                                }
                            }
                        }

                    }
                    LogUtil.i(TAG, "onShot statusHeight[" + statusHeight + "] imagePath[" + imagePath + "] sourcePath[" + sourcePath + "]");
                    ShareUtil.ShareSnapshootInfo info = new ShareUtil.ShareSnapshootInfo(ShareUtil.ShareSnapshootType.Image, sourcePath, true, sourcePath);
                    info.setQRCodeUrl(Url.getSrcUrl());
                    info.setShareImageWidth(ScreenUtil.getScreenWidth(activity));
                    // BaseActivity subclasses handle sharing themselves; any other activity opens
                    // the share screen through the router.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).shareScreenShot(activity, info, "share", "截图");
                    } else {
                        RouterUtil.openShareSnapshot(info,
                                "share", "截图");
                    }
                }
            });
        }

        if (intent != null) {
            // Activities launched from a notification report the click with the push id and the
            // concrete activity class name, so statistics can tell which screen was opened.
            if (intent.getBooleanExtra("GlobalExtraNotificationClick", false)) {
                String key = intent.getStringExtra("GlobalExtraNotificationPushId");
                StatisticsUtil.onEvent(activity, "push", "notification click-" + activity.getClass().getSimpleName(), key);
                StatisticsUtil.onGioPushCLick(intent.getStringExtra("GlobalExtraNotificationTitle"),
                        intent.getStringExtra("GlobalExtraNotificationContent"));
            }

            // An ad serial number in the extras triggers a click report without a loading
            // indicator; an empty value sends nothing.
            if (intent.hasExtra("GlobalExtraAdSnForClickApi")) {
                String adSn = intent.getStringExtra("GlobalExtraAdSnForClickApi");
                if (!TextUtils.isEmpty(adSn)) {
                    ClickAd clickAd = new ClickAd(adSn, "");
                    clickAd.requestWithoutLoadingNetwork(null, null);
                }
            }

        }

        // The receiver registered here is removed in onActivityDestroy, so each create must be
        // paired with a destroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("BroadcastAppExit");
        filter.addAction("BroadcastLogout");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, exitLogoutReceiver, filter);
    }

    public void onActivityDestroy() {
        LogUtil.i(TAG, "onDestroy " + activity);
        // Tells the shared dialog manager this activity is going away, then drops the exit and
        // logout receiver registered in onActivityCreate.
        DialogManager.getInstance().destroyActivity(activity);
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, exitLogoutReceiver);
    }

    public void onActivityPause() {
        LogUtil.i(TAG, "onPause " + activity);
        StatisticsUtil.onPause(activity);

        if (null != screenShotListener) {
            screenShotListener.stop(activity);
        }
    }

    public void onActivityResume() {
        LogUtil.i(TAG, "onResume " + activity);
        StatisticsUtil.onResume(activity);

        refreshSkinMode();

        if (null != screenShotListener) {
            screenShotListener.start(activity);
        }

        // Resume is where the shared dialog manager gets its chance to show a next dialog on the
        // activity that is now in front.
        DialogManager.getInstance().tryShowNext();
    }

    public void onActivityStart() {
        LogUtil.i(TAG, "onStart " + activity);
        // The time receiver lives only between start and stop, so clock broadcasts are not handled
        // while the activity is hidden.
        registerTimeReceiver();
    }

    public void onActivityStop() {
        LogUtil.i(TAG, "onStop " + activity);
        unregisterTimeReceiver();
    }

    public void refreshSkinMode() {
        // In follow-system mode the skin is reapplied only when the manager reports it out of
        // date, passing the inverse of the current skin-enabled state; otherwise the user may
        // instead be prompted to set night mode by hand.
        if (SkinCompatManager.getInstance().isFollowSystem()) {
            if (SkinCompatManager.getInstance().needsRefresh(activity, false)) {
                SkinCompatManager.getInstance().applyMode(activity, !SkinCompatManager.getInstance().isSkinEnabled(activity));
            }
        } else {
            showNightModeDialog();
        }
    }

    public void setLogoutEnabled(boolean logoutEnabled) {
        this.logoutEnabled = logoutEnabled;
    }

    /**
     * Stays null unless onActivityCreate built it, which is why pause and resume check for null
     * first.
     */
    private ScreenShotListener screenShotListener = null;

    /**
     * 夜间模式提示,根据具体activity支持情况显示
     */
    private void showNightModeDialog() {
    	// The prompt needs all three conditions: a BaseActivity, that activity opting in, and the
    	// skin manager saying a prompt is due; the manager's prompt flag is set false before the
    	// dialog is shown.
    	if (activity instanceof BaseActivity
    			&& ((BaseActivity) activity).isShowGotoSettingSkinDialog()
    			&& SkinCompatManager.getInstance().shouldPromptNightMode(activity)) {
    		SkinCompatManager.getInstance().setNightModePrompt(activity, false);
    		DialogUtil.showCustomAlertDialog(activity, "夜深了,先去设置下夜间模式，再继续学习知识吧", null, "先不了", new View.OnClickListener() {

    			@Override
    			@Instrumented
    			public void onClick(View v) {
    				VdsAgent.onClick(this, v);
    				StatisticsUtil.onClick(v);
    				DialogUtil.cancelDialog(v);
    			}
    		}, "好", new View.OnClickListener() {

    			@Override
    			@Instrumented
    			public void onClick(View v) {
    				VdsAgent.onClick(this, v);
    				StatisticsUtil.onClick(v);
    				// Rapid repeat taps are ignored so the skin settings screen is not opened
    				// twice.
    				if(ButtonClickUtil.isFastDoubleClick(v)){
                        return;
                    }
    				DialogUtil.cancelDialog(v);
    				RouterUtil.openSettingSkin();
    			}
    		}, false, null, false);
    	}
    }

    /**
     * Finishes the activity on every app-exit broadcast, but on a logout broadcast only while
     * logoutEnabled is true.
     */
    private BroadcastReceiver exitLogoutReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals("BroadcastAppExit")) {// 应用退出
                activity.finish();
            } else if (intent.getAction().equals("BroadcastLogout")) {//用户退出
                if (isLogoutEnabled()) {
                    activity.finish();
                }
            }
        }
    };

    /**
     * Static, so one value is shared by every helper instance; it is read only in
     * onActivityCreate.
     */
    private static boolean enableScreenShot = true;

    private BroadcastReceiver timeChangeReceiver;

    /**
     * Built on the first registration and reused on later starts.
     */
    private IntentFilter timeChangeFilter;

    private void unregisterTimeReceiver() {
        if (null != timeChangeReceiver) {
            // The field is cleared after unregistering, so a second stop call does nothing instead
            // of unregistering twice.
            activity.unregisterReceiver(timeChangeReceiver);
            timeChangeReceiver = null;
        }
    }

    private void registerTimeReceiver() {
        // Dropping any earlier receiver first means a repeated start never leaves two receivers
        // registered; because this leaves the field null, a fresh receiver is built each time.
        unregisterTimeReceiver();

        if(null == timeChangeReceiver) {
            timeChangeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    VdsAgent.onBroadcastReceiver(this, context, intent);
                    // ACTION_TIME_TICK arrives every minute, so the day-change reset and skin
                    // check run on each tick as well as on manual clock or time zone changes.
                    YxySourceModelUtil.resetOnDayChange();
                    // 夜间模式切换
                    refreshSkinMode();
                }
            };
        }

        if(null == timeChangeFilter) {
            timeChangeFilter = new IntentFilter();
            timeChangeFilter.addAction(Intent.ACTION_TIME_CHANGED);
            timeChangeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            timeChangeFilter.addAction(Intent.ACTION_TIME_TICK);
        }
        activity.registerReceiver(timeChangeReceiver, timeChangeFilter);
    }
}
