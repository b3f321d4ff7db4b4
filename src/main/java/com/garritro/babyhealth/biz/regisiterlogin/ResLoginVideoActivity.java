/*
 * Runs the first screen of the register and login flow. It plays a packaged intro video on a first
 * run, or whenever the screen is opened from settings, and otherwise shows the register and login
 * controls at once. When the video ends, a first-run launch fades in those controls and records
 * that the video has played. A settings launch instead restarts the video. The visibility of
 * registerLoginView is the shared state here: the lifecycle callbacks restart or resume the video
 * only while that view is hidden. onCreate also starts the consent-gated SDKs once per process and
 * asks the server for an optional guide text.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.soft.CheckVersion;
import com.garritro.babyhealth.biz.huawei.BizInitializer;
import com.garritro.lib.ui.view.FullScreenVideoView;
import com.garritro.babyhealth.biz.regisiterlogin.widget.ViewAnimationHelper;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 视频播放的注册登录引导页。
 */
public class ResLoginVideoActivity extends BaseLoginActivity {

    /**
     * Log tag, used when printing the guide text returned by the version check.
     */
    private static final String TAG = ResLoginVideoActivity.class.getSimpleName();

    private FullScreenVideoView videoView;
    private TextView videoBg;
    private RelativeLayout registerLoginView;
    private Button backButton;
    private TextView titleView;
    private TextView guideTextView;
    private TextView videoTransparentBg;
    private Button loginGuideButton;
    private Button registerPhoneButton;
    private LinearLayout registerWeixinLayout;

    private RelativeLayout otherLayout;

    private TextView welcomeView;

    /**
     * Read once in onCreate. When true, the back button shows, the login guide and its overlay are
     * hidden, and the video loops instead of revealing the register views.
     */
    private boolean fromSetting;

    private static final String EXTRA_FROM_SETTING = "fromSetting";

    private String videoUrl;
    private Uri videoUri;

    public static void start(Context context) {
        Intent intent = new Intent(context, ResLoginVideoActivity.class);
        context.startActivity(intent);
    }

    public static void startFromSetting(Context context) {
        Intent intent = new Intent(context, ResLoginVideoActivity.class);
        intent.putExtra(EXTRA_FROM_SETTING, true);
        context.startActivity(intent);
    }

    public static void startAddAccount(Context context) {
        Intent intent = new Intent(context, ResLoginVideoActivity.class);
        intent.putExtra("AddAccount", true);
        context.startActivity(intent);
    }

    public static void startWithReturn(Context context, Class<?> returnCls, Intent data) {
        startWithReturnFromReg(context, returnCls, data, false);
    }

