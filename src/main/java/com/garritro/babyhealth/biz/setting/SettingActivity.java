/*
 * Runs the settings screen. onCreate binds its labels, fills the version, cache-size, watermark
 * and night-mode text, and starts an update check. It registers a receiver for "SettingSkinChange"
 * broadcasts, builds two two-option pickers and fetches the ad switch state. The public View
 * handlers mostly ignore fast double clicks through ButtonClickUtil, then open another screen, log
 * a statistics event, or do both. adSwitchOn is shared by the startup fetch, the ad picker and the
 * update callback. The receiver registered in onCreate is released in onDestroy.
 */
package com.garritro.babyhealth.biz.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.advert.GetAdSwitchReq;
import com.garritro.babyhealth.api.advert.GetAdSwitchRspData;
import com.garritro.babyhealth.api.advert.UpdateAdSwitchReq;
import com.garritro.babyhealth.api.advert.UpdateAdSwitchRspData;
import com.garritro.babyhealth.biz.musicplayer.MusicDownloaderUtil;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.third.zxing.client.bean.QRCodeResultProcess;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.ui.view.webview.cache.WebViewCacheManager;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.CheckUpdateUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WXUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 设置界面
 *
 */
@Route(path = "/setting/main")
public class SettingActivity extends BaseActivity{

    private TextView vibrateText;

    public static final String signType = "sign";
    /**
     * Both pickers use these two options. In onBrandPicked and onAdSwitchPicked, index 0 means on
     * and index 1 means off.
     */
    public static final String[] pickerOptions = {"", ""};
    /**
     * Sets the image watermark. The choice is stored locally by onBrandPicked through ProfileUtil.
     */
    private SingleTextPickerUtil brandPicker;


    /**
     * SettingActivity$$ARouter$$Autowired.inject fills this from the "refer" intent extra.
     * getStringExtra gives null when the extra is absent.
     */
    @Autowired(name = "refer")
	protected String mFromType;
	private TextView messageText = null;
    private TextView adText = null;
    private TextView versionText = null;
    private ImageView versionImage = null;
    private TextView nightText = null;
    private TextView clearText = null;

    private RelativeLayout switchLayout = null;
    private TextView switchText = null;
    private RelativeLayout messageSwitchLayout = null;
    private TextView brandText = null;

    /**
     * Sets the ad switch. The chosen index is sent to the server in onAdSwitchPicked.
     */
    private SingleTextPickerUtil adSwitchPicker;
    /**
     * Last known ad switch state. It starts true, is overwritten by the fetch in onCreate and by a
     * confirmed update in onAdSwitchPicked, and gives the ad picker its initial index.
     */
    private boolean adSwitchOn = true;

    /**
     * Clears three caches off the main thread, with a loading dialog shown before and dismissed
     * after. A task instance can be executed only once, so clearOnClick creates a new one for each
     * click.
     */
    private class ClearTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so the dialog is up
            // before any clearing starts.
            DialogUtil.showLoadingDialog(mContext);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on a worker thread and clears the image disk cache, the music downloads and the
            // WebView cache in that order. The null result is what onPostExecute receives.
            ImageUtil.clearDiskCache();
            MusicDownloaderUtil.clearDownloads(mContext);
            WebViewCacheManager.clearCache(mContext);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // Back on the main thread. This resets the cache-size label, dismisses the dialog
            // opened in onPreExecute and records a "清除缓存成功" event.
            clearText.setText("");
            DialogUtil.dismissLoadingDialog(mContext);
            ToastUtil.show(mContext, "");
            StatisticsUtil.onEvent(mContext, "set_app", "清除缓存成功");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        versionText = (TextView) findViewById(R.id.setting_version_text);
        versionImage = (ImageView) findViewById(R.id.setting_version_img);
        vibrateText = (TextView) findViewById(R.id.vibrate);
        nightText = (TextView) findViewById(R.id.setting_night_text);
        clearText = (TextView) findViewById(R.id.setting_clear_text);
        messageText = (TextView) findViewById(R.id.setting_message_text);
        adText = (TextView) findViewById(R.id.setting_ad_text);
        messageSwitchLayout = findViewById(R.id.message_switch_layout);

        brandText=(TextView) findViewById(R.id.setting_brand_text);

        // Must come after the nightText lookup, because refreshNightText does nothing while that
        // field is null.
        refreshNightText();

        versionText.setText(Util.getAppVersionName(mContext));
        brandText.setText(ProfileUtil.isWatermark(mContext)?"":"");
        // Checks for a newer version using the one-flag overload with false. CheckUpdateUtil is
        // given the version label and icon. versionOnClick uses the four-flag overload instead.
        new CheckUpdateUtil(SettingActivity.this, versionText, versionImage).checkVersion(false);
        // The cache label starts from ImageUtil.getFileSize. ClearTask resets it after clearing.
        clearText.setText(ImageUtil.getFileSize(mContext));

