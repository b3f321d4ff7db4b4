/*
 * Introduction screen, routed at "/introduce/detail", that fills the hooks of
 * BaseIntroduceActivity: picture set, layout, video and back flags, and the next destination.
 * onCreate reads the flags, lets the base class build the screen, then sets up the skip, volume
 * and start controls for one of three modes: direct finish, video, or picture intro. mFrom equal
 * to 0 marks a first launch, which changes skip behaviour, statistics and back-button styling.
 * When the video ends, onVideoCompleted finishes, loops, or reaches goNext, which logs click
 * events and opens login, initialize or home, or just finishes. finish reports the seconds spent
 * when this is not a first launch.
 */
package com.garritro.babyhealth.biz.introduce;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.biz.registerlogin.BaseIntroduceActivity;
import com.garritro.lib.model.StartImgResponseData;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import pl.droidsonroids.gif.GifImageView;

/**
 * 引导页
 *
 */
@Route(path = "/introduce/detail")
public class IntroduceActivity extends BaseIntroduceActivity {

    @Autowired(name = "content")
    protected StartImgResponseData mJumpInfo;

    @Autowired(name = "is_video")
    protected boolean mShowVideo;

    @Autowired(name = "direct_finish")
    protected boolean mDirectFinish;

    @Autowired(name = "from")
    protected int mFrom;

    /**
     * Only one of the three picture sets is used, chosen by getIntroduceImages from the base
     * class's screen-shape flags.
     */
    private final int[] wideBgIds = new int[]{R.drawable.introduce_w_bg1, R.drawable.introduce_w_bg2};

    private final int[] highBgIds = new int[]{R.drawable.introduce_h_bg1, R.drawable.introduce_h_bg2};

    private final int[] defaultBgIds = new int[]{R.drawable.introduce_bg1, R.drawable.introduce_bg2};

    private ImageView volumeView;

    private TextView skipButton;

    private ImageView startAnimView;

    /**
     * True when mFrom is 0; set once in onCreate and read by the skip handler, onStart and finish.
     */
    private boolean isFirstLaunch;

    /**
     * Creation time that finish subtracts from the current timestamp to report how long the screen
     * stayed open.
     */
    private long startTime;

    @Override
    public StartImgResponseData getStartImgResponseData() {
        return mJumpInfo;
    }

    @Override
    protected int[] getIntroduceImages() {
        // Wide pictures take precedence: if both useWidePic and useHighPic are true, the wide set
        // is returned.
        if (useWidePic) {
            return wideBgIds;
        } else if (useHighPic) {
            return highBgIds;
        }
        return defaultBgIds;
    }