    /**
     * The return class is added only when it is non-null. The data extras are merged before
     * IsFromReg is put, so the isFromReg argument overrides any IsFromReg key carried in data.
     */
    public static void startWithReturnFromReg(Context context, Class<?> returnCls, Intent data, boolean isFromReg) {
        Intent intent = new Intent(context, ResLoginVideoActivity.class);
        if (returnCls != null) {
            intent.putExtra("ReturnClass", returnCls);
        }
        if (data != null) {
            intent.putExtras(data);
        }
        intent.putExtra("IsFromReg", isFromReg);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar so the video can cover the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A missing extra counts as false, so the start, startAddAccount and startWithReturn
        // launches all take the non-settings path.
        fromSetting = getIntent().getBooleanExtra(EXTRA_FROM_SETTING, false);

        guideTextView = (TextView) findViewById(R.id.tv_resloginvideo_guide);

        videoView = (FullScreenVideoView) findViewById(R.id.full_video);
        loginGuideButton = (Button) findViewById(R.id.registration_guide_login);

        videoBg = (TextView) findViewById(R.id.video_bg);

        registerLoginView = (RelativeLayout) findViewById(R.id.regisiterlogin_view);

        welcomeView = (TextView) findViewById(R.id.welcome_view);

        backButton = (Button) findViewById(R.id.back_left);
        backButton.setBackgroundResource(R.drawable.actionbar_back);
        backButton.setVisibility(View.INVISIBLE);
        titleView = (TextView) findViewById(R.id.title_view);
        titleView.setVisibility(View.INVISIBLE);
        // The HuaweiBt button is GONE, not just invisible, when unsupported, so it takes no layout
        // space.
        View huaView = findViewById(R.id.HuaweiBt);
        if (BizInitializer.isHuaweiSupported())
            huaView.setVisibility(View.VISIBLE);
        else
            huaView.setVisibility(View.GONE);

        // Only add-account and settings launches get a back arrow. A plain first launch offers no
        // back button on this screen.
        if (isAddAccount || fromSetting)
            backButton.setVisibility(View.VISIBLE);
        else
            backButton.setVisibility(View.INVISIBLE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics agent before the activity finishes.
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        videoTransparentBg = (TextView) findViewById(R.id.video_transparent_bg);

        registerPhoneButton = (Button) findViewById(R.id.register_phone_view);
        registerWeixinLayout = (LinearLayout) findViewById(R.id.register_weixin_layout);
        otherLayout = (RelativeLayout) findViewById(R.id.other_layout);

        StatisticsUtil.onEvent(activity, "login", "登录注册第一页pv");

        // Example: with the played flag true and fromSetting false, the register views show at
        // once and the video is never prepared. With fromSetting true, the video plays even if it
        // played before.
        if (!ProfileUtil.getIsPlay() || fromSetting) {
            registerLoginView.setVisibility(View.GONE);
            playVideo();
        } else {
            registerLoginView.setVisibility(View.VISIBLE);
            registerPhoneButton.setVisibility(View.VISIBLE);
            registerWeixinLayout.setVisibility(View.VISIBLE);
            otherLayout.setVisibility(View.VISIBLE);
        }

        if (!fromSetting) {
            loginGuideButton.setVisibility(View.VISIBLE);
            videoTransparentBg.setVisibility(View.VISIBLE);
        } else {
            videoTransparentBg.setVisibility(View.GONE);
            loginGuideButton.setVisibility(View.GONE);
        }

        // Passing false also runs the base statistics init before the post-consent steps. The
        // version request is asynchronous and does not block the screen.
        init(false);
        requestCheckVersion();

        BizInitializer.init(activity);
    }

    /**
     * Starts the SDKs that wait for the user's agreement (the same steps as the library's base
     * screen), once per process; with save false the statistics SDK is set up first.
     */
    private void init(boolean save) {
        // The steps run only after the user has agreed and only while the process-wide
        // hasInitialized flag is false. The flag is set before any step runs, so a step that
        // throws is logged and skipped and is never retried in this process.
        if (com.garritro.lib.util.Util.isUserAgree() && !com.garritro.lib.sys.BaseApplication.hasInitialized) {
            try {
                com.garritro.lib.sys.BaseApplication.isFirstLaunch = true;
                com.garritro.lib.sys.BaseApplication.hasInitialized = true;
                String channel = com.garritro.lib.util.ChannelUtil.getChannel(activity);
                if (!save) {
                    StatisticsUtil.init(activity, channel);
                }
                StatisticsUtil.initAfterGranted(activity, channel, false);
                com.garritro.babyhealth.biz.live.widget.LiveUtil.initLive(activity);
                com.garritro.lib.util.InitUtil.initAfterUserAgree(this);
                Context applicationContext = activity.getApplicationContext();
                com.garritro.biz.login.LoginUtil.initPhoneFastLogin();
                com.garritro.lib.util.PushUtil.initAfterUserAgree(applicationContext);
                com.garritro.lib.util.ShareUtil.initAfterUserAgree(applicationContext);
                StatisticsUtil.deeplink(getIntent());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void requestCheckVersion() {
        // Uses no loading indicator. Failures are ignored, so the guide text keeps whatever
        // visibility the layout gives it.
        new CheckVersion().requestWithoutLoading(new APIBase.ResponseListener<CheckVersion.CheckVersionResponseData>() {
            private void onCheckVersionResult(CheckVersion.CheckVersionResponseData data, String errorMsg, String url, String exception, boolean isSuccess) {
                // Every link is null-checked. An empty text1 leaves the guide view untouched.
                if (isSuccess && data != null && data.getTextConfig() != null && !TextUtils.isEmpty(data.getTextConfig().getText1())) {
                    LogUtil.i(TAG, data.getTextConfig().getText1());
                    guideTextView.setVisibility(View.VISIBLE);
                    guideTextView.setText(data.getTextConfig().getText1());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(CheckVersion.CheckVersionResponseData data, String errorMsg, String url, String exception, boolean isSuccess) {
                onCheckVersionResult(data, errorMsg, url, exception, isSuccess);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Once the register views are showing, returning to the screen does not restart the video
        // behind them.
        if (videoView != null && registerLoginView.getVisibility() != View.VISIBLE) {
            videoView.start();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        if (videoView != null && registerLoginView.getVisibility() != View.VISIBLE) {
            // Pairs with the suspend in onStop, so the video resumes only while it is still the
            // visible content.
            videoView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
            // Frees the video's player while the screen is hidden. The videoBg cover is shown so
            // no stale frame appears on return; onPrepared hides it again.
            videoView.suspend();
        }

        if (videoBg != null) {
            videoBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (videoView != null) {
                // Nulling the field lets the null checks in onResume, onPrepared and
                // showRegisterViews skip playback after destruction.
                videoView.stopPlayback();
                videoView = null;
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void playVideo() {
        try {
            // Addresses the bundled video by package name and a numeric resource identifier, in
            // the platform's android.resource URI form.
            videoUrl = "android.resource://" + getPackageName() + "/2131623936";
            videoUri = Uri.parse(videoUrl);
            videoView.setVideoURI(videoUri);
            videoView.setVisibility(View.VISIBLE);

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The cover is hidden only after preparation, so a blank view never shows
                    // while the video loads.
                    if (videoView != null) {
                        videoView.start();
                    }
                    setVideoBgVisible(false);
                }
            });

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // A first-run launch reveals the register views after one play. A settings
                    // launch restarts the video for as long as the screen stays open.
                    if (!fromSetting) {
                        showRegisterViews();
                    } else {
                        videoView.start();
                    }
                }
            });

            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so by MediaPlayer's contract the
                    // completion listener is not called. The cover stays up and the register views
                    // do not appear from an error.
                    setVideoBgVisible(true);
                    return true;
                }
            });
        }
        catch (Throwable e) {
            e.printStackTrace();
            setVideoBgVisible(true);
        }
    }

    private void showRegisterViews() {
        // The visibility check makes repeat calls harmless. A tap on the guide button after the
        // video ended, or the reverse, animates only once.
        if (registerLoginView.getVisibility() != View.VISIBLE) {
            if (videoView != null) {
                // The video fades out at once. The welcome text fades in over 500 ms, and the
                // three control groups enter with start delays of 0, 150 and 200 ms.
                ViewAnimationHelper.fade(videoView, 1.0f, 0.0f, 0);
            }
            registerLoginView.setVisibility(View.VISIBLE);
            ViewAnimationHelper.fade(welcomeView, 0.0f, 1.0f, 500);
            ViewAnimationHelper.showWithAnimation(activity, registerPhoneButton, 0);
            ViewAnimationHelper.showWithAnimation(activity, registerWeixinLayout, 150);
            ViewAnimationHelper.showWithAnimation(activity, otherLayout, 200);
            // Stored so later plain launches skip the video and open directly on these controls.
            ProfileUtil.setIsPlay(true);
        }
    }

    public void onShowRegisterClick(View view) {
        // Taps that ButtonClickUtil judges as fast double clicks are dropped, so the event is not
        // counted twice.
        if (ButtonClickUtil.isFastDoubleClick(view))
            return;
        StatisticsUtil.onEvent(activity, "login", "视频播放时加入育学园按钮");
        showRegisterViews();
    }

    private void setVideoBgVisible(final boolean visible) {
        if (videoBg != null) {
            // Visibility changes 100 ms after the call on the view's message queue, so the last
            // posted call decides the final state.
            videoBg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoBg.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }, 100);
        }
    }

    public void onRegisterClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view))
            return;
        // The add-account flag is passed through to the register route; both branches differ only
        // in that boolean.
        if (isAddAccount) {
            RouterUtil.openRegisterPlain(activity, true);
        } else {
            RouterUtil.openRegisterPlain(activity, false);
        }
        // Slide-left transition for the screen just opened; the same one is used for login.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void onLoginClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view))
            return;
        StatisticsUtil.onEvent(activity, "login", "登录入口点击数");

        // The add-account launch keeps the account being added. Otherwise the guide opens in its
        // login mode.
        if (isAddAccount) {
            RegistrationGuide.launchAddAccount(ResLoginVideoActivity.this, true);
        } else {
            RegistrationGuide.launchWithLoginFlag(ResLoginVideoActivity.this, true);
        }
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    @Override
    public Object getTitleString() {
        // A null title, as this full-screen page hides its title view.
        return null;
    }

    @Override
    public void onWeiboClick(View view) {
        // Each third-party login override sets pageType to TYPE_LOGIN before delegating, so the
        // base handler treats these taps as logins even though the page also offers registration.
        pageType = TYPE_LOGIN;
        super.onWeiboClick(view);
    }

    @Override
    public void onWeixinClick(View view) {
        pageType = TYPE_LOGIN;
        super.onWeixinClick(view);
    }

    @Override
    public void onQQClick(View view) {
        pageType = TYPE_LOGIN;
        super.onQQClick(view);
    }

    @Override
    public void onHuaweiClick(View view) {
        pageType = TYPE_LOGIN;
        super.onHuaweiClick(view);
    }

    @Override
    public int getContentView() {
        // The layout must contain every view id looked up in onCreate.
        return R.layout.activity_registration_video;
    }

}