        // The night-mode label is refreshed whenever a "SettingSkinChange" broadcast arrives. The
        // registration is paired with the unregister call in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SettingSkinChange");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, skinChangeReceiver,
                intentFilter);
        // Both pickers share pickerOptions. Each lambda forwards the chosen index and text to its
        // own handler below.
        brandPicker = new SingleTextPickerUtil(pickerOptions).setListener((index, text) -> onBrandPicked(index, text));

        adSwitchPicker = new SingleTextPickerUtil(pickerOptions).setListener((index, text) -> onAdSwitchPicked(index, text));
        // Runs without a loading dialog. The callback writes adSwitchOn and adText only when
        // isSameWithCache is true and data is non-null. Otherwise adText keeps its layout text and
        // adSwitchOn stays true.
        GetAdSwitchReq getAdSwitchReq = new GetAdSwitchReq();
        getAdSwitchReq.requestWithoutLoading(new APIBase.ResponseListener<GetAdSwitchRspData>() {
            @Override
            public void onSuccess(@Nullable GetAdSwitchRspData data, @Nullable String msg, @Nullable String cacheKey, @Nullable String jsonString, boolean isSameWithCache) {
                if (!isSameWithCache || data == null) {
                    return;
                }
                adSwitchOn = data.isOn();
                adText.setText(adSwitchOn ? "" : "");
            }

            @Override
            public void onFailure(int errorCode, @Nullable String errorMessage) {

            }

            @Override
            public void onFailureWithException(String tag, Exception exception) {
                // Exceptions go to ResponseErrorNotifier, with the listener itself passed as the
                // source.
                ResponseErrorNotifier.notifyError(this, tag, exception);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onCreate.
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, skinChangeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recomputed on every resume, so changes made in the system settings or the message
        // settings screen show up on return. When system notifications are off, the in-app
        // ProfileUtil.isShowMessage preference is not consulted.
        if (null != messageText) {
            if (!Util.isSystemNotificationEnabled(SettingActivity.this)) {
                messageText.setText("");
            } else {
                messageText.setText(ProfileUtil.isShowMessage(mContext)?"":"");
            }
        }
    }

    /**
     * welcomeOnClick and videoOnClick both open the introduce video. They differ only in the
     * second argument: false here, true in videoOnClick.
     */
    public void welcomeOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openIntroduceVideo(null, false, true, null);
    }

    public void videoOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openIntroduceVideo(null, true, true, null);
    }

    public void ruleOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openAppRule();
    }

    public void versionOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // The manual update check stops early when isNetworkAvailable(true) reports no network, so
        // nothing is logged and no check starts.
        if (!isNetworkAvailable(true)){
            return;
        }
        StatisticsUtil.onEvent(mContext, "set_app", "");
        new CheckUpdateUtil(SettingActivity.this, versionText, versionImage).checkVersion(true, false, true, false);
    }

    public void feedbackOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openFeedbackChatDefault();
    }

    public void aboutOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openAbout();
    }

    public void clearOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        // A fresh ClearTask is needed each time. The double-click guard above only stops rapid
        // repeats.
        new ClearTask().execute();
    }

    public void vibrateOnClick(View v) {
    }

    public void messageOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        RouterUtil.openSettingMessage();
    }

    public void shareOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        StatisticsUtil.onEvent(mContext, EventContants.getSettingEventId(),
                "");
        RouterUtil.openShareBrowser(null, "set_app");
    }

    public void inviteOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        // Stops when ShareUtil.isShowUninstallToast reports true for the WEIXIN platform. The
        // mini-program share and its event run only when it reports false.
        if (ShareUtil.isShowUninstallToast(this, SharePlatform.WEIXIN)) {
            return;
        }

        WXUtil.shareToRecordMiniProgram(mContext);

        StatisticsUtil.onEvent(mContext, "set_app", "分享记录小程序");
    }

    public void gradeOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        StatisticsUtil.onEvent(mContext, "set_app", "");
        Util.openMarket(mContext);
    }

    /**
     * Unlike most handlers, this one and brandOnClick have no double-click guard. The picker opens
     * on index 0 when the switch is on and index 1 when it is off, which matches how
     * onAdSwitchPicked reads the index.
     */
    public void adSwitchOnClick(View v) {
        if (adSwitchPicker != null) {
            adSwitchPicker.showSinglePicker(this, adSwitchOn ? 0 : 1, 0, 1, "");
        }
    }

    public void brandOnClick(View v){
        // The initial selection comes from the stored watermark flag: 0 when it is set, 1 when it
        // is not.
        if(brandPicker !=null) {
            brandPicker.showSinglePicker(this, ProfileUtil.isWatermark(mContext) ? 0 : 1, 0,
                    1, "");
        }
    }

    public void logoutOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        StatisticsUtil.onEvent(mContext, EventContants.getSettingEventId(), "设置-退出登录");

        // Confirming closes the dialog, logs out and shows a toast, then opens the login screen.
        // The logout happens before navigation, so the login screen starts with the session
        // already cleared.
        DialogUtil.simpleMsgCancelConfirmDialog(this, "退出当前帐号后不会删除任何历史数据，下次登录依然可以使用本帐号。", new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                // Both tracking calls run before the dialog is cancelled, so they still see the
                // clicked button.
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                DialogUtil.cancelDialog(v);
                Util.logout(mContext);
                ToastUtil.show(mContext, "");
                RouterUtil.openVideoLoginSimple(mContext);
            }
        });
    }

    @Override
    public Object getTitleString() {
        return R.string.setting;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    public void scoreOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // The page URL is APIConfig.BASE with "/soft/jifen" appended.
        RouterUtil.openWebPageSimple(getString(R.string.setting_score), APIConfig.BASE + "/soft/jifen");
    }

    public void onThirdClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openWebPageSimple("", APIConfig.YXY_THIRD_PARTY_SDK);
    }

    public void onCollectionClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openWebPageSimple("个人信息收集清单", APIConfig.YXY_USER_INFO_COLLECTION);
    }

    public void onProtocolClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openProtocolPreview(false);
    }

    public void onPermissionClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openPermissionSetting();
    }

    public void onUsageTermsClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openProtocolPreview(true);
    }

    public void scanOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        QRCodeResultProcess qrCodeResultProcess = new QRCodeResultProcess();
        // The scan screen gets this process object as JSON, with type 4 set before it is
        // serialized.
        qrCodeResultProcess.setType(4);
        RouterUtil.openQrScanResult(JsonUtil.toJson(qrCodeResultProcess));
    }

    /**
     * Applied only on the device, with no server call. Index 0 enables the watermark and logs the
     * event, while index 1 disables it without logging. The flag is then saved through
     * ProfileUtil.setWatermark, which brandOnClick reads back.
     */
    private void onBrandPicked(int index, String text){
        brandText.setText(index==0?"":"");
        if(index==0){
            StatisticsUtil.onEvent(mContext,"set_app","打开图片水印成功数");
        }
        ProfileUtil.setWatermark(mContext,index==0);
    }

    /**
     * The choice goes to the server before any local state changes. For example, picking index 1
     * sends UpdateAdSwitchReq(0). adSwitchOn and adText change only in onSuccess when
     * isSameWithCache is true. The captured switchOn is used, not the response data.
     */
    private void onAdSwitchPicked(int index, String text) {
        boolean switchOn = index == 0;
        UpdateAdSwitchReq updateAdSwitchReq = new UpdateAdSwitchReq(switchOn ? 1 : 0);
        updateAdSwitchReq.request(mContext, new APIBase.ResponseListener<UpdateAdSwitchRspData>() {
            @Override
            public void onSuccess(@Nullable UpdateAdSwitchRspData data, @Nullable String msg, @Nullable String cacheKey, @Nullable String jsonString, boolean isSameWithCache) {
                if (!isSameWithCache) {
                    return;
                }
                adSwitchOn = switchOn;
                adText.setText(adSwitchOn ? "" : "");
            }

            @Override
            public void onFailure(int errorCode, @Nullable String errorMessage) {

            }

            @Override
            public void onFailureWithException(String tag, Exception exception) {
                ResponseErrorNotifier.notifyError(this, tag, exception);
            }
        });
    }

    /**
     * Shows one of three states. Following the system is checked first, then whether the skin is
     * enabled. It runs from onCreate and from skinChangeReceiver.
     */
    private void refreshNightText() {
        if (nightText != null) {
            if (SkinCompatManager.getInstance().isFollowSystem()) {
                nightText.setText("");
            } else {
                if (SkinCompatManager.getInstance().isSkinEnabled(mContext)) {
                    nightText.setText("");
                } else {
                    nightText.setText("");
                }
            }
        }
    }

    public void nightOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        StatisticsUtil.onEvent(mContext, "set_app", "");
        RouterUtil.openSettingSkin();
    }

    /**
     * Handles only the "SettingSkinChange" action. A null intent or action is skipped before the
     * switch, since switching on a null String throws NullPointerException.
     */
    private BroadcastReceiver skinChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (null != intent && null != intent.getAction()) {
                String action = intent.getAction();
                switch (action) {
                    case "SettingSkinChange":
                        refreshNightText();
                        break;
                }
            }
        }
    };
}
