/*
 * Base class for the launch screen. onCreate first reads a router target from a deep link. It then
 * drops duplicate launcher starts when the activity is not the task root, and reports the CPU ABIs
 * on a background thread. When agreed() runs, the permission request is issued once per saved
 * flag. Whether permissions are granted or denied, flow continues in proceedAfterPermission, which
 * reconciles the device UUID, initializes the app if needed, and signs the member into statistics.
 * It then either finishes, for a deep link with a saved login, or posts navigateNext after 500 or
 * 2000. Subclasses choose the delay and the deep-link prefix, and do the actual navigation.
 */
package com.garritro.biz;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.garritro.biz.login.LoginUtil;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseAbTestUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.QiniuSharedPreferencesUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.List;

import org.json.JSONObject;

/**
 * Subclasses must implement useLongSplashDelay, and override navigateNext for navigation to
 * happen, since the base version is empty.
 */
public abstract class BaseSplashActivity extends BaseActivity {
    private static final String LOG_TAG = "BaseSplashActivity";

    /**
     * ProfileUtil flag that is saved as soon as the permission request has been issued once;
     * afterwards the request is skipped.
     */
    private static final String SPLASH_PERMISSION_QUERY_KEY = "splash_permission_query";

    /**
     * Router string taken from a deep link; when it is non-empty and a login response exists,
     * scheduled navigation is skipped.
     */
    private String linkRouter;

    protected boolean skipSplash = false;

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void agreed() {
        // The permission step, and everything after it, starts only from this callback.
        requestPermissionsIfNeeded();
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    /**
     * 启动页面跳转
     */
    protected void scheduleSplashNavigation() {
        BaseActivity.BaseHandler baseHandler = new BaseActivity.BaseHandler();
        // Example: useLongSplashDelay returning true posts navigateNext after 2000; returning
        // false posts it after 500.
        baseHandler.postDelayed(this::navigateNext, getSplashDelay());
    }

    /**
     * 延时
     */
    protected long getSplashDelay() {
        return useLongSplashDelay() ? 2000L : 500L;
    }

    public abstract boolean useLongSplashDelay();

    /**
     * Subclasses return the URI prefix their own deep links start with.
     */
    protected String getDeepLinkPrefix() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so linkRouter is already filled when anything started from
        // the superclass's onCreate reads it.
        checkDeepLink();

        StatisticsUtil.initInSplash();
        super.onCreate(savedInstanceState);
        // Launching from the launcher icon while the app's task already exists would create a
        // second splash screen, so this instance finishes and the existing task is shown instead.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Passing 0 for both animations suppresses the transition.
        overridePendingTransition(0, 0);
        // Runs on a separate thread so collecting device details and logging them stays off the UI
        // thread.
        new Thread(() -> reportSupportedAbis()).start();
    }

    public void onSplashStart() {
    }

    /**
     * 检查是否Deeplink启动
     */
    private void checkDeepLink() {
        Uri uri = getIntent().getData();
        if (null == uri) {
            return;
        }

        String uriString = uri.toString();
        // Example: a URI with this prefix and custom_params={"router":"/x"} sets linkRouter to
        // "/x". A missing parameter or invalid JSON leaves it unset.
        if (Util.startsWithIgnoreCase(uriString, getDeepLinkPrefix())) {
            String data = uri.getQueryParameter("custom_params");
            if (null != data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    linkRouter = jsonObject.optString("router");
                    LogUtil.i(LOG_TAG, "checkDeepLink linkRouter[" + linkRouter + "]");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (Util.startsWithIgnoreCase(uriString, "https://gio.ren") || Util.startsWithIgnoreCase(uriString, "https://datayi.cn")) {// gio跳转
            // For these hosts, the whole URI string becomes the router target.
            linkRouter = uriString;
            LogUtil.i(LOG_TAG, "checkDeepLink linkRouter[" + linkRouter + "]");
        }
    }

    private static void reportSupportedAbis() {
        String supportedAbis = Util.getSupportAbisAll();
        String productor = Util.getManufacturer();
        String model = Util.getPhoneModel();
        StatisticsUtil.onOurEvent(BaseApplication.getContext(), StatisticsUtil.LOG_TYPE_CLIENT, "SUPPORTED_ABIS", supportedAbis, productor, model);
    }

    protected void proceedAfterPermission() {
        // The UUID in storage wins and is pushed into request data and Qiniu preferences.
        // Otherwise the shared-preferences copy, if present, is written back to storage.
        String uuid = APIUtils.getSavedUUIDFromStorage();
        if (!TextUtils.isEmpty(uuid)) {
            BaseRequestData.getInstance().setDeviceUUID(uuid);
            QiniuSharedPreferencesUtil.saveUUID(uuid);
        } else {
            uuid = APIUtils.getUUIDFromSharedPreferences();
            if (!TextUtils.isEmpty(uuid)) {
                APIUtils.saveUUIDToStorage(uuid);
            }
        }

        boolean userAgree = Util.isUserAgree();
        // Initialization runs once per process, guarded by the application flag.
        if (!BaseApplication.hasInitialized) {
            init(userAgree);
        }
        if (userAgree) {
            // Statistics sign-in happens only with user agreement and a member whose id is above
            // 0.
            if (UserInforUtil.getMember() != null && UserInforUtil.getMember().getId() > 0) {
                StatisticsUtil.profileSignIn(null, UserInforUtil.getMember().getStrId());
            }
        }
        // Finishes without scheduling navigation; onCreate has already recorded the deep-link
        // target in linkRouter.
        if (!TextUtils.isEmpty(linkRouter) && UserInforUtil.getLoginRsp() != null) {
            finish();
        } else {
            scheduleSplashNavigation();
        }
    }

    protected void requestPermissionsIfNeeded() {
        // The flag is saved right after the request is issued, not after it is answered, so the
        // request is made at most once per saved flag.
        if (!ProfileUtil.isKeyFlagSaved(SPLASH_PERMISSION_QUERY_KEY, false)) {
            boolean popEnable = false;
            String message = null;
            // The A/B test decides whether a rationale popup with this message is shown.
            if (BaseAbTestUtil.isPermissionPop()) {
                popEnable = true;
                message = "App需要“存储权限”来保存用户信息，禁止后将无法使用部分功能哦~";
            }
            requestPermissions(message, new PermissionUtil.PermissionListener() {
                @Override
                public String[] getRequestPermissions() {
                    // Phone-state permission is requested only when phone fast login is enabled.
                    if (LoginUtil.isPhoneFastLoginEnabled()) {
                        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE};
                    } else {
                        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    }
                }

                @Override
                public void granted() {
                    // Granted and denied both continue startup, so refusing permissions does not
                    // block the app.
                    proceedAfterPermission();
                }

                @Override
                public void denied(List<String> permissions) {
                    proceedAfterPermission();
                }

                @Override
                public void onRequestFinished() {
                    // Subclass hook, called once the permission dialog flow ends.
                    onPermissionFlowDone();
                }

            }, popEnable);
            ProfileUtil.setKeyFlagSaved(SPLASH_PERMISSION_QUERY_KEY);
        } else {
            // Later launches skip the request and go straight to the post-permission steps.
            proceedAfterPermission();
        }
    }

    protected void onPermissionFlowDone() {
    }

    /**
     * 进入下个Activity
     */
    protected void navigateNext() {
    }

    /**
     * Lets callers set the protected skipSplash field that subclasses can read.
     */
    public void setSkipSplash(boolean skipSplash) {
        this.skipSplash = skipSplash;
    }
}