    @Override
    public void goNext(boolean isCompleted, boolean isSkipped) {
        // Click statistics are sent only for a video intro reached with isCompleted true; the
        // "From" label tells the skip button (isSkipped) apart from the start path.
        if (mShowVideo && isCompleted) {
            StatisticsUtil.onEvent(mContext, "start_video", "好的，天天来按钮点击");
            StatisticsUtil.onEvent(mContext, "login", "启动视频开启按钮点击");
            StatisticsUtil.onGioEvent("video_click", "From", isSkipped ? "跳过" : "启动");
        }
        // Routing ignores the completion flags: with isLogEnabled it opens login or initialize
        // depending on the A/B check; otherwise it finishes when direct_finish was passed, else
        // opens the home page.
        if (BaseApplication.isLogEnabled) {
            if (AbTestUtil.isFeatureRDisabled()) {
                RouterUtil.openLoginPageWithFlag(mContext, false);
            } else {
                RouterUtil.openInitialize(mContext, null);
            }
        } else {
            if (mDirectFinish) {
                finish();
            } else {
                RouterUtil.openHomeMain(mContext);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_introduce;
    }

    @Override
    public boolean isBackEnabled() {
        return mDirectFinish;
    }

    @Override
    public boolean isVideoIntro() {
        return mShowVideo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are read straight from the intent with default false before super.onCreate
        // runs; mFrom is not read here and keeps its earlier value, 0 by default, which counts as
        // a first launch.
        mShowVideo = getIntent().getBooleanExtra("is_video", false);
        mDirectFinish = getIntent().getBooleanExtra("direct_finish", false);
        super.onCreate(savedInstanceState);
        isFirstLaunch = mFrom == 0;
        volumeView = findViewById(R.id.introduce_volumn);
        startAnimView = (GifImageView) findViewById(R.id.start_anim);
        startAnimView.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        skipButton = findViewById(R.id.introduce_skip);
        // The skip button does nothing unless this is a video intro with a video view: on a first
        // launch it pauses and continues as a skipped completion, otherwise it just closes the
        // screen.
        skipButton.setOnClickListener(v -> {
            if (isVideoIntro() && null != videoView) {
                if (isFirstLaunch) {
                    videoView.pause();
                    goNext(true, true);
                } else {
                    IntroduceActivity.this.finish();
                }
            }
        });

        // Without direct_finish the start button text follows the mode, and the matching stored
        // "show" flag is cleared so that intro is recorded as shown.
        if (!mDirectFinish) {
            startButton.setText(mShowVideo ? R.string.start_video : R.string.start);
            if (mShowVideo) {
                ProfileUtil.setIsShowStartVideo(mContext, false);
                volumeView.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.VISIBLE);
                applyVolume();
                volumeView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    // mute belongs to the base class; the icon is swapped after applyVolume so it
                    // matches the new state.
                    mute = !mute;
                    applyVolume();
                    volumeView.setBackgroundResource(mute ? R.drawable.introduce_mute : R.drawable.icon_volume);
                }));
            } else {
                volumeView.setVisibility(View.GONE);
                skipButton.setVisibility(View.GONE);
                ProfileUtil.setIsShowIntroduce(mContext, false);
            }
        } else {
            // In direct-finish mode only the volume control is set up; the skip button is shown
            // later only when this is not a first launch.
            volumeView.setVisibility(View.VISIBLE);
            applyVolume();
            volumeView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                mute = !mute;
                applyVolume();
                volumeView.setBackgroundResource(mute ? R.drawable.introduce_mute : R.drawable.icon_volume);
            }));
        }

        // Page-view statistics are logged only on a first launch; other launches instead make the
        // skip button visible.
        if (isFirstLaunch) {
            StatisticsUtil.onEvent(mContext, "login", "启动视频页pv");
            if (mShowVideo) {
                StatisticsUtil.onEvent(mContext, "start_video", "启动视频访问pv");
                StatisticsUtil.onGioEvent(new GIOInfo("video_success"));
            }
        } else {
            if (null != skipButton) {
                skipButton.setVisibility(View.VISIBLE);
            }
        }
        startTime = DateTimeUtil.getCurrentTimestamp();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only for non-first launches, the back button gets the circular background and is
        // resized; -2 equals LayoutParams.WRAP_CONTENT.
        if (!isFirstLaunch) {
            if (null != backButton) {
                backButton.setBackgroundResource(R.drawable.actionbar_back_circle);
                UIUtil.setRelativeLayoutParams(backButton, -2, -2);
            }
        }
    }

    @Override
    public void onVideoCompleted() {
        // A source code of 1 closes the screen at video end, before the direct-finish or next-page
        // handling is considered.
        if (mFrom == 1) {
            finish();
        } else if (mDirectFinish) {
            // In direct-finish mode the video loops by seeking to the start and playing again.
            if (isVideoIntro() && null != videoView) {
                videoView.seekTo(0);
                videoView.start();
            }
        } else {
            if (isVideoIntro() && null != videoView) {
                videoView.pause();

                // The stored switch is cleared right after it is read, so the animated start
                // prompt and its delayed jump appear at most once until the flag is saved again.
                if (ProfileUtil.isKeyFlagSaved("guidance_video_skip_switch", false)) {
                    LogUtil.d(TAG, "config:jump button take effect");
                    startButton.setVisibility(View.VISIBLE);
                    startAnimView.setVisibility(View.VISIBLE);
                    ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.introduce_start_gif), startAnimView);
                    ProfileUtil.setKeyFlagSaved("guidance_video_skip_switch", false);
                    // After 3000 ms the screen moves on as a completed, unskipped video, unless it
                    // is already finishing; the return below stops the immediate goNext from also
                    // running.
                    startButton.postDelayed(() -> {
                        try {
                            if (!isFinishing()) {
                                goNext(true, false);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }, 3000);
                    return;
                }
                LogUtil.d(TAG, "config:click button was skipped");
            }
            // Reached when the prompt is not shown, or for a non-video intro; passing false for
            // isCompleted means goNext sends no click statistics.
            goNext(false, false);
        }
    }

    @Override
    protected String getVideoUrl() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        if (!isFirstLaunch) {
            // Elapsed time is truncated to whole seconds, e.g. 12,345 ms gives "12".
            StatisticsUtil.onGioEvent("onesecond_guide_back", "Second", ((int) ((DateTimeUtil.getCurrentTimestamp() - startTime) / 1000)) + "");
        }
    }
}
